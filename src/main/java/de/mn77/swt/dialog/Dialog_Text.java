/*
 * Asks for a single line of text under a label, optionally prefilled. Pressing OK or Enter in the
 * field closes the dialog, and the result is the field's text at that moment.
 */
package de.mn77.swt.dialog;

import de.mn77.base.MN;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutAbsolut;
import de.mn77.swt.main.A_MN_Dialog;
import de.mn77.swt.main.A_MN_Group;
import de.mn77.swt.main.A_MN_Window;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

public class Dialog_Text extends A_MN_Dialog<String> {

	private final SWT_Label       k_label   = new SWT_Label();
	private final SWT_TextEingabe k_eingabe = new SWT_TextEingabe();
	private final SWT_Knopf       k_ok      = new SWT_Knopf();

	private final String          label, init;


	public static void main( final String[] arg ) {
		A_MN_Window.start( Dialog_Text.class, "Test:" ); // TEST
	}

	public Dialog_Text( final String label ) {
		this( label, null );
	}

	public Dialog_Text( final String label, final String init ) {
		// The label is required. init may be null and then shows as an empty field.
		Err.ifNull( label );
		this.label = label;
		this.init = init;
	}

	@Override
	protected I_Window fenster( final A_MN_Group instanz ) {
		// Window of 250 × 110 with the title "Text-Eingabe".
		return new SWT_Fenster( instanz, true, 250, 110, "Text-Eingabe", ICON._16.OBJ_ERDE );
	}

	@Override
	protected String fetchResult2() {
		// Reads the field directly, so any prefilled text the user left untouched is returned as
		// is.
		return this.k_eingabe . gText();
	}

	@Override
	protected void initEvents() {
		// One listener is shared by the button and the Enter key, so both end the dialog the same
		// way.
		final Listener l = e -> {
			this.close();
		};
		this.k_ok      . eSelect( l );
		this.k_eingabe . eTasteEnter( l );
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		return new LayoutAbsolut()
			.add( this.k_label ).ltrb( 10, 10, 10, null ).next()
			.add( this.k_eingabe ).ltrb( 10, 30, 10, null ).next()
			.add( this.k_ok ).sRU( 10, 10 ).width( 75 ).next();
	}

	@Override
	protected void initStyle() {
		this.k_ok      . setImage( ICON._16.AKTION_OK );
		this.k_label   . sText( this.label );
		// A null initial value becomes an empty field.
		this.k_eingabe . sText( MN . replaceNull( this.init, "" ) );
	}
}
