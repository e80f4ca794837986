/*
 * Label whose text can be set before or after creation. Style bits for alignment and wrapping are
 * added through s1_Style, and the image is set directly on the widget.
 */
package de.mn77.swt.element.steuer;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SWT_Label extends A_SWT_Control<Label> {

	private String text;

	/**
	 * Empty text by default, so init3 passes a string rather than null to setText.
	 */
	public SWT_Label() {this("");}

	public SWT_Label( final String text ) {
		this.text = text;
	}

	public I_Image_SWT gBild() {
		try {
			return new Bild_SWT( this.swt().getImage() );
		}
		catch( final Err_FileSys e ) {throw Err.impossible( e );}
	}

	public String gText() {return this.swt().getText();}

	/**
	 * Maps the horizontal position to an SWT alignment bit: LEFT, CENTER_2 and RIGHT give
	 * SWT.LEFT, SWT.CENTER and SWT.RIGHT, and any other value adds no style.
	 */
	public SWT_Label s1_POSITION( final POSITION_H position ) {
		this.PN_Erzeugt();
		Err.ifNull( position );
		if( position == POSITION.LEFT ) this.s1_Style( SWT.LEFT );
		if( position == POSITION.CENTER_2 ) this.s1_Style( SWT.CENTER );
		if( position == POSITION.RIGHT ) this.s1_Style( SWT.RIGHT );
		return this;
	}

	public SWT_Label s1_Umbrechen() {
		this.PN_Erzeugt();
		this.s1_Style( SWT.WRAP );
		return this;
	}

	/**
	 * Unlike the button classes, a load error is not handled here but passed to the caller as
	 * Err_FileSys.
	 */
	public SWT_Label sBild( final Object datei ) throws Err_FileSys {
		this.swt().setImage( Bild_SWT.neu_Direkt( datei ).getImage() );
		return this;
	}

	public SWT_Label sText( final String t ) {
		if( this.istErzeugt() )
			this.swt().setText( t );
		else
			this.text = t;
		return this;
	}

	@Override
	protected void init3() {
		this.swt().setText( this.text );
	}

	@Override
	protected Label rawNew( final Composite basis, final int style ) {
		return new Label( basis, style );
	}

	@Override
	protected int style3() {
		return SWT.NONE;
	}
}
