/*
 * A push menu item; eKlick_Schliessen registers a select handler and returns this for chaining.
 */
package de.mn77.swt.element.feld.menue;

import org.eclipse.swt.SWT;

public class SWT_MenueFeld extends A_SWT_MenueFeld {

	public SWT_MenueFeld(final String text) {
		super(text);
	}

	public SWT_MenueFeld eKlick_Schliessen() {
		// The active shell is looked up when the click happens, so whichever shell is active at
		// that moment is closed.
		this.eSelect(e -> this.swt().getDisplay().getActiveShell().close());
		return this;
	}

	@Override
	protected int gTyp() {
		return SWT.PUSH;
	}

}
