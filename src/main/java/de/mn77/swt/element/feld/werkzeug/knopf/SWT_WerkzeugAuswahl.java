/*
 * A radio tool button whose face is text or an image, chosen in init5. Its selection can be read
 * and set, and its label read or replaced.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;

import java.io.File;

import org.eclipse.swt.SWT;

public class SWT_WerkzeugAuswahl extends A_SWT_WerkzeugFeld {

	private Object text_o_bild = null;


	public SWT_WerkzeugAuswahl(final Object text_o_bild, final String tip) {
		super(tip);
		// Both the face and the tooltip must be non-null; this is checked after super has already
		// stored the tooltip.
		Err.ifNull(text_o_bild, tip);
		this.text_o_bild = text_o_bild;
	}

	public boolean gAusgewaehlt() {
		return this.swt().getSelection();
	}

	public String gText() {
		return this.swt().getText();
	}

	public SWT_WerkzeugAuswahl sAusgewaehlt(final boolean w) {
		this.swt().setSelection(w);
		return this;
	}

	public SWT_WerkzeugAuswahl sText(final String text) {
		MOut.dev("Wegen einem Bug in Windows wird die Werkzeugleiste, nach dem setzen von Text, falsch dargestellt!");
		this.swt().setText(text);
		return this;
	}

	@Override
	protected void init5() {
		// Example: "Neu", with no such file relative to the working directory, becomes the label.
		// An existing path such as "icons/neu.png", or any non-String object, goes to sBild.
		try {
			// Ein String, der keine vorhandene Datei ist, wird als Text verwendet
			if(this.text_o_bild instanceof String && !new File((String)this.text_o_bild).exists())
				this.sText((String)this.text_o_bild);
			else
				this.sBild(this.text_o_bild);
		}
		catch(final Err_FileSys e) {
			// A failed load is reported through Err.show and not rethrown, so creation continues
			// without an image.
			Err.show(e);
		}
	}

	@Override
	protected int style5() {
		return SWT.RADIO;
	}

}
