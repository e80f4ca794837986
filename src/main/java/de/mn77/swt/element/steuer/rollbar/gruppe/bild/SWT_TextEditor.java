/*
 * Wraps an SWT StyledText as a text field or editor whose style bits come from four public flags
 * read by style6. Every modification fires the EDIT event with the full text and then re-checks
 * whether the vertical scroll bar should be visible. The remaining methods forward to StyledText
 * for selection, insertion, clipboard, margins and tool tips. sDropStandard adds a drop target
 * that replaces the text with dropped text or with the contents of the first dropped file.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.swt.dnd.A_DND_ZielStd;
import de.mn77.swt.dnd.DNDART;
import de.mn77.swt.dnd.DNDTYP;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class SWT_TextEditor extends A_SWT_Bild<StyledText> {

	/**
	 * Key for the listeners registered through eGeaendert and fired from the modify listener in
	 * init6.
	 */
	private static enum EVENTS {EDIT;}


	/**
	 * These flags only take effect through style6, and SWT style bits are fixed once the
	 * StyledText is constructed, so they must be set before creation.
	 */
	public boolean zeilenmarkieren         = true;
	public boolean zeilenumbruch           = false;
	public boolean einzeilig_n_mehrzeilig  = false;
	public boolean nurlesbar               = false;


	public SWT_TextEditor() {
		this.s1_Border( true );
	}

	public void anfuegen( final String text ) {
		Err.ifNull( text );
		this.swt().append( text );
	}

	public void auswahlAlles() { this.swt().selectAll(); }

	/**
	 * A zero-length selection at offset 0 clears the selection and moves the caret to the start.
	 */
	public void auswahlNichts() { this.swt().setSelection( 0, 0 ); }

	/**
	 * Each listener receives the whole current text after every change, not just the changed part.
	 */
	public void eGeaendert( final Consumer<String> z ) {
		this.eventAdd( EVENTS.EDIT, z );
	}

	/**
	 * Insert replaces the current selection. For example, with selection (3, 7) and text "ab" the
	 * new text starts at 3, the caret goes to 5 and (3, 5) is returned. Any failure, including a
	 * null text, is rethrown as Err_Runtime.
	 */
	public Point einfuegen( final String text ) {
		try {
			Err.ifNull( text );
			final Point cursor = this.swt().getSelection();
			this.swt().insert( text );
			this.swt().setCaretOffset( cursor.x + text.length() );
			return new Point( cursor.x, cursor.x + text.length() );
		} catch( final Exception e ) {
			throw new Err_Runtime( e, "Fehler beim Einfügen des Textes" );
		}
	}

	public String gAuswahl() {
		return this.swt().getSelectionText();
	}

	/**
	 * Returns null instead of throwing when the point lies over no character.
	 */
	public Integer gOffset( final int x, final int y ) {
		final Point maus = new Point( x, y );
		try {
			return this.swt().getOffsetAtLocation( maus );
		} catch( final IllegalArgumentException e ) {
			return null;
		}
	}

	/**
	 * Searches the style ranges in order and returns the first whose half-open span [start, start
	 * + length) holds the offset; with start 10 and length 4 that covers offsets 10 to 13.
	 */
	public StyleRange gOffsetStyle( final int x, final int y ) {
		final Integer offset = this.gOffset( x, y );
		if( offset == null ) return null;
		for( final StyleRange sr : this.swt().getStyleRanges() )
			if( offset >= sr.start && offset < sr.start + sr.length ) return sr;
		return null;
	}

	public String gText() { return this.swt().getText(); }

	/**
	 * Each setter checks through PN_Erzeugt and returns this for chaining.
	 */
	public SWT_TextEditor s1_Einzeilig()  { this.PN_Erzeugt(); this.einzeilig_n_mehrzeilig = true;     return this; }
	public SWT_TextEditor s1_NurLesbar()  { this.PN_Erzeugt(); this.nurlesbar = true;            return this; }
	public SWT_TextEditor s1_ZeilenMarkieren() { this.PN_Erzeugt(); this.zeilenmarkieren=true;         return this; }
	public SWT_TextEditor s1_Zeilenumbruch() { this.PN_Erzeugt(); this.zeilenumbruch=true;          return this; }

	public void sDropStandard() {
		this.sDND_Ziel( new A_DND_ZielStd( DNDTYP.DATEI, DNDTYP.TEXT, DNDART.KOPIE, DNDART.VERSCHIEBEN ) {

			@Override
			public void aktion( final DNDTYP typ, final DNDART art, final Object o, final DropTargetEvent event ) {
				// Dropped text replaces the whole content; a null object becomes the text "null".
				if( typ == DNDTYP.TEXT ) SWT_TextEditor.this.sText( "" + o );
				else {
					// For file drops only the first file is read, as UTF-8 text.
					final String[] sa = (String[])o;
					// A drop without any file name is ignored.
					if( sa == null || sa.length == 0 ) return;
					try {
						SWT_TextEditor.this.sText( new String( Files.readAllBytes( Path.of( sa[0] ) ), StandardCharsets.UTF_8 ) );
					} catch( final IOException e ) {
						// A read error is reported together with the dropped paths, and the text
						// is left unchanged.
						Err.direct( "Dateifehler", e, sa );
					}
				}
			}
		} );
	}

	/**
	 * A null argument leaves that margin as it is.
	 */
	public void setMargin( final Integer left, final Integer top, final Integer right, final Integer bottom ) {
		if( top != null ) this.swt().setTopMargin( top );
		if( bottom != null ) this.swt().setBottomMargin( bottom );
		if( left != null ) this.swt().setLeftMargin( left );
		if( right != null ) this.swt().setRightMargin( right );
	}

	public void sFokus() { this.swt().setFocus(); }

	public void sLeer() { this.swt().setText( "" ); }

	public void sText( final String text ) { this.swt().setText( text ); }

	public void sToolTip( final String s ) { this.swt().setToolTipText( s ); }

	public void systemAusschneiden() { this.swt().cut(); }

	public void systemEinfuegen() { this.swt().paste(); }

	public void systemKopie() { this.swt().copy(); }

	@Override
	protected void init6() {
		this.eKey( e -> {
			// The state mask must equal CTRL exactly, so Ctrl+Shift+A does not select all.
			if( e.keyCode == 'a' && e.stateMask == SWT.CTRL ) this.swt().selectAll();
		} );
		this.swt().addModifyListener( e -> {
			// The listeners are informed first; the scroll bar check follows the change.
			this.eventStart( EVENTS.EDIT, this.swt().getText() );
			this.iScrollBars();
		} );
	}

	@Override
	protected StyledText rawNew( final Composite basis, final int style ) {
		return new StyledText( basis, style );
	}

	@Override
	protected int style6() {
		int style = SWT.NONE;
		if( this.zeilenmarkieren ) style |= SWT.FULL_SELECTION;
		if( this.zeilenumbruch ) style |= SWT.WRAP;
		if( this.nurlesbar ) style |= SWT.READ_ONLY;
		// Exactly one of SINGLE or MULTI is always added. With the defaults the result is
		// FULL_SELECTION | MULTI.
		return style |= this.einzeilig_n_mehrzeilig ? SWT.SINGLE : SWT.MULTI;
	}

	/**
	 * Estimates the text height as (lines + 1) × (line height + spacing) and shows the vertical
	 * bar only when that reaches the widget height. For example, 9 lines of height 15 with spacing
	 * 1 give 160, so in a widget 150 high the bar is shown.
	 */
	private void iScrollBars() {
		if( this.swt().getVerticalBar() != null && this.swt().getVerticalBar().isEnabled() ) {
			final int texthoehe = ( this.swt().getLineCount() + 1 ) * ( this.swt().getLineHeight() + this.swt().getLineSpacing() );
			this.swt().getVerticalBar().setVisible( texthoehe >= this.swt().getSize().y );
		}
	}
}
