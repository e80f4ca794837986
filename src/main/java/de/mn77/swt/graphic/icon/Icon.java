/*
 * Wraps one icon path inside the image jar and loads its image only on the first gBild call, then
 * keeps that image for later calls. The path is either given directly or built by
 * Lib_ImageJar.getIconPath from size, group and file name.
 */
package de.mn77.swt.graphic.icon;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.error.Err_Runtime;
import de.mn77.lib.graphic.Lib_ImageJar;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;
import de.mn77.swt.graphic.S_SWT_Hat_Bild;

public class Icon implements S_SWT_Hat_Bild {
	
	private final String   jarpfad;
	private I_Image_SWT bild = null;
	
	
	public Icon(final int groesse, final String gruppe, final String dateiname) {
		this.jarpfad = Lib_ImageJar.getIconPath(groesse, gruppe, dateiname);
	}
	public Icon(final String jarpfad) {
		this.jarpfad = jarpfad;
	}
	
	@Override
	public I_Image_SWT gBild() {
		// The field is set only after loading succeeds. If Err_FileSys is wrapped in Err_Runtime,
		// bild stays null and the next call tries again.
		if(this.bild == null)
			try {
				this.bild = new Bild_SWT(Lib_ImageJar.getIconStream(this.jarpfad));
			}
			catch(final Err_FileSys e) {
				throw new Err_Runtime(e, "Icon nicht geladen!");
			}
		// Callers get what copy() returns from the cached image, not the field itself.
		return this.bild.copy();
	}
}
