/*
 * Fills its composite with one child component through a FillLayout, so the child takes all the
 * space. The child is set before creation with set, and replace swaps it afterwards by disposing
 * the old control.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Ein Layout, das eine Komponente einfach maximiert.
 *
 */
public class LayoutMax extends A_Layout {

	private I_SWT_Component<?> komp;


	public LayoutMax(final I_SWT_Component<?> komp) {this.set(komp);}


	@Override
	protected void init() {
		this.swt().setLayout(new FillLayout());
		if(this.komp != null) this.komp.createSWT(this.swt());
	}

	/**
	 * Works only after creation, because the new child is built into swt() at once. A null komp
	 * fails at createSWT.
	 */
	public LayoutMax replace(final I_SWT_Component<?> komp) {
		if(this.komp != null) ((Control)this.komp.swt()).dispose();
		this.komp = komp;
		this.komp.createSWT(this.swt());
		this.swt().layout();
		return this;
	}

	public LayoutMax set(final I_SWT_Component<?> komp) {
		if(this.istErzeugt()) throw Err.newRuntime("Komponente bereits erzeugt!");
		this.komp = komp;
		return this;
	}

}
