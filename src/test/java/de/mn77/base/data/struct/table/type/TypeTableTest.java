/*
 * Checks that TypeTable3 and TypeTable2 number their rows and column lists from 1.
 */
package de.mn77.base.data.struct.table.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TypeTableTest {

	/** Rows and column lists count from 1, as Fn_Undo and SWT_ToolbarButtonMulti read them. */
	@Test
	void positionen() {
		final TypeTable3<String, Integer, Integer> t3 = new TypeTable3<>(String.class, Integer.class, Integer.class);
		for(final String s : new String[]{"a", "b", "c", "d"})
			t3.add(s, 0, 0);
		// Removing row 1 and then the last row of a, b, c, d leaves b and c at positions 1 and 2.
		t3.remove(1);
		t3.removeLast();
		assertEquals("b", t3.get(1).o1);
		assertEquals("c", t3.get(2).o1);

		final TypeTable2<String, Integer> t2 = new TypeTable2<>(String.class, Integer.class);
		t2.add("a", 1);
		t2.add("b", 2);
		assertEquals("a", t2.getColumn0().get(1));
		assertEquals(2, t2.getColumn1().get(2));
	}

}
