/*
 * Shows the rows of an in-memory I_Table<String> in a virtual SWT table. setContent only sets the
 * item count, and the SetData listener from init5 copies a row's cells into a TableItem when SWT
 * asks for that item. Sorting reorders the content table itself through the exchangeable sorter,
 * then clears all items so they are filled again. Optional parts keep a tick column in step with
 * the check states, show a hover tooltip taken from one column, and on Windows stretch the last
 * column over the free width.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.tabelle;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.group.Group3;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.Sys;
import de.mn77.swt.element.A_SWT_Element_Base;
import de.mn77.swt.element.feld.SWT_TabellenSpalte;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolTip;

/**
 * Erzeugen sie eine reine Java-Tabelle, ohne jegliche Verbindung mit der Datenbank.
 * Auf diese Weise können sie dann beliebige Daten tabellarisch darstellen.
 */
public class SWT_TabelleVirtuell extends A_SWT_Tabelle {

	/**
	 * Rows in display order. Sorting reorders this table in place, so an SWT item index is also
	 * the row index here.
	 */
	private I_Table<String>       content;
	private Listener              tick_listener;
	/**
	 * -1 means the tooltip listener has not been installed yet.
	 */
	private int                   columnTip    = -1;
	/**
	 * -1 turns off syncing between check states and content.
	 */
	private int                   columnTick   = -1;
	private I_TableSort           sorter;
	/**
	 * Minimal width of the auto-sized last column, or -1 while setLastColumnAutoSize has not been
	 * called.
	 */
	private int                   lastColumnAutoSize = -1;


	public static void main(final String[] args) {
		A_SWT_Element_Base.start(new SWT_TabelleVirtuell(), 800, 600);
	}


	public void bauen(final boolean sortierbar, final boolean verschiebbar, final I_Table<String> tabelle) {

		// The values of the first row become the column titles.
		final String[] titel = ConvertArray.toStringArray(tabelle.getRow(0));
		this.build(sortierbar, verschiebbar, titel);
		// Removes the title row 0 from the passed table, so the caller's table is changed in place
		// and becomes the live content.
		tabelle.remove(0);
		this.setContent(tabelle);
		// Sorts ascending by column index 1, the second column.
		if(sortierbar) this.sort(1, false);
	}


	/**
	 * Adds another SetData listener beside the one from init5, so both run for each item.
	 */
	public void eFeldNeu(@SuppressWarnings("hiding") final Listener l) {
		this.swt().addListener(SWT.SetData, l);
	}


	public void eventDrawField(final int column, final Consumer<Group3<Event, Integer, Object[]>> aktion) {

		// For each paint of a cell in the given column, the action gets the event, the row index
		// and that row's values.
		this.swt().addListener(SWT.PaintItem, event -> {
			if(event.index == column) {
				final int zeile = this.getRowIndex((TableItem) event.item);
				aktion.accept(new Group3<>(event, zeile, this.getContent().getRow(zeile)));
			}
		});
	}


	@SuppressWarnings("unchecked")
	public I_Table<String> gAuswahl() {

		// Returns null before any content is set. Otherwise it copies the selected rows, in
		// selection index order, into a new table of the same width.
		if(this.content == null) return null;
		final ArrayTable<String> ret = new ArrayTable<>(this.content.width());

		for(final int rowIndex : this.gAuswahlIndex())
			ret.add(this.content.getRow(rowIndex));
		return ret;
	}


	public I_Table<String> getContent() {return this.content;}


	/** @return  -1 for no column */
	public int gSortierspalte() {

		// Maps the SWT sort column to that column object's own sort index.
		final TableColumn c = this.swt().getSortColumn();
		if(c == null) return -1;
		// getColumn takes the zero-based SWT column index as it is.
		return this.getColumn(this.swt().indexOf(c)).gSortierspalte();
	}


	public boolean gSortiertAbsteigend() {
		if(this.swt().getSortDirection() == SWT.DOWN) return true;
		return false;
	}


	/** Returns the selection of a column indepentend from the seleciton-model used in the table-view */
	public I_Iterable<Object> gTickAuswahlSpalte(final int spalte) {

		// Collects the given column's value from each ticked row, in row order.
		final I_List<Object> auswahl = new SimpleList<>();
		for(int z = 0; z < this.size(); z++)
			if(this.getTickSelection(z))
				auswahl.add(this.getContent().get(spalte, z));

		return auswahl;
	}


	/**
	 * @param x absolute x position
	 * @param y absolute y position
	 *
	 * @return The field values
	 */
	@Deprecated
	public Object[] gZeileBeiAbsPos(final int x, final int y) {
		// Subtracts the table's display origin to turn absolute coordinates into table-relative
		// ones.
		final Point origin = this.swt().toDisplay(0, 0);
		final TableItem item = this.swt().getItem(new Point(x - origin.x, y - origin.y));
		if(item == null)
			MOut.dev("ist null", x, y, origin.x, origin.y);

		return this.content.getRow(this.getRowIndex(item));
	}


