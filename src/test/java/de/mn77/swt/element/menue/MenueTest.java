/*
 * Builds a menu bar on a second shell with a plain item, a check item, a separator and two radio
 * items. It checks how hot-key text is parsed, that the item and drop-down event hooks fire, and
 * that a pop-up menu attaches to its control.
 */
package de.mn77.swt.element.menue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.feld.menue.SWT_MenueFeld;
import de.mn77.swt.element.feld.menue.SWT_MenueFeldCheck;
import de.mn77.swt.element.steuer.SWT_Knopf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

public class MenueTest extends A_GuiTest {

	@Test
	public void menues() {
		A_GuiTest.shell();
		// A second window: its drop-downs belong to its own shell.
		final Shell s = A_GuiTest.shell();
		final SWT_MenueLeiste leiste = new SWT_MenueLeiste();
		leiste.createSWT(s);
		final SWT_MenueDropDown datei = leiste.nMenueDropDown("Datei");

		final SWT_MenueFeld neu = datei.nMenueFeld("Neu", "Strg+N", null);
		final SWT_MenueFeldCheck check = datei.nMenueFeldCheck("Check").sAusgewaehlt(true);
		datei.nMenueTrenner();
		datei.nMenueFeldAuswahl("R1").sAusgewaehlt(true);
		datei.nMenueFeldAuswahl("R2");
		assertTrue(check.gAusgewaehlt());
		// The text "Strg+N" is parsed into the CTRL+N accelerator.
		assertEquals(SWT.CTRL + 'N', neu.swt().getAccelerator());
		neu.sHotKey("Alt+X");
		// sHotKey rewrites the text after the tab in upper case and replaces the accelerator.
		assertEquals("Neu\tALT+X", neu.swt().getText());
		assertEquals(SWT.ALT + 'X', neu.swt().getAccelerator());
		final int[] klicks = {0};
		neu.eSelect(e -> klicks[0]++);
		neu.swt().notifyListeners(SWT.Selection, new Event());
		datei.eKlick(e -> klicks[0]++);
		// The drop-down's eKlick fires on SWT.Show, that is, when the menu opens; with the item's
		// Selection that makes two clicks.
		datei.swt().notifyListeners(SWT.Show, new Event());
		assertEquals(2, klicks[0]);

		final SWT_Knopf k = new SWT_Knopf("k");
		k.createSWT(s);
		final SWT_Menue_PopUp pop = new SWT_Menue_PopUp();
		pop.createSWT(k.swt());
		// A pop-up created on a control becomes that control's menu.
		assertSame(pop.swt(), k.swt().getMenu());
	}

}
