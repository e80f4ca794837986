/*
 * Drop target base with an empty hover callback, so subclasses only implement the drop.
 */
package de.mn77.swt.dnd;

import org.eclipse.swt.dnd.DropTargetEvent;

public abstract class A_DND_ZielStd extends A_DND_Ziel {

	public A_DND_ZielStd( final S_DND... dnd ) { super( dnd ); }


	@Override
	public void ueber( final DNDTYP typ, final DNDART art, final DropTargetEvent event ) {}

}
