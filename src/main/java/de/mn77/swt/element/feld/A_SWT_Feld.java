/*
 * Base for elements wrapping an SWT Item, sealing init2 and style2 so subclasses supply init3 and
 * style3.
 */
package de.mn77.swt.element.feld;

import de.mn77.swt.element.A_SWT_Element;

import org.eclipse.swt.widgets.Item;

abstract public class A_SWT_Feld<TB extends Item>extends A_SWT_Element<TB> {

	@Override protected final void init2() { this.init3(); }
	abstract protected void init3();

	@Override protected final int style2() { return this.style3(); }
	abstract protected int style3();

}
