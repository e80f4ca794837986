/*
 * Base for tool bar entries: raw adds a ToolItem to the parent ToolBar. init3 and style3 are final
 * and delegate to init4 and style4, so subclasses hook in one level down.
 */
package de.mn77.swt.element.feld.werkzeug;

import de.mn77.swt.element.feld.A_SWT_Feld;

import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;

public abstract class A_SWT_WerkzeugFeldBasis extends A_SWT_Feld<ToolItem> {

	@Override
	protected final void init3() {
		this.init4();
	}

	protected abstract void init4();

	@Override
	protected ToolItem raw(final Widget basis, final int style) {
		return new ToolItem((ToolBar)basis, style);
	}

	@Override
	protected final int style3() {
		return this.style4();
	}

	protected abstract int style4();

}
