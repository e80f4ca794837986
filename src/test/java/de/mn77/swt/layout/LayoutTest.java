/*
 * Tests build each layout class from the mn77 layout package on a 400x300 shell and compare the
 * resulting pixel bounds of its children. iAuf builds the layout into the shell and forces a full
 * layout pass, and iR reads or asserts bounds relative to the parent. The tests cover placement
 * rules, later changes (add, minus, replace, setPosition, show), listeners, and the Err_Runtime
 * that is thrown for invalid definitions or calls. Widths are compared against the client area
 * rather than fixed numbers, so window decorations do not affect the results.
 */
package de.mn77.swt.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.error.Err_Runtime;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf_Wechsel;
import de.mn77.swt.element.steuer.SWT_Label;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

public class LayoutTest extends A_GuiTest {

	/** Builds the layout on a 400x300 shell and returns it laid out. */
	private static <T extends I_SWT_Component<?>> T iAuf(final T layout) {
		// FillLayout makes the layout's composite fill the shell, and layout(true, true) lays out
		// all descendants, so bounds are final when they are read.
		final Shell s = A_GuiTest.shell();
		s.setLayout(new FillLayout());
		layout.createSWT(s);
		s.setSize(400, 300);
		s.layout(true, true);
		return layout;
	}

	private static Rectangle iR(final I_SWT_Component<?> k) {
		return ((Control)k.swt()).getBounds();
	}

	private static void iR(final I_SWT_Component<?> k, final int x, final int y, final int b, final int h) {
		assertEquals(new Rectangle(x, y, b, h), LayoutTest.iR(k));
	}

	@Test
	public void formLayouts() {
		final SWT_Label a = new SWT_Label("a"), b = new SWT_Label("b"), o = new SWT_Label("o"), u = new SWT_Label("u");
		// ltrb(10, 20, 30, 40) gives a margin of 10 on the left, 20 on top, 30 on the right and 40
		// at the bottom, so a is ca.width - 40 wide and ca.height - 60 tall. b sits 3 px to the
		// right of a at y 5: with a client width of 400 that is x = 10 + 360 + 3 = 373.
		final LayoutAbsolut abs = LayoutTest.iAuf(new LayoutAbsolut().add(a).ltrb(10, 20, 30, 40).next().add(b).sLO(a, 5).offsetLeft(3).wh(50, 20).next());
		final Rectangle ca = abs.swt().getClientArea();
		LayoutTest.iR(a, 10, 20, ca.width - 40, ca.height - 60);
		LayoutTest.iR(b, 10 + ca.width - 40 + 3, 5, 50, 20);
		// Adding to a layout that is already built throws.
		assertThrows(Err_Runtime.class, () -> abs.add(new SWT_Label()));

		// o is a 30 px strip at the bottom, and u fills the height above it.
		final Layout2 l2 = LayoutTest.iAuf(new Layout2(o, POSITION.BOTTOM, 30, u));
		final Rectangle c2 = l2.swt().getClientArea();
		LayoutTest.iR(o, 0, c2.height - 30, c2.width, 30);
		LayoutTest.iR(u, 0, 0, c2.width, c2.height - 30);

		final SWT_Label lo = new SWT_Label("lo"), ru = new SWT_Label("ru");
		// lo starts 100 px wide on the left, and ru ends exactly at the right edge.
		final LayoutSash sash = LayoutTest.iAuf(new LayoutSash(POSITION.LEFT, 100, 20, lo, ru));
		final List<Integer> pos = new ArrayList<>();
		sash.ePosition((Consumer<Integer>)pos::add);
		LayoutTest.iR(lo, 0, 0, 100, sash.swt().getClientArea().height);
		assertEquals(LayoutTest.iR(ru).x + LayoutTest.iR(ru).width, sash.swt().getClientArea().width);
		// setPosition moves the divider, resizes lo and notifies the position listener with 150.
		sash.setPosition(150);
		assertEquals(150, LayoutTest.iR(lo).width);
		assertEquals(List.of(150), pos);
		assertEquals(150, sash.getPosition());
		assertTrue(LayoutTest.iR(ru).x > 150);
		final Event ziehen = new Event();
		ziehen.x = 18;
		// A drag event from the sash control with x = 18 ends with lo 20 wide, the third
		// constructor argument, and the listener receives 20.
		sash.swt().getChildren()[0].notifyListeners(SWT.Selection, ziehen);
		assertEquals(20, LayoutTest.iR(lo).width);
		assertEquals(List.of(150, 20), pos);
	}

