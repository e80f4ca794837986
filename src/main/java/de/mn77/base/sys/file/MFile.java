/*
 * A file path made absolute when it is built, which can be opened with an external program.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;

public class MFile implements I_File {

	private final File file;


	public MFile(final String path) {
		this.file = new File(path).getAbsoluteFile();
	}


	@Override
	public String getPathAbsolute() {
		return this.file.getPath();
	}

	@Override
	public void execDefault() throws Err_FileSys {
		try {
			// Runs the external xdg-open command and does not wait for it. If the command cannot
			// be started, the resulting IOException becomes Err_FileSys.
			new ProcessBuilder("xdg-open", this.getPathAbsolute()).inheritIO().start();
		}
		catch(final IOException e) {
			throw new Err_FileSys("Datei konnte nicht geöffnet werden!", this, e);
		}
	}

	@Override
	public String toString() {
		return this.getPathAbsolute();
	}

}
