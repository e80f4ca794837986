/*
 * Runs an application whose main window comes from the subclass's hauptfenster, and maps its
 * lifecycle onto READY and SHUTDOWN events; shutdown handlers are collected through eEndeAnw and
 * fired from one JVM shutdown hook.
 */
package de.mn77.swt.main;

import de.mn77.base.NoObject;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;

import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class A_MN_App extends A_MN_Window {

	private boolean shutdownhook = false;
	private I_Window fenster;


	public static void start(final A_MN_App instanz) {
		try {
			// fenster also stores the window that gHauptfenster returns afterwards; the cast
			// requires hauptfenster to return an SWT_Fenster.
			final SWT_Fenster f = (SWT_Fenster)instanz.fenster(instanz);
			f.start(() -> instanz.eventStart(EVENTS.READY, null));
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}


	public void eEndeAnw(final Consumer<NoObject> z) {
		// The flag limits each instance to one hook, so later calls only add handlers.
		if(!this.shutdownhook) {
			Runtime.getRuntime().addShutdownHook(new Thread() {
				@Override
				public void run() {
					A_MN_App.this.eventStart(EVENTS.SHUTDOWN, null);
				}
			});
			this.shutdownhook = true;
		}
		this.eventAdd(EVENTS.SHUTDOWN, z);
	}

	public void eEndSWT(final Supplier<Boolean> z) {
		this.endeFenster(this.gHauptfenster().swt(), z);
	}

	public I_Window gHauptfenster() {return this.fenster;}

	@Override
	protected final I_Window fenster(final A_MN_Group instanz) {
		this.fenster = this.hauptfenster((A_MN_App)instanz);
		return this.fenster;
	}

	protected abstract I_Window hauptfenster(A_MN_App app);

}
