/*
 * Continues bullet lists in a styled text editor. When Return is released, the new line gets the
 * indentation and bullet character of the line above, so typing goes on in the list. Tab is only
 * logged.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;
import de.mn77.swt.util.TasteSWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

public class Fn_Aufzaehlung {

	private static final String ZEICHEN = "-*+#";


	public void init( final SWT_TextEditor editor ) {
		// Aufzählungen fortsetzen
		editor.swt().addKeyListener( new KeyListener() {

			@Override
			public void keyPressed( final KeyEvent ke ) {}

			@Override
			public void keyReleased( final KeyEvent ke ) {
				if(TasteSWT.istReturn( ke ))
					Fn_Aufzaehlung.this.iNewLine( editor.swt() );
				if(ke.keyCode == SWT.TAB)
					Fn_Aufzaehlung.this.iTab( editor.swt() );
			}
		} );
	}


	/**
	 * Runs after the line break is in place, so the caret's line is the new one and curLine - 1 is
	 * the line just left. The caret must therefore be past the first line.
	 */
	private void iNewLine( final StyledText st ) {
		final int cursorPos = st.getCaretOffset();
		final int curLine = st.getLineAtOffset( cursorPos );
		Err.ifTooSmall( 1, curLine );
		final String lastLine = st.getLine( curLine - 1 );
		MOut.dev( curLine, lastLine );
		final String regex = "^(\\s*)([-*+#]).*$";	// Einrückung und Aufzählungszeichen

		if(!lastLine.matches( regex )) return;

		// Example: the previous line "  - item" gives front "  " and bull "-". So "  - " is
		// inserted, and the caret moves four characters to the right.
		final String front = lastLine.replaceFirst( regex, "$1" );
		final String bull = lastLine.replaceFirst( regex, "$2" );
		final String insert = front + bull + " ";
		st.insert( insert );
		st.setCaretOffset( cursorPos + insert.length() );
	}


	private void iTab( final StyledText st ) {
		MOut.dev( "Tab" );
	}
}
