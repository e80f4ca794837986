/*
 * Puts a single component into a plain Composite with a FillLayout, so the component takes the
 * whole area of the layer.
 */
package de.mn77.swt.layout;

import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class Layer extends A_SWT_Control<Composite> {
	
	private final I_SWT_Component<?> content;
	
	
	public Layer(final I_SWT_Component<?> content) {
		this.content = content;
	}
	
	@Override
	protected void init3() {
		this.swt().setLayout(new FillLayout());
		// A null content leaves the composite empty. The layout is set before the content is
		// created inside it.
		if(this.content != null) this.content.createSWT(this.swt());
	}
	
	@Override
	protected Composite rawNew(final Composite vater, final int style) {
		return new Composite(vater, style);
	}
	
	@Override
	protected int style3() { return SWT.NONE; }
}
