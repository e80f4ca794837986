/*
 * Tests SWTX_Baum and SWTX_Tree2, filled from the same three-row MTable, by firing Selection,
 * Traverse and MouseDown events on the underlying Tree. The hooks for adding, removing and editing
 * are given as lambdas, and listener calls are logged as short strings. The tests compare the logs
 * and the parent-child pairs from gN2M.
 */
package de.mn77.swt.special;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.data.group.Group2;
import de.mn77.xbase.data.struct.table.MTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.Test;

class SWTX_BaumTest extends A_GuiTest {

	/**
	 * Each row holds id, parent id, text, a null column and "true"/"false"; row 3 is a child of 1,
	 * and 1 has "true" and shows up expanded.
	 */
	private static MTable iTabelle() {
		final MTable t = new MTable(5);
		t.addRow("3", "1", "a1", null, "false");
		t.addRow("1", null, "A", null, "true");
		t.addRow("2", null, "B", null, "false");
		return t;
	}

	/** As a click: selection, then the event. */
	private static void iKlick(final Tree tree, final SWTX_Baum baum, final int id) {
		// The node is selected first and the Selection event fired after it, in that order.
		baum.sAuswahl(id);
		final Event e = new Event();
		e.item = baum.gFeld(id).swt();
		tree.notifyListeners(SWT.Selection, e);
	}

	/**
	 * The open editor is a Composite child of the tree whose first child is the Text; null means
	 * no editor is open.
	 */
	private static Text iEditor(final Tree tree) {
		for(final org.eclipse.swt.widgets.Control c : tree.getChildren())
			if(c instanceof Composite && !c.isDisposed()) return (Text)((Composite)c).getChildren()[0];
		return null;
	}

	/**
	 * Sets the text and sends RETURN as a traversal, which commits the edit.
	 */
	private static void iEnter(final Text t, final String text) {
		t.setText(text);
		final Event e = new Event();
		e.detail = SWT.TRAVERSE_RETURN;
		t.notifyListeners(SWT.Traverse, e);
	}

	@Test
	void fuellenAuswahlPlusMinusUmbenennenMaus() {
		final SWTX_Baum baum = new SWTX_Baum();
		baum.createSWT(A_GuiTest.shell());
		final Tree tree = baum.gBaum().swt();
		baum.setze(SWTX_BaumTest.iTabelle());
		// Pairs of (parent, child) in tree order, with null for roots: 1, then 3 under 1, then 2.
		assertEquals("[null, 1]\n[1, 3]\n[null, 2]\n", baum.gBaum().gN2M().toDescribe());
		assertTrue(baum.gFeld(1).swt().getExpanded());

		final List<String> log = new ArrayList<>();
		baum.eSelect(f -> log.add("S" + f[0].gText()));
		baum.eMaus(g -> log.add("M" + g.o1.length + g.o2 + g.o3));
		baum.eventRename(g -> log.add("R" + g.o1 + g.o2));
		// The plus hook gives id 4 with "neu" plus the parent id, so adding under 1 gives "neu1".
		baum.sExternPlus(vater -> new Group2<>(4, "neu" + vater));
		// Only id 4 may be removed: removing 1 and 3 does nothing, removing the selected 4 works,
		// and the tree is back to its first form.
		baum.sExternMinus(id -> id == 4);
		baum.sExternEditOk(id -> id == 2);

		SWTX_BaumTest.iKlick(tree, baum, 1);
		assertEquals(1, baum.gAuswahlID().intValue());
		baum.add();
		assertEquals("neu1", baum.gFeld(4).gText());
		baum.minus(baum.gFeld(1));
		baum.minus(baum.gFeld(3));
		baum.sAuswahl(4);
		baum.minusAuswahl();
		assertEquals("[null, 1]\n[1, 3]\n[null, 2]\n", baum.gBaum().gN2M().toDescribe());

		SWTX_BaumTest.iKlick(tree, baum, 1);
		assertNull(SWTX_BaumTest.iEditor(tree));
		// Editing is allowed only for id 2, and it takes two clicks: the first selects, the second
		// opens the editor; both are logged as "SB".
		SWTX_BaumTest.iKlick(tree, baum, 2);
		SWTX_BaumTest.iKlick(tree, baum, 2);
		SWTX_BaumTest.iEnter(SWTX_BaumTest.iEditor(tree), "Bneu");
		assertEquals("Bneu", baum.gFeld(2).gText());
		assertNull(SWTX_BaumTest.iEditor(tree));

		final Event maus = new Event();
		maus.button = 3;
		// A right click (button 3) is logged as "M13false": o1 has length 1, o2 is 3 and o3 is
		// false.
		tree.notifyListeners(SWT.MouseDown, maus);
		// Every click is logged as "S" plus the text, and the rename as id 2 plus the new text.
		assertEquals(List.of("SA", "SA", "SB", "SB", "R2Bneu", "M13false"), log);
	}

	@Test
	void tree2UmbenennenMitAltemTextUndKlick() {
		final SWTX_Tree2 baum = new SWTX_Tree2();
		baum.createSWT(A_GuiTest.shell());
		final Tree tree = baum.gBaum().swt();
		baum.setze(SWTX_BaumTest.iTabelle());
		final List<String> log = new ArrayList<>();
		baum.onRename(g -> log.add(g.o1 + g.o2 + g.o3));
		baum.eMaus(g -> log.add("M" + g.o3));
		// The check refuses the field whose text is "A", so node 1 opens no editor while node 3
		// does.
		baum.setEditCheck(f -> !f.gText().equals("A"));
		baum.openEditor(baum.gFeld(1));
		assertNull(SWTX_BaumTest.iEditor(tree));
		baum.openEditor(baum.gFeld(3));
		SWTX_BaumTest.iEnter(SWTX_BaumTest.iEditor(tree), "a2");
		assertEquals("a2", baum.gFeld(3).gText());
		tree.notifyListeners(SWT.MouseDown, new Event());
		// The rename listener gets id, old text and new text ("3a1a2"); a mouse down with button 0
		// logs "Mfalse".
		assertEquals(List.of("3a1a2", "Mfalse"), log);
	}

}
