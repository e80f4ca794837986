/*
 * A concrete window that puts a single content component into a Shell with a FillLayout and opens
 * it during init3. The display is taken from createSWT or from the parent shell, and the same
 * display serves the sync and async calls and centring. Title, icons and size go through
 * wennErzeugt. The style flags for a fixed size or a window that cannot be closed are read by
 * style3 when the shell is built. Closing the shell fires the PRECLOSE event.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.event.Procedure;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.menue.SWT_MenueLeiste;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.main.A_MN_Group;
import de.mn77.swt.timer.A_SWT_Timer;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SWT_Fenster extends A_SWT_Window {

	/**
	 * The single component created inside the shell in init3.
	 */
	protected final I_SWT_Component<?> inhalt;
	/**
	 * Set by zentrieren, so a later sGroesse centres the window again.
	 */
	private boolean                    zentriert;
	/**
	 * Set by createSWT, or by rawNew when still null; the startSync, startAsync and zentrieren
	 * methods need it.
	 */
	private Display                    display;


	private static enum EVENTS {PRECLOSE;}


	private boolean flexibel   = true;
	private boolean schliessbar = true;


	/**
	 * The group itself becomes the window content.
	 */
	public SWT_Fenster( final A_MN_Group instanz, final boolean groesseFest, final int breite, final int hoehe, final String titel, final Object... bilder ) {
		this( instanz );
		if( groesseFest ) this.s1_FesteGroesse();
		this.sGroesse( breite, hoehe );
		this.sTitel( titel );
		if( bilder != null && bilder.length > 0 ) this.sBilder( bilder );
	}

	public SWT_Fenster( final I_SWT_Component<?> komponente ) {
		Err.ifNull( komponente );
		this.inhalt = komponente;
	}

	@Override
	public void createSWT( final Display display, final Shell parent ) {
		// Stored before creation so that rawNew uses this display instead of choosing one.
		this.display = display;
		this.createSWT( parent );
	}

	public SWT_Fenster eVorSchliessen( final Consumer<?> z ) {
		this.eventAdd( EVENTS.PRECLOSE, z );
		return this;
	}

	@Override
	public SWT_MenueLeiste nMenue_Leiste() {
		final SWT_MenueLeiste leiste = new SWT_MenueLeiste();
		leiste.createSWT( this.swt() );
		this.swt().setMenuBar( leiste.swt() );
		return leiste;
	}

	@Override
	public void oeffnen() { this.oeffnen( null, null ); }

	@Override
	public void oeffnen( final Shell parent ) { this.oeffnen( parent, null ); }

	@Override
	public void oeffnen( final Shell parent, final Procedure bereit ) {
		// Unlike start, this runs no event loop of its own; the caller's loop must keep
		// dispatching.
		this.createSWT( Display.getDefault(), parent );
		this.swt().layout();
		if( bereit != null ) bereit.execute();
	}

	public SWT_Fenster s1_FesteGroesse() { this.PN_Erzeugt(); this.flexibel = false; return this; }
	public SWT_Fenster s1_NichtSchliessbar() { this.PN_Erzeugt(); this.schliessbar = false; return this; }

	@Override
	public void sAktiv( final boolean b ) { this.iAktiv( this.swt().getChildren(), b ); }

	@Override
	public void sBild( final Object datei ) {
		Err.ifNull( datei );
		this.wennErzeugt( () -> {
			try {
				this.swt().setImage( Bild_SWT.neu_Direkt( datei ).getImage() );
			} catch( final Err_FileSys e ) { Err.show( e ); }
		} );
	}

	public SWT_Fenster sBilder( final Object... bilder ) {
		Err.ifNull( (Object)bilder );
		this.wennErzeugt( () -> this.iBilder( bilder ) );
		return this;
	}

	@Override
	public void schliessen() {
		// close lets the shellClosed listener fire PRECLOSE before the shell is disposed.
		this.swt().close();
		this.swt().dispose();
	}

	public SWT_Fenster sGroesse( final int dx, final int dy ) {
		// Each dimension must lie between 10 and 2000.
		Err.ifOutOfBounds( 10.0, 2000.0, dx );
		Err.ifOutOfBounds( 10.0, 2000.0, dy );
		this.wennErzeugt( () -> {
			// The requested size is passed through computeSize before being applied.
			final Point p = this.swt().computeSize( dx, dy, true );
			this.swt().setSize( p.x, p.y );
			if( this.zentriert ) this.zentrieren();
		} );
		return this;
	}

	@Override
	public void startAsync( final Runnable r ) {
		Err.ifNull( r );
		try {
			// The runnable runs later on the UI thread, and this call returns at once; startSync
			// below waits instead.
			this.display.asyncExec( r );
		} catch( final Throwable t ) {
			SWT_Err.exit( t );
		}
	}

	@Override
	public Thread startExtern( final Runnable r ) {
		Err.ifNull( r );
		Thread erg = null;
		try {
			erg = new Thread( r );
			// As a daemon thread it does not keep the JVM running after the UI has ended.
			erg.setDaemon( true );
			erg.start();
		} catch( final Throwable t ) {
			SWT_Err.exit( t );
		}
		return erg;
	}

	@Override
	public void startSync( final Runnable r ) {
		Err.ifNull( r );
		try {
			this.display.syncExec( r );
		} catch( final Throwable t ) {
			SWT_Err.exit( t );
		}
	}

	@Override
	public void startTimer( final A_SWT_Timer timer ) {
		timer.start( Display.getDefault() );
	}

	@Override
	public void sTitel( final String titel ) {
		Err.ifNull( titel );
		this.wennErzeugt( () -> this.swt().setText( titel ) );
	}

	@Override
	public void sZentriert() { this.zentrieren(); }

	@Override
	protected void init3() {
		this.swt().addShellListener( new ShellListener() {

			@Override
			public void shellActivated( final ShellEvent e ) {}

			@Override
			public void shellClosed( final ShellEvent e ) {
				// Listeners are called with null, as the event has no payload.
				SWT_Fenster.this.eventStart( EVENTS.PRECLOSE, null );
			}

			@Override
			public void shellDeactivated( final ShellEvent e ) {}

			@Override
			public void shellDeiconified( final ShellEvent e ) {}

			@Override
			public void shellIconified( final ShellEvent e ) {}
		} );

		// The layout is set before the content is created, so the single child fills the shell.
		this.swt().setLayout( new FillLayout() );
		this.inhalt.createSWT( this.swt() );
		this.swt().open();
	}

	@Override
	protected Shell rawNew( final Composite vater, int style ) {
		// A window with a parent blocks input to the rest of the application.
		if( vater != null ) style |= SWT.APPLICATION_MODAL;
		// A parent's display is reused. A top-level window without a display takes the thread's
		// display.
		if( this.display == null ) this.display = vater == null ? Display.getDefault() : vater.getDisplay();
		if( vater == null ) return new Shell( this.display, style );
		else return new Shell( (Shell)vater, style );
	}

	@Override
	protected int style3() {
		int style = SWT.SHELL_TRIM; // Titel, Schliessen, Minimieren, Maximieren, Grösse einstellbar
		// SHELL_TRIM contains CLOSE, RESIZE and MAX, so XOR clears these bits here.
		if( !this.schliessbar ) style ^= SWT.CLOSE;
		if( !this.flexibel ) style = style ^ SWT.RESIZE ^ SWT.MAX;
		return style |= SWT.BORDER;
	}

	protected void zentrieren() {
		this.zentriert = true;
		final Rectangle monitor = this.display.getPrimaryMonitor().getBounds();
		final Rectangle fenster = this.swt().getBounds();

		// For example, a 1920×1080 monitor at (0, 0) and an 800×600 window give x = 960 − 400 =
		// 560 and y = 540 − 300 = 240.
		final int x = monitor.x + monitor.width / 2 - fenster.width / 2;
		final int y = monitor.y + monitor.height / 2 - fenster.height / 2;
		this.swt().setLocation( x, y );
	}

	private void iAktiv( final Control[] children, final boolean b ) {
		for( final Control c : children ) {
			// The children of a composite are changed before the composite itself.
			if( c instanceof Composite ) this.iAktiv( ( (Composite)c ).getChildren(), b );
			c.setEnabled( b );
		}
	}

	private void iBilder( final Object[] bilder ) {
		Err.ifNull( (Object)bilder );
		try {
			final I_List<Image> liste = new SimpleList<>();
			// If any image fails to load, none are set and the error is shown.
			for( final Object bild : bilder ) liste.add( Bild_SWT.neu_Direkt( bild ).getImage() );
			this.swt().setImages( liste.toArray( Image.class ) );
		} catch( final Err_FileSys e ) { Err.show( e ); }
	}
}
