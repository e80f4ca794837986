/*
 * Shows an SWT MessageBox with a text, a type icon and title, and chosen buttons, and then calls
 * the Listener registered for the button that was pressed. sTyp_* set the icon and its title, and
 * sKnopf_* add a button bit and store its listener; each type and each button may be set once
 * only. oeffnen finds a shell and hands the display to that window's startSync or startAsync, and
 * iFensterOeffnen creates the widget on that shell with the style icon | knopf, opens it and
 * dispatches the result. Without any type the information icon is used.
 */
package de.mn77.swt.dialog;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.A_SWT_Dialog2;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class SWT_Meldung extends A_SWT_Dialog2<MessageBox> {

	private final String text;

	/**
	 * Empty until a type is chosen; iIcon replaces it with the type's title.
	 */
	private String   titel;
	/**
	 * 0 means no type yet; the first iIcon call fixes it.
	 */
	private int      icon;
	/**
	 * Bit mask of the SWT button constants added by iKnopf; 0 leaves the buttons to SWT's default.
	 */
	private int      knopf;
	private Listener knopf_ja;
	private Listener knopf_nein;
	private Listener knopf_ok;
	private Listener knopf_abbr;

	// **********************************************************************

	public static SWT_Meldung neu(final String text) {
		return new SWT_Meldung(text);
	}

	public static void schnell(final String text) {
		// Information message that is opened with waiting.
		new SWT_Meldung(text).oeffnen();
	}

	// **********************************************************************

	public SWT_Meldung(final String text) {
		super();
		this.titel = "";
		this.icon = 0;
		this.knopf = 0;
		this.knopf_ja = null;
		this.knopf_nein = null;
		this.knopf_ok = null;
		this.knopf_abbr = null;
		this.text = text;
	}

	// **********************************************************************

	public void oeffnen() {
		this.oeffnen(true);
	}

	public void oeffnen(final boolean warten) {
		final Display display = Display.getDefault();
		Shell shell = display.getActiveShell();
		if(shell == null) {
			final Shell[] shells = Display.getDefault().getShells();
			if(shells.length > 0)
				shell = shells[0];
		}
		// Without a shell the text only goes to the error output, no dialog appears and no
		// listener is called.
		if(shell == null) {
			MOut.error(this.text);
			MOut.error("Keine Shell für Dialogfenster vorhanden!");
			return;
		}
		final I_Window fenster = (I_Window)shell.getData();
		Err.ifNull(fenster);
		final Shell shellw = shell;
		// warten picks startSync or startAsync; in both cases any error while opening is reported
		// through Err.show inside the runnable.
		if(warten)
			fenster.startSync(() -> {
				try {
					this.iFensterOeffnen(shellw);
				}
				catch(final Throwable t) {
					Err.show(t);
				}
			});
		else
			fenster.startAsync(() -> {
				try {
					this.iFensterOeffnen(shellw);
				}
				catch(final Throwable t) {
					Err.show(t);
				}
			});
	}

	/**
	 * Darf nur einmal gesetzt werden!
	 */
	public SWT_Meldung sKnopf_Abbrechen(final Listener s) {
		// A second call for the same button fails in iKnopf.
		this.knopf_abbr = this.iKnopf(SWT.CANCEL, s);
		return this;
	}

	/**
	 * Darf nur einmal gesetzt werden!
	 */
	public SWT_Meldung sKnopf_Ja(final Listener s) {
		this.knopf_ja = this.iKnopf(SWT.YES, s);
		return this;
	}

	/**
	 * Darf nur einmal gesetzt werden!
	 */
	public SWT_Meldung sKnopf_Nein(final Listener s) {
		this.knopf_nein = this.iKnopf(SWT.NO, s);
		return this;
	}

	/**
	 * Darf nur einmal gesetzt werden!
	 */
	public SWT_Meldung sKnopf_Ok(final Listener s) {
		this.knopf_ok = this.iKnopf(SWT.OK, s);
		return this;
	}


	public SWT_Meldung sTyp_Fehler() {
		// A type can be chosen only once; a second sTyp_* call fails in iIcon.
		this.iIcon(SWT.ICON_ERROR);
		return this;
	}

	public SWT_Meldung sTyp_Frage() {
		this.iIcon(SWT.ICON_QUESTION);
		return this;
	}

	public SWT_Meldung sTyp_Hinweis() {
		this.iIcon(SWT.ICON_INFORMATION);
		return this;
	}

	public SWT_Meldung sTyp_Warnung() {
		this.iIcon(SWT.ICON_WARNING);
		return this;
	}

	// **********************************************************************

	@Override
	protected void init() {
		this.swt().setMessage(this.text);
		this.swt().setText(this.titel);
	}

	@Override
	protected MessageBox roh(final Shell vater, final int style) {
		return new MessageBox(vater, style);
	}

	@Override
	protected int style() {
		// Without a type the information icon and title "Hinweis" are used; new
		// SWT_Meldung("x").sKnopf_Ok(l) gives ICON_INFORMATION | SWT.OK.
		if(this.icon == 0) this.iIcon(SWT.ICON_INFORMATION);
		return this.icon | this.knopf;
	}

	// **********************************************************************

	/**
	 * Darf nur aus dem Swt-Thread gestartet werden!
	 */
	private void iFensterOeffnen(final Shell shellw) {
		this.createSWT(shellw);
		final int erg = this.swt().open();
		// open returns the pressed button's constant, so at most one listener runs, and it gets a
		// null event.
		if(erg == SWT.YES && this.knopf_ja != null) this.knopf_ja.handleEvent(null);
		if(erg == SWT.NO && this.knopf_nein != null) this.knopf_nein.handleEvent(null);
		if(erg == SWT.CANCEL && this.knopf_abbr != null) this.knopf_abbr.handleEvent(null);
		if(erg == SWT.OK && this.knopf_ok != null) this.knopf_ok.handleEvent(null);
	}

	private void iIcon(final int icon) {
		if(this.icon != 0) Err.invalid("Typ wurde bereits gesetzt");
		this.icon = icon;

		// The title follows the icon, for example ICON_ERROR gives "Fehler".
		if(icon == SWT.ICON_ERROR) this.titel = "Fehler";
		if(icon == SWT.ICON_INFORMATION) this.titel = "Hinweis";
		if(icon == SWT.ICON_QUESTION) this.titel = "Frage";

		if(icon == SWT.ICON_WARNING) this.titel = "Warning";
	}

	private Listener iKnopf(final int typ, final Listener neu) {
		// Tests the bit already in the mask: with knopf = YES | NO, adding NO again fails.
		if((this.knopf & typ) > 0)
			Err.invalid("Knopf wurde bereits gesetzt");
		this.knopf = this.knopf | typ;
		return neu;
	}

}
