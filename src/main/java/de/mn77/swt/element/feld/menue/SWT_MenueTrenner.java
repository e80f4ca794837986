/*
 * A menu separator built directly on A_SWT_Feld, so it has no label, image or accelerator. raw
 * adds a SEPARATOR-style MenuItem to the parent Menu, and init3 does nothing.
 */
package de.mn77.swt.element.feld.menue;

import de.mn77.swt.element.feld.A_SWT_Feld;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public class SWT_MenueTrenner extends A_SWT_Feld<MenuItem> {

	@Override
	protected void init3() {/**/}

	@Override
	protected MenuItem raw(final Widget basis, final int style) {
		return new MenuItem((Menu)basis, style);
	}

	@Override
	protected int style3() {
		return SWT.SEPARATOR;
	}

}
