/*
 * Context menu created on the shell of a Control and then attached to that same control.
 */
package de.mn77.swt.element.menue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

public class SWT_Menue_PopUp extends A_SWT_Menue<Menu> {

	/**
	 * Target control, recorded by raw so that init3 can attach the menu to it.
	 */
	private Control steuer = null;

	@Override
	protected void init3() {
		// Set on the control it was made for, which raw stored.
		this.steuer.setMenu( this.swt() );
	}

	@Override
	protected Menu raw(final Widget basis, final int style) {
		this.steuer = (Control)basis;
		return new Menu( this.steuer.getShell(), style );
	}

	@Override
	protected int style3() {
		return SWT.POP_UP;
	}
}
