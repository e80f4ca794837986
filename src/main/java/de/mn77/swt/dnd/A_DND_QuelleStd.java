/*
 * Drag source base that accepts every target and ignores the end of a drop, so subclasses only
 * supply the data.
 */
package de.mn77.swt.dnd;

import de.mn77.swt.element.steuer.A_SWT_Control;

public abstract class A_DND_QuelleStd extends A_DND_Quelle {

	public A_DND_QuelleStd( final S_DND... dnd ) { super( dnd ); }


	@Override
	public void abschluss( final DNDTYP typ, final DNDART art, final A_SWT_Control<?> ziel ) {}

	@Override
	public boolean zielOk( final A_SWT_Control<?> ziel ) { return true; }

}
