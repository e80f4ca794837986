/*
 * Groups toggle buttons so that selecting one deselects the others, laid out in a FillLayout row
 * or column. init places the constructor's buttons through add, which creates each widget and
 * registers a select listener that walks the whole group. add and minus also work after creation
 * and re-run the layout.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.swt.element.steuer.A_SWT_KnopfWechsel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;

/**
 * Toggle Buttons
 */
public class LayoutKnopfWechsel extends A_Layout {

	private final I_List<A_SWT_KnopfWechsel<?>> buttons;
	private final boolean            senkrecht;
	/**
	 * When true, the clicked button keeps whatever state the click gave it, so every button can
	 * end up deselected.
	 */
	private boolean                  nullok = false;


	public LayoutKnopfWechsel( final boolean senkrecht, final A_SWT_KnopfWechsel<?>... k ) {
		this.buttons = new SimpleList<>( k );
		this.senkrecht = senkrecht;
	}


	/**
	 * Needs this composite's widget to exist, because the button is created inside it.
	 */
	public void add( final A_SWT_KnopfWechsel<?> button ) {
		button.createSWT( this.swt() );
		button.eSelect( event -> {
			for( final A_SWT_KnopfWechsel<?> b : this.buttons ) {
				// Widgets are compared by identity with the event source; every other button is
				// set to false.
				final boolean selbst = b.swt() == event.widget;
				if( this.nullok && selbst )
					;
				else
					b.setValue( selbst );
			}
		} );
		this.buttons.add( button );
		this.swt().layout();
	}

	public I_Iterable<A_SWT_KnopfWechsel<?>> gKnoepfe() { return this.buttons.copy(); }

	public void minus( final A_SWT_KnopfWechsel<?> komp ) {
		this.buttons.remove( komp );
		komp.dispose();
		this.swt().layout();
	}

	public void sNullOk() {
		this.nullok = true;
	}


	@Override
	protected void init() {
		final FillLayout layout = new FillLayout();
		layout.type = this.senkrecht ? SWT.VERTICAL : SWT.HORIZONTAL;
		this.swt().setLayout( layout );

		// Iterates over a copy because add() appends to buttons; each button is taken out first, so
		// it is listed once and the order stays.
		for( final A_SWT_KnopfWechsel<?> komp : this.buttons.copy() ) {
			this.buttons.remove( komp );
			this.add( komp );
		}

		// Runs only when there is at least one button, and sets the start selection.
		if( this.buttons.size() > 0 )
			this.buttons.get( 1 ).setValue( true );
	}

}
