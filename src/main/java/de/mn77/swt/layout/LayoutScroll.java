/*
 * Lines up components in a row or column with a FillLayout inside a ScrolledComposite, so content
 * larger than the view scrolls in that one direction. The components live in an inner composite.
 * Its size and the scroller's minimum size are recomputed after init, add and minus.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Ein Layout fuer horizontale Reihen und vertikale Spalten.
 *
 */
public class LayoutScroll extends A_Layout {

	private final I_SWT_Component<?>[] k;
	private final boolean              senkrecht;
	private int                        zwischenraum = 0;
	private Composite child = null;
	private ScrolledComposite sc = null;

	
	public LayoutScroll(final boolean senkrecht, final I_SWT_Component<?>... k) {
		this.k = k;
		this.senkrecht = senkrecht;
	}


	public void add(final I_SWT_Component<? extends Control> komp) {
		komp.createSWT(this.child);
		// computeSize with SWT.DEFAULT gives the preferred size of all children together; as the
		// minimum size it makes the scroll range match the content.
		Point p = child.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		child.setSize(p.x, p.y);
		sc.setMinSize(p.x, p.y);
		this.swt().layout();
		child.layout();
	}


	public void minus(final I_SWT_Component<? extends Control> komp) {
		komp.swt().dispose();
		Point p = child.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		child.setSize(p.x, p.y);
		sc.setMinSize(p.x, p.y);
		child.layout();
		this.swt().layout();
	}


	public LayoutScroll s1_Zwischenraum(final int breite) {
		this.PN_Erzeugt();
		Err.ifOutOfBounds(0, 1000, breite);
		this.zwischenraum = breite;
		return this;
	}


	@Override
	protected void init() {
		swt().setLayout(new FillLayout());
		
		// Only the bar matching the direction is requested.
		int scroll= senkrecht ? SWT.V_SCROLL : SWT.H_SCROLL;
		sc = new ScrolledComposite(swt(), scroll);
		final FillLayout layout = new FillLayout();
		child = new Composite(sc, SWT.NONE);
		child.setLayout(layout);
		
		sc.setContent(child);
		
		// Setting fields after setLayout works because the composite holds this same object.
		layout.type = this.senkrecht ? SWT.VERTICAL : SWT.HORIZONTAL;
		layout.spacing = this.zwischenraum;
		// Content is stretched to the view along the strip but never below the minimum size, so
		// the bar appears only when the view is smaller.
		if(senkrecht)
			sc.setExpandVertical(true);
		else
			sc.setExpandHorizontal(true);
		
		// Measured after the start components are created, so the first min size fits them.
		for(final I_SWT_Component<?> komp : this.k) komp.createSWT(this.child);
		Point p = child.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		child.setSize(p.x, p.y);
		sc.setMinSize(p.x, p.y);
	}
}
