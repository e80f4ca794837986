/*
 * Places any number of components freely with SWT FormLayout, attaching each side to an edge of
 * the composite or to another component. add records a component in a map before creation and
 * hands that same map object to the returned H_LayoutAbsolut. init creates the widgets in add
 * order and positions each one from its map. After creation, iLayout repositions a single map.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.I_SWT_Component;

import java.util.HashMap;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Control;

public class LayoutAbsolut extends A_Layout {

	/**
	 * Holds the maps recorded before creation. init sets it to null; add no longer reaches it
	 * after that, because the creation check comes first.
	 */
	private I_List<HashMap<String,Object>> puffer = new SimpleList<>();



	/**
	 * Only valid before creation; afterwards Err.invalid is called and the map is not buffered.
	 */
	public H_LayoutAbsolut add( final I_SWT_Component<?> komp ) {
		Err.ifNull( komp );
		final HashMap<String,Object> sl = new HashMap<>();
		sl.put( "KOMPONENTE", komp );
		if( !this.istErzeugt() )
			this.puffer.add( sl );
		else
			Err.invalid( "Layout bereits erzeugt!" );
		return new H_LayoutAbsolut( this, sl );
	}

	/**
	 * Before creation this does nothing, since init positions every buffered map anyway.
	 */
	protected void iLayout( final HashMap<String,Object> sl ) {
		if( this.istErzeugt() ) this.iPos( sl );
	}


	@Override
	protected void init() {
		this.swt().setLayout( new FormLayout() );

		for( final HashMap<String,Object> sl : this.puffer ) {
			((I_SWT_Component<?>)sl.get( "KOMPONENTE" )).createSWT( this.swt() );
			this.iPos( sl );
		}
		// The buffer is dropped because components are only taken before creation.
		this.puffer = null;
	}

	private FormData iGibLayoutData( final I_SWT_Component<?> komp ) {
		FormData erg = (FormData)((Control)komp.swt()).getLayoutData();
		if( erg == null ) {
			erg = new FormData();
			((Control)komp.swt()).setLayoutData( erg );
		}
		return erg;
	}

	/**
	 * Reads the keys LEFT, OBEN, RECHTS, BOTTOM, BREITE and HOEHE plus the OFFSET_ keys. A missing
	 * key yields null, which means that side or size is not set.
	 */
	private void iPos( final HashMap<String,Object> sl ) {
		// Werte sammeln
		final I_SWT_Component<?> komp = (I_SWT_Component<?>)sl.get( "KOMPONENTE" );
		Object links = sl.getOrDefault( "LEFT", null );
		Object oben = sl.getOrDefault( "OBEN", null );
		Object rechts = sl.getOrDefault( "RECHTS", null );
		Object unten = sl.getOrDefault( "BOTTOM", null );
		final Integer dx = (Integer)sl.getOrDefault( "BREITE", null );
		final Integer dy = (Integer)sl.getOrDefault( "HOEHE", null );

		final FormData daten = this.iGibLayoutData( komp );

		if( links != null && links instanceof I_SWT_Component )
			links = ((I_SWT_Component<?>)links).swt();
		if( oben != null && oben instanceof I_SWT_Component )
			oben = ((I_SWT_Component<?>)oben).swt();
		if( rechts != null && rechts instanceof I_SWT_Component )
			rechts = ((I_SWT_Component<?>)rechts).swt();
		if( unten != null && unten instanceof I_SWT_Component )
			unten = ((I_SWT_Component<?>)unten).swt();

		// A Control attachment takes its offset from the matching OFFSET_ key, or 0 if absent; for
		// example, OFFSET_LINKS 4 keeps 4 pixels from that control. Integer sides count from 0 %
		// for left and top, and inward from 100 % for right and bottom.
		if( links != null )
			daten.left = links instanceof Integer
				? new FormAttachment( 0, (Integer)links )
				: new FormAttachment( (Control)links, (Integer)sl.getOrDefault( "OFFSET_LINKS", 0 ) );

		if( oben != null )
			daten.top = oben instanceof Integer
				? new FormAttachment( 0, (Integer)oben )
				: new FormAttachment( (Control)oben, (Integer)sl.getOrDefault( "OFFSET_OBEN", 0 ) );

		if( rechts != null )
			daten.right = rechts instanceof Integer
				? new FormAttachment( 100, -(Integer)rechts )
				: new FormAttachment( (Control)rechts, (Integer)sl.getOrDefault( "OFFSET_RECHTS", 0 ) );

		if( unten != null )
			daten.bottom = unten instanceof Integer
				? new FormAttachment( 100, -(Integer)unten )
				: new FormAttachment( (Control)unten, (Integer)sl.getOrDefault( "OFFSET_UNTEN", 0 ) );

		// Sides not given are cleared, because the FormData may be left from an earlier
		// positioning through iLayout.
		if( links == null ) daten.left = null;
		if( oben == null ) daten.top = null;
		if( rechts == null ) daten.right = null;
		if( unten == null ) daten.bottom = null;

		// Sizes must lie in 0..10000; 0 triggers a warning.
		if( dx != null ) {
			final int b = dx;
			Err.ifOutOfBounds( 0, 10000, b );
			if( b == 0 ) MOut.warning( "Breite wird auf 0 gesetzt! Vermutlich soll breite nicht gesetzt werden." );
			daten.width = b;
		}
		if( dy != null ) {
			final int h = dy;
			Err.ifOutOfBounds( 0, 10000, h );
			if( h == 0 ) MOut.warning( "Höhe wird auf 0 gesetzt! Vermutlich soll hoehe nicht gesetzt werden." );
			daten.height = h;
		}

		this.swt().layout();
	}

}
