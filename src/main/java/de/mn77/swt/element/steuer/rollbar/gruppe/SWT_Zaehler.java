package de.mn77.swt.element.steuer.rollbar.gruppe;

import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

/**
 * SWT-org: Spinner
 */
public class SWT_Zaehler extends A_SWT_Group<Spinner> {

	private boolean nur_lesen = false;


	public int gMax() {
		return this.swt().getMaximum();
	}

	public int gMin() {
		return this.swt().getMinimum();
	}

	public int gWert() {
		return this.swt().getSelection();
	}

	public SWT_Zaehler s1_NurLesen() {
		this.PN_Erzeugt();
		// This flag feeds style5, which is read when the widget is created; PN_Erzeugt is called
		// first because of that.
		this.nur_lesen = true; // SWT.READ_ONLY
		return this;
	}

	public SWT_Zaehler sMinMax(final int min, final int max) {
		// Requires max to be at least min plus one, so min must be strictly below max; equal
		// bounds are rejected.
		Err.ifTooSmall(min + 1, max);
		// The maximum is set before and after the minimum, as SWT refuses a minimum above the
		// old maximum and a maximum below the old minimum.
		this.swt().setMaximum(max);
		this.swt().setMinimum(min);
		this.swt().setMaximum(max);
		return this;
	}

	public SWT_Zaehler sWert(final int wert) {
		// Values outside the current minimum and maximum are rejected rather than clamped.
		Err.ifOutOfBounds(this.swt().getMinimum(), this.swt().getMaximum(), wert);
		this.swt().setSelection(wert);
		return this;
	}


	@Override
	protected void init5() {}

	@Override
	protected Spinner rawNew(final Composite basis, final int style) {
		return new Spinner(basis, style);
	}

	@Override
	protected int style5() {
		return this.nur_lesen ? SWT.READ_ONLY : 0;
	}
}
