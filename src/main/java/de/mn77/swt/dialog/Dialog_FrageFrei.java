/*
 * Asks a free-form question and offers two buttons with caller-chosen labels and images, then
 * returns which one was pressed. The chainable sKnopf1 and sKnopf2 setters configure the buttons
 * before the dialog opens. Each button's handler records true or false in ergebnis and closes the
 * dialog, and fetchResult2 hands that field back.
 */
package de.mn77.swt.dialog;

import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutAbsolut;
import de.mn77.swt.main.A_MN_Dialog;
import de.mn77.swt.main.A_MN_Group;
import de.mn77.swt.main.A_MN_Window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class Dialog_FrageFrei extends A_MN_Dialog<Boolean> {

	private final SWT_Label    k_label  = new SWT_Label().s1_Umbrechen();
	private final SWT_Knopf    k_knopf1 = new SWT_Knopf();
	private final SWT_Knopf    k_knopf2 = new SWT_Knopf();

	private final String        label;
	/**
	 * Remains null if the window is closed without either button, so callers can get true, false
	 * or null.
	 */
	private Boolean            ergebnis = null;


	public static void main( final String[] arg ) {
		A_MN_Window.start( Dialog_FrageFrei.class, "Test:" ); // TEST
	}

	public Dialog_FrageFrei( final String label ) {
		this.label = label;
	}

	/**
	 * Returns this so the label and both buttons can be configured in one chained call, as
	 * SWT_Dialog.frage_Frei does.
	 */
	public Dialog_FrageFrei sKnopf1( final Object bild, final String text ) {
		this.k_knopf1.setImage( bild );
		this.k_knopf1.sText( text );
		return this;
	}

	public Dialog_FrageFrei sKnopf1( final String text ) {
		this.k_knopf1.sText( text );
		return this;
	}

	public Dialog_FrageFrei sKnopf2( final Object bild, final String text ) {
		this.k_knopf2.setImage( bild );
		this.k_knopf2.sText( text );
		return this;
	}

	public Dialog_FrageFrei sKnopf2( final String text ) {
		this.k_knopf2.sText( text );
		return this;
	}

	@Override
	protected I_Window fenster( final A_MN_Group instanz ) {
		// Input to the rest of the application is blocked while the question is shown.
		SWT_Fenster f = (SWT_Fenster)new SWT_Fenster( instanz ).s1_Style( SWT.APPLICATION_MODAL );
		f . sBild( ICON._16.OBJ_FRAGEZEICHEN );
		// Fixed 350 × 175 window; the label wraps to fit that width.
		f . sGroesse( 350, 175 );
		f . sTitel( "Frage" );
		return f;
	}

	@Override
	protected Boolean fetchResult2() {
		return this.ergebnis;
	}

	@Override
	protected void initEvents() {
		// The answer is stored before close() so it is already set when the dialog ends. Button 1
		// means true.
		this.k_knopf1 . eSelect( e -> {
			this.ergebnis = true;
			this.close();
		} );
		// Button 2 means false.
		this.k_knopf2 . eSelect( e -> {
			this.ergebnis = false;
			this.close();
		} );
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		// The label spans the top with 10-unit margins. Each 100-wide button is placed 20 below
		// the label and 10 from the bottom, one at the left edge and one at the right.
		return new LayoutAbsolut()
			.add( this.k_label ).ltrb( 10, 10, 10, null ).next()
			.add( this.k_knopf1 ).ltrb( 10, this.k_label, null, 10 ).offsetTop( 20 ).width( 100 ).next()
			.add( this.k_knopf2 ).ltrb( null, this.k_label, 10, 10 ).offsetTop( 20 ).width( 100 ).next();
	}

	@Override
	protected void initStyle() {
		this.k_label  . sText( this.label );
	}
}
