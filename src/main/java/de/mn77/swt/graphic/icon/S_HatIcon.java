/*
 * Lets a type hand out its Icon through gIcon.
 */
package de.mn77.swt.graphic.icon;

public interface S_HatIcon {
	
	public Icon gIcon();
}
