/*
 * An empty composite with a GridLayout, sized to 1 by 1 pixel.
 */
package de.mn77.swt.layout;

import org.eclipse.swt.layout.GridLayout;

public class LayoutLeer extends A_Layout {

	@Override
	protected void init() {
		this.swt().setLayout( new GridLayout() );
		this.swt().setSize( 1, 1 );
	}

}
