/*
 * Lets the user choose a directory through an SWT DirectoryDialog and returns it as an MDir, or
 * null when the dialog is cancelled or the directory cannot be built. The overloads of gErgebnis
 * all lead to the String version: without an argument the home folder is used, and an I_Directory
 * is passed on by its absolute path. swt() is overridden so that each access looks up a parent
 * shell and returns what createSWT gives for it.
 */
package de.mn77.swt.dialog;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.SysDir;
import de.mn77.swt.element.A_SWT_Dialog2;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SWT_Dialog_Ordner extends A_SWT_Dialog2<DirectoryDialog> {

	// **********************************************************************
	// Konstruktoren
	// **********************************************************************

	private final String titel;


	public SWT_Dialog_Ordner(final String text) {
		Err.ifNull(text);
		this.titel = text;
	}


	// **********************************************************************
	// Zugriff
	// **********************************************************************

	/**
	 * Standard = Home-Ordner
	 */
	public I_Directory gErgebnis() {
		// Starts in the home folder.
		return this.gErgebnis(SysDir.home());
	}

	public I_Directory gErgebnis(final I_Directory startordner) {
		return this.gErgebnis(startordner.getPathAbsolute());
	}

	public I_Directory gErgebnis(final String startordner) {
		Err.ifNull(startordner);
		this.swt().setFilterPath(startordner);
		try {
			// open returns the chosen path, or null when the user cancels, which is passed through
			// as null.
			final String erg = this.swt().open();
			return erg == null ? null : new MDir(erg);
		}
		catch(final Err_FileSys e) {
			SWT_Err.show(e);
			return null;
		}
	}

	// **********************************************************************
	// Konfiguration
	// **********************************************************************

	@Override
	public DirectoryDialog swt() {
		final Display display = Display.getDefault();
		Shell shell = display.getActiveShell();

		if(shell == null) {
			final Shell[] shells = display.getShells();
			MOut.dev(shells);
			// Falls back to the last shell of the display, whereas the file dialog and message use
			// the first.
			if(shells.length > 0) shell = shells[shells.length - 1];
		}
		Err.ifNull(shell);

		return this.createSWT(shell);
	}


	// **********************************************************************
	// Interna
	// **********************************************************************

	@Override
	protected void init() {
		this.swt().setText(this.titel);
	}

	@Override
	protected DirectoryDialog roh(final Shell vater, final int style) {
		// The style argument is not used; the dialog is always built with SWT.NONE.
		return new DirectoryDialog(vater, SWT.NONE);
	}

	@Override
	protected int style() {
		return SWT.NONE;
	}

}
