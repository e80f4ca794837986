/*
 * Wraps an SWT TableColumn of an A_SWT_Tabelle. On init it shows the title at a width of 100
 * pixels, and the style hook makes it left aligned. Once the column is sortable, a header click
 * hands the column's current index to the table's sort together with a direction flag.
 * gSortierspalte reports that same index.
 */
package de.mn77.swt.element.feld;

import de.mn77.swt.element.steuer.rollbar.gruppe.tabelle.A_SWT_Tabelle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Widget;

public class SWT_TabellenSpalte extends A_SWT_Feld<TableColumn> {

	private final A_SWT_Tabelle tabelle;
	private final String        titel;
	private boolean             sortierbar = false;


	public SWT_TabellenSpalte(final A_SWT_Tabelle tabelle, final String titel) {
		this.tabelle = tabelle;
		this.titel = titel;
	}


	/**
	 * The 0-based data column, as A_SWT_Tabelle.sort takes it; -1 if not sortable.
	 */
	public int gSortierspalte() {
		// indexOf is asked each time rather than stored, so the result follows columns that were
		// added or moved.
		return this.sortierbar ? this.tabelle.swt().indexOf(this.swt()) : -1;
	}

	/**
	 * A header click sorts by this column, ascending first, then toggling the direction.
	 */
	public void sSortierbar() {
		// This guard stops a second Selection listener from being added, which would sort twice
		// per click.
		if(this.sortierbar) return;
		this.sortierbar = true;
		this.swt().addListener(SWT.Selection, e -> {
			final Table t = this.tabelle.swt();
			// The second argument is true only when this column is already the table's sort column
			// with SWT.UP, read from the table's state at click time.
			this.tabelle.sort(t.indexOf(this.swt()), t.getSortColumn() == this.swt() && t.getSortDirection() == SWT.UP);
		});
	}

	public SWT_TabellenSpalte sText(final String titel) {
		this.swt().setText(titel);
		return this;
	}

	public void sVerschiebbar() { this.swt().setMoveable(true); }

	@Override
	protected void init3() {
		this.swt().setText(this.titel);
		this.swt().setWidth(100);
	}

	@Override
	protected TableColumn raw(final Widget basis, final int style) { return new TableColumn((Table)basis, style); }

	@Override
	protected int style3() { return SWT.LEFT; }

}
