/*
 * SWT transfer for TextFormatObjekt values, which encodes text and format as two Base64 parts
 * joined by a space into bytes for ByteArrayTransfer. It mirrors IDTransfer: one shared instance,
 * a type name registered when the class loads, validation before encoding and null on unreadable
 * input.
 */
package de.mn77.swt.dnd.transfer;

import de.mn77.base.error.Err;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;

public class TextFormatTransfer extends ByteArrayTransfer {

	private static final String      TYPENAME  = "TextFormat-Transfer";
	private static final int         TYPEID    = Transfer.registerType( TextFormatTransfer.TYPENAME );
	private static TextFormatTransfer _instance = new TextFormatTransfer();


	public static TextFormatTransfer getInstance() { return TextFormatTransfer._instance; }


	@Override
	public void javaToNative( final Object object, final TransferData transferData ) {
		// DND.error throws an SWTException, so null, a value that is not a TextFormatObjekt or an
		// unsupported transfer type stops here before encoding.
		if( !this.validate( object ) || !this.isSupportedType( transferData ) ) DND.error( DND.ERROR_INVALID_DATA );
		try {
			final TextFormatObjekt tfo = (TextFormatObjekt)object;
			super.javaToNative( TextFormatObjekt.zuByteArray( tfo ), transferData );
		}
		catch( final Exception e ) {
			// Encoding errors are shown and swallowed, so the drop gets no data instead of an
			// exception.
			Err.show( e );
		}
	}

	@Override
	public Object nativeToJava( final TransferData transferData ) {
		if( !this.isSupportedType( transferData ) ) return null;
		final byte[] ba = (byte[])super.nativeToJava( transferData );
		if( ba == null ) return null;
		TextFormatObjekt tfo = null;
		try {
			tfo = TextFormatObjekt.zuObjekt( ba );
		}
		catch( final Exception e ) {
			Err.show( e );
		}
		return tfo;
	}

	@Override
	protected int[] getTypeIds() { return new int[] { TextFormatTransfer.TYPEID }; }

	@Override
	protected String[] getTypeNames() { return new String[] { TextFormatTransfer.TYPENAME }; }

	@Override
	protected boolean validate( final Object object ) {
		if( object == null || !(object instanceof TextFormatObjekt) ) return false;
		return super.validate( object );
	}

}
