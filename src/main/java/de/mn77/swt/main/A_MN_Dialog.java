/*
 * Dialog that opens on a parent shell and produces a result of type TB, taken from fetchResult2 on
 * a normal close and null on abort. The caller gets the result either through a consumer run when
 * the shell is disposed, or through the deprecated gErgebnis methods, which spin the SWT event
 * loop until then.
 */
package de.mn77.swt.main;

import de.mn77.base.error.Err;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class A_MN_Dialog<TB> extends A_MN_Window {

	private TB ergebnis = null;
	private Shell hauptshell = null;


	@Override
	public void close() {this.close(false);}

	@Deprecated
	public final TB gErgebnis() {return this.gErgebnis(Display.getCurrent().getActiveShell());}

	@Deprecated
	public final TB gErgebnis(final I_Window parent) {return this.gErgebnis(parent.swt());}

	@Deprecated
	public final TB gErgebnis(final Shell parent) {
		this.open(parent);
		final Display display = this.gDisplay();
		// Blocks the caller while still dispatching events; sleep waits for the next event
		// whenever the queue is empty.
		while(!this.swt().isDisposed())
			if(!display.readAndDispatch()) display.sleep();
		return this.ergebnis;
	}

	public Shell gHauptShell() {return this.hauptshell;}

	@Override
	public void open() {Err.forbidden("Mit Parameter Shell verwenden");}

	public final void open(final Consumer<TB> z) {this.open(Display.getCurrent().getActiveShell(), z);}

	public void open(final I_Window parent) {this.open(parent.swt());}

	public final void open(final I_Window parent, final Consumer<TB> z) {this.open(parent.swt(), z);}

	@Override
	public void open(final Shell parent) {
		super.open(parent);
		this.hauptshell = parent;
		((SWT_Fenster)this.getWindow()).eVorSchliessen(o -> this.ergebnis = null);
	}

	public final void open(final Shell parent, final Consumer<TB> z) {
		this.open(parent);
		// The consumer runs on dispose and receives whatever ergebnis holds at that moment, for
		// example null after close(true).
		this.swt().getShell().addDisposeListener(e -> z.accept(this.ergebnis));
	}

	protected void close(final boolean abort) {
		this.ergebnis = abort ? null : this.fetchResult2();
		super.close();
	}

	protected abstract TB fetchResult2();

}
