/*
 * Contract for two-state buttons: getValue reads the selected state and setValue writes it.
 */
package de.mn77.swt.element.steuer;

import org.eclipse.swt.widgets.Control;

public abstract class A_SWT_KnopfWechsel<TA extends Control> extends A_SWT_Control<TA> {

	public abstract boolean getValue();

	public abstract void setValue( boolean bool );
}
