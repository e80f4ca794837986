/*
 * Reads classpath resources as a stream or as a copy in a temp file.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Resources on the classpath, e.g. "/de/mn77/font.ttf".
 */
public class Lib_Jar {

	public static InputStream getStream(final String jarPath) throws Err_FileSys {
		// A leading slash makes the path start at the classpath root, so "a/b.txt" is looked up as
		// "/a/b.txt".
		final InputStream is = Lib_Jar.class.getResourceAsStream(jarPath.startsWith("/") ? jarPath : "/" + jarPath);
		if(is == null) throw new Err_FileSys("Ressource nicht gefunden!", jarPath);
		return is;
	}

	/**
	 * Copies the resource into a new temp file.
	 */
	public static File getFileCopy(final String jarPath, final String fileName, final String suffix) throws Err_FileSys, IOException {
		// The suffix is given without its dot. File.createTempFile needs a name of at least three
		// characters, or it throws IllegalArgumentException.
		final File file = File.createTempFile(fileName, "." + suffix);
		final InputStream is = Lib_Jar.getStream(jarPath);
		try {
			Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		finally {
			// The stream is closed even if the copy fails.
			is.close();
		}
		return file;
	}

}
