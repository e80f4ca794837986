/*
 * Same two yellow arrows as ICON24, but every icon of this set is built at size 32.
 */
package de.mn77.swt.graphic.icon.direkt;

import de.mn77.swt.graphic.icon.Icon;

public class ICON32 extends A_IconAuswahl {
	
	@Override
	protected int gGroesse() { return 32; }
	
	// ---- Pfeile ----
	public final Icon PFEIL_OBEN_GELB  = this.neu("mn", "pfeil-oben-gelb.png");
	public final Icon PFEIL_UNTEN_GELB = this.neu("mn", "pfeil-unten-gelb.png");
}
