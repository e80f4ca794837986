/*
 * Wraps a TreeColumn in a Tree, right-aligned by default, titled with the given text and 200
 * pixels wide on init; setters adjust width, alignment and tooltip.
 */
package de.mn77.swt.element.feld.baum;

import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.error.Err;
import de.mn77.swt.element.feld.A_SWT_Feld;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.Widget;

public class SWT_BaumSpalte extends A_SWT_Feld<TreeColumn> {

	private final String text;


	public SWT_BaumSpalte(final String text) {
		this.text = text;
	}


	public void sBreite(final int breite) {
		// Widths outside 10 to 1000 are rejected, so 5 fails while 200 passes.
		Err.ifOutOfBounds(10.0, 1000.0, breite, 1.0);
		this.swt().setWidth(breite);
	}


	/**
	 * Values other than LEFT, CENTER_2 and RIGHT leave the alignment unchanged.
	 */
	public void sPosition(final POSITION_H a) {
		Err.ifNull(a, 1);
		if(a == POSITION_H.LEFT) this.swt().setAlignment(SWT.LEFT);
		if(a == POSITION_H.CENTER_2) this.swt().setAlignment(SWT.CENTER);
		if(a == POSITION_H.RIGHT) this.swt().setAlignment(SWT.RIGHT);
	}


	public void sTip(final String t) {
		this.swt().setToolTipText(t);
	}


	@Override
	protected void init3() {
		this.swt().setText(this.text);
		this.swt().setWidth(200);
	}


	@Override
	protected TreeColumn raw(final Widget basis, final int style) {
		return new TreeColumn((Tree)basis, style);
	}


	@Override
	protected int style3() {
		return SWT.RIGHT;
	}

}
