package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

/**
 * toString() gives the absolute path.
 */
public interface I_File {

	/**
	 * MFile resolves this to an absolute path once, when it is constructed.
	 */
	String getPathAbsolute();

	/**
	 * Opens the file with the desktop's default program.
	 */
	void execDefault() throws Err_FileSys;

}
