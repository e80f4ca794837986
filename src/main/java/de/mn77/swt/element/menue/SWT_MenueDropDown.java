/*
 * Submenu that hangs off a parent menu through a cascade item carrying its title text.
 */
package de.mn77.swt.element.menue;

import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public class SWT_MenueDropDown extends A_SWT_Menue<Menu> {

	private final String	text;
	/**
	 * Parent menu, set by raw. init3 needs it to add the cascade item, so without raw having run
	 * first init3 would pass null to the MenuItem constructor.
	 */
	private Menu			vater	= null;


	public SWT_MenueDropDown( final String text ) {
		Err.ifNull( text, 1 );
		this.text = text;
	}

	/**
	 * Fires on SWT.Show, that is each time the submenu opens, not when an item in it is selected.
	 */
	public SWT_MenueDropDown eKlick( final Listener listener ) {
		Err.ifNull( listener );
		this.swt().addListener( SWT.Show, listener );
		return this;
	}

	@Override
	protected void init3() {
		final MenuItem titel = new MenuItem( this.vater, SWT.CASCADE );
		titel.setText( this.text );
		titel.setMenu( this.swt() );
	}

	@Override
	protected Menu raw(Widget basis, final int style) {
		this.vater = (Menu)basis;
		// The menu belongs to the shell of the given menu, which only gets the cascade item.
		return new Menu(this.vater.getShell(), style);
	}

	@Override
	protected int style3() {
		return SWT.DROP_DOWN;
	}
}