	/*
	 * @param y    absolute y position
	 */
	public boolean isItemCorrect(final TableItem item, final int y) {

		final Rectangle r = item.getBounds();
		// The header height is added to the item's bottom edge. For r.y 40, height 20 and header
		// 25, any y up to 85 counts as inside.
		if(y > r.y + r.height + this.swt().getHeaderHeight()) return false;

		return true;
	}


	public void letzteSpalteAnpassen() {

		// Has an effect only on Windows, and only after setLastColumnAutoSize has set the minimum.
		if( ! Sys.isWindows()) return;
		if(this.lastColumnAutoSize < 0) throw new Err_Runtime("Minimal size of last column undefined!");
		this.iResizeLastColumn(this.lastColumnAutoSize);
	}


	@Override
	public SWT_TabellenSpalte nTabellenSpalte(final String titel) {

		final SWT_TabellenSpalte spalte = super.nTabellenSpalte(titel);

		// Only columns created after setLastColumnAutoSize get this listener. Moving such a column
		// fits the last column again.
		if(this.lastColumnAutoSize >= 0)
			spalte.swt().addControlListener(new ControlListener() {
				@Override
				public void controlMoved(final ControlEvent e) {
					SWT_TabelleVirtuell.this.iResizeLastColumn(SWT_TabelleVirtuell.this.lastColumnAutoSize);
				}


				@Override
				public void controlResized(final ControlEvent e) {}
			});

		return spalte;
	}


	public void selectAll() {this.swt().selectAll();}


	/**
	 * Set the content of the table.
	 */
	public void setContent(final I_Table<String> table) {

		Err.ifNull(table);
		Err.ifNot(this.istErzeugt());
		Err.ifTooSmall(this.swt().getColumnCount(), table.width());
		this.content = table;
		// Setting the count to zero before the new size drops the cached items, so SWT requests
		// every row again through SetData even when the size is unchanged.
		this.swt().setItemCount(0);
		this.swt().setItemCount(table.size());
	}


	/** Updates a single field and refreshes the table */
	public void setField(final int colIndex, final int rowIndex, final String obj) {

		this.content.set(colIndex, rowIndex, obj);
		// All items are cleared so the changed cell is fetched again on the next paint.
		this.swt().clearAll();
	}


	/**
	 * @param minWidth Minimal width of the last column
	 */
	public void setLastColumnAutoSize(final int minWidth) {

		// minWidth must be at least 1, it may be set only once, and no column may exist yet, so
		// later columns pick up the listener in nTabellenSpalte.
		Err.ifTooSmall(1, minWidth);
		if(this.lastColumnAutoSize > 0) Err.invalid("Last column autosize already set");
		Err.ifToBig(0, this.swt().getColumns().length);
		this.lastColumnAutoSize = minWidth;

		if( ! Sys.isWindows()) return;

		this.swt().addControlListener(new ControlListener() {
			/** Die Breite der Tabelle wird durch diesen Listener geändert (innerhalb von resize).
			 * Das dadurch ausgelöste folgende Resize-Ereignis wird übersprungen. */
			private boolean single = false;


			@Override
			public void controlMoved(final ControlEvent e) {}


			@Override
			public void controlResized(final ControlEvent e) {
				if(this.single) {this.single = false; return;}
				SWT_TabelleVirtuell.this.iResizeLastColumn(minWidth);
				this.single = true;
			}
		});
	}


	public void setSorter(final I_TableSort newSorter) {this.sorter = newSorter;}


	/**
	 * This method forces the tick-column to be a standard text column (or at least rendered as a text column) whose content will be "true"/"false".
	 * It also will automatically display a true/false column instead of a text column
	 *
	 * @param columnIndex The index of the column which will represent the tick-state
	 */
	public void setTickColumn(final int columnIndex) {

		// A negative index turns syncing off. Any previous sync listener is removed first, so at
		// most one stays registered.
		this.columnTick = columnIndex;

		if(this.tick_listener != null) this.swt().removeListener(SWT.Selection, this.tick_listener);

		if(this.columnTick >= 0) {
			// On selection, the row's check state is written as "true" or "false" into the tick
			// column. The SetData listener reads that text back to set the check.
			final Listener listener = event -> {
				final Integer rowIndex = this.getRowIndex(event);
				if(rowIndex == null) return;
				final boolean auswahl = this.getTickSelection(rowIndex);
				this.content.set(columnIndex, rowIndex, auswahl + "");
			};
			this.tick_listener = listener;
			this.eSelect(listener);
		}
	}


