package de.mn77.lib.graphic;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.Lib_Jar;

import java.io.InputStream;

public class Lib_ImageJar {

	/** Jar path of an icon, e.g. "/de/mn77/icon/mn/16/ok.png". No file access. */
	public static String getIconPath(final int size, final String group, final String fileName) {
		// Only concatenates the parts; group and fileName are neither checked nor escaped.
		return "/de/mn77/icon/" + group + "/" + size + "/" + fileName;
	}

	public static InputStream getIconStream(final String jarPath) throws Err_FileSys {
		return Lib_Jar.getStream(jarPath);
	}

}
