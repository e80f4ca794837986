/*
 * Base for SWT shell windows whose start method runs a whole program. It creates the shell without
 * a parent on the default display, lays it out, runs an optional ready callback and then
 * dispatches events until the shell is disposed.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko;

import de.mn77.base.error.Err;
import de.mn77.base.event.Procedure;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.menue.SWT_MenueLeiste;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class A_SWT_Window extends A_SWT_Control<Shell> implements I_Window {


	/**
	 * The outer loop restarts dispatching after a Throwable has been shown on the console and in a
	 * dialog, so a failing event handler does not end the window.
	 */
	private static void iHauptschleife( final I_SWT_Component<Shell> fenster ) {
		final Display display = fenster.swt().getDisplay();
		while( !fenster.swt().isDisposed() )
			try {
				while( !fenster.swt().isDisposed() ) if( !display.readAndDispatch() ) display.sleep();
			} catch( final Throwable t ) {
				Err.show( t );
				SWT_Err.show( t );
			}
	}


	@Override
	abstract public SWT_MenueLeiste nMenue_Leiste();

	@Override
	public void start() { this.start( null ); }

	/**
	 * Uses the thread's Display and blocks in the event loop until the shell is disposed. Any error
	 * escaping this ends the program.
	 */
	@Override
	public void start( final Procedure bereit ) {
		final Display display = Display.getDefault();
		try {
			this.createSWT( display, null );
			this.swt().layout();
			if( bereit != null ) bereit.execute();
			A_SWT_Window.iHauptschleife( this );
			// Runs once the shell has been disposed, ending start.
			this.swt().dispose();
		} catch( final Throwable t ) {
			Err.exit( t );
		}
	}

}
