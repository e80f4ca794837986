/*
 * Drag source contract: a source vets each target, supplies the data for a chosen type, and learns
 * the type and action of a finished drop.
 */
package de.mn77.swt.dnd;

import de.mn77.swt.element.steuer.A_SWT_Control;

public abstract class A_DND_Quelle extends A_DND_Basis {

	public A_DND_Quelle( final S_DND... dnd ) { super( dnd ); }


	public abstract void abschluss( final DNDTYP typ, final DNDART art, final A_SWT_Control<?> ziel );

	public void start() {}

	public abstract Object uebergabe( final DNDTYP typ, final A_SWT_Control<?> ziel );

	public abstract boolean zielOk( final A_SWT_Control<?> ziel );

}
