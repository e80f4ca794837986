package de.mn77.swt.dnd.transfer;

import de.mn77.lib.crypt.CodecBase64;

/**
 * Text with its format, for transfer between applications.
 */
public class TextFormatObjekt {

	public final String text;
	public final String format;


	/**
	 * Each part is Base64-encoded, then joined with a space. Base64 contains no spaces, so the
	 * split on decode is unambiguous. An empty part encodes to nothing and stays an empty part.
	 */
	public static Object zuByteArray( final TextFormatObjekt tfo ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( CodecBase64.encode( tfo.text.getBytes() ) );
		sb.append( " " );
		sb.append( CodecBase64.encode( tfo.format.getBytes() ) );
		return sb.toString().getBytes();
	}

	public static TextFormatObjekt zuObjekt( final byte[] ba ) {
		final String s = new String( ba );
		final String[] sa = s.split( " ", -1 );
		// Text und Format, jeweils Base64-kodiert
		final String text = CodecBase64.decodeToString( sa[0] );
		final String format = CodecBase64.decodeToString( sa[1] );
		return new TextFormatObjekt( text, format );
	}


	public TextFormatObjekt( final String text, final String format ) {
		this.text = text;
		this.format = format;
	}

	@Override
	public String toString() {
		return this.text + "\n" + this.format;
	}

}