	@Test
	public void gitter() {
		final SWT_Label a = new SWT_Label("a"), b = new SWT_Label("b"), d = new SWT_Label("d");
		final SWT_Label e = new SWT_Label("e"), f = new SWT_Label("f"), h = new SWT_Label("h");
		// There are two columns: a is fixed at 100x40, and b takes the rest of the width in the
		// same 40 px row. d spans both columns, is 30 tall and sits bottom-right, so its bottom
		// edge is at 40 + 30 = 70 and its right edge at the client width.
		final LayoutGrid g = LayoutTest.iAuf(new LayoutGrid().columnCount(2).add(a).width(100).height(40).add(b).sFlexibelH().add(d).sUebergreifendH(2).height(30).sPosition(POSITION.BOTTOM_RIGHT).next());
		final Rectangle c = g.swt().getClientArea();
		LayoutTest.iR(a, 0, 0, 100, 40);
		LayoutTest.iR(b, 100, 0, c.width - 100, 40);
		final Rectangle rd = LayoutTest.iR(d);
		assertEquals(c.width, rd.x + rd.width);
		assertEquals(70, rd.y + rd.height);
		// Adding after the last next() throws.
		assertThrows(Err_Runtime.class, () -> g.add(new SWT_Label()));
		// A fixed height combined with flexibleV throws.
		assertThrows(Err_Runtime.class, () -> LayoutTest.iAuf(new LayoutGrid().add(new SWT_Label()).height(5).flexibleV().next()));

		// e starts at (5, 5) and is as wide as h below it, and row 1 is 25 tall, so h starts at 5
		// + 25 + 5 = 35. f in the raw column is not stretched to 25.
		final LayoutTable t = LayoutTest.iAuf(new LayoutTable(true, false).newColumn(60).newColumnRaw().newLine(25, e, f).newLine(h, null).addEmptyRow(10));
		LayoutTest.iR(e, 5, 5, LayoutTest.iR(h).width, 25);
		assertEquals(35, LayoutTest.iR(h).y);
		assertTrue(LayoutTest.iR(f).height < 25);
		// The table holds six child controls, more than the three labels added.
		assertEquals(6, t.swt().getChildren().length);
		// A line with fewer controls than there are columns throws, and so does adding a column
		// after a line.
		assertThrows(Err_Runtime.class, () -> new LayoutTable().newColumns(2).newLine(new SWT_Label()));
		assertThrows(Err_Runtime.class, () -> new LayoutTable().newColumn().newLine(new SWT_Label()).newColumn());
	}

	@Test
	public void fuellen() {
		final SWT_Label a = new SWT_Label("a"), b = new SWT_Label("b"), d = new SWT_Label("d");
		final LayoutReihe r = LayoutTest.iAuf(new LayoutReihe(false, a, b).s1_Zwischenraum(10));
		final int w = r.swt().getClientArea().width;
		// With a 10 px gap, each of the two labels gets about (w - 10) / 2; rounding may shift
		// this by 1 px.
		assertTrue(Math.abs(LayoutTest.iR(a).width - (w - 10) / 2) <= 1);
		assertEquals(w, LayoutTest.iR(b).x + LayoutTest.iR(b).width);
		r.add(d);
		assertTrue(LayoutTest.iR(d).x > LayoutTest.iR(b).x);
		// After a is removed, b moves to x 0.
		r.minus(a);
		assertEquals(0, LayoutTest.iR(b).x);

		// Each of these single-child wrappers gives its child the whole client area.
		for(final I_SWT_Component<?> l : new I_SWT_Component<?>[]{new LayoutMax(new SWT_Label("m")), new Layer(new SWT_Label("l")), new LayoutFlexOne(new SWT_Label("f")), new Edge(new SWT_Label("e"), "Titel")}) {
			final Control k = ((Composite)LayoutTest.iAuf(l).swt()).getChildren()[0];
			assertEquals(((Composite)l.swt()).getClientArea(), k.getBounds());
		}
		// An Edge with no content, built with s1_Shadow(false, false), has the SHADOW_OUT style.
		assertTrue((LayoutTest.iAuf(new Edge(null).s1_Shadow(false, false)).swt().getStyle() & SWT.SHADOW_OUT) != 0);
		final SWT_Label n = new SWT_Label("n"), x = new SWT_Label("x");
		final LayoutMax max = LayoutTest.iAuf(new LayoutMax(new SWT_Label("m0")));
		max.replace(n);
		assertEquals(1, max.swt().getChildren().length);
		assertEquals(max.swt().getClientArea(), LayoutTest.iR(n));
		final LayoutFlexOne flex = LayoutTest.iAuf(new LayoutFlexOne(new SWT_Label("y")));
		flex.set(x);
		assertEquals(1, flex.swt().getChildren().length);
		assertEquals(flex.swt().getClientArea(), LayoutTest.iR(x));
		final LayoutFlexOne leer = new LayoutFlexOne(new SWT_Label("z"));
		// sEmpty before building leaves the composite with no children.
		leer.sEmpty();
		assertEquals(0, LayoutTest.iAuf(leer).swt().getChildren().length);

		final LayoutScroll sc = LayoutTest.iAuf(new LayoutScroll(true, new SWT_Label("s1")).s1_Zwischenraum(5));
		final ScrolledComposite rahmen = (ScrolledComposite)sc.swt().getChildren()[0];
		// The scroll area's minimum height equals the preferred height of its content, and it
		// stays equal after s2 is added.
		assertEquals(rahmen.getContent().computeSize(-1, -1).y, rahmen.getMinHeight());
		final SWT_Label s2 = new SWT_Label("s2");
		sc.add(s2);
		final Rectangle r2 = LayoutTest.iR(s2);
		assertEquals(rahmen.getContent().getBounds().height, r2.y + r2.height);
		assertEquals(rahmen.getContent().computeSize(-1, -1).y, rahmen.getMinHeight());
		final Rectangle r1 = ((Composite)rahmen.getContent()).getChildren()[0].getBounds();
		// s2 follows s1 with the 5 px gap and ends at the bottom edge of the content.
		assertEquals(r1.y + r1.height + 5, r2.y);
	}

