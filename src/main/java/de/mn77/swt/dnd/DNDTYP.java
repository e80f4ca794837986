/*
 * Ties each supported data type to the Java class it carries and the SWT Transfer that converts
 * it, and resolves native TransferData offered in a drop back to these types. A list of types
 * becomes a Transfer array in the same order, and offered data types become a map from type to its
 * first matching TransferData.
 */
package de.mn77.swt.dnd;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.dnd.transfer.IDObject;
import de.mn77.swt.dnd.transfer.IDTransfer;
import de.mn77.swt.dnd.transfer.TextFormatObjekt;
import de.mn77.swt.dnd.transfer.TextFormatTransfer;

import java.util.HashMap;

import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.HTMLTransfer;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.dnd.URLTransfer;
import org.eclipse.swt.graphics.ImageData;

public enum DNDTYP implements S_DND {

	DATEI   (String[].class, FileTransfer.getInstance()),
	TEXT    (String.class, TextTransfer.getInstance()),
	HTML    (String.class, HTMLTransfer.getInstance()),
	RTF     (String.class, RTFTransfer.getInstance()),
	URL     (String.class, URLTransfer.getInstance()),
	IMAGE   (ImageData.class, ImageTransfer.getInstance()),

	MN_ID         (IDObject       [].class, IDTransfer         .getInstance()),
	MN_TEXTFORMAT (TextFormatObjekt  .class, TextFormatTransfer.getInstance());


	/**
	 * Class of the value the transfer hands over, e.g. a String[] of paths for DATEI.
	 */
	public final Class<?> klasse;
	public final Transfer transfer;


	public static Transfer[] gTransfers( final DNDTYP[] typen ) {
		final int len = typen.length;
		final Transfer[] erg = new Transfer[len];
		for( int i = 0; i < len; i++ ) erg[i] = typen[i].transfer;
		return erg;
	}

	/**
	 * Checks the constants in declaration order and returns the first whose transfer supports
	 * dataType; throws if none does, so one unknown offered type also makes gTypen fail.
	 */
	public static DNDTYP gTyp( final TransferData dataType ) {
		for( final DNDTYP typ : DNDTYP.values() ) {
			if( typ.transfer.isSupportedType( dataType ) ) return typ;
		}
		throw Err.invalid( dataType );
	}

	/** Pro DNDTYP wird nur das erste passende TransferData übernommen. */
	public static HashMap<DNDTYP,TransferData> gTypen( final TransferData[] dataTypes ) {
		// HashMap keeps no order, so a favourite must be chosen by the caller's own type list, as
		// gibFavTyp does.
		final HashMap<DNDTYP,TransferData> erg = new HashMap<>();

		for( final TransferData td : dataTypes ) {
			final DNDTYP typ = DNDTYP.gTyp( td );
			MOut.dev( dataTypes, typ );
			if( !erg.keySet().contains( typ ) ) erg.put( typ, td );
		}

		return erg;
	}


	private DNDTYP( final Class<?> klasse, final Transfer transfer ) {
		this.klasse = klasse;
		this.transfer = transfer;
	}

}
