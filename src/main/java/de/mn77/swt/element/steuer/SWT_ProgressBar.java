/*
 * Wraps an SWT ProgressBar whose orientation is fixed at construction and read when style3
 * supplies the style bits. sMinMax defines the range and resets the bar to its minimum. setValue
 * and weiter move the bar within that range, and gWeiter reports whether it can still advance.
 */
package de.mn77.swt.element.steuer;

import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

public class SWT_ProgressBar extends A_SWT_Control<ProgressBar> {

	private final boolean vert_n_horiz;


	public SWT_ProgressBar( final boolean vert_n_horiz ) {
		super();
		this.vert_n_horiz = vert_n_horiz;
	}

	public Integer gMax() {
		return this.swt().getMaximum();
	}

	public Integer gMin() {
		return this.swt().getMinimum();
	}

	/**
	 * True while the current value is below the maximum, so a loop calling weiter can stop once
	 * the bar is full.
	 */
	public boolean gWeiter() {
		if( this.gWert() < this.gMax() ) return true;
		else return false;
	}

	public Integer gWert() {
		return this.swt().getSelection();
	}

	public SWT_ProgressBar setValue( final int wert ) {
		Err.ifOutOfBounds( this.swt().getMinimum(), this.swt().getMaximum(), wert );
		this.swt().setSelection( wert );
		return this;
	}

	/**
	 * min must be at least 0 and below max, so a range like 5..5 is rejected.
	 */
	public SWT_ProgressBar sMinMax( final int min, final int max ) {
		Err.ifTooSmall( 0.0, min );
		Err.ifToBig( max - 1, min );

		// SWT ignores a minimum that is not below the current maximum, so the second pass applies
		// it. For example, with 0..100 moving to 150..200, the first setMinimum(150) is dropped
		// and the second one succeeds.
		for( int i = 1; i <= 2; i++ ) { // Werte zweimal setzen
			this.swt().setMinimum( min );
			this.swt().setMaximum( max );
			this.swt().setSelection( min );
		}
		return this;
	}

	public SWT_ProgressBar weiter() {
		int wert = this.gWert();
		wert++;
		// At the maximum the increment is dropped, so calling weiter on a full bar leaves it
		// unchanged rather than failing the bounds check in setValue.
		if( wert <= this.gMax() ) this.setValue( wert );
		return this;
	}

	@Override
	protected void init3() {
	}

	@Override
	protected ProgressBar rawNew( final Composite basis, final int style ) {
		return new ProgressBar( basis, style );
	}

	@Override
	protected int style3() {
		return this.vert_n_horiz ? SWT.VERTICAL : SWT.HORIZONTAL;
	}

}
