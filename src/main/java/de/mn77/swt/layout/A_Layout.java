/*
 * Base for layout containers that sit on a plain Composite with style SWT.NONE. Subclasses put
 * their setup in init, which runs from the init3 hook of A_SWT_Control.
 */
package de.mn77.swt.layout;

import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public abstract class A_Layout extends A_SWT_Control<Composite> {
	
	protected abstract void init();
	
	@Override
	protected void init3() { this.init(); }
	
	@Override
	protected Composite rawNew(final Composite vater, final int style) {
		return new Composite(vater, style);
	}
	
	@Override
	protected int style3() { return SWT.NONE; }
}
