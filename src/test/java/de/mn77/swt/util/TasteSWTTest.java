package de.mn77.swt.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.error.Err_Runtime;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.Test;

/** Key names and numbers, cut apart with FilterString.until and relCut. */
class TasteSWTTest extends A_GuiTest {

	@Test
	void textZuZahl() {
		// "+", "-" and space all split the parts, and names ignore case; the result is modifier
		// masks plus the key code.
		assertEquals(SWT.CTRL + 'S', TasteSWT.textZuZahl("STRG+S"));
		assertEquals(SWT.SHIFT + SWT.F5, TasteSWT.textZuZahl("shift-F5"));
		assertEquals(SWT.CTRL + SWT.ALT + 'x', TasteSWT.textZuZahl("STRG ALT+x"));
		// A part of several letters that is no known key name is rejected.
		assertThrows(Err_Runtime.class, () -> TasteSWT.textZuZahl("STRG+XY"));
	}

	@Test
	void zahlZuText() {
		assertEquals("STRG+S", TasteSWT.zahlZuText(SWT.CTRL + 'S'));
		// No leftover character: the trailing "+" is cut off.
		assertEquals("STRG+SHIFT", TasteSWT.zahlZuText(SWT.CTRL + SWT.SHIFT));
		assertEquals("STRG+F5", TasteSWT.zahlZuText(SWT.CTRL + SWT.F5));
	}

	@Test
	void is() {
		// SWT reports a letter in lower case.
		final Event e = new Event();
		// KeyEvent needs a widget as event source, or its constructor throws.
		e.widget = A_GuiTest.shell();
		e.stateMask = SWT.CTRL;
		e.keyCode = 's';
		// The match ignores letter case.
		assertTrue(TasteSWT.is(new KeyEvent(e), "STRG+S"));
	}

}
