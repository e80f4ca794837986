/*
 * Shows folders identified by integer ids as an SWT tree and keeps them in sync with an id-to-node
 * map, so that parent/child (n:m) links can be built from folder records and read back as a table.
 * Records are added through add or setze, and setze retries records whose parent is not yet
 * present. Drag and drop moves a single leaf within the tree, or passes drops from other sources
 * to an external callback. Before any move, an optional external callback may veto it. Every move
 * rebuilds the node at its new place and points the map entry at the new node.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.baum;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.group.Group3;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_Jar;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.dnd.A_DND_Quelle;
import de.mn77.swt.dnd.A_DND_Ziel;
import de.mn77.swt.dnd.DNDART;
import de.mn77.swt.dnd.DNDTYP;
import de.mn77.swt.dnd.transfer.IDObject;
import de.mn77.swt.element.feld.baum.SWT_BaumFeld;
import de.mn77.swt.element.feld.baum.S_BaumFeld;
import de.mn77.swt.element.steuer.A_SWT_Control;
import de.mn77.swt.graphic.I_Image_SWT;
import de.mn77.xbase.data.struct.map.I_MUniqueMap;
import de.mn77.xbase.data.struct.map.MUniqueMap;

import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;

public class SWT_Baum_N2M extends A_SWT_Baum {

	/**
	 * Maps each folder id to its tree node; the node's schluessel holds the same id, and gN2M,
	 * minus, sAuswahl and moves rely on both staying in step.
	 */
	private I_MUniqueMap<Integer, SWT_BaumFeld> id_map = new MUniqueMap<Integer, SWT_BaumFeld>();
	/**
	 * Move veto callback, given (moved id, new parent id or null for root, insert index or null
	 * for append); when null, every move is allowed.
	 */
	private Function<Group3<Integer, Integer, Integer>, Boolean> externVerschieben = null;


	// drop: Ziel, Objekte -> ok
	private Function<Group2<SWT_BaumFeld, IDObject[]>, Boolean> externDrop = null;


	/**
	 * Receives the records whose parent could not be found, before setze turns them into roots.
	 */
	private Consumer<I_Iterable<Ordner>> zVaterUngueltig = null;


	/**
	 * Returns false without changing anything when the parent id is not yet in the map, so the
	 * caller can retry after the parent is added.
	 */
	public boolean add(final Ordner o) {
		SWT_BaumFeld feld;
		if(o.gVater() == null) feld = this.nBaumFeld(o.text);
		else {
			if(!this.id_map.getKeys().contains(o.gVater())) return false;

			final SWT_BaumFeld vater_feld = this.id_map.get(o.gVater());
			feld = vater_feld.nBaumFeld(o.text);
			// Opening the parent makes the new child visible.
			vater_feld.oeffnen();
		}

		feld.schluessel.set(o.id);
		this.id_map.add(o.id, feld);

		// A missing image resource is reported in a dialog and the node is kept without an image.
		if(o.bild != null)
			try {feld.sBild(Lib_Jar.getStream(o.bild));}
			catch(final Err_FileSys e) {SWT_Err.show(e);}

		if(o.offen) feld.oeffnen();
		else feld.schliessen();

		return true;
	}

	public void eVaterUngueltig(final Consumer<I_Iterable<Ordner>> z) {this.zVaterUngueltig = z;}

	/**
	 * Maps every selected TreeItem back to its node through the item's data.
	 */
	public I_List<SWT_BaumFeld> gAusgewaehlt() {
		final TreeItem[] auswahl = this.swt().getSelection();
		final I_List<SWT_BaumFeld> erg = new SimpleList<>();
		for(final TreeItem ti : auswahl) erg.add((SWT_BaumFeld)ti.getData());
		return erg;
	}

	public SWT_BaumFeld gFeld(final int id) {return this.id_map.get(id);}

	public Integer gID(final Item ti) {return this.gID((SWT_BaumFeld)ti.getData());}

	public Integer gID(final SWT_BaumFeld f) {return this.id_map.searchKey(f);}

	/**
	 * Takes display coordinates, e.g. with the tree at display (100,50), point (130,70) hits item
	 * at tree-local (30,20); null when no item is there.
	 */
	public SWT_BaumFeld gItemXY(final int x, final int y) {
		final Point r = this.swt().toDisplay(0, 0);
		final TreeItem item = this.swt().getItem(new Point(x - r.x, y - r.y));
		return item == null ? null : (SWT_BaumFeld)item.getData();
	}

	/**
	 * Builds rows (parent id, child id) depth-first; top-level nodes get a row with a null parent,
	 * so a root 1 with child 2 gives [null,1],[1,2].
	 */
	public I_Table<Integer> gN2M() {
		final I_Table<Integer> erg = new ArrayTable<Integer>(2);
		final I_List<SWT_BaumFeld> root = this.gKinder();
		for(final SWT_BaumFeld feld : root) {
			final int id = this.id_map.searchKey(feld);
			erg.addRow(null, id);
			this.iGibN2M(erg, id, feld);
		}
		return erg;
	}

	/**
	 * Reports whether the underlying SWT tree has been disposed.
	 */
	@Override
	public boolean istFreigegeben() {return this.swt().isDisposed();}

	/**
	 * Returns false for an unknown id; otherwise the node is disposed before its map entry is
	 * dropped.
	 */
	public boolean minus(final int id) {
		if(!this.id_map.getKeys().contains(id)) return false;

		final SWT_BaumFeld feld = this.id_map.get(id);
		feld.dispose();
		this.id_map.remove(id);
		return true;
	}

	/**
	 * A null id clears the whole selection; a non-null id must be in the map.
	 */
	public void sAuswahl(final Integer id) {
		if(id != null) {
			final TreeItem item = this.id_map.get(id).swt();
			this.swt().setSelection(item);
		} else this.swt().deselectAll();
	}

	/**
	 * Sets this tree up both as a drag source and as a drop target for id transfers.
	 */
	public void sDragNDrop() {
		this.sDND_Quelle(new A_DND_Quelle(DNDART.VERSCHIEBEN, DNDART.LINK, DNDART.KOPIE, DNDTYP.MN_ID) {

			@Override
			public void abschluss(final DNDTYP typ, final DNDART art, final A_SWT_Control<?> e) {}

			@Override
			public Object uebergabe(final DNDTYP typ, final A_SWT_Control<?> e) {
				MOut.dev(typ, e);
				final TreeItem[] auswahl = SWT_Baum_N2M.this.swt().getSelection();
				// Only the first selected node is carried, as an IDObject tagged with this class
				// so the target can tell internal from external drags.
				final int schluessel = ((SWT_BaumFeld)auswahl[0].getData()).schluessel.get();
				return new IDObject[] {new IDObject(SWT_Baum_N2M.class, schluessel)};
			}

			@Override
			public boolean zielOk(final A_SWT_Control<?> e) {
				// Accepts the drop only back onto this same tree, and only when exactly one leaf
				// is selected.
				MOut.dev(e);
				final TreeItem[] auswahl = SWT_Baum_N2M.this.swt().getSelection();
				// nur Blätter

				if(e==SWT_Baum_N2M.this && auswahl.length==1 && auswahl[0].getItemCount()==0) return true;
				return false;
			}
		});

		this.sDND_Ziel(new A_DND_Ziel(DNDART.VERSCHIEBEN, DNDART.LINK, DNDART.KOPIE, DNDTYP.MN_ID) {

			// Drops from other sources go to externDrop; internal drops move the node relative to
			// the item under the cursor.
			@Override
			public void aktion(final DNDTYP typ, final DNDART art, final Object o, final DropTargetEvent event) {
				MOut.dev(typ, art, o, event.item, event.widget, event.detail, event.getSource(), event);
				if(o == null) {event.detail = DND.DROP_NONE; return;}
				final IDObject[] idoa = (IDObject[])o;
				final IDObject ido = idoa[0];
				final TreeItem ziel_ti = (TreeItem)event.item;

				if(!ido.klasse.equals(SWT_Baum_N2M.class)) {
					final SWT_BaumFeld ziel = event.item == null ? null : (SWT_BaumFeld)ziel_ti.getData();
					final Boolean b = SWT_Baum_N2M.this.externDrop.apply(new Group2<>(ziel, idoa));
					// Only an explicit false rejects the drop; a null result leaves it accepted.
					if(b != null && !b) event.detail = DND.DROP_NONE;
					return;
				}

				if(idoa.length != 1) {event.detail = DND.DROP_NONE; return;} // Mehrere Items aus demselben Feld verschieben, geht (noch) nicht!
				final int quell_id = ido.id;
				final SWT_BaumFeld quell_bf = SWT_Baum_N2M.this.id_map.get(quell_id);

				if(ziel_ti != null) {
					final SWT_BaumFeld ziel_bf = (SWT_BaumFeld)ziel_ti.getData();
					// Dropping a node on itself does nothing.
					if(ziel_bf == quell_bf) return;

					// Converts the display-based event position into tree coordinates so it can be
					// compared with the item bounds.
					final Point ziel_xy = SWT_Baum_N2M.this.swt().getDisplay().map(null, SWT_Baum_N2M.this.swt(), event.x, event.y);
					final Rectangle ziel_rahmen = ziel_ti.getBounds();

					final TreeItem ziel_vater_ti = ziel_ti.getParentItem();
					if(ziel_vater_ti != null) {
						final SWT_BaumFeld ziel_vater_bf = (SWT_BaumFeld)ziel_vater_ti.getData();
						final TreeItem[] items2 = ziel_vater_ti.getItems();
						// Finds the target's position among its siblings by scanning for the same
						// item.
						int index = 0; for(; index<items2.length && items2[index] != ziel_ti; index++);
						// The item height is split in thirds with integer division: for y=40 and
						// height 20, y<46 inserts before, y>53 inserts after, and anything between
						// makes the node a child of the target.
						if(ziel_xy.y < ziel_rahmen.y + ziel_rahmen.height / 3) {
							this.verschieben(quell_bf, quell_id, ziel_vater_bf, index);
						}
						else if(ziel_xy.y > ziel_rahmen.y + 2 * ziel_rahmen.height / 3) {
							this.verschieben(quell_bf, quell_id, ziel_vater_bf, index + 1);
						}
						else {
							this.verschieben(quell_bf, quell_id, ziel_bf, null);
						}
					}
					else {
						final TreeItem[] items = SWT_Baum_N2M.this.swt().getItems();
						int index = 0; for(; index<items.length && items[index] != ziel_ti; index++);
						if(ziel_xy.y < ziel_rahmen.y + ziel_rahmen.height / 3) {
							this.verschieben(quell_bf, quell_id, SWT_Baum_N2M.this, index);
						}
						else if(ziel_xy.y > ziel_rahmen.y + 2 * ziel_rahmen.height / 3) {
							this.verschieben(quell_bf, quell_id, SWT_Baum_N2M.this, index + 1);
						}
						else {
							this.verschieben(quell_bf, quell_id, ziel_bf, null);
						}
					}
				}
				else this.verschieben(quell_bf, quell_id, SWT_Baum_N2M.this, null);

				// Prints the resulting parent/child table after each internal drop.
				MOut.print(SWT_Baum_N2M.this.gN2M().toDescribe());
			}

			@Override
			public void ueber(final DNDTYP typ, final DNDART art, final DropTargetEvent event) {
				// Only move drags get insert or select feedback, using the same thirds as aktion.
				if(art != DNDART.VERSCHIEBEN) return;

				event.feedback = DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL;

				if(event.item != null) {
					final TreeItem item = (TreeItem)event.item;
					final Point pt = SWT_Baum_N2M.this.swt().getDisplay().map(null, SWT_Baum_N2M.this.swt(), event.x, event.y);
					final Rectangle bounds = item.getBounds();
					if(pt.y < bounds.y + bounds.height / 3) event.feedback |= DND.FEEDBACK_INSERT_BEFORE;
					else if(pt.y > bounds.y + 2 * bounds.height / 3) event.feedback |= DND.FEEDBACK_INSERT_AFTER;
					else event.feedback |= DND.FEEDBACK_SELECT;
				}
			}

			// Rebuilds the moved node under ziel, either at index or appended, because the node is
			// created anew rather than reparented.
			public void verschieben(final SWT_BaumFeld quell, final int quell_id, final S_BaumFeld ziel, final Integer index) {
				final Integer vater_id = ziel instanceof SWT_BaumFeld ? ((SWT_BaumFeld)ziel).schluessel.get() : null;
				// A root target passes a null parent id to the callback; a false result cancels
				// the move before the tree changes.
				final boolean ok = SWT_Baum_N2M.this.externVerschieben == null ? true : SWT_Baum_N2M.this.externVerschieben.apply(new Group3<>(quell_id, vater_id, index));
				if(!ok) return;

				final SWT_BaumFeld neu_bf = index != null ? ziel.nBaumFeld(index, quell.gText()) : ziel.nBaumFeld(quell.gText());
				I_Image_SWT bild = null;
				try {bild = quell.gBild();} catch(final Err_FileSys e) {Err.show(e);}
				if(bild != null) neu_bf.sBild(bild);
				// The old node is disposed only after its text and image have been copied to the
				// new one.
				quell.dispose();
				neu_bf.schluessel.set(quell_id);
				// Replaces the map entry so the id now refers to the new node.
				SWT_Baum_N2M.this.id_map.set(quell_id, neu_bf);
				// Opens the new parent only when the node became a child rather than a positioned
				// sibling.
				if(index == null && ziel instanceof SWT_BaumFeld && !ziel.istFreigegeben()) ziel.oeffnen();
			}
		});
	}

	/**
	 * Replaces the whole tree with the given records, in whatever order they arrive.
	 */
	public void setze(I_Iterable<Ordner> ordner) {
		final I_Iterable<Ordner> kopie = ordner;

		// Alles bis auf die Wurzel löschen
		if(this.id_map.size() > 0) {
			this.id_map = new MUniqueMap<>();
			this.swt().removeAll();
		}

		this.id_map = new MUniqueMap<>();
		// Each pass adds every record whose parent already exists and keeps the rest for the next
		// pass.
		while(ordner.size() > 0) {
			final I_List<Ordner> tab_neu = new SimpleList<>();
			for(final Ordner z : ordner)
				if(!this.add(z)) tab_neu.add(z);

			// A pass that adds nothing means the remaining parents can never be found; after the
			// callback, clearing their parent makes them roots in the next pass.
			if(ordner.size() == tab_neu.size()) {
				if(this.zVaterUngueltig == null) Err.todo("zVaterUngueltig muss gesetzt sein!");
				this.zVaterUngueltig.accept(ordner);
				for(final Ordner o : ordner) o.sVater(null); // Damit wird es die Wurzel
			}
			ordner = tab_neu;
		}
		// Open state is applied again once all children exist, so a node is opened only if it
		// really has children.
		for(final Ordner o : kopie) {
			final boolean offen = o.offen;

			final SWT_BaumFeld ast = this.id_map.get(o.id);
			if(offen && ast.gKinderAnzahl() > 0) ast.oeffnen();
			else ast.schliessen();
		}
	}

	public void sExternDrop(final Function<Group2<SWT_BaumFeld, IDObject[]>, Boolean> e) {this.externDrop = e;}

	/**
	 * Arguments arrive as (node id, parent id, index), matching what verschieben passes.
	 */
	public void sExternVerschieben(final Function<Group3<Integer, Integer, Integer>, Boolean> e) {this.externVerschieben = e;} // feldid, vaterid, index

	public void sHintergrund(final int id, final Color c) {
		this.id_map.get(id).swt().setBackground(c);
	}

	@Override
	protected void init6() {}

	@Override
	protected int style6() {
		// Requests a border; no further style bits are added.
		this.s1_Border(true);
		return 0;
	}

	/**
	 * Recursively appends one row (feld_id, child id) per child and then descends into that child.
	 */
	private void iGibN2M(final I_Table<Integer> ziel, final int feld_id, final SWT_BaumFeld feld) {
		final I_List<SWT_BaumFeld> kinder = feld.gKinder();
		for(final SWT_BaumFeld bf : kinder) {
			final int id = this.id_map.searchKey(bf);
			ziel.addRow(feld_id, id);
			this.iGibN2M(ziel, id, bf);
		}
	}

}
