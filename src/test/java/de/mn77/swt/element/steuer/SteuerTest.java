/*
 * Exercises the single-control wrappers, each on a new shell: buttons and labels; value controls
 * such as the progress bar, scale, slider, counter and calendar; the input controls; and common
 * setters and event hooks. Values delivered by the hooks are collected in ereignisse. The checks
 * cover range rules that throw Err_Runtime, inclusive bounds, and how values behave when a range
 * changes.
 */
package de.mn77.swt.element.steuer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.data.constant.AXIS;
import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.type.datetime.MDate;
import de.mn77.base.error.Err_Runtime;
import de.mn77.swt.element.steuer.rollbar.SWT_Liste;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.element.steuer.rollbar.gruppe.SWT_Auswahl;
import de.mn77.swt.element.steuer.rollbar.gruppe.SWT_Kalender;
import de.mn77.swt.element.steuer.rollbar.gruppe.SWT_Zaehler;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_Bild;
import de.mn77.swt.graphic.Bild_SWT;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.Test;

public class SteuerTest extends A_GuiTest {

	/**
	 * JUnit creates a new instance for each test, so each test starts with an empty list.
	 */
	private final List<Object> ereignisse = new ArrayList<>();


	/**
	 * Only keyCode is set, which is all the key hooks read here.
	 */
	private static void iSende(final Widget w, final int typ, final int taste) {
		final Event e = new Event();
		e.keyCode = taste;
		w.notifyListeners(typ, e);
	}

	@Test
	public void knoepfe() throws Exception {
		final Shell s = A_GuiTest.shell();
		final SWT_Knopf k = new SWT_Knopf("a");
		k.createSWT(s);
		k.eSelect(e -> k.sText("b"));
		k.swt().notifyListeners(SWT.Selection, new Event());
		assertEquals("b", k.gText());

		// The position is given before createSWT, so it ends up in the widget's style bits.
		final SWT_Label l = new SWT_Label("x").s1_POSITION(POSITION.RIGHT).sText("vorher");
		l.createSWT(s);
		assertEquals("vorher", l.gText());
		assertTrue((l.swt().getStyle() & SWT.RIGHT) != 0);
		l.sText("nachher");
		assertEquals("nachher", l.gText());
		// s1_Umbrechen throws once the label exists.
		assertThrows(Err_Runtime.class, () -> l.s1_Umbrechen());
	}

	@Test
	public void werte() {
		final Shell s = A_GuiTest.shell();
		final SWT_ProgressBar p = new SWT_ProgressBar(false);
		p.createSWT(s);
		// Range 200 to 202: the value starts at 200, two weiter calls reach 202 where gWeiter is
		// false, and a third call stays at 202.
		p.sMinMax(200, 202);
		assertEquals(200, p.gWert());
		p.weiter().weiter();
		assertFalse(p.gWeiter());
		p.weiter();
		assertEquals(202, p.gWert());
		// A value below the minimum throws.
		assertThrows(Err_Runtime.class, () -> p.setValue(199));

		final SWT_Scale sc = new SWT_Scale(AXIS.X);
		sc.setMinMax(10, 50);
		sc.createSWT(s);
		sc.eChanged(this.ereignisse::add);
		sc.setValue(30);
		sc.swt().notifyListeners(SWT.Selection, new Event());
		// eChanged receives the current value, 30.
		assertEquals(List.of(30), this.ereignisse);
		assertEquals(30, sc.getValue());
		// 51 lies above the maximum of 50.
		assertThrows(Err_Runtime.class, () -> sc.setValue(51));
		sc.setMinMax(0, 5);
		assertEquals(5, sc.getMax());
		// Only the X and Y axes are accepted.
		assertThrows(Err_Runtime.class, () -> new SWT_Scale(AXIS.Z));

		final SWT_Slider sl = new SWT_Slider();
		sl.createSWT(s);
		sl.swt().setSize(100, 20);
		// The maximum 500 itself can be set and read back.
		sl.setMinMax(0, 500).setValue(500);
		assertEquals(500, sl.getValue());
		// A new range wholly above the old one and then one wholly below it are both accepted.
		sl.setMinMax(600, 700).setMinMax(0, 100);
		assertEquals(100, sl.getMax());

		final SWT_Zaehler z = new SWT_Zaehler();
		z.createSWT(s);
		z.sMinMax(29, 35);
		// 36 lies outside 29 to 35, and a range with equal bounds throws.
		assertThrows(Err_Runtime.class, () -> z.sWert(36));
		assertThrows(Err_Runtime.class, () -> z.sMinMax(5, 5));
		z.sMinMax(0, 20);
		assertEquals(20, z.gMax());

		final SWT_Kalender ka = new SWT_Kalender();
		ka.createSWT(s);
		ka.eGeaendert(this.ereignisse::add);
		// 2024 is a leap year, so 29 February is valid.
		ka.sDatum(new MDate(2024, 1, 31));
		ka.sDatum(new MDate(2024, 2, 29));
		// The SWT widget counts months from 0, so 1 is February, while gDatum reports month 2.
		assertEquals(1, ka.swt().getMonth());
		assertEquals(29, ka.gDatum().getDay());
		assertEquals(2, ka.gDatum().getMonth());
		ka.swt().notifyListeners(SWT.Selection, new Event());
		// The list already held the scale's 30; the two sDatum calls fire nothing, and the
		// Selection adds the second entry.
		assertEquals(2, this.ereignisse.size());
	}

