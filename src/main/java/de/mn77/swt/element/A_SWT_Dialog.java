/*
 * Wraps an SWT Dialog in the element base: init1 and style1 are sealed and forward to init2 and
 * style2, which subclasses supply.
 */
package de.mn77.swt.element;

import de.mn77.base.sys.MOut;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

abstract public class A_SWT_Dialog<TA extends A_SWT_Dialog<?,?>, TB extends Dialog>extends A_SWT_Element_Base<TB> {

	@Override protected final void init1() { this.init2(); }
	abstract protected void init2();


	@Override protected final int style1() { return this.style2(); }
	abstract protected int style2();


	/**
	 * Prefers the active shell, else the first open shell; if there is none it reports an error
	 * and returns null.
	 */
	protected Shell gShell() {
		Shell shell = Display.getDefault().getActiveShell();
		if(shell == null) {
			Shell[] shells = Display.getDefault().getShells();
			if(shells.length > 0) shell = shells[0];
		}
		if(shell == null) MOut.error("Keine Shell für Dialogfenster vorhanden!");
		return shell;
	}

}
