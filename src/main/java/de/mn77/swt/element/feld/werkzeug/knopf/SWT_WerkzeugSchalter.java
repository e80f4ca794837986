/*
 * A two-state check tool button that swaps its image and tooltip with its state. The constructor
 * loads both images and records the normal one through the overridden sBild. init5 applies it once
 * the widget exists and registers a select handler that calls iAnsicht.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

import org.eclipse.swt.SWT;

/**
 * Werkzeugknöpfe vom Typ Schalter wechseln den Zustand und bleiben ein- oder ausgeschaltet.
 *
 */
public class SWT_WerkzeugSchalter extends A_SWT_WerkzeugFeld {

	private I_Image_SWT bild_normal       = null;
	private I_Image_SWT bild_ausgewaehlt  = null;
	private String tip_normal;
	private String tip_ausgewaehlt;
	/**
	 * Image remembered by sBild before creation and applied in init5.
	 */
	private Object bilddatei              = null;


	public SWT_WerkzeugSchalter(final Object bild, final String tip, final Object bild_ausgewaehlt, final String tip_ausgewaehlt) {
		super(tip);
		Err.ifNull(bild, tip, bild_ausgewaehlt, tip_ausgewaehlt);
		try {
			this.bild_normal = Bild_SWT.neu_Direkt(bild);
			this.tip_normal = tip;
			this.bild_ausgewaehlt = Bild_SWT.neu_Direkt(bild_ausgewaehlt);
			this.tip_ausgewaehlt = tip_ausgewaehlt;
			// This runs the override below; the widget does not exist yet here, so the image is
			// only recorded.
			this.sBild(this.bild_normal);
		}
		catch(final Throwable e) {
			Err.show(e);
		}
	}

	public boolean gAusgewaehlt() {
		return this.swt().getSelection();
	}

	public SWT_WerkzeugSchalter sAusgewaehlt(final boolean w) {
		this.swt().setSelection(w);
		// iAnsicht is called directly because setting the selection in code raises no Selection
		// event.
		this.iAnsicht();
		return this;
	}

	@Override
	public SWT_WerkzeugSchalter sBild(final Object datei) throws Err_FileSys {
		// Vor dem Erzeugen wird das Bild nur vorgemerkt
		if(!this.istErzeugt()) {
			this.bilddatei = datei;
			return this;
		}
		// A new image first resets the button to the unselected state, which also restores the
		// normal image and tooltip.
		this.sAusgewaehlt(false);
		return (SWT_WerkzeugSchalter)super.sBild(datei);
	}

	@Override
	protected void init5() {
		try {
			if(this.bilddatei != null) this.sBild(this.bilddatei);
		}
		catch(final Err_FileSys e) {
			// A failure here goes to SWT_Err.exit rather than Err.show.
			SWT_Err.exit(e);
		}
		this.eSelect(e -> this.iAnsicht());
	}

	@Override
	protected int style5() {
		return SWT.CHECK;
	}

	private void iAnsicht() {
		this.swt().setImage(this.gAusgewaehlt() ? this.bild_ausgewaehlt.getImage() : this.bild_normal.getImage());
		this.swt().setToolTipText(this.gAusgewaehlt() ? this.tip_ausgewaehlt : this.tip_normal);
	}

}