	@Test
	public void eingaben() {
		final Shell s = A_GuiTest.shell();
		final SWT_TextEingabe t = new SWT_TextEingabe();
		t.createSWT(s);
		t.eTasteEnter(this.ereignisse::add);
		SteuerTest.iSende(t.swt(), SWT.KeyUp, 'a');
		SteuerTest.iSende(t.swt(), SWT.KeyUp, SWT.CR);
		// Only the Enter key fires eTasteEnter; 'a' does not.
		assertEquals(1, this.ereignisse.size());

		final SWT_Liste l = new SWT_Liste();
		l.createSWT(s);
		// "d" is inserted at the front, giving d, c, a, b; positions count from 1, so d is 1 and a
		// is 3.
		l.add("c", "a", "b").add("d", 0);
		assertEquals("d", l.gEintrag(1));
		assertEquals(3, l.gErstePosition("a"));
		l.minus(1);
		// After removing d, a descending sort of c, a, b gives c, b, a.
		l.sortieren(true);
		assertArrayEquals(new String[]{"c", "b", "a"}, l.gEintraege());
		l.swt().select(1);
		// SWT index 1 is position 2.
		assertEquals(2, l.gAuswahlPosition());
		// Removing positions 1 and 3 from c, b, a leaves b, so position 2 no longer exists.
		l.minus(new int[]{1, 3});
		assertArrayEquals(new String[]{"b"}, l.gEintraege());
		assertThrows(Err_Runtime.class, () -> l.minus(2));

		final SWT_Auswahl a = new SWT_Auswahl();
		a.createSWT(s);
		a.add("x", "y").add("z");
		// The first added entry is shown as the current text.
		assertEquals("x", a.gText());
		assertEquals(3, a.swt().getItemCount());
		a.leeren();
		assertEquals("", a.gText());
	}

	@Test
	public void allgemein() throws Exception {
		final Shell s = A_GuiTest.shell();
		final SWT_Knopf k = new SWT_Knopf("k");
		k.createSWT(s);
		k.eKey(this.ereignisse::add);
		k.eGroesse(this.ereignisse::add);
		k.ePosition(this.ereignisse::add);
		k.swt().setSize(50, 20);
		k.swt().setLocation(5, 5);
		SteuerTest.iSende(k.swt(), SWT.KeyUp, 'x');
		// Three events: the resize, the move and the key release.
		assertEquals(3, this.ereignisse.size());
		k.setEnabled(false);
		k.setVisible(false);
		k.setBackground(1, 2, 3);
		assertFalse(k.swt().getEnabled() || k.swt().getVisible());
		assertEquals(2, k.swt().getBackground().getGreen());

		// An 8 by 8 image in pure blue.
		final SWT_Bild b = new SWT_Bild(POSITION.CENTER_2, new Bild_SWT(8, 8, 0, 0, 255));
		b.createSWT(s);
		assertNotNull(b.gBild());
		b.sBild(new Bild_SWT(4, 4, 0, 0, 0));
		// sBild replaces the image, as its 4-pixel width shows.
		assertEquals(4, b.gBild().getImage().getBounds().width);
	}

}
