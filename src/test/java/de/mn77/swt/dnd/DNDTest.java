/*
 * Drives drag and drop between mn77 controls without a mouse, by sending SWT's DragSource and
 * DropTarget widgets the events of a drag in order. iSenden builds SWT's DNDEvent by reflection
 * and fills in the offered types and allowed operations. iZiehen plays DragStart, then DragEnter,
 * DragOver and DropAccept on the target. It asks the source for data with DragSetData, passes that
 * data through the Transfer's native conversion, and ends with Drop and DragEnd. Quelle is a
 * scripted source that records which targets it served. The tests cover type and operation order,
 * text and file drops into an editor, a source that refuses its target, and tree moves by ID.
 */
package de.mn77.swt.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.A_GuiTest;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.swt.dnd.transfer.IDObject;
import de.mn77.swt.dnd.transfer.TextFormatObjekt;
import de.mn77.swt.element.steuer.A_SWT_Control;
import de.mn77.swt.element.steuer.rollbar.gruppe.baum.Ordner;
import de.mn77.swt.element.steuer.rollbar.gruppe.baum.SWT_Baum_N2M;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Sends the DragSource and DropTarget of sDND_Quelle/sDND_Ziel the events of a drag. */
public class DNDTest extends A_GuiTest {

	/**
	 * Thin wrappers so the tests can attach a source or target to a plain text editor.
	 */
	private static class Feld extends SWT_TextEditor {

		void quelle(final A_DND_Quelle q) {
			this.sDND_Quelle(q);
		}

		void ziel(final A_DND_Ziel z) {
			this.sDND_Ziel(z);
		}
	}

	/**
	 * A source that hands over daten, accepts or refuses every target according to ok, and records
	 * the targets passed to uebergabe and abschluss along with the last operation.
	 */
	private static class Quelle extends A_DND_Quelle {

		final Object    daten;
		final boolean   ok;
		/** The targets handed to uebergabe and abschluss. */
		final List<A_SWT_Control<?>> ziele = new ArrayList<>();
		DNDART          art;

		Quelle(final Object daten, final boolean ok, final S_DND... dnd) {
			super(dnd);
			this.daten = daten;
			this.ok = ok;
		}

		@Override
		public void abschluss(final DNDTYP typ, final DNDART a, final A_SWT_Control<?> z) {
			this.art = a;
			this.ziele.add(z);
		}

		@Override
		public Object uebergabe(final DNDTYP typ, final A_SWT_Control<?> z) {
			this.ziele.add(z);
			// An Object[] requested as TEXT yields its first element, so a one-path file list
			// dragged as text arrives as the path string. For any other type, or other data, daten
			// goes out unchanged.
			return this.daten instanceof Object[] && typ == DNDTYP.TEXT ? ((Object[])this.daten)[0] : this.daten;
		}

		@Override
		public boolean zielOk(final A_SWT_Control<?> z) {
			return this.ok;
		}
	}

	@TempDir
	Path ordner;

	/** Sends w an event of typ as SWT builds it for a drag, offering td and handing over daten. */
	public static Event iSenden(final Widget w, final int typ, final TransferData[] td, final Object daten, final int detail, final Widget item, final Point xy) throws Exception {
		// The DNDEvent class and its constructor are reached by reflection.
		final Constructor<?> k = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		k.setAccessible(true);
		final Event e = (Event)k.newInstance();
		// dataType gets the first offered type, dataTypes all of them, and operations allows copy,
		// move and link.
		final Object[] werte = {td[0], td, DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK};
		int i = 0;
		for(final String feld : new String[] {"dataType", "dataTypes", "operations"}) {
			final Field f = e.getClass().getField(feld);
			f.setAccessible(true);
			f.set(e, werte[i++]);
		}
		// doit starts true; a listener can clear it to refuse the step.
		e.doit = true;
		e.data = daten;
		e.detail = detail;
		e.item = item;
		e.x = xy.x;
		e.y = xy.y;
		// The event is returned so callers can read what the listeners wrote back: detail,
		// dataType or data.
		w.notifyListeners(typ, e);
		return e;
	}

