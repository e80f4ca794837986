/*
 * Static checks and error helpers. Each if-method throws an Err_Runtime that carries a fixed
 * message and the compared values as details. The other methods print, exit, wrap a cause, or
 * build and throw an error.
 */
package de.mn77.base.error;

import de.mn77.base.sys.MOut;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

/**
 * Checks and errors. The checks throw an unchecked Err_Runtime with their details.
 */
public class Err {

	public static void ifNull(final Object... objects) {
		// Fails if any argument is null; ifNull() with no arguments passes.
		if(Arrays.asList(objects).contains(null)) throw new Err_Runtime("Wert ist null!", objects);
	}

	public static void ifNot(final boolean condition) {
		if(!condition) throw new Err_Runtime("Bedingung nicht erfüllt!");
	}

	public static void ifNot(final Object expected, final Object actual) {
		// The values are boxed and compared with equals, so ifNot(3, 3L) throws, because an
		// Integer never equals a Long.
		if(!Objects.equals(expected, actual)) throw new Err_Runtime("Unerwarteter Wert!", expected, actual);
	}

	/**
	 * The double parameters accept any number type. All range checks are inclusive, so
	 * ifOutOfBounds(1, 3, 3) passes.
	 */
	public static void ifTooSmall(final double min, final double value) {
		if(value < min) throw new Err_Runtime("Wert zu klein!", min, value);
	}

	public static void ifToBig(final double max, final double value) {
		if(value > max) throw new Err_Runtime("Wert zu groß!", max, value);
	}

	public static void ifOutOfBounds(final double min, final double max, final double value) {
		if(value < min || value > max) throw new Err_Runtime("Wert außerhalb der Grenzen!", min, max, value);
	}

	/**
	 * @param arg Nummer des geprüften Arguments, nur für die Fehlermeldung
	 */
	public static void ifOutOfBounds(final double min, final double max, final double value, final double arg) {
		// arg is used only in the message, cut to an int.
		if(value < min || value > max) throw new Err_Runtime("Argument " + (int)arg + " außerhalb der Grenzen!", min, max, value);
	}

	public static void ifInstanceNot(final Object o, final Class<?>... allowed) {
		// An empty allowed list, or a null object, always throws.
		for(final Class<?> c : allowed)
			if(c.isInstance(o)) return;
		throw new Err_Runtime("Unerlaubter Typ!", o, allowed);
	}

	public static void show(final Throwable t, final Object... details) {
		if(details.length > 0) MOut.error(details);
		// The caller's details and the exception's own details are printed before the stack trace.
		if(t instanceof I_ErrorDetails && ((I_ErrorDetails)t).getDetails().length > 0) MOut.error(((I_ErrorDetails)t).getDetails());
		t.printStackTrace();
	}

	public static void exit(final Throwable t) {
		Err.show(t);
		// Ends the JVM with status 1 after printing.
		System.exit(1);
	}

	public static void wrap(final Throwable cause, final Object... details) throws Err_Exception {
		throw new Err_Exception(cause, details);
	}

	public static void fsIfMissing(final Object fileOrPath) throws Err_FileSys {
		// The path is taken from toString, so a String, a File or an MFile all work.
		if(!new File(fileOrPath.toString()).exists()) throw new Err_FileSys("Datei nicht gefunden!", fileOrPath);
	}

	public static Err_Runtime newRuntime(final String message) {
		// Only creates the exception; the caller must throw it.
		return new Err_Runtime(message);
	}

	public static Err_Runtime invalid(final Object... details) {
		// This and the following factories throw by themselves. Their return type lets callers
		// write "throw Err.invalid(...)" where the compiler needs the flow to end.
		throw new Err_Runtime("Ungültig!", details);
	}

	public static Err_Runtime impossible(final Object... details) {
		throw new Err_Runtime("Unmöglich!", details);
	}

	public static Err_Runtime todo(final Object... details) {
		throw new Err_Runtime("Noch nicht umgesetzt!", details);
	}

	public static Err_Runtime forbidden(final Object... details) {
		throw new Err_Runtime("Verboten!", details);
	}

	public static Err_Runtime direct(final Object... details) {
		throw new Err_Runtime("Fehler!", details);
	}

}
