/*
 * Collects the placement of one child for LayoutAbsolut as a fluent chain. Each setter stores a
 * value under a fixed key in the map sl handed in by the caller. next() passes the filled map to
 * layout.iLayout and returns the layout for further calls. Side values are Objects, so a side may
 * be a number or, as ltrb's checks allow, a Control or I_SWT_Component; width and height are
 * Integers.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import java.util.HashMap;

import org.eclipse.swt.widgets.Control;

public class H_LayoutAbsolut {
	
	private final LayoutAbsolut         layout;
	/**
	 * Shared with the caller, not copied: every setter writes into this very map, and a later call
	 * with the same key overwrites the earlier value.
	 */
	private final HashMap<String, Object> sl;
	
	
	public H_LayoutAbsolut(final LayoutAbsolut layout, final HashMap<String, Object> sl) {
		this.layout = layout;
		this.sl = sl;
	}
	
	/**
	 * Passing null stores null under the key rather than removing it.
	 */
	public H_LayoutAbsolut bottom(final Object unten) {
		this.sl.put("BOTTOM", unten);
		return this;
	}
	public H_LayoutAbsolut height(final Integer hoehe) {
		this.sl.put("HOEHE", hoehe);
		return this;
	}
	public H_LayoutAbsolut left(final Object links) {
		this.sl.put("LEFT", links);
		return this;
	}
	
	public H_LayoutAbsolut ltrb(final Object links, final Object oben, final Object rechts, final Object unten) {
		// All four sides are checked before anything is stored, so a failing check stops before sl
		// has changed. A null side skips its check and is stored as null.
		if(links != null)
			Err.ifInstanceNot(links, Integer.class, Control.class, I_SWT_Component.class);
		if(oben != null)
			Err.ifInstanceNot(oben, Integer.class, Control.class, I_SWT_Component.class);
		if(unten != null)
			Err.ifInstanceNot(unten, Integer.class, Control.class, I_SWT_Component.class);
		if(rechts != null)
			Err.ifInstanceNot(rechts, Integer.class, Control.class, I_SWT_Component.class);
		left(links);
		top(oben);
		right(rechts);
		bottom(unten);
		return this;
	}
	
	/**
	 * Unlike ltrb, neither ltwh nor the single-side setters check the types of their values.
	 */
	public H_LayoutAbsolut ltwh(final Object links, final Object oben, final Integer breite, final Integer hoehe) {
		left(links);
		top(oben);
		width(breite);
		height(hoehe);
		return this;
	}
	
	/**
	 * Only here does the layout receive the values. Setters called after next() still change sl,
	 * but this helper does not pass them on again.
	 */
	public LayoutAbsolut next() {
		this.layout.iLayout(this.sl);
		return this.layout;
	}
	
	public H_LayoutAbsolut offsetBottom(final int i) {
		this.sl.put("OFFSET_UNTEN", i);
		return this;
	}
	
	public H_LayoutAbsolut offsetLeft(final int i) {
		this.sl.put("OFFSET_LINKS", i);
		return this;
	}
	
	public H_LayoutAbsolut offsetRight(final int i) {
		this.sl.put("OFFSET_RECHTS", i);
		return this;
	}
	
	public H_LayoutAbsolut offsetTop(final int i) {
		this.sl.put("OFFSET_OBEN", i);
		return this;
	}
	
	public H_LayoutAbsolut right(final Object rechts) {
		this.sl.put("RECHTS", rechts);
		return this;
	}
	
	/**
	 * Puts the same value on every side: sAussen(5) stores 5 under LEFT, OBEN, RECHTS and BOTTOM,
	 * after ltrb's type checks.
	 */
	public H_LayoutAbsolut sAussen(final Object alle) {
		return this.ltrb(alle, alle, alle, alle);
	}
	
	public H_LayoutAbsolut sLO(final Object links, final Object oben) {
		this.left(links);
		this.top(oben);
		return this;
	}
	
	public H_LayoutAbsolut sLU(final Object links, final Object unten) {
		this.left(links);
		this.bottom(unten);
		return this;
	}
	
	public H_LayoutAbsolut sRO(final Object rechts, final Object oben) {
		this.right(rechts);
		this.top(oben);
		return this;
	}
	
	public H_LayoutAbsolut sRU(final Object rechts, final Object unten) {
		this.right(rechts);
		this.bottom(unten);
		return this;
	}
	
	public H_LayoutAbsolut top(final Object oben) {
		this.sl.put("OBEN", oben);
		return this;
	}
	
	public H_LayoutAbsolut wh(final Integer breite, final Integer hoehe) {
		this.width(breite);
		this.height(hoehe);
		return this;
	}
	
	public H_LayoutAbsolut width(final Integer breite) {
		this.sl.put("BREITE", breite);
		return this;
	}
}
