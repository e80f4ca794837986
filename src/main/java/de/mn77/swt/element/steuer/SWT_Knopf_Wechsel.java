/*
 * Toggle button whose pressed state is its value. Optional text from the constructor is applied in
 * init3, while the image and any later text go straight to the widget.
 */
package de.mn77.swt.element.steuer;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SWT_Knopf_Wechsel extends A_SWT_KnopfWechsel<Button> {

	private final String text;

	public SWT_Knopf_Wechsel() {this.text = null;}

	public SWT_Knopf_Wechsel( final String text ) {this.text = text;}

	public I_Image_SWT gBild() {
		try {
			return new Bild_SWT( this.swt().getImage() );
		}
		catch( final Err_FileSys e ) {throw SWT_Err.exit( e );}
	}

	@Override
	public boolean getValue() {
		return this.swt().getSelection();
	}

	/**
	 * Null is rejected at once. Loading and setting the image happen inside the lambda given to
	 * wennErzeugt, and a load failure there goes to SWT_Err.exit.
	 */
	public void sBild( final Object datei ) {
		Err.ifNull( datei );
		this.wennErzeugt( () -> {
			try {
				this.swt().setImage( Bild_SWT.neu_Direkt( datei ).getImage() );
			}
			catch( final Err_FileSys e ) {SWT_Err.exit( e );}
		} );
	}

	@Override
	public void setValue( final boolean bool ) {this.swt().setSelection( bool );}

	/**
	 * Has no null check and stores no value, unlike the text from the constructor.
	 */
	public void sText( final String text ) {this.swt().setText( text );}

	@Override
	protected void init3() {
		if( this.text != null ) this.swt().setText( this.text );
	}

	@Override
	protected Button rawNew( final Composite basis, final int style ) {
		return new Button( basis, style );
	}

	@Override
	protected int style3() {
		return SWT.TOGGLE;
	}
}
