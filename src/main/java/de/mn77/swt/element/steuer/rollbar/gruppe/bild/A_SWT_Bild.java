/*
 * Seals the inherited init5 and style5 hooks and forwards each to a new abstract init6 and style6
 * step for Canvas-based subclasses.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild;

import de.mn77.swt.element.steuer.rollbar.gruppe.A_SWT_Group;

import org.eclipse.swt.widgets.Canvas;

public abstract class A_SWT_Bild<TA extends Canvas> extends A_SWT_Group<TA> {


	@Override
	protected final void init5() {
		this.init6();
	}

	@Override
	protected final int style5() {
		return this.style6();
	}

	abstract protected void init6();

	abstract protected int style6();


}
