/*
 * Wraps an SWT ToolBar and creates its items. Each addNew method builds one tool item wrapper,
 * lets iFeldNeu create its SWT item inside this ToolBar, and returns the wrapper for further
 * setup. The orientation is fixed at construction and becomes the VERTICAL or HORIZONTAL style
 * bit. The s1_ methods add FLAT, SHADOW_OUT or WRAP to the style.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe;

import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.feld.werkzeug.A_SWT_WerkzeugFeldBasis;
import de.mn77.swt.element.feld.werkzeug.SWT_WerkzeugElement;
import de.mn77.swt.element.feld.werkzeug.SWT_WerkzeugTrenner;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_ToolbarButtonMulti;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugDropDown;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugSchalter;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugTaster;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

/**
 * SWT-org: ToolBar
 */
public class SWT_WerkzeugLeiste extends A_SWT_Group<ToolBar> {

	/**
	 * true gives a vertical bar and false a horizontal one; the no-argument constructor picks
	 * horizontal.
	 */
	private final boolean vertikal_n_horizontal;


	public SWT_WerkzeugLeiste() {
		this(false);
	}

	public SWT_WerkzeugLeiste(final boolean vertikal_n_horizontal) {
		this.vertikal_n_horizontal = vertikal_n_horizontal;
	}

	public SWT_ToolbarButtonMulti addNewButtonMulti() {
		return this.iFeldNeu(new SWT_ToolbarButtonMulti());
	}

	/**
	 * Places any component as an item of the toolbar.
	 */
	public SWT_WerkzeugElement addNewElement(final I_SWT_Component<? extends Composite> k) {
		return this.iFeldNeu(new SWT_WerkzeugElement(k));
	}

	public SWT_WerkzeugTaster addNewImage(final Object bild, final String tip) {
		return this.iFeldNeu(new SWT_WerkzeugTaster(bild, tip));
	}

	public SWT_WerkzeugDropDown addNewMenuImage(final Object bild, final String tip) {
		return this.iFeldNeu(new SWT_WerkzeugDropDown(bild, tip));
	}

	/**
	 * Same item type as addNewMenuImage, but it is labelled with text instead of an image.
	 */
	public SWT_WerkzeugDropDown addNewMenuText(final String text, final String tip) {
		return this.iFeldNeu(new SWT_WerkzeugDropDown(text, tip));
	}

	public SWT_WerkzeugTrenner addNewSeparator() {
		return this.iFeldNeu(new SWT_WerkzeugTrenner());
	}

	public SWT_WerkzeugSchalter addNewSwitch(final Object bild, final String tip) {
		// With only one image and tip, the same pair serves for both states of the switch.
		return this.iFeldNeu(new SWT_WerkzeugSchalter(bild, tip, bild, tip));
	}

	public SWT_WerkzeugSchalter addNewSwitch(final Object bild1, final String tip1, final Object bild2, final String tip2) {
		return this.iFeldNeu(new SWT_WerkzeugSchalter(bild1, tip1, bild2, tip2));
	}

	public SWT_WerkzeugTaster addNewText(final String text, final String tip) {
		return this.iFeldNeu(new SWT_WerkzeugTaster(text, tip));
	}

	public SWT_WerkzeugLeiste s1_Flach() {
		this.s1_Style(SWT.FLAT);
		return this;
	}

	public SWT_WerkzeugLeiste s1_Schatten() {
		this.s1_Style(SWT.SHADOW_OUT);
		return this;
	}

	public SWT_WerkzeugLeiste s1_Zeilenumbruch() {
		this.s1_Style(SWT.WRAP);
		return this;
	}


	@Override
	protected void init5() {}

	@Override
	protected ToolBar rawNew(final Composite basis, final int style) {
		return new ToolBar(basis, style);
	}

	@Override
	protected int style5() {
		// For example, new SWT_WerkzeugLeiste(true) yields SWT.VERTICAL here.
		return this.vertikal_n_horizontal ? SWT.VERTICAL : SWT.HORIZONTAL;
	}


	/**
	 * Uses swt() as the parent, so each item is created directly inside this ToolBar. The generic
	 * type hands back the caller's exact wrapper class, so no cast is needed.
	 */
	private <T extends A_SWT_WerkzeugFeldBasis> T iFeldNeu(final T feld) {
		feld.createSWT(this.swt());
		return feld;
	}
}
