/*
 * Checks that MUniqueMap keeps both keys and values unique. Adding an existing key fails, and so
 * does setting a value that another key already holds. Removing a key frees its value for reuse.
 */
package de.mn77.xbase.data.struct.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Keys and values both unique, as LayoutMulti and SWT_Baum_N2M use it. */
class MUniqueMapTest {

	@Test
	void eindeutig() {
		final MUniqueMap<String, String> m = new MUniqueMap<>();
		m.add("b", "B");
		m.add("a", "A");
		assertEquals("b", m.getKeys().get(1));
		// Replacing the value of "b" drops "B", so "B" no longer finds a key.
		m.set("b", "X");
		assertEquals("b", m.searchKey("X"));
		assertNull(m.searchKey("B"));
		assertThrows(Err_Runtime.class, () -> m.add("a", "Y"));
		// "A" still belongs to "a", so giving it to "c" is rejected.
		assertThrows(Err_Runtime.class, () -> m.set("c", "A"));
		m.remove("a");
		assertNull(m.searchKey("A"));
		// Removing "a" freed "A", so "c" may now take it.
		m.add("c", "A");
		assertEquals("[b, c]", Arrays.toString(m.getKeys().toArray()));
	}

}
