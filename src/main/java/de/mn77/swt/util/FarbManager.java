/*
 * Caches SWT colors in one static map, so that each device and RGB triple gets one Color object. A
 * cached color is replaced once it has been disposed.
 */
package de.mn77.swt.util;

import java.util.HashMap;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.RGB;

public class FarbManager {

	/**
	 * Key example: no device with 255, 0, 0 gives "null,255,0,0"; with a device, its toString
	 * comes first.
	 */
	private static HashMap<String,Color> farben = new HashMap<>();


	public static Color gFarbe(final Device d, final int rot, final int gruen, final int blau) {
		return FarbManager.iFarbe(d, rot, gruen, blau);
	}

	public static Color gFarbe(final Device d, final RGB rgb) {
		return FarbManager.iFarbe(d, rgb.red, rgb.green, rgb.blue);
	}

	public static Color gFarbe(final int... rgb) {
		// Needs at least three values; only the first three are read.
		return FarbManager.gFarbe(null, rgb[0], rgb[1], rgb[2]);
	}

	public static Color gFarbe(final RGB rgb) {
		return FarbManager.gFarbe(null, rgb);
	}

	private static Color iFarbe(final Device d, final int rot, final int gruen, final int blau) {
		final String schluessel = FarbManager.iSchluessel(d, rot, gruen, blau);

		// Farbe schon vorhanden?
		if(FarbManager.farben.keySet().contains(schluessel)) {
			Color farbe = FarbManager.farben.get(schluessel);
			// A disposed color can no longer be used, so the entry is replaced by a fresh Color
			// under the same key.
			if(farbe.isDisposed()) {
				FarbManager.farben.remove(schluessel);
				farbe = FarbManager.iNeu(schluessel, d, rot, gruen, blau);
			}
			return farbe;
		}

		return FarbManager.iNeu(schluessel, d, rot, gruen, blau);
	}

	private static Color iNeu(final String schluessel, final Device d, final int rot, final int gruen, final int blau) {
		final Color farbe = new Color(d, rot, gruen, blau);
		FarbManager.farben.put(schluessel, farbe);
		return farbe;
	}

	private static String iSchluessel(final Device d, final int rot, final int gruen, final int blau) {
		final String dev = d == null ? null : d.toString();
		return dev + "," + rot + "," + gruen + "," + blau;
	}

}
