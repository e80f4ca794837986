/*
 * SWT transfer that moves IDObject arrays as bytes under a registered type name. Outgoing arrays
 * are checked, encoded by IDObject and passed to ByteArrayTransfer; incoming bytes are decoded the
 * same way, and one shared instance serves all callers.
 */
package de.mn77.swt.dnd.transfer;

import de.mn77.base.error.Err;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;

public class IDTransfer extends ByteArrayTransfer {

	private static final String      TYPENAME  = "ID-Transfer";
	/**
	 * Registering the name when the class loads gives the platform id that getTypeIds reports.
	 */
	private static final int         TYPEID    = Transfer.registerType( IDTransfer.TYPENAME );
	private static IDTransfer        _instance = new IDTransfer();


	public static IDTransfer getInstance() { return IDTransfer._instance; }


	@Override
	public void javaToNative( final Object object, final TransferData transferData ) {
		// DND.error throws, so invalid data or an unsupported type never reaches the encoding.
		if( !this.validate( object ) || !this.isSupportedType( transferData ) ) DND.error( DND.ERROR_INVALID_DATA );
		try {
			final IDObject[] ido = (IDObject[])object;
			super.javaToNative( IDObject.zuByteArray( ido ), transferData );
		}
		catch( final Exception e ) {
			Err.show( e );
		}
	}

	@Override
	public Object nativeToJava( final TransferData transferData ) {
		// Unsupported types and missing native data yield null; a decoding error is shown and also
		// yields null.
		if( !this.isSupportedType( transferData ) ) return null;
		final byte[] ba = (byte[])super.nativeToJava( transferData );
		if( ba == null ) return null;
		IDObject[] ido = null;
		try {
			ido = IDObject.zuObjekt( ba );
		}
		catch( final Exception e ) {
			Err.show( e );
		}
		return ido;
	}

	@Override
	protected int[] getTypeIds() { return new int[] { IDTransfer.TYPEID }; }

	@Override
	protected String[] getTypeNames() { return new String[] { IDTransfer.TYPENAME }; }

	@Override
	protected boolean validate( final Object object ) {
		if( object == null || !(object instanceof IDObject[]) ) return false;
		return super.validate( object );
	}

}
