package de.mn77.swt.graphic.icon.direkt;

import de.mn77.swt.graphic.icon.Icon;

import java.util.HashMap;

/**
 * Static fields initialize in textual order, so i16, i24 and i32 are still null when _16, _24 and
 * _32 are set. Each ternary therefore creates exactly one instance.
 */
public class ICON {
	
	private static ICON16        i16         = null;
	private static ICON24        i24         = null;
	private static ICON32        i32         = null;
	public static final ICON16   _16         = (ICON.i16 != null) ? ICON.i16 : (ICON.i16 = new ICON16());
	public static final ICON24   _24         = (ICON.i24 != null) ? ICON.i24 : (ICON.i24 = new ICON24());
	public static final ICON32   _32         = (ICON.i32 != null) ? ICON.i32 : (ICON.i32 = new ICON32());
	private static HashMap<String, Icon> flex = null;
	
	
	/**
	 * The cache key joins group, size and file, e.g. "mn/16/ok.png". Repeated calls with the same
	 * arguments return the same Icon.
	 */
	public static Icon get(final int groesse, final String gruppe, final String datei) {
		if(ICON.flex == null)
			ICON.flex = new HashMap<>();
		final String ident = gruppe+"/"+groesse+"/"+datei;
		Icon erg = ICON.flex.getOrDefault(ident, null);
		if(erg != null) return erg;
		erg = new Icon(groesse, gruppe, datei);
		ICON.flex.put(ident, erg);
		return erg;
	}
	/**
	 * Uses the same map as the other get(), so a jar path that equals a composed key returns that
	 * entry.
	 */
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
