/*
 * Lines up components in one row, or in one column when senkrecht is true, with a FillLayout that
 * gives each the same share. Start components are created in init, and add or minus create or
 * dispose further ones later.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Ein Layout fuer horizontale Reihen und vertikale Spalten.
 *
 */
public class LayoutReihe extends A_Layout {

	private final I_SWT_Component<?>[] k;
	private final boolean              senkrecht;
	private int                        zwischenraum = 0;


	public LayoutReihe(final boolean senkrecht, final I_SWT_Component<?>... k) {
		this.k = k;
		this.senkrecht = senkrecht;
	}


	/**
	 * Needs the composite to exist already; the new control follows the existing ones in creation
	 * order.
	 */
	public void add(final I_SWT_Component<? extends Control> komp) {
		komp.createSWT(this.swt());
		this.swt().layout();
	}


	public void minus(final I_SWT_Component<? extends Control> komp) {
		komp.swt().dispose();
		this.swt().layout();
	}


	/**
	 * The gap is read only in init.
	 */
	public LayoutReihe s1_Zwischenraum(final int breite) {
		this.PN_Erzeugt();
		Err.ifOutOfBounds(0, 1000, breite);
		this.zwischenraum = breite;
		return this;
	}


	@Override
	protected void init() {
		final FillLayout layout = new FillLayout();
		layout.type = this.senkrecht ? SWT.VERTICAL : SWT.HORIZONTAL;
		layout.spacing = this.zwischenraum;
		this.swt().setLayout(layout);
		for(final I_SWT_Component<?> komp : this.k) komp.createSWT(this.swt());
	}
}
