/*
 * Wraps a bordered, single-line SWT Text field, which may also carry the scroll flags from its
 * base. Listeners can react to text changes, to verification before a change, and to a released
 * Return key. Alignment must be chosen before creation through s1_Position, while text, hint,
 * focus, read-only state and masking act on the live widget.
 */
package de.mn77.swt.element.steuer.rollbar;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.error.Err;
import de.mn77.swt.util.TasteSWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class SWT_TextEingabe extends A_SWT_Rollbar<Text> {

	public SWT_TextEingabe() {
		super();
		this.s1_Border( true );
	}

	public void eAenderung( final Listener listener ) {
		this.swt().addListener( SWT.Modify, listener );
	}

	/**
	 * Listens on key release and passes on only events that TasteSWT.istReturn accepts, so other
	 * keys never reach the listener.
	 */
	public void eTasteEnter( final Listener listener ) {
		this.swt().addListener( SWT.KeyUp, e -> {
			if( TasteSWT.istReturn( e ) ) listener.handleEvent( e );
		} );
	}

	public void eUeberpruefung( final VerifyListener vl ) {
		this.swt().addVerifyListener( vl );
	}

	public java.lang.String gText() {
		return this.swt().getText();
	}

	public SWT_TextEingabe s1_Position( final POSITION_H pos ) {
		this.PN_Erzeugt();
		Err.ifNull( pos );
		// Only LEFT, CENTER_2 and RIGHT add a style; any other POSITION_H value leaves the
		// alignment unchanged.
		if( pos == POSITION.LEFT ) this.s1_Style( SWT.LEFT );
		if( pos == POSITION.CENTER_2 ) this.s1_Style( SWT.CENTER );
		if( pos == POSITION.RIGHT ) this.s1_Style( SWT.RIGHT );
		return this;
	}

	/**
	 * Der Hinweis, der angezeigt werden soll, wenn das Feld leer ist
	 */
	public void setHintMessage( final String s ) {
		this.swt().setMessage( s );
	}

	public void sFokus() {
		this.swt().setFocus();
	}

	public void sNurLesbar( final boolean b ) {
		// The flag is inverted, because SWT's setting means editable while this one means
		// read-only.
		this.swt().setEditable( !b );
	}

	public void sText( final String text ) {
		Err.ifNull( text );
		this.swt().setText( text );
	}

	public void sVerdeckt() {
		// Every character is displayed as '*' from then on, for example in password fields.
		this.swt().setEchoChar( '*' );
	}

	@Override
	protected void init4() {}

	@Override
	protected Text rawNew( final Composite basis, final int style ) {
		return new Text( basis, style );
	}

	@Override
	protected int style4() {
		return SWT.SINGLE;
	}

}
