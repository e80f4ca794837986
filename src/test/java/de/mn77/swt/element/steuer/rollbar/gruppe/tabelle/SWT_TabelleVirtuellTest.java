/*
 * Tests check SWT_TabelleVirtuell on a real SWT Table: how it builds columns and rows from an
 * ArrayTable whose first row holds the headers, how it sorts on header clicks, and how check
 * boxes, selection and field edits map back to the data. Results are read straight from the
 * widget, either as concatenated column text or as child-control counts. A helper sends a click as
 * MouseDown followed by Selection, in the same order the table gets them for a real click.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.tabelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.data.struct.table.ArrayTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

class SWT_TabelleVirtuellTest extends A_GuiTest {

	/**
	 * Joins the texts of one column from top to bottom, so row order shows up as a string such as
	 * "cba".
	 */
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
		// The rows come out sorted by "Zahl" (1, 2, 3), which gives the names c, b, a;
		// gSortierspalte reports column 1.
		tabelle.bauen(true, true, daten);

		assertEquals("Zahl", t.getColumn(1).getText());
		assertTrue(t.getColumn(2).getMoveable());
		assertEquals("cba", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertEquals(1, tabelle.gSortierspalte());
		// The first click on the header of column 0 sorts ascending ("abc"), and a second click on
		// the same header switches to descending.
		t.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("abc", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertFalse(tabelle.gSortiertAbsteigend());
		t.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("cba", SWT_TabelleVirtuellTest.iSpalte(t, 0));
		assertTrue(tabelle.gSortiertAbsteigend());
		assertEquals(0, tabelle.gSortierspalte());

		// After sorting, row 2 is "a", whose Ok value "true" in tick column 2 shows as a ticked
		// box.
		assertTrue(t.getItem(2).getChecked());
		final List<Integer> haken = new ArrayList<>();
		tabelle.eTickAuswahl(e -> haken.add(tabelle.getRowIndex(e)));
		t.getItem(0).setChecked(true);
		final Event e = new Event();
		e.item = t.getItem(0);
		e.detail = SWT.CHECK;
		// A Selection event with detail CHECK counts as a tick; the listener gets row 0 and the
		// tick is written back as "true" in the content.
		t.notifyListeners(SWT.Selection, e);
		assertEquals(List.of(0), haken);
		assertEquals("true", tabelle.getContent().get(2, 0));
		final List<Object> namen = new ArrayList<>();
		// Returns column 0 of the ticked rows in display order: "c" (just ticked) and "a".
		tabelle.gTickAuswahlSpalte(0).forEach(namen::add);
		assertEquals(List.of("c", "a"), namen);

		// Displayed rows 1 and 2 are b and a, and gAuswahl returns their complete data rows.
		t.select(new int[] {1, 2});
		assertEquals("[b, 2, false]\n[a, 3, true]\n", tabelle.gAuswahl().toDescribe());
		// The "Zahl" of b becomes 7, so column 1 reads c=1, b=7, a=3, which is "173".
		tabelle.setField(1, 1, "7");
		assertEquals("173", SWT_TabelleVirtuellTest.iSpalte(t, 1));
	}

	/** A click at x in row zeile, as the table gets it: MouseDown, then Selection. */
	private static void iKlick(final Table t, final int zeile, final int x) {
		final Event e = new Event();
		e.x = x;
		// Two pixels below the top of the row, so the point falls inside that row.
		e.y = t.getItem(zeile).getBounds(0).y + 2;
		t.notifyListeners(SWT.MouseDown, e);
		e.item = t.getItem(zeile);
		t.notifyListeners(SWT.Selection, e);
	}

	@Test
	void klickNebenDieSpaltenOeffnetKeinenEditor() {
		final SWT_TabelleVirtuell tabelle = new SWT_TabelleVirtuell();
		tabelle.s1_TickBox();
		final Table t = tabelle.createSWT(A_GuiTest.shell());
		final ArrayTable<String> daten = new ArrayTable<>(2);
		daten.add("Name", "Zahl");
		daten.add("a", "1");
		daten.add("b", "2");
		tabelle.bauen(false, false, daten);
		tabelle.spaltenEditierbar(new int[] {2}, g -> {});
		// Real bounds give the columns a width, so getBounds returns usable x positions.
		t.setBounds(0, 0, 300, 200);
		SWT_TabelleVirtuellTest.iKlick(t, 0, t.getItem(0).getBounds(1).x + 2);
		// A click inside the second column opens an editor, which shows up as the table's only
		// child control.
		assertEquals(1, t.getChildren().length);
		// The check box lies left of the first column.
		SWT_TabelleVirtuellTest.iKlick(t, 1, t.getItem(1).getBounds(0).x - 2);
		// A click left of the first column leaves no child: no new editor opens and the open one
		// is gone.
		assertEquals(0, t.getChildren().length);
	}

}
