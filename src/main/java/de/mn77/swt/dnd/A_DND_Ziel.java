package de.mn77.swt.dnd;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.util.Set;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;

/**
 * Drop target: picks an action and a type from what the source offers, then receives the data.
 */
public abstract class A_DND_Ziel extends A_DND_Basis {

	public A_DND_Ziel( final S_DND... dnd ) { super( dnd ); }


	public abstract void aktion( DNDTYP typ, DNDART art, Object object, DropTargetEvent event );

	/**
	 * ORs all actions together and adds DND.DROP_DEFAULT (0x10). With KOPIE and LINK this gives
	 * 1|4|0x10 = 0x15.
	 */
	public int gibArtWert() {
		return DNDART.zuWert( this.arten ) | DND.DROP_DEFAULT;
	}

	/**
	 * Returns the first of this target's actions whose bit is set in the offered mask, or null if
	 * none matches. Which action wins depends on array order.
	 */
	public DNDART gibFavArt( final int moeglich ) {
		MOut.dev( "Ziel: gibFavArt", moeglich, this.arten );
		for( final DNDART a : this.arten )
			if( (moeglich & a.dnd) == a.dnd ) return a;
		return null;
	}

	public DNDTYP gibFavTyp( final Set<DNDTYP> unterstuetzt ) {
		MOut.dev( "Ziel: gibFavType", unterstuetzt, this.typen );
		for( final DNDTYP t : this.typen )
			if( unterstuetzt.contains( t ) ) return t;

		// Reached only if no own type is offered.
		throw Err.impossible( "Angebotene Typen werden nicht unterstützt!" );
	}

	public abstract void ueber( DNDTYP typ, DNDART art, DropTargetEvent event );

	/**
	 * DND.DROP_DEFAULT alone is rejected. Any other value that is not a single action bit fails in
	 * DNDART.zuArt, except 0, which yields null.
	 */
	public DNDART zuArtWert( final int wert ) {
		if( wert == DND.DROP_DEFAULT ) Err.forbidden( wert );
		return DNDART.zuArt( wert );
	}

}
