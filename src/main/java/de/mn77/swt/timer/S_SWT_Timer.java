package de.mn77.swt.timer;

import org.eclipse.swt.widgets.Display;

/**
 * Contract of a repeating display timer: the command to run, starting, resuming and stopping.
 */
public interface S_SWT_Timer {

	public void befehl();

	public void start();

	public void start(Display display);

	public void stop();

}
