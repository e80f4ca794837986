/*
 * Lets an object hand out its image as an I_Image_SWT.
 */
package de.mn77.swt.graphic;

public interface S_SWT_Hat_Bild {

	public I_Image_SWT gBild();

}
