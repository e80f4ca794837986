/*
 * Gives static access to one shared icon set per size (16, 24, 32) and to a lazily created map
 * that caches Icon objects. The map is keyed by size, group and file, or by a raw jar path, so
 * repeated get calls with the same arguments return the same Icon.
 */
package de.mn77.swt.graphic.icon.direkt;

import de.mn77.swt.graphic.icon.Icon;

import java.util.HashMap;

public class ICON {
	
	/**
	 * These three sets are built when ICON is initialised, and their Icons are not entered in
	 * flex. So ICON._16.GAME and get(16, "deb_gnome", "gnome-gsame.png") are different objects.
	 */
	public static final ICON16   _16         = new ICON16();
	public static final ICON24   _24         = new ICON24();
	public static final ICON32   _32         = new ICON32();
	private static HashMap<String, Icon> flex = null;
	
	
	public static Icon get(final int groesse, final String gruppe, final String datei) {
		if(ICON.flex == null)
			ICON.flex = new HashMap<>();
		// Example: size 24, group mn, file pfeil-oben-gelb.png gives the key
		// "mn/24/pfeil-oben-gelb.png". Both get methods look up in this same map.
		final String ident = gruppe+"/"+groesse+"/"+datei;
		Icon erg = ICON.flex.getOrDefault(ident, null);
		if(erg != null) return erg;
		erg = new Icon(groesse, gruppe, datei);
		ICON.flex.put(ident, erg);
		return erg;
	}
	public static Icon get(final String jarpfad) {
		if(ICON.flex == null)
			ICON.flex = new HashMap<>();
		Icon erg = ICON.flex.getOrDefault(jarpfad, null);
		if(erg != null) return erg;
		erg = new Icon(jarpfad);
		ICON.flex.put(jarpfad, erg);
		return erg;
	}
}
