/*
 * Wraps an SWT TabFolder whose pages are collected with nSeite and created only in init3, with
 * each page's component in its own tab. Page numbers on the public side count from 1 and are
 * shifted to SWT's 0-based indexes.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class LayoutReiter extends A_SWT_Control< TabFolder > {

	private final I_List< H_LayoutReiterSeite > seiten;
	private int                                 style = SWT.TOP;


	public LayoutReiter() { this.seiten = new SimpleList<>(); }


	public static LayoutReiter neu() { return new LayoutReiter(); }


	/**
	 * Returns 0 when no tab is selected, because SWT reports -1 then.
	 */
	public int gSeiteAktuell() { return this.swt().getSelectionIndex() + 1; }


	public H_LayoutReiterSeite nSeite( final String titel, final I_SWT_Component<?> komp ) {
		final H_LayoutReiterSeite p = new H_LayoutReiterSeite( this, titel, komp );
		this.seiten.add( p );
		return p;
	}


	/**
	 * style3 passes this value on as the folder style.
	 */
	public LayoutReiter s1_Unten() {
		this.style = SWT.BOTTOM;
		return this;
	}


	/**
	 * @param seite Die Zahl der Seite, beginnend bei 1
	 */
	public void sAktiveSeite( final int seite ) {
		Err.ifTooSmall( 1, seite );
		// Page 1 selects index 0; values below 1 are rejected by Err.ifTooSmall.
		this.swt().setSelection( seite - 1 );
	}


	@Override
	protected void init3() {
		for( final H_LayoutReiterSeite p : this.seiten )
			p.createSWT( this.swt() );
	}


	@Override
	protected TabFolder rawNew( final Composite basis, final int style ) {
		return new TabFolder( basis, style );
	}


	@Override
	protected int style3() { return this.style; }

}
