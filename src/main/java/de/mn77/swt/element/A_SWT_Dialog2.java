/*
 * Wraps an SWT Dialog without the element base: createSWT demands a Shell parent, builds the
 * dialog through roh with style(), then runs init.
 */
package de.mn77.swt.element;

import de.mn77.base.error.Err;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

abstract public class A_SWT_Dialog2<TB extends Dialog>implements I_SWT_Component<TB> {
	private TB swt;


	@Override
	public TB createSWT(final Widget vater) {
		Err.ifNull(vater);
		Err.ifInstanceNot(vater, Shell.class);
		// Creation happens once; a later call ignores the new parent and returns the dialog built
		// first.
		if(!this.erzeugt()) this.iErzeugeSWT((Shell)vater);
		return this.swt;
	}

	@Override
	public TB swt() {
		return this.swt;
	}


	protected boolean erzeugt() {
		if(this.swt != null) return true;
		return false;
	}


	abstract protected void init();

	abstract protected TB roh(Shell shell, int style);

	abstract protected int style();


	private final TB iErzeugeSWT(final Shell vater) {
		this.swt = this.roh(vater, this.style());
		Err.ifNull(this.swt);
		this.init();
		return this.swt;
	}

}
