/*
 * Highlights the background of the line that holds the caret, in the colour built from
 * zeilenHGFarbe. The highlight moves when a key is pressed or a mouse button goes down or up. One
 * Bottleneck per editor holds the highlighted line index, starting at -1 for none.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn;

import de.mn77.base.data.container.Bottleneck;
import de.mn77.base.error.Err;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;
import de.mn77.swt.util.FarbManager;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

public class Fn_ZeilenHintergrund {

	public void init( final SWT_TextEditor editor, final int[] zeilenHGFarbe ) {
		final Bottleneck<Integer> zeilenHintergrund = new Bottleneck<>( -1 );
		editor.swt().addKeyListener( new KeyListener() {

			@Override
			public void keyPressed( final KeyEvent ke ) {
				Fn_ZeilenHintergrund.this.iUpdate( editor.swt(), zeilenHintergrund, zeilenHGFarbe );
			}

			@Override
			public void keyReleased( final KeyEvent ke ) {}
		} );
		editor.swt().addMouseListener( new MouseListener() {

			@Override
			public void mouseDoubleClick( final MouseEvent e ) {}

			@Override
			public void mouseDown( final MouseEvent e ) {
				Fn_ZeilenHintergrund.this.iUpdate( editor.swt(), zeilenHintergrund, zeilenHGFarbe );
			}

			@Override
			public void mouseUp( final MouseEvent e ) {
				Fn_ZeilenHintergrund.this.iUpdate( editor.swt(), zeilenHintergrund, zeilenHGFarbe );
			}
		} );
	}


	private void iUpdate( final StyledText st, final Bottleneck<Integer> aktuell, final int[] farbe ) {
		final int zeile = st.getLineAtOffset( st.getCaretOffset() );
		if(aktuell.get() == zeile) return;

		if(aktuell.get() >= 0 && aktuell.get() < st.getLineCount())
			try {
				st.setLineBackground( aktuell.get(), 1, null );
			} catch(final ArrayIndexOutOfBoundsException e) {
				Err.show( e, "Puffer: " + aktuell.get() + "\nAnzahl: " + st.getLineCount() );
			}

		st.setLineBackground( zeile, 1, FarbManager.gFarbe( farbe ) );
		aktuell.set( zeile );
	}
}
