/*
 * Base for elements whose SWT object is a Widget, adding dispose and listener shortcuts and
 * sealing init1 and style1 to forward to init2 and style2.
 */
package de.mn77.swt.element;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;


@SuppressWarnings("rawtypes") abstract public class A_SWT_Element<TB extends Widget>extends A_SWT_Element_Base<TB> {

	/**
	 * These calls need createSWT to have run, since swt() is null before that.
	 */
	public void dispose() { this.swt().dispose(); }

	public void eFreigabe(final Listener l) { this.swt().addListener(SWT.Dispose, l); }
	public void eSelect(final Listener l) { this.swt().addListener(SWT.Selection, l); }

	public boolean isDisposed() { return this.swt().isDisposed(); }


	@Override protected final void init1() { this.init2(); }
	abstract protected void init2();


	@Override protected final int style1() { return this.style2(); }
	abstract protected int style2();

}
