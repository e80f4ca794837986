package de.mn77.base.sys.file;

/**
 * Files are only built by name here; nothing is created on disk.
 */
public interface I_Directory {

	String getPathAbsolute();

	/**
	 * The file in this folder; it need not exist.
	 */
	I_File fileMay(String name);

	/**
	 * @param suffix without dot
	 */
	I_File fileMay(String name, String suffix);

}
