/*
 * Shows a single image on a Canvas, placed inside the canvas according to a POSITION. An image
 * given to the constructor is held until init6 runs and is then loaded through sBild. Each sBild
 * call swaps the paint listener that draws the current image, requests a redraw and disposes the
 * image it replaces. The image still held is disposed by the handler registered with eFreigabe.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.lib.graphic.Lib_Graphic;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

import java.awt.Point;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class SWT_Bild extends A_SWT_Bild<Canvas> {

	private PaintListener paintlistener = null;
	private final POSITION position;
	private Image         aktuell       = null;
	/**
	 * Holds the constructor's image source until init6, because sBild needs the created widget to
	 * attach its paint listener.
	 */
	private Object        puffer_bild   = null; // Warten auf Zeichnenstart.


	public SWT_Bild() { this( POSITION.CENTER_2 );}

	public SWT_Bild( final POSITION pos ) { this.position = pos; }

	public SWT_Bild( final POSITION pos, final Object bild ) {
		this.puffer_bild = bild;
		this.position = pos;
	}

	/**
	 * Wraps the currently shown Image in a new Bild_SWT, or returns null before any image has been
	 * set.
	 */
	public I_Image_SWT gBild() {
		if( this.aktuell == null ) return null;
		try { return new Bild_SWT( this.aktuell ); } catch( final Err_FileSys e ) { throw Err.impossible(); }
	}

	public SWT_Bild sBild( final Object datei ) {
		Image geladen = null;
		try {
			geladen = Bild_SWT.neu_Direkt( datei ).getImage();
		} catch( final Err_FileSys e ) {
			SWT_Err.exit( e );
		}

		final Image bild = geladen;
		if( bild != null ) {
			if( bild.isDisposed() ) SWT_Err.create( "Bild wurde bereits freigegeben!", true );
			// Only one paint listener is kept; without removing the old one, the previous image
			// would still be drawn, after it has been disposed below.
			if( this.paintlistener != null ) this.swt().removePaintListener( this.paintlistener );

			this.swt().addPaintListener( this.paintlistener = e -> {
				final Rectangle rahmenbild = bild.getBounds();
				final Rectangle rahmencanv = this.swt().getBounds();
				// The offset is recomputed on every paint from the current canvas and image sizes,
				// so resizing the canvas keeps the placement.
				final Point p = Lib_Graphic.position( rahmencanv.width, rahmencanv.height, rahmenbild.width, rahmenbild.height, this.position );
				e.gc.drawImage( bild, p.x, p.y );
			} );
			this.swt().redraw();

			// The old image is disposed only after its listener has been removed, so no paint can
			// reach a disposed image.
			if( this.aktuell != null ) this.aktuell.dispose();
			this.aktuell = bild;
		}
		return this;
	}

	@Override
	protected void init6() {
		this.eFreigabe( e -> {
			// The disposed check avoids disposing an image a second time.
			if( this.aktuell != null && !this.aktuell.isDisposed() ) this.aktuell.dispose();
		} );

		if( this.puffer_bild != null ) this.sBild( this.puffer_bild );
	}

	@Override
	protected Canvas rawNew( final Composite basis, final int style ) { return new Canvas( basis, style ); }

	@Override
	protected int style6() { return SWT.NONE; }
}
