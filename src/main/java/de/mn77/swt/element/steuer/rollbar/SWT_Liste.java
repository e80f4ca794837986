/*
 * Wraps an SWT List with 1-based positions on the way in and out, so 0 returned from a lookup
 * means no match or no selection. The list has a border, and s1_MehrfachAuswahl switches it from
 * single to multiple selection through style4. Entries can be added, removed singly, by range or
 * by an array of positions, selected by text, and sorted in place.
 */
package de.mn77.swt.element.steuer.rollbar;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

public class SWT_Liste extends A_SWT_Rollbar<List> {

	private int multi = SWT.SINGLE;

	public SWT_Liste() {
		super();
		this.s1_Border( true );
	}

	public SWT_Liste add( final String... text ) {
		Err.ifNull( (Object)text );
		for( final String t : text )
			this.swt().add( t );
		return this;
	}

	/**
	 * position is passed unchanged as SWT's 0-based index: 0 inserts first, and gAnzahl appends.
	 */
	public SWT_Liste add( final String text, final int position ) {
		Err.ifNull( text );
		Err.ifOutOfBounds( 0.0, this.gAnzahl(), position );
		this.swt().add( text, position );
		return this;
	}

	public int gAnzahl() {
		return this.swt().getItemCount();
	}

	public String[] gAuswahl() {
		return this.swt().getSelection();
	}

	public int gAuswahlAnzahl() {
		return this.swt().getSelectionCount();
	}

	public int gAuswahlPosition() {
		// SWT returns -1 when nothing is selected, so this yields 0.
		return this.swt().getSelectionIndex() + 1;
	}

	public int[] gAuswahlPositionen() {
		final int[] ia = this.swt().getSelectionIndices();
		for( int i = 0; i < ia.length; i++ )
			ia[i]++;
		return ia;
	}

	public String[] gEintraege() {
		return this.swt().getItems();
	}

	public String gEintrag( final int position ) {
		return this.swt().getItem( position - 1 );
	}

	public int gErstePosition( final String text ) {
		return this.swt().indexOf( text ) + 1;
	}

	/**
	 * start is 1-based; the search begins at that entry, and a miss returns 0.
	 */
	public int gNaechstePosition( final String text, final int start ) {
		return this.swt().indexOf( text, start - 1 ) + 1;
	}

	public SWT_Liste leeren() {
		this.swt().removeAll();
		return this;
	}

	public SWT_Liste minus( final int position ) {
		Err.ifOutOfBounds( 1.0, this.gAnzahl(), position );
		this.swt().remove( position - 1 );
		return this;
	}

	/**
	 * The checks need pos_von < pos_bis, so at least two entries go; both ends are removed, e.g.
	 * 2..4 drops entries 2, 3 and 4.
	 */
	public SWT_Liste minus( final int pos_von, final int pos_bis ) {
		Err.ifOutOfBounds( 1.0, pos_bis - 1, pos_von );
		Err.ifOutOfBounds( pos_von + 1, this.gAnzahl(), pos_bis );
		this.swt().remove( pos_von - 1, pos_bis - 1 );
		return this;
	}

	/**
	 * The caller's array is decremented in place to 0-based indices, so it no longer holds 1-based
	 * positions afterwards.
	 */
	public SWT_Liste minus( final int[] position ) {
		Err.ifNull( position );
		for( int i = 0; i < position.length; i++ ) {
			Err.ifOutOfBounds( 1.0, this.gAnzahl(), position[i] );
			position[i]--;
		}
		this.swt().remove( position );
		return this;
	}

	public SWT_Liste s1_MehrfachAuswahl() {
		this.PN_Erzeugt();
		this.multi = SWT.MULTI;
		return this;
	}

	public SWT_Liste sAuswahl( final String[] auswahl ) {
		// -1 matches no index, so null clears the selection.
		if( auswahl == null ) this.swt().setSelection( -1 );
		else this.swt().setSelection( auswahl );
		return this;
	}

	public void sortieren( final boolean desc ) {
		final I_List<String> liste = new SimpleList<>( this.swt().getItems() );
		liste.sort();
		if( desc ) liste.reverse();
		// Items are copied out first, because removeAll would otherwise lose them before setItems
		// writes the sorted order back.
		this.swt().removeAll();
		this.swt().setItems( liste.toArray( String.class ) );
	}


	@Override
	protected void init4() {}

	@Override
	protected List rawNew( final Composite basis, final int style ) {
		return new List( basis, style );
	}

	@Override
	protected int style4() {
		return this.multi;
	}

}
