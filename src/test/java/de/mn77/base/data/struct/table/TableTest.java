package de.mn77.base.data.struct.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class TableTest {

	/** Matrix: x is the column, y the row, cells start empty (Sudoku tests them for null). */
	@Test
	void matrix() {
		final Matrix<Integer> m = new Matrix<>(Integer.class, 3, 2);
		// With 3 columns and 2 rows, (2, 1) is column 2 of row 1.
		assertNull(m.get(2, 1));
		m.set(2, 1, 7);
		assertEquals(7, m.get(2, 1));
	}

	/** ArrayTable as SWT_TabelleVirtuell uses it: 0-based cells and rows, sort by -1 - column descends. */
	@Test
	void arrayTable() {
		final ArrayTable<String> t = new ArrayTable<>(2);
		t.add("Titel", "T");
		t.add("x", "b");
		t.add("y", null);
		t.add("z", "c");
		// Drops the title row, so "x" becomes row 0.
		t.remove(0);
		// get takes column first: column 1 of row 0 is "b".
		assertEquals("b", t.get(1, 0));
		// -1 - 1 sorts column 1 downward: c, b, null gives z, x, y, so null comes last.
		t.sort(-1 - 1);
		assertEquals("zxy", t.get(0, 0) + t.get(0, 1) + t.get(0, 2));
		t.sort(1);
		// Sorting upward puts the null row first.
		assertEquals("y", t.getRow(0)[0]);
		// A one-value row does not fit a table with two columns.
		assertThrows(Err_Runtime.class, () -> t.addRow("nur eins"));
	}

}
