package de.mn77.base.data.struct.potmap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The pots of possible values the Sudoku generator keeps per cell. */
class PotMapTest {

	@Test
	void toepfe() {
		final PotMap<Integer, Integer> m = new PotMap<>();
		for(int v = 1; v <= 3; v++)
			m.add(12, v);
		m.add(34, 9);
		m.remove(12, 1);
		// Adding to the returned pot leaves the map's pot unchanged.
		m.getPot(12).add(8); // a copy: the pot keeps 2, 3
		assertEquals("[2, 3]", Arrays.toString(m.getPot(12).toArray()));
		// get(1) is the first value of the pot.
		assertEquals(2, m.getPot(12).get(1));
		m.clear(12);
		// A cleared key yields an empty pot, not null.
		assertEquals(0, m.getPot(12).size());
		// clear touches only key 12.
		assertEquals(9, m.getPot(34).get(1));
	}

}
