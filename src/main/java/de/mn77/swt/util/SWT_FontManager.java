/*
 * Caches SWT fonts in one static map, keyed by a string built from the device and the font
 * description, and replaces cached fonts that have been disposed. Fonts come from FontData, from a
 * SWT_SCHRIFT constant with size and styles, or from a font file on disk or inside a jar. The jar
 * path copies the file out and then follows the file path. The file path loads the file into the
 * current display only when its key is not cached yet.
 */
package de.mn77.swt.util;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.Lib_Jar;
import de.mn77.swt.constant.SWT_FONTSTYLE;
import de.mn77.swt.constant.SWT_SCHRIFT;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public class SWT_FontManager {

	/**
	 * Keys are plain strings, so two calls share a font only when all their key parts print the
	 * same.
	 */
	private static HashMap<String,Font> fonts = new HashMap<>();


	public static Font getFont(final Device device, final FontData data) {
		return SWT_FontManager.iFont(device, data);
	}

	public static Font getFont(
		final Device device, final SWT_SCHRIFT font, final Integer size, final SWT_FONTSTYLE... styles) {
		return SWT_FontManager.iFont(device, font, size, styles);
	}

	public static Font getFontFromFile(
		final Device device, final String fullpath, final String fontname, final Integer size, final SWT_FONTSTYLE... styles)
		throws Err_FileSys, IOException {
		// The key uses the font name, not the file path, so a second file loaded under the same
		// name returns the cached font without being loaded.
		final String key = SWT_FontManager.iKey(device, fontname, size, styles);

		if(SWT_FontManager.fonts.keySet().contains(key)) {
			final Font font = SWT_FontManager.fonts.get(key);
			if(!font.isDisposed()) return font;
			else SWT_FontManager.fonts.remove(key);
		}

		// Display.getCurrent() is null off the UI thread, so this path must be called on the UI
		// thread.
		final boolean fontIsLoaded = Display.getCurrent().loadFont(fullpath);
		if(!fontIsLoaded) throw new Err_FileSys("Datei nicht geladen!", fontIsLoaded, fullpath);

		// Here the styles are combined by stile2Nr, whereas the SWT_SCHRIFT path ORs each stil.swt
		// in iNeu.
		final Font font = new Font(device, fontname, size, SWT_FONTSTYLE.stile2Nr(styles));
		SWT_FontManager.fonts.put(key, font);
		return font;
	}

	public static Font getFontFromJar(
		final Device device, final String jarpath, final String filename, final String suffix, final String fontname, final Integer size,
		final SWT_FONTSTYLE... styles) throws Err_FileSys, IOException {
		// Copies the font file out of the jar into a file that loadFont can read by path.
		final File temp = Lib_Jar.getFileCopy(jarpath, filename, suffix);
		return SWT_FontManager.getFontFromFile(device, temp.getAbsolutePath(), fontname, size, styles);
	}

	private static Font iCreateFont(final String schluessel, final Device device, final FontData data) {
		final Font f = new Font(device, data);
		SWT_FontManager.fonts.put(schluessel, f);
		return f;
	}

	private static Font iFont(final Device device, final FontData data) {
		final String key = SWT_FontManager.iKey(device, data);

		if(SWT_FontManager.fonts.keySet().contains(key)) {
			Font font = SWT_FontManager.fonts.get(key);
			if(font.isDisposed()) {
				SWT_FontManager.fonts.remove(key);
				font = SWT_FontManager.iCreateFont(key, device, data);
			}
			return font;
		}

		return SWT_FontManager.iCreateFont(key, device, data);
	}

	private static Font iFont(
		final Device device, final SWT_SCHRIFT schrift, final Integer groesse, final SWT_FONTSTYLE... stile) {
		// The key is built from the arguments before iNeu fills in the defaults. So passing null
		// font and size, and passing SWT_SCHRIFT.STANDARD with 12, give two cache entries and two
		// Font objects.
		final String schluessel = SWT_FontManager.iKey(device, schrift, groesse, stile);

		if(SWT_FontManager.fonts.keySet().contains(schluessel)) {
			Font f = SWT_FontManager.fonts.get(schluessel);
			if(f.isDisposed()) {
				SWT_FontManager.fonts.remove(schluessel);
				f = SWT_FontManager.iNeu(schluessel, device, schrift, groesse, stile);
			}
			return f;
		}

		return SWT_FontManager.iNeu(schluessel, device, schrift, groesse, stile);
	}

	private static String iKey(final Device d, final FontData data) {
		return SWT_FontManager.iNull(d) + "," + SWT_FontManager.iNull(data);
	}

	private static String iKey(final Device d, final String schrift, final Integer groesse, final SWT_FONTSTYLE[] stile) {
		return SWT_FontManager.iNull(d) + "," + SWT_FontManager.iNull(schrift) + ","
			+ SWT_FontManager.iNull(groesse) + "," + SWT_FontManager.iStylesToString(stile);
	}

	private static String iKey(final Device d, final SWT_SCHRIFT schrift, final Integer groesse, final SWT_FONTSTYLE[] stile) {
		return SWT_FontManager.iKey(d, SWT_FontManager.iNull(schrift), groesse, stile);
	}

	private static Font iNeu(
		final String schluessel, final Device device, SWT_SCHRIFT schrift, Integer groesse, final SWT_FONTSTYLE[] stile) {
		int style = 0;
		// Null styles leave style at 0, which is SWT.NORMAL.
		if(stile != null) for(final SWT_FONTSTYLE stil : stile)
			style |= stil.swt;

		if(schrift == null) schrift = SWT_SCHRIFT.STANDARD;
		if(groesse == null) groesse = 12;

		final FontData data = new FontData(schrift.schrift, groesse, style);
		return SWT_FontManager.iCreateFont(schluessel, device, data);
	}

	private static String iNull(final Object o) {
		return o == null ? "null" : o.toString();
	}

	private static String iStylesToString(final SWT_FONTSTYLE[] styles) {
		// A null array gives "null" while an empty array gives "", so these make two keys. The
		// styles are joined in the given order, so the same styles in another order also make
		// another key.
		if(styles == null) return "null";

		String s = "";
		for(final SWT_FONTSTYLE style : styles)
			s += style.toString();
		return s;
	}

}
