package de.mn77.lib.graphic;

public enum IMAGE_FORMAT {

	/**
	 * The JPEG suffix is "jpg", not "jpeg".
	 */
	JPEG("jpg"),
	PNG("png"),
	GIF("gif");


	/** File suffix without the dot */
	public final String defaultSuffix;


	IMAGE_FORMAT(final String suffix) {
		this.defaultSuffix = suffix;
	}

}
