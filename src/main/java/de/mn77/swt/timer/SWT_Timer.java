/*
 * Schedules procedures on a background MTimer and hands most of them to the SWT display thread.
 * add wraps each procedure so that errors are shown instead of escaping the timer task. addAsync
 * and addSync are repeating shortcuts, addWithoutSWT runs on the timer thread itself, and stop
 * ends the shared MTimer.
 */
package de.mn77.swt.timer;

import de.mn77.base.error.Err;
import de.mn77.base.event.Procedure;
import de.mn77.base.thread.MTimer;
import de.mn77.swt.dialog.SWT_Err;

import java.util.TimerTask;

import org.eclipse.swt.widgets.Display;

public class SWT_Timer {

	private final Display display;
	private final MTimer  timer;


	public SWT_Timer(final Display display) {
		this.display = display;
		this.timer = new MTimer();
	}


	public TimerTask add(final int ms, final boolean sync, final boolean run_once, final Procedure v) {
		Err.ifNull(v);

		final TimerTask tt = new TimerTask() {

			@Override
			public void run() {
				try {
					final Runnable r = () -> {
						try {
							v.execute();
						} catch(final Throwable t1) {SWT_Err.show(t1);}
					};
					// syncExec blocks the timer thread until the procedure has run; asyncExec only
					// queues it.
					if(sync) SWT_Timer.this.display.syncExec(r);
					else SWT_Timer.this.display.asyncExec(r);
				} catch(final Throwable t) {Err.show(t);}
			}
		};

		// With run_once the task runs at once on the calling thread, ms is not used, and the task
		// is not added to the timer.
		if(run_once) tt.run();
		else this.timer.addCycle(ms, tt);

		return tt;
	}

	public TimerTask addAsync(final int ms, final Procedure z) {
		return this.add(ms, false, false, z);
	}

	public TimerTask addSync(final int ms, final Procedure z) {
		return this.add(ms, true, false, z);
	}

	public void addWithoutSWT(final int ms, final Procedure z) {
		Err.ifNull(z);
		final TimerTask task = new TimerTask() {

			@Override
			public void run() {
				try {
					z.execute();
				} catch(final Throwable t) {Err.show(t);}
			}
		};
		this.timer.addCycle(ms, task);
	}

	public void stop() {
		this.timer.stop();
	}

}