	/**
	 * One drag from quelle onto ziel (display point xy over item), offering the first type of t and
	 * of each of auch; the source hands over the type the target chose.
	 */
	private static void iZiehen(final Control quelle, final Control ziel, final Transfer t, final Widget item, final Point xy, final Transfer... auch) throws Exception {
		final Widget ds = (Widget)quelle.getData(DND.DRAG_SOURCE_KEY);
		final Widget dt = (Widget)ziel.getData(DND.DROP_TARGET_KEY);
		// The offer is the first supported TransferData of t, followed by one for each transfer in
		// auch.
		final TransferData[] angebot = new TransferData[1 + auch.length];
		for(int i = 0; i < angebot.length; i++)
			angebot[i] = (i == 0 ? t : auch[i - 1]).getSupportedTypes()[0];
		DNDTest.iSenden(ds, DND.DragStart, angebot, null, 0, null, xy);
		// DROP_DEFAULT lets the target choose the operation; the detail it writes back is reused
		// for every later event of this drag.
		final int art = DNDTest.iSenden(dt, DND.DragEnter, angebot, null, DND.DROP_DEFAULT, item, xy).detail;
		DNDTest.iSenden(dt, DND.DragOver, angebot, null, art, item, xy);
		// On DropAccept the target may switch dataType to the type it wants; that type is the only
		// one offered to DragSetData and Drop.
		final Event e = DNDTest.iSenden(dt, DND.DropAccept, angebot, null, art, item, xy);
		final Field gewaehlt = e.getClass().getField("dataType");
		gewaehlt.setAccessible(true);
		final TransferData[] td = {(TransferData)gewaehlt.get(e)};
		Object daten = DNDTest.iSenden(ds, DND.DragSetData, td, null, art, null, xy).data;
		// Real data goes to native form and back through the chosen Transfer, so the drop receives
		// what the Transfer decodes. A null from the source skips this.
		if(daten != null) {
			final Transfer tt = DNDTYP.gTyp(td[0]).transfer;
			final TransferData nativ = tt.getSupportedTypes()[0];
			tt.getClass().getMethod("javaToNative", Object.class, TransferData.class).invoke(tt, daten, nativ);
			daten = tt.getClass().getMethod("nativeToJava", TransferData.class).invoke(tt, nativ);
		}
		DNDTest.iSenden(dt, DND.Drop, td, daten, art, item, xy);
		// DragEnd with the chosen operation is what lets the source's abschluss record the
		// operation and the target.
		DNDTest.iSenden(ds, DND.DragEnd, td, null, art, null, xy);
	}

	@Test
	void typenUndArtenInAngegebenerReihenfolge() {
		final List<DNDTYP> typen = new ArrayList<>(List.of(DNDTYP.values()));
		final List<DNDART> arten = new ArrayList<>(List.of(DNDART.values()));
		// The listed order and its reverse: a hash set keeps both only if all values share a bucket.
		for(int i = 0; i < 2; i++) {
			// Types and operations share one vararg list; the source must sort them into gTypen
			// and gArten and keep each in the given order.
			final List<S_DND> dnd = new ArrayList<>(typen);
			dnd.addAll(arten);
			final Quelle q = new Quelle(null, true, dnd.toArray(new S_DND[0]));
			assertEquals(typen, List.of(q.gTypen()));
			assertEquals(arten, List.of(q.gArten()));
			Collections.reverse(typen);
			Collections.reverse(arten);
		}
	}

	@Test
	void textUndDateiInDenEditor() throws Exception {
		final Shell shell = A_GuiTest.shell();
		// Umlauts and a line break in the file check that its content arrives intact.
		final Path datei = Files.writeString(this.ordner.resolve("a.txt"), "Grüße\nZeile 2");
		final Feld von = new Feld();
		von.createSWT(shell);
		final Quelle q = new Quelle(new String[] {datei.toString()}, true, DNDART.KOPIE, DNDART.VERSCHIEBEN, DNDTYP.DATEI, DNDTYP.TEXT);
		von.quelle(q);
		final SWT_TextEditor editor = new SWT_TextEditor();
		editor.createSWT(shell);
		editor.sDropStandard();

		// With only TEXT offered, the editor gets the path string, the first element of the array.
		DNDTest.iZiehen(von.swt(), editor.swt(), DNDTYP.TEXT.transfer, null, new Point(0, 0));
		assertEquals(datei.toString(), editor.gText());
		// uebergabe and abschluss each recorded the editor once.
		assertEquals(List.of(editor, editor), q.ziele);
		assertEquals(DNDART.KOPIE, q.art);
		// With DATEI offered as well, the editor receives the file and inserts its content instead
		// of the path.
		DNDTest.iZiehen(von.swt(), editor.swt(), DNDTYP.TEXT.transfer, null, new Point(0, 0), DNDTYP.DATEI.transfer);
		assertEquals("Grüße\nZeile 2", editor.gText());
	}

