/*
 * Gives the directories named by the user.home and java.io.tmpdir system properties.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

public class SysDir {

	public static I_Directory home() {
		try {
			return new MDir(System.getProperty("user.home"));
		}
		catch(final Err_FileSys e) {
			// A missing home directory becomes an unchecked Err_Runtime.
			throw Err.impossible(e);
		}
	}

	public static I_Directory temp() throws Err_FileSys {
		return new MDir(System.getProperty("java.io.tmpdir"));
	}

}
