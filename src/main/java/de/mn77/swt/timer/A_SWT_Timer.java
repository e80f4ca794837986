/*
 * Runs befehl repeatedly on the SWT display thread through Display.timerExec. Each run schedules
 * the next one only after befehl returns, so the interval is a delay between runs rather than a
 * fixed rate. start(Display) must be called first; start() later resumes with the stored display
 * and runnable.
 */
package de.mn77.swt.timer;

import de.mn77.base.data.container.Bottleneck;
import de.mn77.base.error.Err;
import de.mn77.base.error.Warning;
import de.mn77.swt.dialog.SWT_Err;

import org.eclipse.swt.widgets.Display;

/**
 * Managed ein Runnable, das wiederholt ausgefuehrt werden soll<br>
 * Das Interval wird ca. eingehalten.
 */
abstract public class A_SWT_Timer implements S_SWT_Timer {

	private Display display;
	private int ms;
	private Runnable run;
	/**
	 * Checked at the top of each run. stop sets it, the pending run then returns without
	 * rescheduling, and the chain ends.
	 */
	private final Bottleneck<Boolean> pause = new Bottleneck<>();


	@Override
	public abstract void befehl();


	public A_SWT_Timer(final int start_ms) {
		this.pause.set(false);
		this.ms = start_ms;
	}


	@Override
	public void start() {
		Err.ifNull(this.run, this.display);
		this.pause.set(false);
		this.iStart();
	}

	@Override
	public void start(final Display display) {
		Err.ifNull(display);
		this.display = display;
		this.pause.set(false);
		this.run = () -> {
			try {
				if(this.pause.get()) return;
				this.befehl();
				// Not reached when befehl throws, so an exception shows the error and ends the
				// repetition.
				this.iStart();
			} catch(final Throwable t) {Err.show(t);}
		};
		this.iStart();
	}

	@Override
	public void stop() {
		this.pause.set(true);
	}

	public void sZeit(final int ms) {
		// Values outside 50 to 10000 only produce a warning; the new delay is still stored and is
		// used from the next scheduling on.
		Warning.ifOutOfLimit(50, 10_000, ms);
		this.ms = ms;
	}

	private void iStart() {
		try {
			this.display.timerExec(this.ms, this.run);
		} catch(final Exception e) {
			Err.show(e);
			SWT_Err.show(e, "Timer-Thread konnte nicht gestartet werden!");
		}
	}

}
