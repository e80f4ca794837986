/*
 * Cycles a push button through a fixed list of images, each with its own tooltip. init5 shows
 * entry 0, and every click advances pos with wrap-around and fires CHANGED with the new index to
 * listeners added through eGeaendert.
 */
package de.mn77.swt.element.feld.werkzeug.knopf;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;

/**
 * Bilder werden im Kreis durch geschaltet.
 *
 */
public class SWT_WerkzeugBilder extends A_SWT_WerkzeugFeld {

	private enum EVENTS {
		CHANGED
	}

	private Object[] bilder = null;
	private String[] tips = null;
	private int pos = 0;


	/**
	 * tips[0] is read before the checks, so a null or empty tip array fails here.
	 */
	public SWT_WerkzeugBilder(final Object[] bilder, final String[] tips) {
		super(tips[0]);
		Err.ifNull(bilder, tips);
		// The two arrays must have equal length and hold at least one entry.
		Err.ifNot(bilder.length, tips.length);
		Err.ifTooSmall(1, bilder.length);
		this.bilder = bilder;
		this.tips = tips;
		this.pos = 0;
	}

	public void eGeaendert(final Consumer<Integer> z) {
		this.eventAdd(EVENTS.CHANGED, z);
	}

	public int gPos() {
		return this.pos;
	}

	/**
	 * wert must be a valid index; unlike a click, this does not fire CHANGED.
	 */
	public void sWert(final int wert) {
		this.pos = wert;
		this.iSetze(wert);
	}

	@Override
	protected void init5() {
		this.iSetze(0);

		this.eSelect(e -> {
			// With three images, pos runs 0, 1, 2 and then wraps back to 0.
			this.pos = this.pos == this.bilder.length - 1 ? 0 : this.pos + 1;
			this.iSetze(this.pos);
			this.eventStart(EVENTS.CHANGED, this.pos);
		});
	}

	@Override
	protected int style5() {
		return SWT.PUSH;
	}

	/**
	 * If the image fails to load, the error is shown and the tooltip for that index is not set.
	 */
	private void iSetze(final int p) {
		try {
			this.sBild(this.bilder[p]);
			this.sTip(this.tips[p]);
		}
		catch(final Err_FileSys e) {
			Err.show(e);
		}
	}

}
