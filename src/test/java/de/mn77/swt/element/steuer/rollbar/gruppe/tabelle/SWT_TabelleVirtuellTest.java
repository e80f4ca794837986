package de.mn77.swt.element.steuer.rollbar.gruppe.tabelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import de.mn77.A_GuiTest;
import de.mn77.base.data.struct.table.ArrayTable;

class SWT_TabelleVirtuellTest extends A_GuiTest {

	private static String iSpalte(final Table t, final int spalte) {
		String s = "";
		for(int i = 0; i < t.getItemCount(); i++)
			s += t.getItem(i).getText(spalte);
		return s;
	}

	@Test
	void spaltenInhaltSortierenAuswahlHaken() {
		final SWT_TabelleVirtuell tabelle = new SWT_TabelleVirtuell();
		tabelle.s1_TickBox();
		tabelle.s1_Mehrfachauswahl();
		final Table t = tabelle.createSWT(A_GuiTest.shell());
		final ArrayTable<String> daten = new ArrayTable<>(3);
		daten.add("Name", "Zahl", "Ok");
		daten.add("b", "2", "false");
		daten.add("a", "3", "true");
		daten.add("c", "1", "false");
		tabelle.setTickColumn(2);
		tabelle.bauen(true, true, daten);

		assertEquals("Zahl", t.getColumn(1).getText());
		assertTrue(t.getColumn(2).getMoveable());
		assertEquals("cba", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertEquals(1, tabelle.gSortierspalte());
		t.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("abc", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertFalse(tabelle.gSortiertAbsteigend());
		t.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("cba", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertTrue(tabelle.gSortiertAbsteigend());
		assertEquals(0, tabelle.gSortierspalte());

		assertTrue(t.getItem(2).getChecked());
		final List<Integer> haken = new ArrayList<>();
		tabelle.eTickAuswahl(e -> haken.add(tabelle.getRowIndex(e)));
		t.getItem(0).setChecked(true);
		final Event e = new Event();
		e.item = t.getItem(0);
		e.detail = SWT.CHECK;
		t.notifyListeners(SWT.Selection, e);
		assertEquals(List.of(0), haken);
		assertEquals("true", tabelle.getContent().get(2, 0));
		final List<Object> namen = new ArrayList<>();
		tabelle.gTickAuswahlSpalte(0).forEach(namen::add);
		assertEquals(List.of("c", "a"), namen);

		t.select(new int[] {1, 2});
		assertEquals("[b, 2, false]\n[a, 3, true]\n", tabelle.gAuswahl().toDescribe());
		tabelle.setField(1, 1, "7");
		assertEquals("173", SWT_TabelleVirtuellTest.iSpalte(t, 1));
	}

}
