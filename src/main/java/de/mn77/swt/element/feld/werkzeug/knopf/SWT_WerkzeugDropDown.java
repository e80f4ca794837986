/*
 * A drop-down tool button whose face is text or an image, decided in init5 by the same rule as the
 * radio variant. Its selection and label can be read, and the label replaced.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.io.File;

import org.eclipse.swt.SWT;

public class SWT_WerkzeugDropDown extends A_SWT_WerkzeugFeld {

	private Object text_o_bild = null;


	public SWT_WerkzeugDropDown(final Object text_o_bild, final String tip) {
		super(tip);
		// The face and the tooltip must both be non-null.
		Err.ifNull(text_o_bild, tip);
		this.text_o_bild = text_o_bild;
	}

	public boolean gAusgewaehlt() {
		return this.swt().getSelection();
	}

	public String gText() {
		return this.swt().getText();
	}

	public SWT_WerkzeugDropDown sText(final String text) {
		MOut.dev("Wegen einem Bug in Windows wird die Werkzeugleiste, nach dem setzen von Text, falsch dargestellt!");
		this.swt().setText(text);
		return this;
	}

	@Override
	protected void init5() {
		try {
			// Ein String, der keine vorhandene Datei ist, wird als Text verwendet
			if(this.text_o_bild instanceof String && !new File((String)this.text_o_bild).exists())
				this.sText((String)this.text_o_bild);
			else
				this.sBild(this.text_o_bild);
		}
		catch(final Throwable e) {
			// Catches every Throwable, not just Err_FileSys, and only shows it, so a bad face
			// never stops creation.
			Err.show(e);
		}
	}

	@Override
	protected int style5() {
		// SWT.DROP_DOWN gives the item an arrow part; no menu is attached here.
		return SWT.DROP_DOWN;
	}

}