	@Test
	void textFormatUndAbgelehntesZiel() throws Exception {
		final Shell shell = A_GuiTest.shell();
		final List<Object> erhalten = new ArrayList<>();
		final Feld ziel = new Feld();
		ziel.createSWT(shell);
		// This target accepts only MN_TEXTFORMAT copies and logs the type, operation and object of
		// each drop.
		ziel.ziel(new A_DND_ZielStd(DNDTYP.MN_TEXTFORMAT, DNDART.KOPIE) {

			@Override
			public void aktion(final DNDTYP typ, final DNDART art, final Object o, final DropTargetEvent event) {
				erhalten.add(typ + " " + art + " " + o);
			}
		});
		final Feld von = new Feld();
		von.createSWT(shell);
		von.quelle(new Quelle(new TextFormatObjekt("fett", ""), true, DNDART.KOPIE, DNDTYP.MN_TEXTFORMAT));
		final Feld abgelehnt = new Feld();
		abgelehnt.createSWT(shell);
		// zielOk returns false for this source, so it refuses every target.
		final Quelle verweigert = new Quelle(new TextFormatObjekt("", "b"), false, DNDART.KOPIE, DNDTYP.MN_TEXTFORMAT);
		abgelehnt.quelle(verweigert);

		DNDTest.iZiehen(von.swt(), ziel.swt(), DNDTYP.MN_TEXTFORMAT.transfer, null, new Point(0, 0));
		DNDTest.iZiehen(abgelehnt.swt(), ziel.swt(), DNDTYP.MN_TEXTFORMAT.transfer, null, new Point(0, 0));
		// Only the first drag arrives; the refused one never reaches aktion.
		assertEquals(List.of("MN_TEXTFORMAT KOPIE fett\n"), erhalten);
		// The refusing source is neither asked for data nor told how the drag ended.
		assertEquals(List.of(), verweigert.ziele);
	}

	@Test
	void baumVerschiebtPerIDUndGibtFremdeIDsWeiter() throws Exception {
		final Shell shell = A_GuiTest.shell();
		final SWT_Baum_N2M baum = new SWT_Baum_N2M();
		baum.createSWT(shell);
		// Explicit bounds give the rows real positions, so the drop point can lie on a row.
		baum.swt().setBounds(0, 0, 300, 200);
		baum.sDragNDrop();
		final SimpleList<Ordner> ordner = new SimpleList<>();
		// IDs 1 and 2 are roots, and 3 is a child of 1.
		ordner.add(new Ordner(1, null, "A", null, true));
		ordner.add(new Ordner(2, null, "B", null, true));
		ordner.add(new Ordner(3, 1, "a1", null, true));
		baum.setze(ordner);
		final List<IDObject[]> fremd = new ArrayList<>();
		// This collects the IDs dropped from outside the tree.
		baum.sExternDrop(g -> fremd.add(g.o2));

		baum.sAuswahl(3);
		final TreeItem b = baum.gFeld(2).swt();
		final Rectangle r = b.getBounds();
		// Item 3 is selected and dragged onto the middle of B's row, given in display coordinates.
		DNDTest.iZiehen(baum.swt(), baum.swt(), DNDTYP.MN_ID.transfer, b, baum.swt().toDisplay(r.x + 5, r.y + r.height / 2));
		// Item 3 now hangs under 2, and nothing went to the external handler.
		assertEquals("[null, 1]\n[null, 2]\n[2, 3]\n", baum.gN2M().toDescribe());
		assertEquals(0, fremd.size());

		final Feld von = new Feld();
		von.createSWT(shell);
		// This ID belongs to a foreign class (String, 9), not to the tree.
		von.quelle(new Quelle(new IDObject[] {new IDObject(String.class, 9)}, true, DNDART.KOPIE, DNDTYP.MN_ID));
		DNDTest.iZiehen(von.swt(), baum.swt(), DNDTYP.MN_ID.transfer, null, new Point(0, 0));
		// The foreign ID reaches the external handler, and the tree structure stays as it was.
		assertEquals("java.lang.String:9", fremd.get(0)[0].toString());
		assertEquals("[null, 1]\n[null, 2]\n[2, 3]\n", baum.gN2M().toDescribe());
	}

}
