/*
 * Keeps up to 25 snapshots of the editor's text, style ranges and caret offset, and restores them
 * on Ctrl+Z and Ctrl+Y through the undo and redo of A_History. A snapshot is added after every
 * modification and once when init joins the editor. A_History decides when the internal hooks
 * below run.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn;

import de.mn77.base.data.group.Group3;
import de.mn77.base.data.struct.table.type.TypeTable3;
import de.mn77.lib.ui.A_History;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;

public class Fn_Undo extends A_History {

	private static final int MAX = 25;

	/**
	 * Created only in internalClear, so that hook has to run before the first internalAdd.
	 */
	private TypeTable3<String, StyleRange[], Integer> zurueck;

	private SWT_TextEditor te;
	// CaretOffset der letzten Änderung
	private int[]          puffer = new int[1];


	public void init( final SWT_TextEditor editor ) {
		this.te = editor;
		this.te.swt().addExtendedModifyListener( event -> Fn_Undo.this.puffer[0] = event.start );
		// STRG + Z (Undo) | STRG + Y (Redo)
		editor.swt().addKeyListener( new KeyListener() {

			@Override
			public void keyPressed( final KeyEvent ke ) {}

			@Override
			public void keyReleased( final KeyEvent ke ) {
				if(ke.stateMask == SWT.CTRL && ke.keyCode == 'z') Fn_Undo.this.undo();
				if(ke.stateMask == SWT.CTRL && ke.keyCode == 'y') Fn_Undo.this.redo();
			}
		} );
		// Registered after the listener above. For each change the start offset is written to
		// puffer first and is then replaced by the caret offset in internalAdd.
		editor.swt().addExtendedModifyListener( event -> Fn_Undo.this.add() );
		// The state at joining is the first entry, so the first edit can be undone too.
		this.add();
	}


	@Override
	protected boolean internalAdd() {
		this.puffer = new int[]{this.te.swt().getCaretOffset()};
		this.zurueck.add( this.te.gText(), this.te.swt().getStyleRanges(), this.puffer[0] );
		return true;
	}

	@Override
	protected void internalClear() {
		this.zurueck = new TypeTable3<>( String.class, StyleRange[].class, Integer.class );
	}

	@Override
	protected int internalGetMax() {
		return this.MAX;
	}

	@Override
	protected int internalGetSize() {
		return this.zurueck.size();
	}

	@Override
	protected void internalRemoveFirst() {
		this.zurueck.remove( 1 );
	}

	@Override
	protected void internalRemoveLast() {
		this.zurueck.removeLast();
	}

	@Override
	protected void internalSet( final int pos ) {
		final Group3<String, StyleRange[], Integer> g = this.zurueck.get( pos );
		this.te.sText( g.o1 );
		this.te.swt().setStyleRanges( g.o2 );
		this.te.swt().setCaretOffset( g.o3 );
	}
}
