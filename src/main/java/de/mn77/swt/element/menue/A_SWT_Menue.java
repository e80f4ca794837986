/*
 * Base for SWT menus that builds child entries directly under its own Menu widget. Each n-method
 * creates an entry, hands this.swt() to the entry's createSWT as parent, and returns the entry for
 * further setup. The final init2 and style2 pass initialisation and the style choice to the
 * subclass hooks init3 and style3, so subclasses cannot override the first two. Show and hide
 * listeners are registered on the same widget.
 */
package de.mn77.swt.element.menue;

import de.mn77.swt.element.A_SWT_Element;
import de.mn77.swt.element.feld.menue.SWT_MenueFeld;
import de.mn77.swt.element.feld.menue.SWT_MenueFeldAuswahl;
import de.mn77.swt.element.feld.menue.SWT_MenueFeldCheck;
import de.mn77.swt.element.feld.menue.SWT_MenueTrenner;
import de.mn77.swt.graphic.S_SWT_Hat_Bild;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

public abstract class A_SWT_Menue<TA extends Menu> extends A_SWT_Element<TA> {


	/**
	 * Menue wird nicht mehr angezeigt
	 */
	public void eAusblenden( final Listener l ) {this.swt().addListener( SWT.Hide, l );}

	/**
	 * Menue wird angezeigt
	 */
	public void eZeigen( final Listener l ) {this.swt().addListener( SWT.Show, l );}


	public SWT_MenueDropDown nMenueDropDown( final String text ) {
		final SWT_MenueDropDown m = new SWT_MenueDropDown( text );
		m.createSWT( this.swt() );
		return m;
	}

	public SWT_MenueFeld nMenueFeld( final String text ) {return this.nMenueFeld( text,null,null );}

	/**
	 * Hotkey and image are optional and are set only after createSWT, because they go on the
	 * created entry. Passing null for either skips it, which is what the one-argument overload
	 * does.
	 */
	public SWT_MenueFeld nMenueFeld( final String text, final String hotkey, final S_SWT_Hat_Bild bild ) {
		final SWT_MenueFeld m = new SWT_MenueFeld( text );
		m.createSWT( this.swt() );
		if( hotkey != null ) m.sHotKey( hotkey );
		if( bild != null ) m.sBild( bild );
		return m;
	}

	public SWT_MenueFeldAuswahl nMenueFeldAuswahl( final String text ) {
		final SWT_MenueFeldAuswahl m = new SWT_MenueFeldAuswahl( text );
		m.createSWT( this.swt() );
		return m;
	}

	public SWT_MenueFeldCheck nMenueFeldCheck( final String text ) {
		final SWT_MenueFeldCheck m = new SWT_MenueFeldCheck( text );
		m.createSWT( this.swt() );
		return m;
	}

	public SWT_MenueTrenner nMenueTrenner() {
		final SWT_MenueTrenner m = new SWT_MenueTrenner();
		m.createSWT( this.swt() );
		return m;
	}

	@Override
	protected final void init2() {
		this.init3();
	}

	protected abstract void init3();

	@Override
	protected final int style2() {
		return this.style3();
	}

	protected abstract int style3();
}
