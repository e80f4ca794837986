/*
 * Wraps an SWT FileDialog for choosing files to open. It sets a title and optional extension
 * filters, and the constructor's flag picks single or multiple selection.
 */
package de.mn77.swt.dialog;

import de.mn77.swt.element.A_SWT_Dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

@Deprecated
public class SWT_Datei_Oeffnen extends A_SWT_Dialog<SWT_Datei_Oeffnen, FileDialog> {

	private final String   text;
	private final boolean  mehrere;
	private final String[] filter;


	public SWT_Datei_Oeffnen( final String text, final boolean mehrere, final String... filter ) {
		this.text = text;
		this.filter = filter;
		this.mehrere = mehrere;
	}

	@Override
	protected void init2() {
		this.swt().setText( this.text );
		// With a null or empty filter array, no filter is set and the dialog keeps its default.
		if( this.filter != null && this.filter.length > 0 ) this.swt().setFilterExtensions( this.filter );
	}

	@Override
	protected FileDialog raw( final Widget basis, final int style ) {
		// The base widget must be a Shell, because FileDialog is built on a shell.
		return new FileDialog( (Shell)basis, style );
	}

	@Override
	protected int style2() {
		// OPEN is always combined with exactly one of MULTI or SINGLE.
		int style = SWT.OPEN;
		if( this.mehrere ) style |= SWT.MULTI;
		else style |= SWT.SINGLE;
		return style;
	}
}
