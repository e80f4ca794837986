/*
 * Base for menu entries that wrap an SWT MenuItem. The constructor label waits until init3 writes
 * it, raw builds the item on a parent Menu, and style3 takes the item kind from the subclass's
 * gTyp. Setters called later act on the created widget for enabling, images and accelerators.
 */
package de.mn77.swt.element.feld.menue;

import de.mn77.base.data.filter.FilterString;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.element.feld.A_SWT_Feld;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;
import de.mn77.swt.graphic.S_SWT_Hat_Bild;
import de.mn77.swt.util.TasteSWT;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public abstract class A_SWT_MenueFeld extends A_SWT_Feld<MenuItem> {

	/**
	 * The label is applied by init3 once the widget exists.
	 */
	private final String text;


	public A_SWT_MenueFeld(final String text) {
		this.text = text;
	}

	public I_Image_SWT gBild() {
		try {
			return new Bild_SWT(this.swt().getImage());
		}
		catch(final Err_FileSys e) {
			// Rethrown unchecked, so callers of gBild need no throws clause.
			throw Err.impossible(e);
		} // Kann nicht mehr auftreten!
	}

	public void sAktiv(final boolean aktiv) {
		this.swt().setEnabled(aktiv);
	}

	public void sBild(final Object datei) throws Err_FileSys {
		this.swt().setImage(new Bild_SWT(datei).getImage());
	}

	public void sBild(final S_SWT_Hat_Bild bild) {
		this.swt().setImage(bild.gBild().getImage());
	}

	public void sHotKey(final String tasten) {
		// One accelerator code feeds both the label suffix after the tab and setAccelerator, so
		// the shown text and the binding match.
		final int zahl = TasteSWT.textZuZahl(tasten);
		final String text = FilterString.until("\t".toCharArray(), true, this.swt().getText());
		this.swt().setText(text + "\t" + TasteSWT.zahlZuText(zahl));
		this.swt().setAccelerator(zahl);
	}

	protected abstract int gTyp();

	@Override
	protected void init3() {
		this.swt().setText(this.text);
	}

	@Override
	protected MenuItem raw(final Widget basis, final int style) {
		// basis must be a non-null Menu; any other widget type fails in the cast.
		Err.ifNull(basis);
		return new MenuItem((Menu)basis, style);
	}

	@Override
	protected int style3() {
		return this.gTyp();
	}

}
