/*
 * A separator tool item given a fixed width of 6 at initialization.
 */
package de.mn77.swt.element.feld.werkzeug;

import org.eclipse.swt.SWT;

public class SWT_WerkzeugTrenner extends A_SWT_WerkzeugFeldBasis {

	@Override
	protected void init4() {
		this.swt().setWidth(6);
	}

	@Override
	protected int style4() {
		return SWT.SEPARATOR;
	}

}
