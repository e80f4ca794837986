/*
 * Wraps a tree component as a group that passes mouse, selection and rename events on to
 * registered listeners, loads its nodes from a string table and hands drop and move callbacks to
 * the tree. Clicking an already selected item opens an inline text editor, which an optional edit
 * check can refuse. When the editor closes, the item's text is replaced and listeners get the id
 * with the old and new text. Mouse and selection handlers stay silent until the matching listener
 * method has set its flag.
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

public class SWTX_Tree2 extends A_MN_Group {

	private enum EVENTS {
		MOUSE,
		SELECT,
		RENAME
	}


	/**
	 * The wrapped tree; all lookups, events and the editor act on it.
	 */
	private final SWT_Baum_N2M		k_baum		= new SWT_Baum_N2M();

	private boolean								auswahl		= false;		// Items selektiert
	private boolean								maus		= false;		// Maus benutzt, egal ob auf leeres oder belegtes Feld

	// Edit
	private Function<SWT_BaumFeld,Boolean> checkIsEditable = null;
	/**
	 * Created on the first edit and reused for every later one.
	 */
	private TreeEditor editor = null;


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

	public Integer gAuswahlID() {
		// Returns null unless exactly one item is selected.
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
	 * 3: Integer id, String oldText, String newText
	 */
	public void onRename(final Consumer<Group3<Integer,String,String>> z) {
		this.eventAdd(EVENTS.RENAME, z);
	}

	public void openEditor(final SWT_BaumFeld feld) {
		// Returns at once when the edit check rejects the field; with no check set, every field is
		// editable.
		if(this.checkIsEditable != null) if(!this.checkIsEditable.apply(feld)) return;

		final TreeItem item = feld.swt();

		if(this.editor == null)
			this.editor = new TreeEditor(this.k_baum.swt());

		final boolean carbon = SWT.getPlatform().equals("carbon");

		final Composite composite = new Composite(this.k_baum.swt(), SWT.NONE);
		// On platforms other than carbon a black composite with a one-pixel inset text draws a
		// thin frame around the editor.
		if(carbon == false)
			composite.setBackground(FarbManager.gFarbe(0, 0, 0));
		final Text text = new Text(composite, SWT.NONE);
		final int offset = carbon ? 0 : 1;
		composite.addListener(SWT.Resize, e -> {
			final Rectangle rect = composite.getClientArea();
			text.setBounds(rect.x + offset, rect.y + offset, rect.width - offset * 2, rect.height - offset * 2);
		});
		text.addListener(SWT.FocusOut, e -> this.iEditorSchliessen(composite, text, item, true));
		text.addListener(SWT.MouseExit, e -> this.iEditorSchliessen(composite, text, item, true));
		// Return saves the text, then falls through to Escape, which disposes the editor; Escape
		// alone discards. doit=false keeps the key from moving focus on.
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
		// Sizes the editor for the text after this edit, e.g. "tree" with start 0, end 4 and
		// inserted "x" is measured as "x".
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
			this.editor.minimumWidth = Math.max(size.x, itemRect.width) + offset * 2;
			final int left = itemRect.x;
			final int right = rect.x + rect.width;
			// Caps the width at the room from the item's left edge to the client area's right
			// edge, so the editor does not run past the visible tree.
			this.editor.minimumWidth = Math.min(this.editor.minimumWidth, right - left);
			this.editor.minimumHeight = size.y + offset * 2;
			this.editor.layout();
		});
		this.editor.setEditor(composite, item);
		text.setText(item.getText());
		text.selectAll();
		text.setFocus();
	}

	public void sAuswahl(final Integer id) {
		this.k_baum.sAuswahl(id);
	}

	public void setEditCheck(final Function<SWT_BaumFeld,Boolean> f) {
		this.checkIsEditable = f;
	}

	/**
	 * Each row holds id, parent id (null for top level), title, image and the boolean text for the
	 * last Ordner argument; a non-numeric id throws NumberFormatException.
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

	public void sExternVerschieben(final Function<Group3<Integer,Integer,Integer>,Boolean> e) {
		this.k_baum.sExternVerschieben(e);
	}

	public void sHintergrund(final int id, final Color c) {
		this.k_baum.sHintergrund(id, c);
	}

	public void sLeer() {
		// A table with four columns and no rows clears the tree.
		this.setze(new MTable(4));
	}


	@Override
	protected void initEvents() {

		this.k_baum.eSelect(e -> {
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
				if(SWTX_Tree2.this.maus == false) return;

				final TreeItem[] ta = SWTX_Tree2.this.k_baum.swt().getSelection();
				final SWT_BaumFeld[] erg = new SWT_BaumFeld[ta.length];
				for(int i = 0; i < ta.length; i++)
					erg[i] = (SWT_BaumFeld)ta[i].getData();

				MOut.dev(e.button, e.count);
				SWTX_Tree2.this.eventStart(EVENTS.MOUSE, new Group3<>(erg, e.button, doppel));
			}
		});

		// Selecting the already selected item again opens the editor
		final Bottleneck<TreeItem> letztes = new Bottleneck<>();
		// The first click only records the item; a second click on the same item opens the editor,
		// and openEditor's own check decides whether it may.
		this.k_baum.swt().addListener(SWT.Selection, e -> {
			final TreeItem item = (TreeItem)e.item;
			if(item != null && item == letztes.get())
				this.openEditor((SWT_BaumFeld)item.getData());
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

	private void iEditorSchliessen(final Composite composite, final Text text, final TreeItem item, final boolean schliessen) {
		final String newText = text.getText();
		// The old text is read before setText so that listeners get both, e.g. renaming "A" to "B"
		// fires (id, "A", "B"); the editor is disposed only when schliessen is true.
		final String oldText = item.getText();
		item.setText(newText);
		final Integer id = this.k_baum.gID(item);
		this.eventStart(EVENTS.RENAME, new Group3<>(id, oldText, newText));
		if(schliessen) composite.dispose();
	}
}
