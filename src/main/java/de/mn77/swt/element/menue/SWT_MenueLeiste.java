/*
 * Menu bar whose Menu is created on the shell of the given Composite and then installed as that
 * shell's menu bar in init3.
 */
package de.mn77.swt.element.menue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

public class SWT_MenueLeiste extends A_SWT_Menue<Menu> {

	@Override
	protected void init3() {
		this.swt().getShell().setMenuBar( this.swt() );
	}

	@Override
	protected Menu raw(Widget basis, final int style) {
		return new Menu(((Composite)basis).getShell(), style);
	}

	@Override
	protected int style3() {
		return SWT.BAR;
	}
}
