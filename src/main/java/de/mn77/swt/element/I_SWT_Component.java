/*
 * Contract for wrappers that build an SWT object under a parent widget and hand it back.
 */
package de.mn77.swt.element;

import org.eclipse.swt.widgets.Widget;

public interface I_SWT_Component<TA> {

	TA createSWT(Widget vater);

	TA swt();

}
