package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Runtime;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SimpleListTest {

	/** Positions count from 1, as LayoutKnopfWechsel, SWTX_Baum and SWT_ToolbarButtonMulti read them. */
	@Test
	void positionen() {
		final I_List<String> l = new SimpleList<>("a", "b", "c");
		assertEquals("a", l.get(1));
		assertEquals("c", l.get(3));
		// 0 and size + 1 both lie outside and throw.
		assertThrows(Err_Runtime.class, () -> l.get(0));
		assertThrows(Err_Runtime.class, () -> l.get(4));
	}

	/** remove takes a value, also in a list of Integers (PotMap); a copy stays apart (LayoutKnopfWechsel). */
	@Test
	void entfernenUndKopie() {
		final I_List<Integer> l = new SimpleList<>(5, 1, 5);
		final I_List<Integer> kopie = l.copy();
		// Removes the value 1. Removing position 1 would have dropped the first 5 instead.
		l.remove(1);
		l.add(7);
		assertEquals("[5, 5, 7]", Arrays.toString(l.toArray()));
		// The copy still holds all three values, the 1 included.
		assertEquals(3, kopie.size());
		assertTrue(kopie.contains(1));
	}

}
