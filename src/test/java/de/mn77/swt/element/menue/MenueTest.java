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
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

public class MenueTest extends A_GuiTest {

	@Test
	public void menues() {
		final Shell s = A_GuiTest.shell();
		final SWT_MenueLeiste leiste = new SWT_MenueLeiste();
		leiste.createSWT(s);
		assertSame(leiste.swt(), s.getMenuBar());
		final SWT_MenueDropDown datei = leiste.nMenueDropDown("Datei");
		assertEquals("Datei", s.getMenuBar().getItem(0).getText());
		assertSame(datei.swt(), s.getMenuBar().getItem(0).getMenu());

		final SWT_MenueFeld neu = datei.nMenueFeld("Neu", "Strg+N", null);
		final SWT_MenueFeldCheck check = datei.nMenueFeldCheck("Check").sAusgewaehlt(true);
		datei.nMenueTrenner();
		datei.nMenueFeldAuswahl("R1").sAusgewaehlt(true);
		datei.nMenueFeldAuswahl("R2");
		final int[] stile = {SWT.PUSH, SWT.CHECK, SWT.SEPARATOR, SWT.RADIO, SWT.RADIO};
		final MenuItem[] items = datei.swt().getItems();
		assertEquals(stile.length, items.length);
		for(int i = 0; i < stile.length; i++)
			assertTrue((items[i].getStyle() & stile[i]) != 0, "Eintrag " + i);
		assertTrue(check.gAusgewaehlt());
		assertEquals(SWT.CTRL + 'N', neu.swt().getAccelerator());
		neu.sHotKey("Alt+X");
		assertEquals("Neu\tALT+X", neu.swt().getText());
		assertEquals(SWT.ALT + 'X', neu.swt().getAccelerator());
		final int[] klicks = {0};
		neu.eSelect(e -> klicks[0]++);
		neu.swt().notifyListeners(SWT.Selection, new Event());
		assertEquals(1, klicks[0]);

		final SWT_Knopf k = new SWT_Knopf("k");
		k.createSWT(s);
		final SWT_Menue_PopUp pop = new SWT_Menue_PopUp();
		pop.createSWT(k.swt());
		pop.nMenueFeld("Kopieren");
		assertSame(pop.swt(), s.getMenu());
		assertTrue((pop.swt().getStyle() & SWT.POP_UP) != 0);
		assertEquals("Kopieren", pop.swt().getItem(0).getText());
	}

}
