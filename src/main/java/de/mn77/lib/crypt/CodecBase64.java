package de.mn77.lib.crypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CodecBase64 {

	/** Base64 without line breaks or spaces */
	public static String encode(final byte[] data) {
		// A null array throws NullPointerException.
		return Base64.getEncoder().encodeToString(data);
	}

	/** Decodes Base64 and reads the bytes as UTF-8 */
	public static String decodeToString(final String base64) {
		// Invalid Base64 throws IllegalArgumentException; malformed UTF-8 becomes replacement
		// characters.
		return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
	}

}
