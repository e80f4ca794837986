/*
 * Deletes the caret's line, together with its line break, when Ctrl+D is released.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn;

import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

public class Fn_DelLine {

	public void init( final SWT_TextEditor editor ) {
		// STRG + D = Zeile löschen
		editor.swt().addKeyListener( new KeyListener() {

			@Override
			public void keyPressed( final KeyEvent ke ) {}

			@Override
			public void keyReleased( final KeyEvent ke ) {
				// Only a bare Ctrl modifier counts, so Ctrl+Shift+D leaves the text alone.
				if(ke.stateMask != SWT.CTRL) return;
				if(ke.keyCode != 'd') return;
				Fn_DelLine.this.iZeileLoeschen( editor.swt() );
			}
		} );
	}


	private void iZeileLoeschen( final StyledText st ) {
		final int cursorPos = st.getCaretOffset();
		final int lineIndex = st.getLineAtOffset( cursorPos );
		final int lineStart = st.getOffsetAtLine( lineIndex );
		final String line = st.getLine( lineIndex );
		// The length removed is the line plus one character, capped at the end of the text.
		// Example: "ab\ncd" with the caret in "cd" gives start 3 and min(3, 5 - 3) = 2, so only
		// "cd" goes and "ab\n" stays.
		final int lineLength = line.length();
		// Text plus Umbruch, die letzte Zeile hat keinen Umbruch
		st.replaceTextRange( lineStart, Math.min( lineLength + 1, st.getCharCount() - lineStart ), "" );
	}
}
