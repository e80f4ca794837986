/*
 * Drop actions, each holding its SWT action bit, with conversions between one bit or a bit set and
 * the enum.
 */
package de.mn77.swt.dnd;

import de.mn77.base.error.Err;

import org.eclipse.swt.dnd.DND;

public enum DNDART implements S_DND {

	// Enum jeweil: 1 + alle vorherigen

	KOPIE( DND.DROP_COPY ),
	VERSCHIEBEN( DND.DROP_MOVE ),
	LINK( DND.DROP_LINK );

	public final int dnd;


	/**
	 * Finds the action whose bit equals wert exactly; 0 gives null, and combined bits such as 5
	 * throw.
	 */
	public static DNDART zuArt( final int wert ) {
		for( final DNDART a : DNDART.values() )
			if( a.dnd == wert ) return a;
		if( wert == 0 ) return null;
		throw Err.invalid( wert );
	}

	public static int zuWert( final DNDART... arten ) {
		int erg = 0;
		for( final DNDART d : arten )
			erg |= d.dnd;
		return erg;
	}


	private DNDART( final int dnd ) {
		this.dnd = dnd;
	}

}
