package de.mn77.swt.element.steuer;

import de.mn77.base.error.Err;
import de.mn77.swt.element.A_SWT_Element_Base;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Slider;

/**
 * @see SWT_Scale
 */
public class SWT_Slider extends A_SWT_Control<Slider> {

	public static void main( final String[] args ) {
		A_SWT_Element_Base.start( new SWT_Slider(), 150, 50 );
	}

	private final int greifer_px = 20; // px


	public SWT_Slider() {
		super();
	}

	/**
	 * SWT counts the thumb inside the maximum, so the reachable maximum is the stored maximum
	 * minus the thumb.
	 */
	public int getMax() {
		return this.swt().getMaximum() - this.swt().getThumb();
	}

	public int getMin() {
		return this.swt().getMinimum();
	}

	public int getValue() {
		return this.swt().getSelection();
	}

	/**
	 * max is the highest reachable value; the thumb width is added so the slider can still reach
	 * it. The maximum is set before and after the minimum, as SWT refuses a minimum above the old
	 * maximum and a maximum below the old minimum.
	 */
	public SWT_Slider setMinMax( final int min, final int max ) {
		Err.ifTooSmall( min + 1, max );
		Err.ifTooSmall( 0.0, min );
		this.swt().setMaximum( max + this.swt().getThumb() );
		this.swt().setMinimum( min );
		this.swt().setMaximum( max + this.swt().getThumb() );
		this.iSetzePageInc();
		return this;
	}

	public SWT_Slider setValue( final int wert ) {
		Err.ifOutOfBounds( this.swt().getMinimum(), this.getMax(), wert );
		this.swt().setSelection( wert );
		return this;
	}


	@Override
	protected void init3() {
		final Listener l = e -> this.iSetzePageInc();
		this.eGroesse( l );
		this.ePosition( l );
	}

	@Override
	protected Slider rawNew( final Composite basis, final int style ) {
		return new Slider( basis, style );
	}

	@Override
	protected int style3() {
		return SWT.HORIZONTAL;
	}

	/**
	 * Sizes the thumb to about 20 px and makes a page step equal to it, e.g. range 0..500 on 100
	 * px gives 20*500/100 = 100.
	 */
	private void iSetzePageInc() {
		final int breite = this.swt().getBounds().width;
		if( breite <= 0 ) return;
		final int wert = this.swt().getSelection();
		final int max = this.swt().getMaximum() - this.swt().getThumb();
		final int greifer_soll = this.greifer_px * (max - this.swt().getMinimum()) / breite;
		this.swt().setPageIncrement( Math.max( 1, greifer_soll ) );
		this.swt().setThumb( Math.max( 1, greifer_soll ) );

		// Changing the thumb moves the reachable end, so the maximum is rebuilt from the saved
		// value and the selection, which SWT may have clamped, is restored.
		this.swt().setMaximum( max + this.swt().getThumb() );
		this.swt().setSelection( wert );
	}

}
