/*
 * Reads and writes the system clipboard through one SWT Clipboard on the default display, created
 * on first use. get returns the first requested type the clipboard offers, together with its
 * contents. setze splits type and data pairs into the parallel arrays that Clipboard.setContents
 * expects.
 */
package de.mn77.swt.util;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err;
import de.mn77.swt.dnd.DNDTYP;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;

public class SWT_Zwischenablage {

	private static SWT_Zwischenablage instanz = null;


	/**
	 * Liefert den Inhalt zum ersten passenden Typ, oder null.
	 */
	public static Group2<DNDTYP,Object> get(final DNDTYP... typen) {
		Err.ifTooSmall(1, typen.length);

		// The order of the arguments sets the priority: the first requested type offered in any
		// available form wins, and null is returned when none is offered.
		for(final DNDTYP typ : typen)
			for(final TransferData td : SWT_Zwischenablage.i().clipboard.getAvailableTypes())
				if(typ.transfer.isSupportedType(td))
					return new Group2<DNDTYP, Object>(typ, SWT_Zwischenablage.i().clipboard.getContents(typ.transfer));

		return null;
	}

	/**
	 * Verarbeitet x-beliebige Daten-Typen.
	 * Diese werden so uebergeben, wie sie sind.
	 */
	public static void setze(final TypeTable2<DNDTYP,Object> daten) {
		Err.ifTooSmall(1, daten.size());

		final TypeTable2<Object,Transfer> tab = new TypeTable2<Object,Transfer>(Object.class, Transfer.class);
		for(final Group2<DNDTYP,Object> dat : daten)
			tab.add(dat.o2, dat.o1.transfer);

		// Column 0 holds the data and column 1 the matching Transfer, index for index.
		SWT_Zwischenablage.i().clipboard.setContents(tab.getColumn0().toArray(), tab.getColumn1().toArray(Transfer.class));
	}


	private static SWT_Zwischenablage i() {
		if(SWT_Zwischenablage.instanz == null) SWT_Zwischenablage.instanz = new SWT_Zwischenablage();
		return SWT_Zwischenablage.instanz;
	}


	private final Clipboard clipboard;

	private SWT_Zwischenablage() {
		this.clipboard = new Clipboard(Display.getDefault());
	}

}
