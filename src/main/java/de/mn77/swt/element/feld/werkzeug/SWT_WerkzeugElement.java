/*
 * Places a composite component inside a tool bar. The tool item is a separator; init4 builds the
 * component's control on the same ToolBar and attaches it with setControl, and dispose removes
 * both.
 */
package de.mn77.swt.element.feld.werkzeug;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SWT_WerkzeugElement extends A_SWT_WerkzeugFeldBasis {

	private final I_SWT_Component<? extends Control> gruppe;


	public SWT_WerkzeugElement(final I_SWT_Component<? extends Composite> gruppe) {
		this.gruppe = gruppe;
	}

	@Override
	public void dispose() {
		// The embedded control is disposed before the tool item that hosts it.
		this.gruppe.swt().dispose();
		this.swt().dispose();
	}

	public SWT_WerkzeugElement sBreite(final int breite) {
		MOut.dev("Offensichtlich ein SWT-Fehler, dadurch wird die Breite automatisch 1 oder 2");
		// Widths outside 1 to 1500 are rejected by Err.ifOutOfBounds before they reach the widget.
		Err.ifOutOfBounds(1, 1500, breite, 1);
		this.swt().setWidth(breite);
		return this;
	}

	@Override
	protected void init4() {
		this.gruppe.createSWT(this.swt().getParent());
		this.swt().setControl(this.gruppe.swt());
		MOut.dev("Offensichtlich ein SWT-Fehler, dadurch wird die Breite automatisch 1 oder 2");
		// A default width of 100 is set right after attaching the control; sBreite can change it
		// later.
		this.swt().setWidth(100);
	}

	@Override
	protected int style4() {
		return SWT.SEPARATOR;
	}

}
