/*
 * Abstract base for SWT Tree wrappers that keeps the tree's rows as SWT_BaumFeld objects. New rows
 * and columns are wrapped first and then create their SWT items inside this Tree. gKinder reads
 * each top-level TreeItem's data back as its SWT_BaumFeld. The style always has MULTI and
 * FULL_SELECTION, gains CHECK through s1_Tickbox, and adds whatever style6 returns. init5 and
 * style5 pass on to init6 and style6 for subclasses.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.baum;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.swt.element.feld.baum.SWT_BaumFeld;
import de.mn77.swt.element.feld.baum.SWT_BaumSpalte;
import de.mn77.swt.element.feld.baum.S_BaumFeld;
import de.mn77.swt.element.steuer.rollbar.gruppe.A_SWT_Group;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public abstract class A_SWT_Baum extends A_SWT_Group<Tree> implements S_BaumFeld {

	private final boolean mehrzeilig = true;
	private final boolean zeilenmarkieren = true;
	private boolean auswahlfeld = false;


	/**
	 * PaintItem and MeasureItem listeners let the caller draw each item and report its size.
	 */
	public void eFeldZeichnen(final Listener l) {
		this.swt().addListener(SWT.PaintItem, l);
	}

	public void eHoleFeldgroesse(final Listener l) {
		this.swt().addListener(SWT.MeasureItem, l);
	}

	public void eOeffnen(final Listener l) {
		this.swt().addListener(SWT.Expand, l);
	}

	public void eSchliessen(final Listener l) {
		this.swt().addListener(SWT.Collapse, l);
	}

	@Override
	public I_List<SWT_BaumFeld> gKinder() {
		final TreeItem[] kinder = this.swt().getItems();
		final I_List<SWT_BaumFeld> result = new SimpleList<>();
		for(final TreeItem ti : kinder)
			result.add((SWT_BaumFeld)ti.getData());
		return result;
	}

	@Override
	public int gKinderAnzahl() {
		return this.swt().getItemCount();
	}

	// ----------------------------------------------------------------------

	@Override
	public SWT_BaumFeld nBaumFeld(final int index, final String... text) {
		// This overload passes the index on to SWT_BaumFeld; the overload without it passes only
		// the texts.
		final SWT_BaumFeld feld = new SWT_BaumFeld(index, text);
		feld.createSWT(this.swt());
		return feld;
	}

	@Override
	public SWT_BaumFeld nBaumFeld(final String... text) {
		final SWT_BaumFeld feld = new SWT_BaumFeld(text);
		feld.createSWT(this.swt());
		return feld;
	}

	public SWT_BaumSpalte nBaumSpalte(final String text) {
		final SWT_BaumSpalte spalte = new SWT_BaumSpalte(text);
		spalte.createSWT(this.swt());
		return spalte;
	}

	@Override
	public void oeffnen() {
		Err.todo();
	}

	public A_SWT_Baum s1_Tickbox() {
		// The CHECK bit is read only in style5, so this setter goes through the same PN_Erzeugt
		// call as the other s1_ methods.
		this.PN_Erzeugt();
		this.auswahlfeld = true;
		return this;
	}

	public void sSpaltenTitel() {
		// Shows the header row that holds the titles of the columns made through nBaumSpalte.
		this.swt().setHeaderVisible(true);
	}


	@Override
	protected void init5() {
		this.init6();
	}

	protected abstract void init6();

	@Override
	protected Tree rawNew(final Composite basis, final int style) {
		return new Tree(basis, style);
	}

	@Override
	protected int style5() {
		int style = 0;

		if(this.mehrzeilig) style |= SWT.MULTI;
		if(this.auswahlfeld) style |= SWT.CHECK;
		if(this.zeilenmarkieren) style |= SWT.FULL_SELECTION;

		// For example, after s1_Tickbox this gives MULTI | CHECK | FULL_SELECTION, combined with
		// the style6 bits.
		return style | this.style6();
	}

	protected abstract int style6();
}
