package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.graphic.I_Image_SWT;

import org.eclipse.swt.SWT;

/**
 * Ein Werkzeugleistenknopf, der beim Klicken die Position auf die nächste Einteilung setzt und entsprechend ein anderes Bild verwendet.
 *
 */
public class SWT_ToolbarButtonMulti extends A_SWT_WerkzeugFeld {

	private final TypeTable2<I_Image_SWT, String> tab = new TypeTable2<>(I_Image_SWT.class, String.class);
	/**
	 * Positions are 1-based. pos stays null until an image has been shown, and clicks do nothing
	 * while it is null.
	 */
	private Integer pos = null;


	public SWT_ToolbarButtonMulti() {
		super(null);
	}

	/**
	 * Fügt ein Bild mit Tip hinzu. Ist das Feld schon erzeugt und noch keine Position gesetzt, wird auf 1 gesetzt.
	 */
	public void add(final I_Image_SWT bild, final String tip) {
		this.tab.add(bild, tip);
		if(this.istErzeugt() && this.pos == null)
			this.iSet(1);
	}

	public Integer gValue() {
		return this.pos;
	}

	@Override
	protected void init5() {
		if(this.tab.size() >= 1)
			this.iSet(1);

		this.swt().addListener(SWT.Selection, e -> {
			if(this.pos == null) return;
			++this.pos;
			// Wraps from the last entry back to 1; with 3 entries, 3 goes to 1.
			if(this.pos > this.tab.size()) this.pos = 1;
			this.iSet(this.pos);
		});
	}

	@Override
	protected int style5() {
		return SWT.PUSH;
	}

	private void iSet(final int nr) {
		// Positions run from 1 to the number of entries.
		Err.ifOutOfBounds(1, this.tab.size(), nr);
		try {
			this.sBild(this.tab.getColumn0().get(nr));
			this.sTip(this.tab.getColumn1().get(nr));
			// Reached only when image and tip were applied without a file error.
			this.pos = nr;
		}
		catch(final Err_FileSys e) {
			Err.show(e);
		}
	}

}
