/*
 * Splits a composite between two components with SWT FormLayout: k1 is pinned to the chosen edge
 * with a fixed height or width, and k2 fills the remaining space, attached to k1. init creates
 * both widgets and works out the edge opposite the chosen one. It positions k1 first and then k2
 * relative to it, because k2's attachment needs k1's widget. iPos turns an edge into FormData
 * attachments and re-runs the layout.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_STRAIGHT;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Nimmt 2 Elemente
 *
 * > K1
 * > K2
 */
public class Layout2 extends A_Layout {

	private final I_SWT_Component<?> k1;
	private final I_SWT_Component<?> k2;
	private final POSITION_STRAIGHT  position;
	/**
	 * Height for TOP or BOTTOM, width for LEFT or RIGHT; null leaves that size unset.
	 */
	private final Integer            hoehe_breite;


	public Layout2( final I_SWT_Component<?> k1, final POSITION_STRAIGHT p, final Integer hoehe_breite, final I_SWT_Component<?> k2 ) {
		this.k1 = k1;
		this.k2 = k2;
		this.position = p;
		this.hoehe_breite = hoehe_breite;
	}

	@Override
	protected void init() {
		this.swt().setLayout( new FormLayout() );

		// k2 takes the side facing away from k1, and TOP keeps this default of BOTTOM. For
		// example, position LEFT with 200 pins k1 left, top and bottom at 0 with width 200. k2 is
		// then attached on its left to k1 and at 0 to the other three edges.
		POSITION_STRAIGHT gegenueber = POSITION_STRAIGHT.BOTTOM;
		if( this.position == POSITION.BOTTOM ) gegenueber = POSITION_STRAIGHT.TOP;
		if( this.position == POSITION.LEFT ) gegenueber = POSITION_STRAIGHT.RIGHT;
		if( this.position == POSITION.RIGHT ) gegenueber = POSITION_STRAIGHT.LEFT;

		this.k1.createSWT( this.swt() );
		this.k2.createSWT( this.swt() );

		this.iPos( this.k1, this.position, this.hoehe_breite, null );
		this.iPos( this.k2, gegenueber, null, this.k1 );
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
	 * The k2 parameter is the reference component for the side facing it, not the field of that
	 * name. It is null for k1, which leaves that side of k1 unattached.
	 */
	private void iPos( final I_SWT_Component<?> komp, final POSITION_STRAIGHT a, Integer hoehe_breite, final I_SWT_Component<?> k2 ) {
		final FormData daten = this.iGibLayoutData( komp );

		// Werte sammeln
		Object links = null;
		Object rechts = null;
		Object oben = null;
		Object unten = null;
		Integer dx = null;
		Integer dy = null;
		if( a == POSITION.TOP ) {
			oben = 0;
			unten = k2;
			links = 0;
			rechts = 0;
			dy = hoehe_breite;
		}
		if( a == POSITION.BOTTOM ) {
			oben = k2;
			unten = 0;
			links = 0;
			rechts = 0;
			dy = hoehe_breite;
		}
		if( a == POSITION.LEFT ) {
			oben = 0;
			unten = 0;
			links = 0;
			rechts = k2;
			dx = hoehe_breite;
		}
		if( a == POSITION.RIGHT ) {
			oben = 0;
			unten = 0;
			links = k2;
			rechts = 0;
			dx = hoehe_breite;
		}

		// Component references are replaced by their widgets so the next step can tell plain
		// Integer offsets from Control attachments.
		if( links != null && links instanceof I_SWT_Component )
			links = ((I_SWT_Component<?>)links).swt();
		if( oben != null && oben instanceof I_SWT_Component )
			oben = ((I_SWT_Component<?>)oben).swt();
		if( rechts != null && rechts instanceof I_SWT_Component )
			rechts = ((I_SWT_Component<?>)rechts).swt();
		if( unten != null && unten instanceof I_SWT_Component )
			unten = ((I_SWT_Component<?>)unten).swt();

		// An Integer n on the left or top means n pixels from that edge (0 %, n). On the right or
		// bottom it means n pixels inward from the far edge (100 %, -n), so rechts = 5 gives 100
		// %, -5.
		if( links != null )
			daten.left = links instanceof Integer ? new FormAttachment( 0, (Integer)links ) : new FormAttachment( (Control)links );
		if( oben != null )
			daten.top = oben instanceof Integer ? new FormAttachment( 0, (Integer)oben ) : new FormAttachment( (Control)oben );
		if( rechts != null )
			daten.right = rechts instanceof Integer ? new FormAttachment( 100, -(Integer)rechts ) : new FormAttachment( (Control)rechts );
		if( unten != null )
			daten.bottom = unten instanceof Integer ? new FormAttachment( 100, -(Integer)unten ) : new FormAttachment( (Control)unten );

		// The FormData may be left over from an earlier call, so sides not given are cleared
		// rather than keeping stale attachments.
		if( links == null ) daten.left = null;
		if( oben == null ) daten.top = null;
		if( rechts == null ) daten.right = null;
		if( unten == null ) daten.bottom = null;

		// Sizes are checked against 0..10000; 0 passes but triggers a warning.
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

		// Re-lays out this composite so the new attachments take effect.
		this.swt().layout();
	}

}
