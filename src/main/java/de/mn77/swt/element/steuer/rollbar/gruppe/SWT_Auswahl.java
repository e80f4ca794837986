/*
 * Wraps an SWT Combo as a list of text choices, with setters that return this for chaining. The
 * leer flag records whether any shown text has been set: add puts only the first entry into view,
 * and leeren clears the flag so this happens again.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe;

import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

public class SWT_Auswahl extends A_SWT_Group<Combo> {

	private boolean leer = true;


	public SWT_Auswahl add(final String... eintrag) {
		// Only the array is checked here; a null entry inside it still reaches Combo.add, which
		// rejects null.
		Err.ifNull((Object)eintrag);
		for(final String t : eintrag) {
			this.swt().add(t);
			// Only the first entry into an empty box becomes the shown text; sText marks it as
			// filled.
			if(this.leer) this.sText(t);
		}
		return this;
	}

	public SWT_Auswahl eGeaendert(final Listener l) {
		this.swt().addListener(SWT.Modify, l);
		return this;
	}

	public String gText() {
		return this.swt().getText();
	}

	public SWT_Auswahl leeren() {
		this.swt().removeAll();
		// Resetting the flag lets the next add show its first entry again.
		this.leer = true;
		return this;
	}

	public SWT_Auswahl s1_NurLesbar() {
		this.PN_Erzeugt();
		this.s1_Style(SWT.READ_ONLY);
		return this;
	}

	public SWT_Auswahl sText(final String text) {
		this.leer = false;
		this.swt().setText(text);
		return this;
	}


	@Override
	protected void init5() {}

	@Override
	protected Combo rawNew(final Composite basis, final int style) {
		return new Combo(basis, style);
	}

	@Override
	protected int style5() {
		// No extra style bits by default; read-only is added only through s1_NurLesbar.
		return 0;
	}
}
