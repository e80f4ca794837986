package de.mn77.swt.dialog;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.error.I_ErrorDetails;
import de.mn77.base.sys.MOut;

import org.eclipse.swt.widgets.Display;

/**
 * Alle Parameter (ausser Fehlertext) koennen auch null sein!
 * All values can be set null in all methods, expect from the error!
 */
public class SWT_Err {

	/**
	 * Throwing and catching routes the new runtime error through the Err_Runtime path. Every entry
	 * point returns null.
	 */
	public static RuntimeException create(final String fehlertext, final boolean ende) {
		try {
			throw Err.newRuntime(fehlertext);
		}
		catch(final Err_Runtime f) {
			return show(f, null, ende);
		}
	}

	public static RuntimeException exit(final Throwable t) {
		return show(t, null, true);
	}

	public static RuntimeException exit(final Throwable t, final String text) {
		return show(t, text, true);
	}

	public static RuntimeException show(final Throwable t) {
		return show(t, null, false);
	}

	/**
	 * @param text Kann null sein!
	 */
	public static RuntimeException show(final Throwable t, final String text) {
		return show(t, text, false);
	}

	private static RuntimeException show(final Throwable t, final String text, final boolean ende) {
		MOut.error(t, text);
		Err.ifNull(t);
		final StringBuilder sb = new StringBuilder();
		if(text != null) sb.append(text + "\n\n");

		Throwable basis = t;
		// Walks the whole cause chain. Each message, and the details of I_ErrorDetails errors,
		// gets its own paragraph.
		do {
			if(basis != null) sb.append(basis.getMessage() + "\n\n");
			if(basis instanceof I_ErrorDetails) {
				final I_ErrorDetails bf = (I_ErrorDetails)basis;
				for(final Object o : bf.getDetails())
					sb.append(ConvertObject.toStringIdent(o) + "\n\n");
			}
			if(basis != null) basis = basis.getCause();
		}
		while(basis != null);

		if(ende)
			sb.append("Die Anwendung wird beendet!");

		// Darf hier auch ohne Shell klappen!
		final Display d = Display.getCurrent();
		// Off the SWT thread getCurrent is null, so nothing is shown and only the MOut log
		// remains.
		if(d != null) {
			final Runnable r = () -> {
				final SWT_Meldung meldung = new SWT_Meldung(sb.toString()).sTyp_Fehler();
				meldung.oeffnen(ende);
			};
			if(ende) r.run();
			else d.asyncExec(r);
		}
		// When ending, the report waits for OK before the exit with status 1.
		if(ende) System.exit(1);
		return null;
	}

}
