/*
 * Static shortcuts that each build, configure and open one dialog and return its answer. Files are
 * chosen through SWT_Dialog_Datei and folders through SWT_Dialog_Ordner. Yes/no questions, hints
 * and warnings go through SWT_Meldung, and text input and two-button questions go through
 * Dialog_Text and Dialog_FrageFrei.
 */
package de.mn77.swt.dialog;

import de.mn77.base.data.container.Bottleneck;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;

public class SWT_Dialog {

	static public String[] frage_Datei( final String titel ) { return new SWT_Dialog_Datei( titel ).gErgebnis(); }

	static public String[] frage_DateiOeffnen( final String titel, final boolean mehrere, final String... filter ) { return new SWT_Dialog_Datei( titel, mehrere, filter ).s1_Oeffnen().gErgebnis(); }

	/**
	 * The save variant allows only one file and asks for the result with the suffix handling of
	 * gErgebnisSuffix.
	 */
	static public String[] frage_DateiSpeichern( final String titel, final String... filter ) { return new SWT_Dialog_Datei( titel, false, filter ).s1_Speichern().gErgebnisSuffix(); }

	/**
	 * The ja button maps to true and nein to false. The result is null if the window is closed
	 * another way.
	 */
	static public Boolean frage_Frei( final I_Window fenster, final String text, final String ja, final String nein ) { return new Dialog_FrageFrei( text ).sKnopf1( ja ).sKnopf2( nein ).gErgebnis( fenster ); }

	static public Boolean frage_JaNein( final String text ) {
		final SWT_Meldung m = new SWT_Meldung( text );
		m.sTyp_Frage();
		return iFrage( m );
	}

	static public I_Directory frage_Ordner( final String titel ) { return new SWT_Dialog_Ordner( titel ).gErgebnis(); }

	static public String frage_Text( final I_Window fenster, final String titel ) { return new Dialog_Text( titel ).gErgebnis( fenster ); }

	static public String frage_Text( final I_Window fenster, final String titel, final String init ) { return new Dialog_Text( titel, init ).gErgebnis( fenster ); }

	/**
	 * Opens without a parent window, unlike the two overloads above.
	 */
	static public String frage_Text( final String text ) { return new Dialog_Text( text ).gErgebnis(); }

	static public void hinweis( final String text ) {
		// A plain hint goes through SWT_Meldung's quick shortcut.
		SWT_Meldung.schnell( text );
	}

	static public void warnung( final String text ) {
		new SWT_Meldung( text ).sTyp_Warnung().oeffnen();
	}

	static public Boolean warnung_JaNein( final String text ) {
		final SWT_Meldung m = new SWT_Meldung( text );
		m.sTyp_Warnung();
		return iFrage( m );
	}

	private static Boolean iFrage( final SWT_Meldung m ) {
		// The two button callbacks store true or false in the Bottleneck, which is read once
		// oeffnen(true) has run.
		final Bottleneck<Boolean> erg = new Bottleneck<>();
		m . sKnopf_Ja( e -> erg.set( true ) ) . sKnopf_Nein( e -> erg.set( false ) ). oeffnen( true );
		return erg.get();
	}
}
