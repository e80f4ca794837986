/*
 * Fluent helper that records grid cell settings for a component added to LayoutGrid. Each setter
 * checks its argument and writes it under one of the short key constants into the map sl handed in
 * by the layout. next() returns the layout without passing the map anywhere, so the values reach
 * the layout only through that same map. add goes back to layout.add for the next components.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.constant.position.Lib_Position;
import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.data.constant.position.POSITION_V;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;

import java.util.HashMap;

public class H_LayoutGitter {
	
	/**
	 * Keys of sl. Flags are stored as Boolean true; sizes, indents and spans are stored as
	 * Integer.
	 */
	public static final String BREITE        = "B";
	public static final String POSITION_V    = "PV";
	public static final String POSITION_H    = "PH";
	public static final String EINRUECKEN_H  = "EH";
	public static final String EINRUECKEN_V  = "EV";
	public static final String FLEXIBEL_H    = "FH";
	public static final String FLEXIBEL_V    = "FV";
	public static final String UEBERGREIFEND_H = "UH";
	public static final String UEBERGREIFEND_V = "UV";
	public static final String HOEHE         = "H";
	
	private final HashMap<String, Object> sl;
	private final LayoutGrid       layout;
	
	
	public H_LayoutGitter(final LayoutGrid layout, final HashMap<String, Object> sl) {
		this.layout = layout;
		this.sl = sl;
	}
	
	public H_LayoutGitter add(final I_SWT_Component<?>... komp) {
		return this.layout.add(komp);
	}
	
	/**
	 * Sets both flags. No call here stores false, so a flag once set stays set in this map.
	 */
	public H_LayoutGitter flexible() {
		this.sFlexibelH();
		this.flexibleV();
		return this;
	}
	
	public H_LayoutGitter flexibleV() {
		this.sl.put(H_LayoutGitter.FLEXIBEL_V, true);
		return this;
	}
	
	public H_LayoutGitter height(final int hoehe) {
		// Height, width and both spans must be at least 1, and indents at least 0, as the
		// Err.ifTooSmall minimums give.
		Err.ifTooSmall(1, hoehe);
		this.sl.put(H_LayoutGitter.HOEHE, hoehe);
		return this;
	}
	
	public LayoutGrid next() {
		return this.layout;
	}
	
	public H_LayoutGitter sEinrueckenH(final int links_rechts) {
		Err.ifTooSmall(0, links_rechts);
		this.sl.put(H_LayoutGitter.EINRUECKEN_H, links_rechts);
		return this;
	}
	
	public H_LayoutGitter sEinrueckenV(final int oben_unten) {
		Err.ifTooSmall(0, oben_unten);
		this.sl.put(H_LayoutGitter.EINRUECKEN_V, oben_unten);
		return this;
	}
	
	public H_LayoutGitter sFlexibelH() {
		this.sl.put(H_LayoutGitter.FLEXIBEL_H, true);
		return this;
	}
	
	/**
	 * Splits one combined position into its horizontal and vertical parts, so it overwrites
	 * anything set earlier by sPositionH or sPositionV.
	 */
	public H_LayoutGitter sPosition(final POSITION p) {
		Err.ifNull(p);
		this.sl.put(H_LayoutGitter.POSITION_H, Lib_Position.getHorizontal(p));
		this.sl.put(H_LayoutGitter.POSITION_V, Lib_Position.getVertical(p));
		return this;
	}
	
	public H_LayoutGitter sPositionH(final POSITION_H ph) {
		Err.ifNull(ph);
		this.sl.put(H_LayoutGitter.POSITION_H, ph);
		return this;
	}
	
	public H_LayoutGitter sPositionV(final POSITION_V pv) {
		Err.ifNull(pv);
		this.sl.put(H_LayoutGitter.POSITION_V, pv);
		return this;
	}
	
	public H_LayoutGitter sUebergreifendH(final int zellen) {
		Err.ifTooSmall(1, zellen);
		this.sl.put(H_LayoutGitter.UEBERGREIFEND_H, zellen);
		return this;
	}
	
	public H_LayoutGitter sUebergreifendV(final int zellen) {
		Err.ifTooSmall(1, zellen);
		this.sl.put(H_LayoutGitter.UEBERGREIFEND_V, zellen);
		return this;
	}
	
	public H_LayoutGitter width(final int breite) {
		Err.ifTooSmall(1, breite);
		this.sl.put(H_LayoutGitter.BREITE, breite);
		return this;
	}
}
