package de.mn77;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;

/**
 * Base of the tests that need a display (run them under xvfb-run). SWT allows one display at a
 * time, so each test's display is disposed after it.
 */
public abstract class A_GuiTest {

	@AfterEach
	public void displayFreigeben() {
		// findDisplay creates no display, so a test that never made one leaves nothing to dispose.
		final Display d = Display.findDisplay(Thread.currentThread());
		if(d != null && !d.isDisposed()) d.dispose();
	}

	/** A display on this thread, the one a window will use. */
	protected static Display display() {
		// Creates the display on first use, which makes this thread its UI thread.
		return Display.getDefault();
	}

	/** A plain shell to put controls on. */
	protected static Shell shell() {
		final Shell s = new Shell(A_GuiTest.display());
		s.setSize(400, 300);
		// Opened so that controls get real sizes and can take events.
		s.open();
		return s;
	}

	/**
	 * For a call that blocks in its own event loop (a window's start): runs r on the UI thread
	 * as soon as the display of this thread takes events.
	 */
	protected static void spaeter(final Runnable r) {
		// Read here, since inside the lambda the current thread would be the helper.
		final Thread ui = Thread.currentThread();
		final Thread t = new Thread(() -> {
			// findDisplay may see the display before its constructor is done; asyncExec then fails.
			while(true)
				try {
					// Before the display exists, findDisplay returns null and the call throws
					// NullPointerException, which triggers a retry.
					Display.findDisplay(ui).asyncExec(r);
					return;
				}
				catch(final RuntimeException e) {
					A_GuiTest.iSchlafen();
				}
		});
		// Daemon, so a display that never appears does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/** Runs the event loop until the condition holds; fails after 10 seconds. */
	protected static void warte(final BooleanSupplier bedingung) {
		final Display d = A_GuiTest.display();
		final long ende = System.currentTimeMillis() + 10000;
		while(!bedingung.getAsBoolean() && System.currentTimeMillis() < ende)
			if(!d.readAndDispatch()) A_GuiTest.iSchlafen();
		// Checked again so that a timeout fails the test.
		assertTrue(bedingung.getAsBoolean(), "Bedingung nicht erfüllt");
	}

	/** Lets the event loop handle what is pending. */
	protected static void abarbeiten() {
		final Display d = A_GuiTest.display();
		// Several rounds, since handling events can queue new ones.
		for(int i = 0; i < 50; i++)
			while(d.readAndDispatch()) {}
	}

	private static void iSchlafen() {
		try {
			Thread.sleep(20);
		}
		catch(final InterruptedException e) {}
	}

}
