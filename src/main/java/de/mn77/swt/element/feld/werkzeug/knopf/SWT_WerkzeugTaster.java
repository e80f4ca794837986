/*
 * A push tool button whose face is text or an image, chosen in init5. Its label and selection can
 * be read, and the deprecated sText replaces the label while logging a warning.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;

import java.io.File;

import org.eclipse.swt.SWT;

public class SWT_WerkzeugTaster extends A_SWT_WerkzeugFeld {

	private Object text_o_bild = null;


	public SWT_WerkzeugTaster(final Object text_o_bild, final String tip) {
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

	@Deprecated
	public SWT_WerkzeugTaster sText(final String text) {
		MOut.warning("Wegen einem Bug in Windows wird die Werkzeugleiste, nach dem setzen von Text, falsch dargestellt!");
		this.swt().setText(text);
		return this;
	}

	@Override
	protected void init5() {
		// Only the image branch is guarded: a failed load is shown via Err.show and creation
		// continues.
		if(this.text_o_bild instanceof String && !new File((String)this.text_o_bild).exists())
			this.sText((String)this.text_o_bild);
		else
			try {
				this.sBild(this.text_o_bild);
			}
			catch(final Err_FileSys e) {
				Err.show(e);
			}
	}

	@Override
	protected int style5() {
		return SWT.PUSH;
	}

}
