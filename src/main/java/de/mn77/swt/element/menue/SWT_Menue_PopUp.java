package de.mn77.swt.element.menue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

/**
 * Context menu made in the shell of the given control.
 */
public class SWT_Menue_PopUp extends A_SWT_Menue<Menu> {

	@Override
	protected void init3() {
		// The parent of a Menu is its shell, so the pop-up is set on that shell.
		this.swt().getParent().setMenu( this.swt() );
	}

	@Override
	protected Menu raw(final Widget basis, final int style) {
		return new Menu( ((Control)basis).getShell(), style );
	}

	@Override
	protected int style3() {
		return SWT.POP_UP;
	}
}
