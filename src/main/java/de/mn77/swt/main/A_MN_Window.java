package de.mn77.swt.main;

import de.mn77.base.data.type.Lib_Class;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;

import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Group that brings its own window, built by fenster.
 */
public abstract class A_MN_Window extends A_MN_Group {

	protected enum EVENTS {
		READY, SHUTDOWN;
	}


	/**
	 * Creates the instance with the given constructor arguments and runs its window until it closes.
	 */
	public static void start(final Class<? extends A_MN_Window> klasse, final Object... parameter) {
		try {
			final A_MN_Window instanz = Lib_Class.newInstance(klasse, parameter);
			// An A_MN_App runs through A_MN_App.start instead of its own fenster.
			if(instanz instanceof A_MN_App) A_MN_App.start((A_MN_App)instanz);
			else instanz.fenster(instanz).start();
		}
		catch(final Throwable t) {
			// Any error while creating or running the window, including errors from the
			// constructor, ends up in SWT_Err.exit.
			SWT_Err.exit(t);
		}
	}


	/**
	 * Disposes the shell without a Close event, which would count as closing by the user.
	 */
	public void close() {this.getWindow().swt().dispose();}

	public void open() {this.open(null);}

	/**
	 * fenster is called again on each open.
	 */
	public void open(final Shell parent) {this.fenster(this).oeffnen(parent);}

	/**
	 * The supplier decides whether the shell may close.
	 */
	protected void endeFenster(final Shell shell, final Supplier<Boolean> z) {
		// A null from the supplier throws NullPointerException on unboxing.
		shell.addListener(SWT.Close, e -> e.doit = z.get());
	}

	protected abstract I_Window fenster(A_MN_Group instanz);

}
