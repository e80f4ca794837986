/*
 * A check menu item with the same selection getter and chaining setter as the radio variant, but
 * of SWT.CHECK kind.
 */
package de.mn77.swt.element.feld.menue;

import org.eclipse.swt.SWT;

public class SWT_MenueFeldCheck extends A_SWT_MenueFeld {

	public SWT_MenueFeldCheck(final String text) {
		super(text);
	}

	public boolean gAusgewaehlt() {
		return this.swt().getSelection();
	}

	public SWT_MenueFeldCheck sAusgewaehlt(final boolean w) {
		this.swt().setSelection(w);
		return this;
	}

	@Override
	protected int gTyp() {
		return SWT.CHECK;
	}

}
