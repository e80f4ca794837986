package de.mn77.swt.util;

import de.mn77.base.data.filter.FilterString;
import de.mn77.base.error.Err;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Event;

/**
 * Converts key strings like "STRG+S" to SWT key codes and back.
 */
public class TasteSWT {

	private enum TASTE {

		/**
		 * The modifiers are bits and come first, so zahlZuText names them before the key, as
		 * textZuZahl reads them.
		 */
		STRG(SWT.CTRL), SHIFT(SWT.SHIFT), ALT(SWT.ALT),
		F12(SWT.F12), F11(SWT.F11), F10(SWT.F10), F9(SWT.F9), F8(SWT.F8), F7(SWT.F7), F6(SWT.F6), F5(SWT.F5),
		F4(SWT.F4), F3(SWT.F3), F2(SWT.F2), F1(SWT.F1),
		ENTF(SWT.DEL);

		public final int wert;

		private TASTE(final int wert) {
			this.wert = wert;
		}

	}


	public static boolean is(final KeyEvent ke, final String s) {
		final int code = TasteSWT.textZuZahl(s.toLowerCase());
		// Matches either the plain key code or modifier mask plus key, e.g. "STRG+S" = SWT.CTRL +
		// 's', as SWT reports a letter in lower case.
		return ke.keyCode == code || ke.stateMask + ke.keyCode == code;
	}

	public static boolean istReturn(final Event ke) {
		return TasteSWT.iReturn(ke.keyCode);
	}

	public static boolean istReturn(final KeyEvent ke) {
		return TasteSWT.iReturn(ke.keyCode);
	}

	public static int textZuZahl(String tasten) {
		int erg = 0;
		while(tasten.length() > 0) {
			// Cuts at the first '+', ' ' or '-'; the part and the separator are then removed from
			// the rest.
			String teil = FilterString.until("+ -".toCharArray(), false, tasten);
			if(teil.length() != tasten.length()) teil = FilterString.relCut(teil, -2, true);
			if(teil.length() + 1 < tasten.length()) tasten = FilterString.relCut(tasten, teil.length() + 2, false);
			else tasten = "";
			// Names are summed, so a repeated name is added twice.
			erg += TasteSWT.iParseKey(teil);
		}
		return erg;
	}

	public static String zahlZuText(final int swtkey) {
		String erg = "";
		int rest = swtkey;
		for(final TASTE te : TASTE.values())
			if((rest & te.wert & SWT.MODIFIER_MASK) != 0 || rest == te.wert) {
				rest -= te.wert;
				erg += te.name() + "+";
			}
		// Without a leftover character, the final "+" is cut off.
		return rest > 0 ? erg + (char)rest : FilterString.relCut(erg, -2, true);
	}


	// Helpers >>>

	private static boolean iReturn(final int keycode) {
		// Accepts both the main Return key and keypad Enter.
		if(keycode == SWT.CR || keycode == SWT.KEYPAD_CR) return true;
		return false;
	}

	private static int iParseKey(final String key) {
		// Longer names are matched ignoring case; one character stands for its own code; anything
		// else, including "", throws.
		if(key.length() > 1) for(final TASTE te : TASTE.values())
			if(key.toLowerCase().equals(te.name().toLowerCase())) return te.wert;
			else ;

		else if(key.length() == 1) return key.charAt(0);
		else ;

		throw Err.invalid(key);
	}
}
