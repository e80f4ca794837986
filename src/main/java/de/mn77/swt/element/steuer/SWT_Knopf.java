/*
 * Push button whose text and image can be given before the widget exists. While istErzeugt is
 * false, the setters store the values in fields, and init3 applies them once the Button is
 * created. After creation, the same setters write to the widget directly.
 */
package de.mn77.swt.element.steuer;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.element.A_SWT_Element_Base;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;
import de.mn77.swt.graphic.S_SWT_Hat_Bild;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SWT_Knopf extends A_SWT_Control<Button> implements S_SWT_Hat_Bild {

	private String text   = null;
	private Object bild   = null;

	public static void main( final String[] args ) {
		A_SWT_Element_Base.start( new SWT_Knopf( "OK" ), 150, 100 );
	}

	public SWT_Knopf() {}

	public SWT_Knopf( final String text ) {
		this.text = text;
	}

	@Override
	public I_Image_SWT gBild() {
		try {
			return new Bild_SWT( this.swt().getImage() );
		}
		catch( final Err_FileSys e ) {throw Err.impossible( e );}
	}

	public String gText() {return this.swt().getText();}

	public SWT_Knopf setImage( final Object bild ) {
		if( this.istErzeugt() == false )
			this.bild = bild;
		else
			this.iBild( bild );
		return this;
	}


	public SWT_Knopf sText( final String text ) {
		// Null is rejected even before creation, so this method never stores a null text for
		// init3.
		Err.ifNull( text );
		if( this.istErzeugt() )
			this.swt().setText( text );
		else
			this.text = text;
		return this;
	}

	@Override
	protected void init3() {
		if( this.text != null ) this.swt().setText( this.text );
		if( this.bild != null ) this.iBild( this.bild );
	}

	@Override
	protected Button rawNew( final Composite basis, final int style ) {
		return new Button( basis, style );
	}

	@Override
	protected int style3() {
		return SWT.PUSH;
	}

	/**
	 * Turns any object accepted by Bild_SWT.neu_Direkt into an SWT image. A load failure is shown
	 * through Err.show and leaves the button's image unchanged.
	 */
	private void iBild( final Object bild ) {
		try {
			this.swt().setImage( Bild_SWT.neu_Direkt( bild ).getImage() );
		}
		catch( final Err_FileSys e ) {Err.show( e );}
	}
}
