/*
 * Check box whose value is the SWT selection state; the constructor text is applied in init3.
 */
package de.mn77.swt.element.steuer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SWT_Knopf_Bool extends A_SWT_Control<Button> {

	private final String text;


	public SWT_Knopf_Bool( final String text ) {
		this.text = text;
	}

	public boolean getValue() {
		return this.swt().getSelection();
	}

	/**
	 * Unlike the constructor text, this writes straight to the widget and is not stored for init3,
	 * so it needs the Button to exist.
	 */
	public void setText( final String text ) {this.swt().setText( text );}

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
		return SWT.CHECK;
	}
}
