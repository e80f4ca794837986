/*
 * Tells whether the os.name system property starts with Windows.
 */
package de.mn77.base.sys;

public class Sys {

	public static boolean isWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}

}
