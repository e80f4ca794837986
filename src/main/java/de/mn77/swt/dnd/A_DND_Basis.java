package de.mn77.swt.dnd;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.util.Lib_Array;
import de.mn77.base.error.Err;

import java.util.LinkedHashSet;

/**
 * Base for drag sources and drop targets: splits the given S_DND values into drag actions (DNDART)
 * and data types (DNDTYP), each deduplicated.
 */
public abstract class A_DND_Basis {

	protected final DNDART[] arten;
	protected final DNDTYP[] typen;


	protected A_DND_Basis( final S_DND... dnd ) {
		final Group2<DNDART[], DNDTYP[]> g = this.dndSplit( dnd );
		this.arten = g.o1;
		this.typen = g.o2;
		// At least one action and one type must be given, else construction fails.
		Err.ifTooSmall( 1.0, this.arten.length );
		Err.ifTooSmall( 1.0, this.typen.length );
	}


	public DNDART[] gArten() {
		return this.arten;
	}

	public DNDTYP[] gTypen() {
		return this.typen;
	}

	public boolean kennt( final DNDTYP typ ) {
		return Lib_Array.contains( this.typen, typ );
	}

	/**
	 * Any S_DND that is not a DNDART is cast to DNDTYP. Both arrays keep the argument order, which
	 * decides the favourite type and action.
	 */
	private Group2<DNDART[], DNDTYP[]> dndSplit( final S_DND[] dnd ) {
		final LinkedHashSet<DNDART> mArt = new LinkedHashSet<>();
		final LinkedHashSet<DNDTYP> mTyp = new LinkedHashSet<>();
		for( final S_DND d : dnd ) {
			if( d instanceof DNDART )
				mArt.add( (DNDART)d );
			else
				mTyp.add( (DNDTYP)d );
		}
		return new Group2<>( mArt.toArray( new DNDART[mArt.size()] ), mTyp.toArray( new DNDTYP[mTyp.size()] ) );
	}

}
