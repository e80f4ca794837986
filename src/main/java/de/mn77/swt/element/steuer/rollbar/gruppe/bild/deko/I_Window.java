/*
 * Contract for a Shell-based window. It covers creating the window on a display, opening it with
 * or without a parent, starting it as the blocking main window, running work synchronously or
 * asynchronously on the UI thread or on a separate thread, starting timers, and setting title,
 * icon, menu bar, centring and the enabled state of its controls.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko;

import de.mn77.base.event.Procedure;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.menue.SWT_MenueLeiste;
import de.mn77.swt.timer.A_SWT_Timer;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public interface I_Window extends I_SWT_Component<Shell> {

	void createSWT( final Display display, final Shell parent );

	SWT_MenueLeiste nMenue_Leiste();

	void oeffnen();

	void oeffnen( Shell parent );

	void oeffnen( Shell parent, Procedure bereit );

	void sAktiv( boolean aktiv );

	void sBild( Object datei );

	void schliessen();

	void start();

	void start( Procedure bereit );

	void startAsync( final Runnable r );

	Thread startExtern( Runnable r );

	void startSync( final Runnable r );

	void startTimer( A_SWT_Timer timer );

	void sTitel( String titel );

	void sZentriert();

}
