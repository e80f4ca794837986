/*
 * Arranges components in a GridLayout table built in two phases. Columns are declared first, each
 * styled or raw with an optional width hint. Rows follow, and their cell count must match the
 * column count. Both are only buffered: init sets the column count and creates the rows in order.
 * Cells of styled columns get GridData with fill alignment, the row's height hint, the column's
 * width hint and space grabbing per the constructor flags. New columns after a row, and anything
 * after creation, are refused through Err.invalid.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Warning;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_Bild;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Layouten nach Table-Art.
 * <br>
 * Nachträgliches Hinzufügen von Zeilen/Spalten ist nicht möglich.
 *
 */
public class LayoutTable extends A_Layout {

	/**
	 * Each entry holds one row's height hint (null for none) and its cells, in the order given.
	 */
	private final I_List<Group2<Integer,I_SWT_Component[]>> bufferRows   = new SimpleList<>();        // heightHint
	/**
	 * o1 false marks a raw column whose cells get no GridData; o2 null means no width hint.
	 */
	private final I_List<Group2<Boolean,Integer>>           bufferColumns= new SimpleList<>();  // auto, widthHint
	private boolean                                         hasContent   = false;
	private final boolean                                   autoWidth, autoHeight, centerVertical;


	public LayoutTable() { this(false,false,false); }

	public LayoutTable(final boolean autoWidth, final boolean autoHeight) { this(autoWidth,autoHeight,false); }

	public LayoutTable(final boolean autoWidth, final boolean autoHeight, final boolean centerVertical) {
		this.autoWidth      = autoWidth;
		this.autoHeight     = autoHeight;
		this.centerVertical= centerVertical;
	}


	/**
	 * Fügt eine neue Zeile ein, die nur Leerraum enthält
	 *
	 */
	public LayoutTable addEmptyRow(final int hoehe) {
		// Each column gets a LayoutLeer so the row matches the column count; newLine rejects a
		// hoehe below 5.
		final int breite = this.bufferColumns.size();
		final I_SWT_Component[] ka = new I_SWT_Component[breite];
		for(int i = 0; i < breite; i++) ka[i] = new LayoutLeer();
		this.newLine(hoehe, ka);
		return this;
	}


	public LayoutTable newColumn() { return this.newColumn(null); }


	/**
	 * Eine Spalte mit optionaler Richtbreite anlegen.
	 *
	 */
	public LayoutTable newColumn(final Integer richtbreite) {
		if(this.hasContent) Err.invalid("Es existieren bereits Zeilen!");
		if(!this.istErzeugt())
			this.bufferColumns.add(new Group2<>(true, richtbreite));
		else
			Err.invalid("Komponente bereits erzeugt!");
		return this;
	}


	/**
	 * Eine Spalte anlegen, deren Zellen keine eigenen Layout-Daten erhalten.
	 *
	 */
	public LayoutTable newColumnRaw() {
		if(this.hasContent) Err.invalid("Es existieren bereits Zeilen!");
		if(!this.istErzeugt())
			this.bufferColumns.add(new Group2<>(false, null));
		else
			Err.invalid("Komponente bereits erzeugt!");
		return this;
	}


	/**
	 * Mehrere Spalten anlegen.
	 *
	 */
	public LayoutTable newColumns(final int anzahl) {
		Err.ifTooSmall(1, anzahl);
		// Fewer than 1 is an error; more than 20 only produces a warning.
		Warning.ifOver(20, anzahl);
		for(int s = 1; s <= anzahl; s++) this.newColumn();
		return this;
	}


	/**
	 * Fügt eine Zeile hinzu, die Anzahl der Komponenten muss der Anzahl der Spalten entsprechen.
	 */
	public LayoutTable newLine(final I_SWT_Component... komp) {
		// A row with the wrong cell count is refused before anything is recorded.
		Err.ifNot(this.bufferColumns.size(), komp.length);
		this.hasContent = true;
		if(!this.istErzeugt())
			this.bufferRows.add(new Group2<Integer,I_SWT_Component[]>(null, komp));
		else
			Err.invalid("Komponente bereits erzeugt!");
		return this;
	}


	/**
	 * Anzahl Spalten abgleichen und Hoehe auf eine Zeile setzen.
	 *
	 */
	public LayoutTable newLine(final int hoehe, final I_SWT_Component... komp) {
		// The height hint must be at least 5 pixels.
		Err.ifTooSmall(5, hoehe);
		Err.ifNot(this.bufferColumns.size(), komp.length);
		this.hasContent = true;
		if(!this.istErzeugt())
			this.bufferRows.add(new Group2<Integer,I_SWT_Component[]>(hoehe, komp));
		else
			Err.invalid("Komponente bereits erzeugt!");
		return this;
	}


	public LayoutTable setFocus() {
		throw Err.direct("Fokus setzen hier nicht m\u00f6glich!");
	}


	@Override
	protected void init() {
		final GridLayout layout = new GridLayout();
		this.swt().setLayout(layout);
		layout.numColumns = this.bufferColumns.size();
		for(final Group2<Integer,I_SWT_Component[]> zeile : this.bufferRows) this.iRow(layout, zeile.o1, zeile.o2);
	}


	/**
	 * Liefert die GridData der Komponente und legt sie bei Bedarf an.
	 */
	private GridData iGetLayoutData(final I_SWT_Component<?> komp) {
		GridData result = (GridData)((Control)komp.swt()).getLayoutData();
		if(result == null) {
			result = new GridData();
			((Control)komp.swt()).setLayoutData(result);
		}
		return result;
	}


	private void iRow(final GridLayout layout, final Integer hoehe, final I_SWT_Component[] komp) {
		Err.ifNot(layout.numColumns, komp.length);
		for(int column= 0; column < komp.length; column++) {
			// Empty cells get an SWT_Bild placeholder, so every column holds a control and later
			// cells stay in their columns.
			if(komp[column] == null) komp[column]= new SWT_Bild(POSITION.TOP_LEFT);
			komp[column].createSWT(this.swt());
			// Column lists count from 1, hence column + 1. A raw column keeps whatever layout data
			// its component set itself.
			if(this.bufferColumns.get(column + 1).o1 == false) continue;
			final GridData dat = this.iGetLayoutData(komp[column]);
			dat.horizontalAlignment = GridData.FILL;
			dat.verticalAlignment   = centerVertical ? GridData.CENTER : GridData.FILL;
			// Example: newColumn(120), newColumnRaw(), newLine(30, a, b) gives a GridData with
			// heightHint 30 and widthHint 120, while b is created unchanged.
			if(hoehe != null) dat.heightHint= hoehe;
			final Integer defaultColumnWidth= this.bufferColumns.get(column + 1).o2;
			if(defaultColumnWidth != null) dat.widthHint= defaultColumnWidth;
			if(autoWidth)  dat.grabExcessHorizontalSpace = true;
			if(autoHeight) dat.grabExcessVerticalSpace   = true;
		}
		// Nach jeder Zeile
		this.swt().layout();
	}
}
