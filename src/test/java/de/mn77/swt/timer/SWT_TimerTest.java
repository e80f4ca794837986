/*
 * Checks SWT timers on the shared test display. Ticks must run on the display thread and repeat
 * until stop, and stop must halt them for good. A_SWT_Timer must resume with start() and also
 * restart with a display. Each wait pumps events with A_GuiTest.abarbeiten instead of sleeping.
 */
package de.mn77.swt.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.mn77.A_GuiTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class SWT_TimerTest extends A_GuiTest {

	@Test
	void wiederholtAufUIThreadBisStop() {
		final Display d = A_GuiTest.display();
		final AtomicInteger zaehler = new AtomicInteger();
		final SWT_Timer timer = new SWT_Timer(d);
		timer.addSync(20, () -> {
			assertSame(d.getThread(), Thread.currentThread());
			zaehler.incrementAndGet();
		});
		A_GuiTest.warte(() -> zaehler.get() >= 3);
		timer.stop();
		// A short wait lets a tick that was already queued before stop run, so the count read next
		// is final.
		this.iWarten(50);
		final int stand = zaehler.get();
		this.iWarten(150);
		// 150 ms at a 20 ms period would allow about seven more ticks, so an unchanged count shows
		// the timer stopped.
		assertEquals(stand, zaehler.get());
	}

	@Test
	void pausiertUndLaeuftWeiter() {
		final AtomicInteger zaehler = new AtomicInteger();
		final A_SWT_Timer timer = new A_SWT_Timer(20) {

			@Override
			public void befehl() {
				zaehler.incrementAndGet();
			}
		};
		timer.start(A_GuiTest.display());
		A_GuiTest.warte(() -> zaehler.get() >= 3);
		timer.stop();
		this.iWarten(100);
		final int stand = zaehler.get();
		this.iWarten(150);
		assertEquals(stand, zaehler.get());
		// Called without a display, so it is expected to reuse the display given to the first
		// start.
		timer.start();
		A_GuiTest.warte(() -> zaehler.get() >= stand + 3);
		timer.stop();
		final int neu = zaehler.get();
		// Restarting with a display after a stop must also give new ticks.
		timer.start(A_GuiTest.display());
		A_GuiTest.warte(() -> zaehler.get() >= neu + 3);
		timer.stop();
	}

	/**
	 * Keeps dispatching events until ms milliseconds have passed, so timer callbacks can still run
	 * during the wait.
	 */
	private void iWarten(final long ms) {
		final long ende = System.currentTimeMillis() + ms;
		while(System.currentTimeMillis() < ende)
			A_GuiTest.abarbeiten();
	}

}
