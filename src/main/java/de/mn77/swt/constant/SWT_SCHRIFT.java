/*
 * Gives each typeface choice the font name string that is passed on to SWT.
 */
package de.mn77.swt.constant;

public enum SWT_SCHRIFT {

	STANDARD( "" ),
	ARIAL( "Arial" ),
	MONOSPACE( "monospace" );


	public final String schrift;


	private SWT_SCHRIFT( final String schrift ) {
		this.schrift = schrift;
	}
}
