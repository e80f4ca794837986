/*
 * Radio button whose value is the SWT selection state; the text given at construction is applied
 * in init3.
 */
package de.mn77.swt.element.steuer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SWT_Button_Radio extends A_SWT_KnopfWechsel<Button> {

	private final String text;


	public SWT_Button_Radio( final String text ) {
		this.text = text;
	}

	@Override
	public boolean getValue() {
		return this.swt().getSelection();
	}

	/**
	 * SWT groups radio buttons under one parent for user clicks, but setSelection here changes
	 * only this button.
	 */
	@Override
	public void setValue( final boolean bool ) {this.swt().setSelection( bool );}

	@Override
	protected void init3() {
		this.swt().setText( this.text );
	}

	@Override
	protected Button rawNew( final Composite basis, final int style ) {
		return new Button( basis, style );
	}

	@Override
	protected int style3() {
		return SWT.RADIO;
	}
}
