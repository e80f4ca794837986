/*
 * Wraps an SWT save FileDialog. It returns the chosen path as an I_File and appends the first
 * filter's extension when the entered name does not already end with it.
 */
package de.mn77.swt.dialog;

import de.mn77.base.data.filter.FilterString;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.MFile;
import de.mn77.swt.element.A_SWT_Dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

@Deprecated
public class SWT_Datei_Speichern extends A_SWT_Dialog<SWT_Datei_Speichern, FileDialog> {

	private final String           text;
	private final String[]         filter;


	public SWT_Datei_Speichern( final String text ) {
		// Passing null as the varargs array leaves filter null, so init2 sets no filter.
		this( text, null );
	}

	public SWT_Datei_Speichern( final String text, final String... filter ) {
		this.text = text;
		this.filter = filter;
	}

	/**
	 * Creates the SWT dialog on first use, then opens it. Returns null when nothing was chosen.
	 */
	public I_File gErgebnis() {
		if( !this.istErzeugt() ) this.createSWT( this.gShell() );
		final String erg = this.swt().open();

		if( erg == null || erg.length() == 0 ) return null;

		String[] filter = this.swt().getFilterExtensions();
		// Without filters there is no default suffix, so the path is returned unchanged.
		if( filter == null || filter.length == 0 ) return new MFile( erg );

		// Wildcard-Präfix der Dateiendung abschneiden
		String stdsuffix = filter[0]; // Standard-Dateiendung
		if( stdsuffix.charAt( 0 ) == '*' )
			stdsuffix = FilterString.relCut( stdsuffix, 2, false );

		// * und ? entfernen
		stdsuffix = FilterString.replace( "*", "", stdsuffix );
		stdsuffix = FilterString.replace( "?", "", stdsuffix );

		// When the name already ends in a dot, the suffix is cut once more, the same way as the
		// wildcard prefix above, before it is compared and appended.
		if( erg.charAt( erg.length() - 1 ) == '.' )
			stdsuffix = FilterString.relCut( stdsuffix, 2, false );

		// The suffix is appended when the name is shorter than it or when the name's tail does not
		// match it.
		if(
			erg.length() < stdsuffix.length()
			|| !FilterString.relCut( erg, -stdsuffix.length(), false ).equals( stdsuffix ) )
			return new MFile( erg + stdsuffix );

		return new MFile( erg );
	}

	@Override
	protected void init2() {
		this.swt().setText( this.text );
		if( this.filter != null && this.filter.length > 0 ) this.swt().setFilterExtensions( this.filter );
	}

	@Override
	protected FileDialog raw( final Widget basis, final int style ) {
		return new FileDialog( (Shell)basis, style );
	}

	@Override
	protected int style2() {
		// Save mode only; no selection flags are added.
		return SWT.SAVE;
	}
}
