package de.mn77.swt.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

/** Key names and numbers, cut apart with FilterString.until and relCut. */
class TasteSWTTest {

	@Test
	void textZuZahl() {
		assertEquals(SWT.CTRL + 'S', TasteSWT.textZuZahl("STRG+S"));
		assertEquals(SWT.SHIFT + SWT.F5, TasteSWT.textZuZahl("shift-F5"));
		assertEquals(SWT.CTRL + SWT.ALT + 'x', TasteSWT.textZuZahl("STRG ALT+x"));
		assertThrows(Err_Runtime.class, () -> TasteSWT.textZuZahl("STRG+XY"));
	}

	@Test
	void zahlZuText() {
		assertEquals("STRG+S", TasteSWT.zahlZuText(SWT.CTRL + 'S'));
		// No leftover character: the trailing "+" is cut off.
		assertEquals("STRG+SHIFT", TasteSWT.zahlZuText(SWT.CTRL + SWT.SHIFT));
		assertEquals("F5", TasteSWT.zahlZuText(SWT.F5));
	}

}