	public void setTipColumn(final int columnIndex) {
		Err.ifTooSmall(0, columnIndex);

		// The tooltip listener is installed only once. Later calls only change columnTip, which
		// the listener reads on every hover.
		if(this.columnTip < 0) {

			final Listener tip = new Listener() {

				ToolTip tip;

				{
					this.tip = new ToolTip(SWT_TabelleVirtuell.this.swt().getShell(), SWT.NONE);
				}


				@Override
				public void handleEvent(final Event event) {
					if(this.tip.isDisposed()) return;
					switch(event.type) {
						case SWT.Dispose:
						case SWT.KeyDown:
						// The tip is hidden on dispose, on a key press and on any mouse movement.
						case SWT.MouseMove: {
							this.tip.setVisible(false);
						}
						break;

						case SWT.MouseHover: {

							final TableItem item = SWT_TabelleVirtuell.this.swt().getItem(new Point(event.x, event.y));
							if(item == null) break;
							// The tip text is the tip column's value in the row under the cursor.
							this.tip.setMessage(SWT_TabelleVirtuell.this.content.get(SWT_TabelleVirtuell.this.columnTip, SWT_TabelleVirtuell.this.swt().indexOf(item)) + "");

							// The tip is placed at the top-left corner of the row's first cell.
							final Rectangle rect = item.getBounds(0);
							final Point pt = SWT_TabelleVirtuell.this.swt().toDisplay(rect.x, rect.y);
							this.tip.setLocation(pt.x, pt.y);
							this.tip.setVisible(true);
						}
						break;
					}
				}
			};

			this.swt().addListener(SWT.Dispose, tip);
			this.swt().addListener(SWT.KeyDown, tip);
			this.swt().addListener(SWT.MouseMove, tip);
			this.swt().addListener(SWT.MouseHover, tip);
		}
		this.columnTip = columnIndex;
	}


	/**
	 * @param sortColumnIndex -1 wird nicht akzeptiert!
	 */
	@Override
	public void sort(final int sortColumnIndex, final boolean absteigend) {
		// The displayed column and the sorted column are the same, with no extra reversal.
		this.sort(sortColumnIndex, absteigend, sortColumnIndex, false);
	}


	public void sort(final int publicSortColumnIndex, final boolean publicSortReverse, final int realSortColumnIndex, final boolean reverse) {
		// Without content or rows, nothing happens, not even a change to the header indicator.
		if(this.content == null || this.content.size() == 0) return;

		// The data is sorted by realSortColumnIndex, and the header shows publicSortColumnIndex.
		// The XOR flips the data order: reverse true with publicSortReverse false sorts the data
		// descending while the header shows UP.
		this.sorter.sort(realSortColumnIndex, reverse ^ publicSortReverse, this.content);
		this.swt().setSortColumn(this.swt().getColumn(publicSortColumnIndex));
		this.swt().setSortDirection(publicSortReverse ? SWT.DOWN : SWT.UP);
		this.swt().clearAll();
	}


	@Override
	protected void init5() {

		super.init5();
		// The default sorter encodes a descending sort as -1 - columnIndex, so column 2 descending
		// becomes -3. An ascending sort passes the index unchanged.
		this.sorter = (columnIndex, descending, data) -> {
			data.sort(descending ? (-1 - columnIndex) : (columnIndex));
		};

		final Listener setlistener = event -> {
			if(this.content == null) return;
			final TableItem item = (TableItem) event.item;
			final int index = this.swt().indexOf(item);
			if(index == -1) return; // Item is not part of the table

			for(int spalte = 0; spalte < this.swt().getColumnCount(); spalte++)
				item.setText(spalte, this.content.get(spalte, index) + "");
			// The row is checked only when its tick cell reads exactly "true".
			if(this.columnTick >= 0) item.setChecked((this.content.get(this.columnTick, index) + "").equals("true"));
		};

		this.swt().addListener(SWT.SetData, setlistener);
	}


	/**
	 * The VIRTUAL style makes SWT create items lazily and fill them through SetData.
	 */
	@Override
	protected int style6() {return SWT.VIRTUAL;}


	private void iResizeLastColumn(final int minWidth) {

		final Table table = this.swt();

		final Rectangle area = table.getClientArea();
		// Free width is the client width minus both borders minus all other columns, but never
		// below minWidth. For width 600, border 1 and columns 200 and 150, the last column gets
		// 248.
		int free = area.width - 2 * table.getBorderWidth(); // Size - Rand
		final TableColumn[] columns = table.getColumns();
		for(int i = 0; i < columns.length - 1; i++)
			free -= columns[i].getWidth();
		free = Math.max(minWidth, free);
		columns[columns.length - 1].setWidth(free);
	}

}
