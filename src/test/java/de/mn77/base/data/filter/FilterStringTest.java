package de.mn77.base.data.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FilterStringTest {

	/** The cuts SWT_Datei_Speichern and SWT_Dialog_Datei make on a filter like "*.txt". */
	@Test
	void dateiendung() {
		// A positive position keeps the rest from that 1-based character on; a negative one keeps
		// that many last characters, and too many keep all.
		assertEquals(".txt", FilterString.relCut("*.txt", 2, false));
		assertEquals("txt", FilterString.relCut("*.txt", 3, false));
		assertEquals(".txt", FilterString.relCut("brief.txt", -4, false));
		assertEquals("*.txt", FilterString.relCut("*.txt", -9, false));
	}

}
