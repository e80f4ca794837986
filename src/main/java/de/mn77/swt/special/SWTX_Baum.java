/*
 * Wraps a tree component as a group and links it to callbacks set by the caller, which decide
 * whether a node may be added, removed or renamed and which image a new node gets. Listeners for
 * mouse, selection and rename events are registered by key. The flags set at registration keep the
 * tree handlers silent until someone listens. Nodes come in as a string table through setze or one
 * at a time through add, and only leaves can be removed. Clicking an already selected item can
 * open an inline text editor, which writes its text back into the item and fires the rename event.
 */
package de.mn77.swt.special;

import de.mn77.base.data.container.Bottleneck;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.group.Group3;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.sys.MOut;
import de.mn77.swt.dnd.transfer.IDObject;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.feld.baum.SWT_BaumFeld;
import de.mn77.swt.element.steuer.rollbar.gruppe.baum.Ordner;
import de.mn77.swt.element.steuer.rollbar.gruppe.baum.SWT_Baum_N2M;
import de.mn77.swt.main.A_MN_Group;
import de.mn77.swt.util.FarbManager;
import de.mn77.xbase.data.struct.table.MTable;

import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class SWTX_Baum extends A_MN_Group {

	/**
	 * Keys under which listeners are stored by eventAdd and later fired by eventStart.
	 */
	private enum EVENTS {
		MOUSE,
		SELECT,
		RENAME
	}


	private final SWT_Baum_N2M		k_baum		= new SWT_Baum_N2M();
	/**
	 * Gets the parent id, or null for top level, and returns the new node's id and title; a null
	 * result or a null id cancels the add.
	 */
	private Function<Integer,Group2<Integer,String>> externPlus = null;
	/**
	 * Approves the removal of a node by id; while null, minus does nothing.
	 */
	private Function<Integer,Boolean>			externMinus = null;
	private Function<Integer,String>					externStdBild = null;
	/**
	 * Decides per id whether a repeated click may open the rename editor; while null, a click
	 * never starts renaming.
	 */
	private Function<Integer,Boolean>			externEditOk = null;

	private boolean								auswahl		= false;		// Items selektiert
	private boolean								maus		= false;		// Maus benutzt, egal ob auf leeres oder belegtes Feld

	/**
	 * Created on the first rename and reused for all later ones.
	 */
	private TreeEditor editor = null;


	/**
	 * Adds under the selected node only when exactly one is selected; with none or several
	 * selected, the new node goes to the top level.
	 */
	public void add() {
		var auswahl = this.k_baum.gAusgewaehlt();
		this.add(auswahl.size() != 1 ? null : auswahl.get(1));
	}

	public void add(final SWT_BaumFeld feld) {
		if(this.externPlus == null) return;
		Integer root_id = feld == null ? null : this.k_baum.gID(feld);
		// A negative id counts as no parent, so the node is placed at the top level.
		if(root_id != null && root_id < 0) root_id = null;

		final Group2<Integer,String> id_titel = this.externPlus.apply(root_id);
		if(id_titel == null || id_titel.o1 == null) return;

		// The image is looked up by the new node's own id, not by the parent id.
		final String bild = this.externStdBild == null ? null : this.externStdBild.apply(id_titel.o1);
		this.k_baum.add(new Ordner(id_titel.o1, root_id, id_titel.o2, bild, false));
	}


	public void eMaus(final Consumer<Group3<SWT_BaumFeld[],Integer,Boolean>> z) {
		// Setting the flag lets the mouse handler in initEvents fire; until then clicks are
		// ignored.
		this.maus = true;
		this.eventAdd(EVENTS.MOUSE, z);
	}

	public void eSelect(final Consumer<SWT_BaumFeld[]> z) {
		// Same gating for the selection handler in initEvents.
		this.auswahl = true;
		this.eventAdd(EVENTS.SELECT, z);
	}

	public void eVaterUngueltig(final Consumer<I_Iterable<Ordner>> z) {
		this.k_baum.eVaterUngueltig(z);
	}

	public void eventRename(final Consumer<Group2<Integer,String>> z) {
		this.eventAdd(EVENTS.RENAME, z);
	}

	/**
	 * Returns null unless exactly one item is selected.
	 */
	public Integer gAuswahlID() {
		final I_List<SWT_BaumFeld> felder = this.k_baum.gAusgewaehlt();
		return felder != null && felder.size() == 1 ? this.k_baum.gID(felder.get(1)) : null;
	}

	public SWT_Baum_N2M gBaum() {
		return this.k_baum;
	}

	public SWT_BaumFeld gFeld(final int id) {
		return this.k_baum.gFeld(id);
	}

	public SWT_BaumFeld gFeld(final Point p) {
		return this.k_baum.gItemXY(p.x, p.y);
	}

	public Integer gID(final Point p) {
		final SWT_BaumFeld feld = this.gFeld(p);
		return feld == null ? null : this.k_baum.gID(feld);
	}

	/**
	 * Removes a node only when every check passes: the callback is set, a field is given, it has
	 * no children, its id is non-negative and the callback returns true. Any failure leaves the
	 * tree unchanged.
	 */
	public void minus(final SWT_BaumFeld feld) {
		// Check extern
		if(this.externMinus == null) return;
		if(feld == null) return;
		if(feld.gKinderAnzahl() > 0) return;

		final Integer id = this.k_baum.gID(feld);
		if(id == null || id < 0) return;

		final boolean ok = this.externMinus.apply(id);
		if(ok == false) return;

		this.k_baum.minus(id);
	}

	public void minusAuswahl() {
		final I_List<SWT_BaumFeld> auswahl = this.k_baum.gAusgewaehlt();
		if(auswahl.size() != 1) return;
		this.minus(auswahl.get(1));
	}

	public void sAuswahl(final Integer id) {
		this.k_baum.sAuswahl(id);
	}

	/**
	 * Each row holds id, parent id (null for top level), title, image and the boolean text for the
	 * last Ordner argument; a non-numeric id throws NumberFormatException. The built list replaces
	 * the tree content.
	 */
	public void setze(final I_Table<String> tab) {
		final I_List<Ordner> l = new SimpleList<>();
		for(final String[] z : tab)
			l.add(new Ordner(Integer.parseInt(z[0]), z[1] == null ? null : Integer.parseInt(z[1]), z[2], z[3], Boolean.parseBoolean(z[4])));
		this.k_baum.setze(l);
	}

	public void sExternDrop(final Function<Group2<SWT_BaumFeld,IDObject[]>,Boolean> e) {
		this.k_baum.sExternDrop(e);
	}

	public void sExternEditOk(final Function<Integer,Boolean> e) {
		this.externEditOk = e;
	}

	public void sExternMinus(final Function<Integer,Boolean> e) {
		this.externMinus = e;
	}

	public void sExternPlus(final Function<Integer,Group2<Integer,String>> e) {
		this.externPlus = e;
	}

	public void sExternStdBild(final Function<Integer,String> e) {
		this.externStdBild = e;
	}

	public void sExternVerschieben(final Function<Group3<Integer,Integer,Integer>,Boolean> e) {
		this.k_baum.sExternVerschieben(e);
	}

	public void sHintergrund(final int id, final Color c) {
		this.k_baum.sHintergrund(id, c);
	}

	/**
	 * Loads a table with four columns and no rows, so the tree gets an empty node list.
	 */
	public void sLeer() {
		this.setze(new MTable(4));
	}

	/**
	 * Lays a Text inside a Composite over the item through the shared TreeEditor. On platforms
	 * other than carbon the composite is black and the text is inset one pixel on each side, which
	 * draws a thin frame.
	 */
	public void umbenennen(final SWT_BaumFeld feld) {
		if(this.editor == null)
			this.editor = new TreeEditor(this.k_baum.swt());

		final TreeItem item = feld.swt();
		final boolean carbon = SWT.getPlatform().equals("carbon");

		final Composite composite = new Composite(this.k_baum.swt(), SWT.NONE);
		if(carbon == false)
			composite.setBackground(FarbManager.gFarbe(0, 0, 0));
		final Text text = new Text(composite, SWT.NONE);
		final int offset = carbon ? 0 : 1;
		composite.addListener(SWT.Resize, e -> {
			final Rectangle rect = composite.getClientArea();
			text.setBounds(rect.x + offset, rect.y + offset, rect.width - offset * 2, rect.height - offset * 2);
		});
		// Losing focus or moving the mouse out both save the text and close the editor.
		text.addListener(SWT.FocusOut, e -> this.iEditorSchliessen(composite, text, item, true));
		text.addListener(SWT.MouseExit, e -> this.iEditorSchliessen(composite, text, item, true));
		// Return saves without disposing and then falls through to Escape, which disposes, so
		// Return commits and Escape discards; doit=false stops the key from moving focus on.
		text.addListener(SWT.Traverse, e -> {
			switch(e.detail) {
				case SWT.TRAVERSE_RETURN:
					this.iEditorSchliessen(composite, text, item, false);
				case SWT.TRAVERSE_ESCAPE:
					composite.dispose();
					e.doit = false;
					break;
			}
		});
		// Sizes the editor for the text as it will be after this edit, e.g. "abc" with start 1,
		// end 2 and inserted "XY" is measured as "aXYc".
		text.addListener(SWT.Verify, e -> {
			final String neu = text.getText();
			final String links = neu.substring(0, e.start);
			final String rechts = neu.substring(e.end, neu.length());
			final GC gc = new GC(text);
			Point size = gc.textExtent(links + e.text + rechts);
			gc.dispose();
			size = text.computeSize(size.x, SWT.DEFAULT);
			this.editor.horizontalAlignment = SWT.LEFT;
			final Rectangle itemRect = item.getBounds();
			final Rectangle rect = this.k_baum.swt().getClientArea();
			// Width is the larger of text and item width plus the frame, then capped at the room
			// from the item's left edge to the client area's right edge; an item at x 40 in an
			// area 300 wide at x 0 is capped at 260.
			this.editor.minimumWidth = Math.max(size.x, itemRect.width) + offset * 2;
			final int left = itemRect.x;
			final int right = rect.x + rect.width;
			this.editor.minimumWidth = Math.min(this.editor.minimumWidth, right - left);
			this.editor.minimumHeight = size.y + offset * 2;
			this.editor.layout();
		});
		// Attached before setText, because the Verify handler that setText runs uses this.editor
		// to size the frame.
		this.editor.setEditor(composite, item);
		text.setText(item.getText());
		text.selectAll();
		text.setFocus();
	}


	@Override
	protected void initEvents() {
		this.k_baum.eKey(e -> {
			final Point cursor = this.gDisplay().getCursorLocation();
			// DEL removes the node under the mouse cursor, not the selected one, and still only
			// when the checks in minus pass.
			if(e.keyCode == SWT.DEL) this.minus(this.gFeld(cursor));
		});

		this.k_baum.eSelect(e -> {
			// Turns the selected tree items into their fields through each item's data object.
			if(this.auswahl == false) return;
			final TreeItem[] ta = this.k_baum.swt().getSelection();
			final SWT_BaumFeld[] erg = new SWT_BaumFeld[ta.length];
			for(int i = 0; i < ta.length; i++)
				erg[i] = (SWT_BaumFeld)ta[i].getData();
			this.eventStart(EVENTS.SELECT, erg);
		});

		this.k_baum.swt().addMouseListener(new MouseListener() {

			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				this.klick(e, true);
			}

			@Override
			public void mouseDown(final MouseEvent e) {
				this.klick(e, false);
			}

			@Override
			public void mouseUp(final MouseEvent e) {}

			@SuppressWarnings("unchecked")
			private void klick(final MouseEvent e, final boolean doppel) {
				// Reports the current selection, not the item under the pointer, together with the
				// mouse button and whether it was a double click.
				if(SWTX_Baum.this.maus == false) return;

				final TreeItem[] ta = SWTX_Baum.this.k_baum.swt().getSelection();
				final SWT_BaumFeld[] erg = new SWT_BaumFeld[ta.length];
				for(int i = 0; i < ta.length; i++)
					erg[i] = (SWT_BaumFeld)ta[i].getData();

				MOut.dev(e.button, e.count);
				SWTX_Baum.this.eventStart(EVENTS.MOUSE, new Group3<>(erg, e.button, doppel));
			}
		});

		// Selecting the already selected item again starts renaming
		final Bottleneck<TreeItem> letztes = new Bottleneck<>();
		// The first click only records the item; a second click on the same item asks externEditOk
		// with its id before renaming. The item is recorded after the check, so the check compares
		// with the previous click.
		this.k_baum.swt().addListener(SWT.Selection, e -> {
			final TreeItem item = (TreeItem)e.item;
			if(item != null && item == letztes.get()) if(this.externEditOk != null && this.externEditOk.apply(this.k_baum.gID(item))) this.umbenennen((SWT_BaumFeld)item.getData());
			letztes.set(item);
		});
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		return this.k_baum;
	}

	@Override
	protected void initStyle() {
		this.k_baum.sDragNDrop();
	}

	/**
	 * Writes the edited text into the item and fires RENAME with id and new text, even when
	 * unchanged; it disposes the editor only when schliessen is true and leaves disposal to the
	 * caller otherwise.
	 */
	private void iEditorSchliessen(final Composite composite, final Text text, final TreeItem item, final boolean schliessen) {
		final String neu = text.getText();
		item.setText(neu);
		final Integer id = this.k_baum.gID(item);
		this.eventStart(EVENTS.RENAME, new Group2<>(id, neu));
		if(schliessen) composite.dispose();
	}
}