	@Test
	public void umschalten() {
		final SWT_Knopf_Wechsel k1 = new SWT_Knopf_Wechsel("1"), k2 = new SWT_Knopf_Wechsel("2"), k3 = new SWT_Knopf_Wechsel("3");
		final LayoutKnopfWechsel kw = LayoutTest.iAuf(new LayoutKnopfWechsel(false, k1, k2, k3));
		// The first button starts selected, and a click on another one deselects the rest.
		assertTrue(k1.getValue());
		LayoutTest.iKlick(k2);
		assertFalse(k1.getValue());
		assertTrue(k2.getValue());
		assertFalse(k3.getValue());
		kw.minus(k3);
		LayoutTest.iKlick(k1);
		assertTrue(k1.getValue());
		assertFalse(k2.getValue());
		final SWT_Knopf_Wechsel k4 = new SWT_Knopf_Wechsel("4");
		kw.add(k4);
		// The added k4 is as wide as k1 to within 1 px and ends at the right edge; k3 is no longer
		// counted, so there are 3 buttons.
		assertTrue(Math.abs(LayoutTest.iR(k1).width - LayoutTest.iR(k4).width) <= 1);
		assertEquals(kw.swt().getClientArea().width, LayoutTest.iR(k4).x + LayoutTest.iR(k4).width);
		assertEquals(3, kw.gKnoepfe().size());
		kw.sNullOk();
		LayoutTest.iKlick(k1);
		// After sNullOk, clicking the selected k1 deselects it, and no button is left selected.
		assertFalse(k1.getValue() || k2.getValue());

		final SWT_Label a = new SWT_Label("a"), b = new SWT_Label("b");
		final LayoutMulti m = LayoutTest.iAuf(new LayoutMulti().add("a", a).add(POSITION.TOP, b));
		// Only the first entry added is visible at first, yet the hidden one already has the full
		// client area.
		assertTrue(a.swt().getVisible());
		assertFalse(b.swt().getVisible());
		assertEquals(m.swt().getClientArea(), LayoutTest.iR(b));
		m.show(POSITION.TOP);
		assertFalse(a.swt().getVisible());
		assertTrue(b.swt().getVisible());
		assertEquals(b, m.getCurrent());
		// An unknown key throws, and the current key is the POSITION name "TOP".
		assertThrows(Err_Runtime.class, () -> m.show("x"));
		assertEquals("TOP", m.getCurrentKey());

		final SWT_Label r2 = new SWT_Label("r2"), c2 = new SWT_Label("c2");
		final LayoutReiter r = LayoutTest.iAuf(LayoutReiter.neu().nSeite("Eins", new SWT_Label("r1")).next().nSeite("Zwei", r2).next());
		assertEquals("Zwei", r.swt().getItem(1).getText());
		// Pages are counted from 1, so page 2 is tab item 1.
		r.sAktiveSeite(2);
		assertEquals(2, r.gSeiteAktuell());
		assertEquals(r2.swt().getParent(), r.swt().getItem(1).getControl());
		final LayoutCTabs c = LayoutTest.iAuf(new LayoutCTabs().newPage("A", new SWT_Label("c1")).fertig().newPage("B", c2).fertig());
		// getActive reads 0 before any setActive, while setActive(0) throws.
		assertEquals(0, c.getActive());
		c.setActive(2);
		assertEquals(2, c.getActive());
		assertEquals("B", c.swt().getItem(1).getText());
		assertEquals(c2.swt().getParent(), c.swt().getSelection().getControl());
		assertThrows(Err_Runtime.class, () -> c.setActive(0));
	}

	/**
	 * The selection is toggled first and then Selection is fired, the same order SWT uses for a
	 * real click on a toggle button.
	 */
	private static void iKlick(final SWT_Knopf_Wechsel k) {
		k.swt().setSelection(!k.getValue());
		k.swt().notifyListeners(SWT.Selection, new Event());
	}
}
