/*
 * Checks where the N:M tree puts a folder whose parent is missing, and where an item dropped on no
 * row lands.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.baum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.mn77.A_GuiTest;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.swt.dnd.DNDTest;
import de.mn77.swt.dnd.DNDTYP;
import de.mn77.swt.dnd.transfer.IDObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.Test;

class SWT_Baum_N2MTest extends A_GuiTest {

	@Test
	void fehlenderVaterWirdWurzel() {
		final SWT_Baum_N2M baum = new SWT_Baum_N2M();
		baum.createSWT(A_GuiTest.shell());
		final List<Integer> ungueltig = new ArrayList<>();
		baum.eVaterUngueltig(l -> l.forEach(o -> ungueltig.add(o.id)));
		final SimpleList<Ordner> ordner = new SimpleList<>();
		// Parent 9 does not exist, so eVaterUngueltig reports 5 and the item is shown as a root.
		ordner.add(new Ordner(5, 9, "waise", null, false));
		ordner.add(new Ordner(1, null, "A", null, false));
		ordner.add(new Ordner(2, 1, "b", null, false));
		baum.setze(ordner);
		assertEquals(List.of(5), ungueltig);
		// toDescribe lists one [parent, id] pair per line.
		assertEquals("[null, 1]\n[1, 2]\n[null, 5]\n", baum.gN2M().toDescribe());

		baum.sAuswahl(2);
		// The second entry of the selection list is the item with ID 2.
		assertEquals(2, baum.gID(baum.gAusgewaehlt().get(1)).intValue());
		baum.sAuswahl(null);
		assertEquals(0, baum.gAusgewaehlt().size());
		// An unknown ID returns false.
		assertFalse(baum.minus(7));
		baum.minus(1);
		// Removing 1 also removes its child 2, leaving only the orphan, now a root.
		assertEquals("[null, 5]\n", baum.gN2M().toDescribe());
	}

	@Test
	void ablegenUnterDenZeilenMachtWurzel() throws Exception {
		final SWT_Baum_N2M baum = new SWT_Baum_N2M();
		baum.createSWT(A_GuiTest.shell());
		baum.sDragNDrop();
		final SimpleList<Ordner> ordner = new SimpleList<>();
		ordner.add(new Ordner(1, null, "A", null, true));
		ordner.add(new Ordner(2, 1, "b", null, false));
		baum.setze(ordner);
		// The drop as the DropTarget gets it, on no row.
		DNDTest.iSenden((Widget)baum.swt().getData(DND.DROP_TARGET_KEY), DND.Drop, new TransferData[] {DNDTYP.MN_ID.transfer.getSupportedTypes()[0]},
			new IDObject[] {new IDObject(SWT_Baum_N2M.class, 2)}, DND.DROP_MOVE, null, new Point(0, 0));
		// An ID of the tree's own class dropped at no row makes item 2 a root.
		assertEquals("[null, 1]\n[null, 2]\n", baum.gN2M().toDescribe());
	}

}
