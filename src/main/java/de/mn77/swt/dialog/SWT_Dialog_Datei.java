/*
 * Lets the user pick one or more files through an SWT FileDialog and returns them as full paths,
 * or null when no shell exists to host the dialog. The constructor fixes the title, single or
 * multiple choice and the filter patterns. s1_Oeffnen or s1_Speichern set the open or save style,
 * which style() only reads when the widget is created, so they belong before the first gErgebnis
 * call. gErgebnisSuffix runs gErgebnis and then adds the first filter's extension to names that
 * have none.
 */
package de.mn77.swt.dialog;

import de.mn77.base.data.filter.FilterString;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.SysDir;
import de.mn77.swt.element.A_SWT_Dialog2;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class SWT_Dialog_Datei extends A_SWT_Dialog2<FileDialog> {

	private final boolean mehrere;
	private final String  titel;
	private final String[]  filter;
	/**
	 * SWT style bit for open or save; stays 0 until s1_Oeffnen or s1_Speichern is called.
	 */
	private int             typ;

	// **********************************************************************
	// Konstruktoren
	// **********************************************************************

	public SWT_Dialog_Datei(final String titel, final boolean mehrere, final String... filter) {
		super();
		Err.ifNull(titel);
		this.typ = 0;
		this.titel = titel;
		this.mehrere = mehrere;
		this.filter = filter;
	}

	public SWT_Dialog_Datei(final String titel, final String... filter) {
		this(titel, false, filter);
	}

	// **********************************************************************
	// Zugriff
	// **********************************************************************

	/**
	 * Wenn kein startordner {@link Object} übergeben wird, wird automatisch der Home-Ordner benutzt.
	 */
	public String[] gErgebnis(final Object... ordner) {
		final String startordner;
		// Only a single argument is used as start folder; gErgebnis() or gErgebnis(a, b) both
		// start in the home folder, and a non-directory argument is turned into text, so null
		// gives "null".
		if(ordner == null || ordner.length != 1)
			startordner = SysDir.home().getPathAbsolute();
		else
			startordner = ordner[0] instanceof I_Directory ? ((I_Directory)ordner[0]).getPathAbsolute() : ordner[0] + "";
		final Display display = Display.getDefault();
		Shell shell = display.getActiveShell();
		// With no active shell the first shell of the display hosts the dialog.
		if(shell == null) {
			final Shell[] shells = Display.getDefault().getShells();
			if(shells.length > 0)
				shell = shells[0];
		}
		// Without any shell nothing is opened and callers get null instead of an array.
		if(shell == null) {
			MOut.error("Keine Shell für Dialogfenster vorhanden!");
			return null;
		}
		final I_Window fenster = (I_Window)shell.getData();
		Err.ifNull(fenster);

		// The widget is built only while erzeugt() reports none, so later changes to type,
		// multiple choice or filters do not reach an existing widget.
		if(!this.erzeugt()) this.createSWT(shell);
		this.swt().setFilterPath(startordner);
		this.swt().open();

		// getFileNames gives bare names relative to the filter path; with path "/home/u" and name
		// "a.txt" the entry becomes "/home/u/a.txt".
		final String[] dateien = this.swt().getFileNames();
		for(int i = 0; i < dateien.length; i++)
			dateien[i] = this.swt().getFilterPath() + "/" + dateien[i];
		return dateien;
	}

	/**
	 * Save file: add extension, if missing
	 */
	public String[] gErgebnisSuffix(final Object... ordner) {
		final String[] erg = this.gErgebnis(ordner);
		if(erg == null) return null; // Ohne Shell kein Dialog
		// Filter extensions are read back from the widget, where init stored the constructor's
		// filters.
		final String[] filter = this.swt().getFilterExtensions();
		if(filter == null || filter.length == 0) return erg;
		String stdsuffix = filter[0];
		// A pattern that starts with "*." is shortened by FilterString.relCut, and any remaining
		// wildcards are stripped after it.
		if(stdsuffix.startsWith("*."))
			stdsuffix = FilterString.relCut(stdsuffix, 3, false);
		stdsuffix = FilterString.replace("*", "", stdsuffix);
		stdsuffix = FilterString.replace("?", "", stdsuffix);

		for(int i = 0; i < erg.length; i++) {
			// Only file names with no dot get the suffix; dots in the folders do not count. With a
			// first filter of "txt", "report" becomes "report.txt" and "a.b" stays as it is.
			final int pos = erg[i].indexOf('.', erg[i].lastIndexOf('/') + 1);
			if(pos < 0) erg[i] += "." + stdsuffix;
		}
		return erg;
	}

	// **********************************************************************
	// Konfiguration
	// **********************************************************************

	public SWT_Dialog_Datei s1_Oeffnen() {
		// Must come before the first gErgebnis call, since the style is taken only when the widget
		// is created.
		this.typ = SWT.OPEN;
		return this;
	}

	public SWT_Dialog_Datei s1_Speichern() {
		this.typ = SWT.SAVE;
		return this;
	}

	// **********************************************************************
	// Interna
	// **********************************************************************

	@Override
	protected void init() {
		// With no filters given the extensions are left unset, and gErgebnisSuffix then returns
		// the paths unchanged.
		this.swt().setText(this.titel);
		if(this.filter != null && this.filter.length > 0)
			this.swt().setFilterExtensions(this.filter);
	}

	@Override
	protected FileDialog roh(final Shell basis, final int style) {
		return new FileDialog(basis, style);
	}

	@Override
	protected int style() {
		// Combines the open or save bit with MULTI or SINGLE; with typ still 0 only the choice bit
		// is set.
		int style = this.typ;
		if(this.mehrere) style |= SWT.MULTI;
		else style |= SWT.SINGLE;
		return style;
	}

}
