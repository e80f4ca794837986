/*
 * Base for clickable tool bar buttons. The tooltip given to the constructor is applied in init4
 * before init5 runs, and style4 forwards to style5. After creation the setters change the enabled
 * state, the tooltip and the normal, disabled and hot images, most of them returning this for
 * chaining.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.Sys;
import de.mn77.swt.element.feld.werkzeug.A_SWT_WerkzeugFeldBasis;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

public abstract class A_SWT_WerkzeugFeld extends A_SWT_WerkzeugFeldBasis {

	/**
	 * May be null; whatever is stored here is passed to setToolTipText in init4.
	 */
	private String tip = null;


	public A_SWT_WerkzeugFeld(final String tip) {
		this.tip = tip;
	}

	public boolean gAktiviert() {
		return this.swt().getEnabled();
	}

	public I_Image_SWT gBild() {
		try {
			return new Bild_SWT(this.swt().getImage());
		}
		catch(final Err_FileSys e) {
			throw Err.impossible(e);
		} // Kann nicht mehr auftreten!
	}

	public A_SWT_WerkzeugFeld sBild(final Object datei) throws Err_FileSys {
		final I_Image_SWT bild = Bild_SWT.neu_Direkt(datei);
		this.swt().setImage(bild.getImage());

		// Ausgegraut
		if(Sys.isWindows()) {
			final I_Image_SWT bild_grau = new Bild_SWT(bild);
			bild_grau.disabledImage();
			this.swt().setDisabledImage(bild_grau.getImage());
		}
		return this;
	}

	public A_SWT_WerkzeugFeld sBildDisabled(final Object datei) throws Err_FileSys {
		this.swt().setDisabledImage(Bild_SWT.neu_Direkt(datei).getImage());
		return this;
	}

	public A_SWT_WerkzeugFeld sBildHot(final Object datei) throws Err_FileSys {
		this.swt().setHotImage(Bild_SWT.neu_Direkt(datei).getImage());
		return this;
	}

	public A_SWT_WerkzeugFeld setEnabled(final boolean w) {
		this.swt().setEnabled(w);
		return this;
	}

	public A_SWT_WerkzeugFeld sTip(final String tooltip) {
		this.swt().setToolTipText(tooltip);
		return this;
	}

	@Override
	protected final void init4() {
		this.swt().setToolTipText(this.tip);
		this.init5();
	}

	protected abstract void init5();

	@Override
	protected final int style4() {
		return this.style5();
	}

	protected abstract int style5();

}
