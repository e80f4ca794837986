/*
 * Splits a composite into two components with a draggable Sash between them in a FormLayout. Each
 * child attaches to the sash, and the sash sits abstand pixels from the edge named by position.
 * init builds and attaches everything, then installs the drag handler, which clamps the sash,
 * moves it and updates abstand. setPosition moves the sash from code, and both paths send abstand
 * to listeners added with ePosition.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_STRAIGHT;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;

public class LayoutSash extends A_Layout {

	private enum EVENTS { POS }

	private final POSITION_STRAIGHT position;
	private int                     randlimit = 0;
	private I_SWT_Component< ? extends Control >  lo = null;
	private I_SWT_Component< ? extends Control >  ru = null;
	/**
	 * Null until init; setPosition and the drag handler read its FormData, so they rely on init
	 * having run.
	 */
	private Sash                    trenner = null;
	private Listener                greifer = null;
	private int                     abstand;


	public static LayoutSash neu( final POSITION_STRAIGHT richtung, final int abstand, final int rand, final I_SWT_Component< ? extends Control > lo, final I_SWT_Component< ? extends Control > ru ) {
		return new LayoutSash( richtung, abstand, rand, lo, ru );
	}


	public LayoutSash( final POSITION_STRAIGHT richtung, final int abstand, final int rand, final I_SWT_Component< ? extends Control > lo, final I_SWT_Component< ? extends Control > ru ) {
		Err.ifOutOfBounds( 0, 500, rand, 1 );
		this.position = richtung;
		this.abstand  = abstand;
		this.randlimit = rand;
		this.lo       = lo;
		this.ru       = ru;
	}


	public void ePosition( final Consumer< Integer > listener ) {
		this.eventAdd( EVENTS.POS, listener );
	}


	public int getPosition() {
		return this.abstand;
	}


	/**
	 * Only the sash side facing the measured edge is replaced. With RIGHT and pos 150, the sash's
	 * right edge sits 150 pixels inside the container's right edge. The POS event fires even when
	 * pos is unchanged.
	 */
	public void setPosition( final int pos ) {
		this.abstand = pos;
		if( this.position == POSITION.LEFT ) this.gLayoutData().left = new FormAttachment( 0, pos );
		if( this.position == POSITION.TOP ) this.gLayoutData().top = new FormAttachment( 0, pos );
		if( this.position == POSITION.RIGHT ) this.gLayoutData().right = new FormAttachment( 100, -pos );
		if( this.position == POSITION.BOTTOM ) this.gLayoutData().bottom = new FormAttachment( 100, -pos );
		this.swt().layout();
		this.eventStart( EVENTS.POS, this.abstand );
	}


	@Override
	protected void init() {
		final int style = this.position == POSITION.LEFT || this.position == POSITION.RIGHT ? SWT.VERTICAL : SWT.HORIZONTAL;
		this.trenner = new Sash( this.swt(), style );
		this.lo.createSWT( this.swt() );
		this.ru.createSWT( this.swt() );
		this.swt().setLayout( new FormLayout() );
		// For LEFT, lo spans from the left edge to the sash and ru from the sash to the right
		// edge. The sash's right side stays unattached, so it keeps its own width.
		if( this.position == POSITION_STRAIGHT.LEFT ) {
			this.iPos( this.lo.swt(), 0, 0, this.trenner, 0 );
			this.iPos( this.ru.swt(), this.trenner, 0, 0, 0 );
			this.iPos( this.trenner, this.abstand, 0, null, 0 );
		}
		if( this.position == POSITION_STRAIGHT.TOP ) {
			this.iPos( this.lo.swt(), 0, 0, 0, this.trenner );
			this.iPos( this.ru.swt(), 0, this.trenner, 0, 0 );
			this.iPos( this.trenner, 0, this.abstand, 0, null );
		}
		if( this.position == POSITION_STRAIGHT.RIGHT ) {
			this.iPos( this.ru.swt(), this.trenner, 0, 0, 0 );
			this.iPos( this.lo.swt(), 0, 0, this.trenner, 0 );
			this.iPos( this.trenner, null, 0, this.abstand, 0 );
		}
		if( this.position == POSITION_STRAIGHT.BOTTOM ) {
			this.iPos( this.ru.swt(), 0, this.trenner, 0, 0 );
			this.iPos( this.lo.swt(), 0, 0, 0, this.trenner );
			this.iPos( this.trenner, 0, null, 0, this.abstand );
		}
		this.swt().layout();
		this.iUpdateZiehen();
	}


	private FormData gLayoutData() {
		return (FormData)this.trenner.getLayoutData();
	}


	private FormData iGibLayoutData( final Control komp ) {
		FormData erg = (FormData)komp.getLayoutData();
		if( erg == null ) {
			erg = new FormData();
			komp.setLayoutData( erg );
		}
		return erg;
	}


	/**
	 * An Integer side argument is a pixel offset from the left or top edge, or from the right or
	 * bottom edge for those sides, so 30 on the right becomes FormAttachment(100, -30). A Control
	 * or I_SWT_Component means attach next to it, and null clears the side.
	 */
	private void iPos( final Control komp, Object links, Object oben, Object rechts, Object unten ) {
		final FormData daten = this.iGibLayoutData( komp );
		if( links != null && links instanceof I_SWT_Component )
			links = ((I_SWT_Component< ? >)links).swt();
		if( oben != null && oben instanceof I_SWT_Component )
			oben = ((I_SWT_Component< ? >)oben).swt();
		if( rechts != null && rechts instanceof I_SWT_Component )
			rechts = ((I_SWT_Component< ? >)rechts).swt();
		if( unten != null && unten instanceof I_SWT_Component )
			unten = ((I_SWT_Component< ? >)unten).swt();
		if( links != null ) daten.left = links instanceof Integer ? new FormAttachment( 0, (Integer)links ) : new FormAttachment( (Control)links );
		if( oben != null ) daten.top = oben instanceof Integer ? new FormAttachment( 0, (Integer)oben ) : new FormAttachment( (Control)oben );
		if( rechts != null ) daten.right = rechts instanceof Integer ? new FormAttachment( 100, -(Integer)rechts ) : new FormAttachment( (Control)rechts );
		if( unten != null ) daten.bottom = unten instanceof Integer ? new FormAttachment( 100, -(Integer)unten ) : new FormAttachment( (Control)unten );
		if( links == null ) daten.left = null;
		if( oben == null ) daten.top = null;
		if( rechts == null ) daten.right = null;
		if( unten == null ) daten.bottom = null;
	}


	private void iUpdateZiehen() {
		// Removing the previous handler first keeps a single drag handler on the sash.
		if( this.greifer != null )
			this.trenner.removeListener( SWT.Selection, this.greifer );
		this.greifer = e -> {
			final Composite basis = this.swt();
			final Rectangle trenner_rahmen = this.trenner.getBounds();
			// Only the width is used for LEFT and RIGHT and only the height for TOP and BOTTOM.
			// Summing both children's sizes therefore gives the length along the split direction,
			// without the sash.
			final Rectangle gesamt_rahmen = this.lo == null || this.ru == null ? basis.getClientArea() : new Rectangle( 0, 0, this.lo.swt().getBounds().width + this.ru.swt().getBounds().width, this.lo.swt().getBounds().height + this.ru.swt().getBounds().height );
			if( this.position == POSITION.LEFT ) {
				// Writing the clamped value back into e.x tells SWT where to place the sash; the
				// layout is redone only if that differs from the current sash x.
				e.x = this.iZiehenRand( e.x, trenner_rahmen.width, gesamt_rahmen.width, true );
				if( e.x != trenner_rahmen.x ) {
					this.gLayoutData().left = new FormAttachment( 0, e.x );
					basis.layout();
				}
			}
			if( this.position == POSITION.RIGHT ) {
				e.x = this.iZiehenRand( e.x, trenner_rahmen.width, gesamt_rahmen.width, false );
				if( e.x != trenner_rahmen.x ) {
					// With a total width of 400 and e.x 300, the attachment becomes
					// FormAttachment(100, -100).
					this.gLayoutData().right = new FormAttachment( 100, -gesamt_rahmen.width + e.x );
					basis.layout();
				}
			}
			if( this.position == POSITION.TOP ) {
				e.y = this.iZiehenRand( e.y, trenner_rahmen.height, gesamt_rahmen.height, true );
				if( e.y != trenner_rahmen.y ) {
					this.gLayoutData().top = new FormAttachment( 0, e.y );
					basis.layout();
				}
			}
			if( this.position == POSITION.BOTTOM ) {
				e.y = this.iZiehenRand( e.y, trenner_rahmen.height, gesamt_rahmen.height, false );
				if( e.y != trenner_rahmen.y ) {
					this.gLayoutData().bottom = new FormAttachment( 100, -gesamt_rahmen.height + e.y );
					basis.layout();
				}
			}
		};
		this.trenner.addListener( SWT.Selection, this.greifer );
	}


	/**
	 * lo_n_ru is true for LEFT and TOP, where randlimit guards the low edge, and false for RIGHT
	 * and BOTTOM, where it guards the high edge.
	 */
	private int iZiehenRand( final int pos, final int trennerdicke, final int gesamt, final boolean lo_n_ru ) {
		int ergebnis = pos;
		// For LEFT and TOP, the sash must not come closer than randlimit to the edge: limit 20
		// pushes x=10 to 20.
		if( lo_n_ru && ergebnis < this.randlimit ) ergebnis = this.randlimit;
		// With gesamt 400 and randlimit 20, x 390 is pulled back to 380.
		if( !lo_n_ru && ergebnis > gesamt - this.randlimit ) ergebnis = gesamt - this.randlimit;
		if( ergebnis < trennerdicke ) ergebnis = trennerdicke;
		// abstand is stored as the distance from the measured edge, so 380 on RIGHT in a width of
		// 400 gives 20. POS fires on every selection event of the sash.
		this.abstand = lo_n_ru ? ergebnis : gesamt - ergebnis;
		this.eventStart( EVENTS.POS, this.abstand );
		return ergebnis;
	}

}
