/*
 * Pairs the styles bold, italic and normal with their SWT style constants. stile2Nr adds the
 * constants of the given styles into one style value.
 */
package de.mn77.swt.constant;

import org.eclipse.swt.SWT;

public enum SWT_FONTSTYLE {

	FETT( SWT.BOLD ),
	KURSIV( SWT.ITALIC ),
	NORMAL( SWT.NORMAL );


	public final int swt;


	public static int stile2Nr( SWT_FONTSTYLE... stile ) {
		int value = 0;
		for( SWT_FONTSTYLE stil : stile )
			value += stil.swt;
		return value;
	}

	private SWT_FONTSTYLE( final int swt ) {
		this.swt = swt;
	}
}
