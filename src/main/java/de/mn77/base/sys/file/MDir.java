/*
 * A directory that must exist when it is built, with its path made absolute. fileMay builds child
 * paths without touching the file system.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;

public class MDir implements I_Directory {

	private final File dir;


	public MDir(final String path) throws Err_FileSys {
		this.dir = new File(path).getAbsoluteFile();
		// A missing path, or a path to a plain file, throws the checked Err_FileSys.
		if(!this.dir.isDirectory()) throw new Err_FileSys("Ordner nicht gefunden!", path);
	}


	@Override
	public String getPathAbsolute() {
		return this.dir.getPath();
	}

	@Override
	public I_File fileMay(final String name) {
		return new MFile(new File(this.dir, name).getPath());
	}

	@Override
	public I_File fileMay(final String name, final String suffix) {
		// For example, ("report", "pdf") gives the child "report.pdf".
		return this.fileMay(name + "." + suffix);
	}

}
