/*
 * Fills a flat tool bar with each kind of item, then checks the switch, the multi-button and the
 * image-cycling item through simulated clicks. iKlick mimics a user click: for check and radio
 * items it first flips the selection, as a real click would, and then fires Selection.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.feld.werkzeug.SWT_WerkzeugElement;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_ToolbarButtonMulti;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugAuswahl;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugBilder;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugSchalter;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;
import de.mn77.swt.layout.LayoutReihe;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.Test;

public class WerkzeugLeisteTest extends A_GuiTest {

	private static void iKlick(final ToolItem t) {
		if((t.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) t.setSelection(!t.getSelection());
		t.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	public void werkzeugLeiste() throws Exception {
		final I_Image_SWT b1 = new Bild_SWT(8, 8, 255, 0, 0), b2 = new Bild_SWT(8, 8, 0, 255, 0);
		final SWT_WerkzeugLeiste w = new SWT_WerkzeugLeiste().s1_Flach();
		w.createSWT(A_GuiTest.shell());
		w.addNewText("T", "tip");
		w.addNewImage(b1, "bild");
		w.addNewSeparator();
		final SWT_WerkzeugSchalter schalter = w.addNewSwitch(b1, "aus", b2, "an");
		assertTrue((w.addNewMenuText("M", "menü").swt().getStyle() & SWT.DROP_DOWN) != 0);
		final SWT_WerkzeugAuswahl a1 = new SWT_WerkzeugAuswahl("A1", "a1"), a2 = new SWT_WerkzeugAuswahl(b2, "a2");
		a1.createSWT(w.swt());
		a2.createSWT(w.swt());
		final SWT_ToolbarButtonMulti multi = w.addNewButtonMulti();
		final SWT_WerkzeugBilder bilder = new SWT_WerkzeugBilder(new Object[]{b1, b2}, new String[]{"x", "y"});
		bilder.createSWT(w.swt());
		final SWT_Label innen = new SWT_Label("innen");
		final SWT_WerkzeugElement element = w.addNewElement(new LayoutReihe(false, innen));

		// The switch shows b1 and "aus" when off, and b2 and "an" when on; sAusgewaehlt(false)
		// brings the off look back.
		assertSame(b1.getImage(), schalter.swt().getImage());
		WerkzeugLeisteTest.iKlick(schalter.swt());
		assertSame(b2.getImage(), schalter.swt().getImage());
		assertEquals("an", schalter.swt().getToolTipText());
		schalter.sAusgewaehlt(false);
		assertEquals("aus", schalter.swt().getToolTipText());

		// The multi-button has no value until items are added; after the first one is added it
		// reads 1.
		assertEquals(null, multi.gValue());
		multi.add(b1, "m1");
		multi.add(b2, "m2");
		assertEquals(1, multi.gValue());
		WerkzeugLeisteTest.iKlick(multi.swt());
		// Each click moves on by one and wraps from the last item back to 1, updating the image
		// and tooltip.
		assertEquals(2, multi.gValue());
		assertEquals("m2", multi.swt().getToolTipText());
		WerkzeugLeisteTest.iKlick(multi.swt());
		assertEquals(1, multi.gValue());
		assertSame(b1.getImage(), multi.swt().getImage());

		final List<Integer> pos = new ArrayList<>();
		bilder.eGeaendert(pos::add);
		WerkzeugLeisteTest.iKlick(bilder.swt());
		WerkzeugLeisteTest.iKlick(bilder.swt());
		// The image item counts from 0; two clicks on two images give 1 and then 0, back to the
		// "x" tooltip.
		assertEquals(List.of(1, 0), pos);
		assertEquals("x", bilder.swt().getToolTipText());

		// addNewElement puts the layout into a composite that becomes the tool item's control, and
		// that composite is the label's parent.
		assertSame(innen.swt().getParent(), element.swt().getControl());
	}

}
