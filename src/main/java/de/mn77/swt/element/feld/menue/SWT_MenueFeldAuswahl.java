/*
 * A radio menu item whose selection can be read and set, with the setter returning this for
 * chaining.
 */
package de.mn77.swt.element.feld.menue;

import org.eclipse.swt.SWT;

public class SWT_MenueFeldAuswahl extends A_SWT_MenueFeld {

	public SWT_MenueFeldAuswahl(final String text) {
		super(text);
	}

	public boolean gAusgewaehlt() {
		return this.swt().getSelection();
	}

	public SWT_MenueFeldAuswahl sAusgewaehlt(final boolean w) {
		this.swt().setSelection(w);
		return this;
	}

	@Override
	protected int gTyp() {
		return SWT.RADIO;
	}

}
