/*
 * Runs tasks again and again on one background timer thread.
 */
package de.mn77.base.thread;

import java.util.Timer;
import java.util.TimerTask;

public class MTimer {

	/**
	 * A daemon thread, so the timer does not keep the JVM alive.
	 */
	private final Timer timer = new Timer(true);


	/**
	 * Runs the task every ms milliseconds.
	 */
	public void addCycle(final int ms, final TimerTask task) {
		// The first run also waits ms. After stop, scheduling throws IllegalStateException.
		this.timer.schedule(task, ms, ms);
	}

	public void stop() {
		this.timer.cancel();
	}

}
