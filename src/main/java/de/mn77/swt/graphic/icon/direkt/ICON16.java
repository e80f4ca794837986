/*
 * Adds to the shared icon set, at size 16, six coloured dots, an OK action icon and a music file
 * type icon, taken from the mn and deb_gnome groups.
 */
package de.mn77.swt.graphic.icon.direkt;

import de.mn77.swt.graphic.icon.Icon;

public class ICON16 extends A_IconAuswahl {
	
	@Override
	protected int gGroesse() { return 16; }
	
	// ---- Punkte ----
	public final Icon PUNKT_GRAU  = this.neu("mn", "punkt_grau.png");
	public final Icon PUNKT_BLAU  = this.neu("mn", "punkt_blau.png");
	public final Icon PUNKT_ROT   = this.neu("mn", "punkt_rot.png");
	public final Icon PUNKT_GRUEN = this.neu("mn", "punkt_gruen.png");
	public final Icon PUNKT_GELB  = this.neu("mn", "punkt_gelb.png");
	public final Icon PUNKT_HELL  = this.neu("mn", "punkt_hell.png");
	
	public final Icon AKTION_OK = this.neu("mn", "ok.png");
	
	public final Icon TYP_MUSIK = this.neu("deb_gnome", "gnome-mime-application-ogg.png");
}
