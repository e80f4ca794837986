/*
 * Holds a fixed set of named Icon fields whose paths differ between subclasses only by the pixel
 * size that gGroesse returns. Every field is created through neu, which passes that size, a group
 * folder and a file name to the Icon constructor. No image is loaded then; only the path is worked
 * out. Subclasses such as ICON16 add their own fields the same way. Each instance builds its own
 * Icon objects, so two instances never share a cached image.
 */
package de.mn77.swt.graphic.icon.direkt;

import de.mn77.swt.graphic.icon.Icon;

public abstract class A_IconAuswahl {
	
	/**
	 * Called while this base class's fields are being initialised, before any subclass field has
	 * been set. An override must therefore not depend on its own instance fields; ICON16, ICON24
	 * and ICON32 return the constants 16, 24 and 32.
	 */
	protected abstract int gGroesse();
	/**
	 * Protected so subclasses declare extra fields the same way. In an ICON16, AKTION_PLUS becomes
	 * new Icon(16, "deb_tango", "list-add.png").
	 */
	protected Icon neu(final String gruppe, final String dateiname) {
		return new Icon(this.gGroesse(), gruppe, dateiname);
	}
	
	// ---- Aktionen ----
	public final Icon AKTION_LOESCHEN      = this.neu("deb_tango", "edit-clear.png");
	public final Icon AKTION_PLUS          = this.neu("deb_tango", "list-add.png");
	public final Icon AKTION_MINUS         = this.neu("deb_tango", "list-remove.png");
	public final Icon AKTION_AKTUALISIEREN = this.neu("deb_tango", "view-refresh.png");
	public final Icon AKTION_OEFFNEN       = this.neu("deb_tango", "folder-open.png");
	public final Icon AKTION_SPEICHERN     = this.neu("deb_tango", "media-floppy.png");
	public final Icon AKTION_ABBRUCH       = this.neu("deb_tango", "process-stop.png");
	public final Icon AKTION_SORTIEREN     = this.neu("deb_tango", "preferences-desktop-font.png");
	public final Icon AKTION_AUSSCHNEIDEN  = this.neu("deb_tango", "edit-cut.png");
	public final Icon AKTION_KOPIEREN      = this.neu("deb_tango", "edit-copy.png");
	public final Icon AKTION_EINFUEGEN     = this.neu("deb_tango", "edit-paste.png");
	
	// ---- Zeug ----
	public final Icon SMILEY_LACHT       = this.neu("deb_tango", "face-smile.png");
	public final Icon GRUPPE             = this.neu("deb_tango", "package-x-generic.png");
	public final Icon PERSONEN           = this.neu("deb_tango", "system-users.png");
	public final Icon OBJ_ZAHNRAD        = this.neu("deb_tango", "applications-system.png");
	public final Icon OBJ_ZEIT           = this.neu("deb_tango", "appointment-new.png");
	public final Icon OBJ_MIKROFON       = this.neu("deb_tango", "audio-input-microphone.png");
	public final Icon OBJ_WERKZEUG       = this.neu("deb_tango", "preferences-system.png");
	public final Icon OBJ_SCHRITT        = this.neu("deb_tango", "start-here.png");
	public final Icon OBJ_LUPE           = this.neu("deb_tango", "system-search.png");
	public final Icon OBJ_ADRESSBUCH     = this.neu("deb_tango", "x-office-address-book.png");
	public final Icon OBJ_NOTIZBLOCK     = this.neu("deb_tango", "accessories-text-editor.png");
	public final Icon OBJ_SONNE          = this.neu("deb_tango", "weather-clear.png");
	public final Icon OBJ_CDROM          = this.neu("deb_tango", "media-cdrom.png");
	public final Icon OBJ_LAUTSPRECHER   = this.neu("deb_tango", "audio-volume-high.png");
	
	/**
	 * Same file as SMILEY_LACHT, but this is a separate Icon object that keeps its own cached
	 * image. The same applies to the other repeated files, such as OBJ_CDROM and OBJ_CD.
	 */
	public final Icon SMILEY_SMILE   = this.neu("deb_tango", "face-smile.png");
	public final Icon SMILEY_ZWINKER = this.neu("deb_tango", "face-wink.png");
	public final Icon SMILEY_SAD     = this.neu("deb_tango", "face-sad.png");
	
	public final Icon OBJ_TASCHENRECHNER = this.neu("deb_tango", "accessories-calculator.png");
	public final Icon OBJ_INTERNET       = this.neu("deb_tango", "applications-internet.png");
	public final Icon OBJ_LAMPE          = this.neu("deb_tango", "dialog-information.png");
	public final Icon OBJ_HAUS           = this.neu("deb_tango", "go-home.png");
	public final Icon OBJ_FRAGEZEICHEN   = this.neu("deb_tango", "help-browser.png");
	public final Icon OBJ_ERDE           = this.neu("deb_tango", "internet-web-browser.png");
	public final Icon OBJ_CD             = this.neu("deb_tango", "media-cdrom.png");
	/**
	 * Points at the same media-floppy.png as AKTION_SPEICHERN, yet is its own Icon with its own
	 * cache.
	 */
	public final Icon OBJ_DISKETTE       = this.neu("deb_tango", "media-floppy.png");
	public final Icon OBJ_KALENDER       = this.neu("deb_tango", "office-calendar.png");
	
	/**
	 * OEFFNEN and SPEICHERN take their images from the mac group, unlike AKTION_OEFFNEN and
	 * AKTION_SPEICHERN, which use deb_tango files.
	 */
	public final Icon OEFFNEN   = this.neu("mac", "Ordner.png");
	public final Icon SPEICHERN = this.neu("mac", "Diskette.png");
	
	/**
	 * Same file as OBJ_WERKZEUG, but a separate Icon.
	 */
	public final Icon WERKZEUG  = this.neu("deb_tango", "preferences-system.png");
	/**
	 * The only field in this class taken from the deb_gnome group.
	 */
	public final Icon GAME      = this.neu("deb_gnome", "gnome-gsame.png");
	public final Icon ACHTUNG   = this.neu("deb_tango", "dialog-warning.png");
	
	public final Icon PFEIL_HOCH   = this.neu("deb_tango", "go-up.png");
	public final Icon PFEIL_RUNTER = this.neu("deb_tango", "go-down.png");
	public final Icon PFEIL_LINKS  = this.neu("deb_tango", "go-previous.png");
	public final Icon PFEIL_RECHTS = this.neu("deb_tango", "go-next.png");
	
	public final Icon LW_CDROM      = this.neu("deb_tango", "drive-cdrom.png");
	public final Icon LW_FESTPLATTE = this.neu("deb_tango", "drive-harddisk.png");
	
	public final Icon DS_DATEI      = this.neu("deb_tango", "document-open.png");
	public final Icon DS_ORDNER     = this.neu("deb_tango", "folder.png");
	public final Icon DS_ORDNER_NEU = this.neu("deb_tango", "folder-new.png");
}
