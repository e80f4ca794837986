/*
 * Wraps an SWT Scale on the X or Y axis and forwards every user selection as the new value to
 * CHANGE listeners. A range set before the widget exists is buffered and applied in init3. The
 * page increment is either a fixed stepping or is derived from the widget's length, so one page
 * step covers about 20 pixels. Paint events recompute it whenever that length changes.
 */
package de.mn77.swt.element.steuer;

import de.mn77.base.data.constant.AXIS;
import de.mn77.base.error.Err;
import de.mn77.swt.element.A_SWT_Element_Base;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scale;

public class SWT_Scale extends A_SWT_Control<Scale> {

	public static void main( final String[] args ) {
		A_SWT_Element_Base.start( new SWT_Scale( AXIS.X ), 150, 100 );
	}

	private final AXIS axis;

	private enum EVENTS {
		CHANGE
	}

	private final int skalenweite_px = 20; // px
	/**
	 * Last length used for the page increment; paint events compare against it to skip recomputing
	 * when the size is unchanged.
	 */
	private int altebreite           = 0;
	/**
	 * When set, this replaces the pixel-based page increment entirely.
	 */
	private Integer stepping         = null;
	private Integer puffer_min       = null; // Puffer für init, Nullwert nötig
	private Integer puffer_max       = null; // Puffer für init, Nullwert nötig


	public SWT_Scale( final AXIS axis ) {
		super();
		if( axis == AXIS.Z ) Err.invalid( axis );
		this.axis = axis;
	}

	public void eChanged( final Consumer<Integer> listener ) {
		this.eventAdd( EVENTS.CHANGE, listener );
	}

	public int getMax() {
		return this.swt().getMaximum();
	}

	public int getMin() {
		return this.swt().getMinimum();
	}

	public int getValue() {
		return this.swt().getSelection();
	}

	/**
	 * Buffered values skip validation here and are checked when init3 replays them.
	 */
	public void setMinMax( final int min, final int max ) {
		if( !this.istErzeugt() ) {
			this.puffer_min = min;
			this.puffer_max = max;
			return;
		}
		Err.ifTooSmall( min + 1, max );
		Err.ifTooSmall( 0.0, min );
		// The maximum is set before and after the minimum, so a new range lying wholly above or
		// below the old one still takes effect.
		this.swt().setMaximum( max );
		this.swt().setMinimum( min );
		this.swt().setMaximum( max );
		this.iSetzePageInc( false );
	}

	/**
	 * Allowed from 1 up to half the range, using integer division; with 0..100 that is 1..50.
	 */
	public void setStepping( final int value ) {
		Err.ifOutOfBounds( 1.0, (this.swt().getMaximum() - this.swt().getMinimum()) / 2, value );
		this.stepping = value;
		this.iSetzePageInc( false );
	}

	public void setValue( final int value ) {
		Err.ifOutOfBounds( this.swt().getMinimum(), this.swt().getMaximum(), value );
		this.swt().setSelection( value );
	}


	@Override
	protected void init3() {
		// Registered before replaying the buffered range; iSetzePageInc also returns early while
		// the width is still 0.
		this.swt().addPaintListener( e -> this.iSetzePageInc( true ) ); // Wenn die Grösse wechselt
		if( this.puffer_max != null && this.puffer_min != null ) this.setMinMax( this.puffer_min, this.puffer_max );
		this.swt().addSelectionListener( new SelectionListener() {

			@Override
			public void widgetDefaultSelected( final SelectionEvent e ) {
				SWT_Scale.this.eventStart( EVENTS.CHANGE, SWT_Scale.this.getValue() );
			}

			@Override
			public void widgetSelected( final SelectionEvent e ) {
				SWT_Scale.this.eventStart( EVENTS.CHANGE, SWT_Scale.this.getValue() );
			}
		} );
	}

	@Override
	protected Scale rawNew( final Composite basis, final int style ) {
		return new Scale( basis, style );
	}

	@Override
	protected int style3() {
		return this.axis == AXIS.Y ? SWT.VERTICAL : SWT.HORIZONTAL;
	}

	/**
	 * The paint flag lets a repaint with an unchanged length return early. Calls from setMinMax
	 * and setStepping pass false, so they recompute even at the same width because the range may
	 * have changed.
	 */
	private void iSetzePageInc( final boolean paint ) {
		if( this.stepping != null ) {
			if( this.swt().getPageIncrement() != this.stepping ) this.swt().setPageIncrement( this.stepping );
			return;
		}
		final int breite = this.axis == AXIS.Y
			? this.swt().getBounds().height
			: this.swt().getBounds().width;
		// A length of 0 is skipped, which also keeps the division below from failing.
		if( breite == this.altebreite && paint || breite == 0 ) return;
		this.altebreite = breite;
		// For range 0..100 at 200 px this gives 20*100/200 = 10. At 5000 px it gives 0, which is
		// raised to 1.
		final int wert = this.skalenweite_px * (this.swt().getMaximum() - this.swt().getMinimum()) / breite;
		this.swt().setPageIncrement( wert < 1 ? 1 : wert );
	}

}
