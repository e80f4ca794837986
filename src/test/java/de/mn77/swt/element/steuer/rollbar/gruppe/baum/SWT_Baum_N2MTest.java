package de.mn77.swt.element.steuer.rollbar.gruppe.baum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import de.mn77.A_GuiTest;
import de.mn77.base.data.struct.SimpleList;

class SWT_Baum_N2MTest extends A_GuiTest {

	@Test
	void fehlenderVaterWirdWurzel() {
		final SWT_Baum_N2M baum = new SWT_Baum_N2M();
		baum.createSWT(A_GuiTest.shell());
		final List<Integer> ungueltig = new ArrayList<>();
		baum.eVaterUngueltig(l -> l.forEach(o -> ungueltig.add(o.id)));
		final SimpleList<Ordner> ordner = new SimpleList<>();
		ordner.add(new Ordner(5, 9, "waise", null, false));
		ordner.add(new Ordner(1, null, "A", null, false));
		ordner.add(new Ordner(2, 1, "b", null, false));
		baum.setze(ordner);
		assertEquals(List.of(5), ungueltig);
		assertEquals("[null, 1]\n[1, 2]\n[null, 5]\n", baum.gN2M().toDescribe());

		baum.sAuswahl(2);
		assertEquals(2, baum.gID(baum.gAusgewaehlt().get(1)).intValue());
		baum.sAuswahl(null);
		assertEquals(0, baum.gAusgewaehlt().size());
		assertFalse(baum.minus(7));
		baum.minus(1);
		assertEquals("[null, 5]\n", baum.gN2M().toDescribe());
	}

}
