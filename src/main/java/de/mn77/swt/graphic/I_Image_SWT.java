package de.mn77.swt.graphic;

import de.mn77.lib.graphic.I_ImageBase;

import org.eclipse.swt.graphics.Image;

public interface I_Image_SWT extends I_ImageBase<Image> {

	/**
	 * Creates a new image object with same content.
	 * Duplicates also the internal image object from SWT, which are otherwise shared.
	 */
	public I_Image_SWT copy();

	/** Changes the image to the disabled state */
	public void disabledImage();

}
