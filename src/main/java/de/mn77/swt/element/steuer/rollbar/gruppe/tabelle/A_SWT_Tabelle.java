package de.mn77.swt.element.steuer.rollbar.gruppe.tabelle;

import de.mn77.base.data.constant.ACCESS;
import de.mn77.base.data.container.Box;
import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.group.Group3;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.feld.SWT_TabellenSpalte;
import de.mn77.swt.element.steuer.rollbar.gruppe.A_SWT_Group;
import de.mn77.swt.util.TasteSWT;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The flags below are read only in style5 and init5, so the s1_ setters must be called before
 * those run.
 */
public abstract class A_SWT_Tabelle extends A_SWT_Group<Table> {

	private int auswahltyp;

	private boolean zeige_kopf = true;

	private boolean zeilen_kontrast = true;


	/**
	 * Defaults: single selection with a border.
	 */
	public A_SWT_Tabelle() {
		this.auswahltyp = SWT.SINGLE;
		this.s1_Border( true );
	}


	/**
	 * Ist die Tabelle noch leer (also ohne Spaltenbezeichnungen!), wird diese erzeugt.
	 * Ist sie bereits gefüllt, werden die Bezeichnungen nur geändert, nicht neu erstellt.
	 * Entsprechend bleiben auch Breite und Sortier-/Verschiebbarkeit erhalten.
	 */
	public void build( final boolean sortierbar, final boolean verschiebbar, final String... titel ) {
		Err.ifNull( (Object)titel );
		for(final String t : titel)
			Err.ifNull( t, 3 );	// oder lieber "" setzen?
		// Example with 3 columns: 2 titles rename columns 1 and 2 and dispose column 3; 4 titles
		// rename all three and add one.
		if(this.gBreite() > 0)  {				// Spaltenbezeichnungen bereits gesetzt
			int sp;
			String name;
			for(sp = 1; sp <= titel.length; sp++) {
				name = titel[sp - 1];
				// sp counts from 1, getColumn takes a 0-based index.
				final SWT_TabellenSpalte spalte = sp <= this.gBreite() ? this.getColumn( sp - 1 ).sText( name ) : this.nTabellenSpalte( name );
				if(sortierbar) spalte.sSortierbar();
				if(verschiebbar) spalte.sVerschiebbar();
			}

			// Removes from the last column downward; spalteMinus expects a 1-based position.
			if(this.gBreite() > titel.length)
				for(sp = this.gBreite(); sp > titel.length; sp--)
					this.spalteMinus( sp );

		} else
			for(final String name : titel) {                        // neue Spaltenbezeichnungen setzen
				final SWT_TabellenSpalte spalte = this.nTabellenSpalte( name );
				if(sortierbar) spalte.sSortierbar();
				if(verschiebbar) spalte.sVerschiebbar();
			}
	}


	/**
	 * Gibt den Inhalt der Klickspalte des Editors an die Callback-Funktion
	 * und schliesst den Editor! [x, y, t]
	 *
	 */
	public void editorSchliessen( final Table tabelle, final TableEditor editor, final Integer klickspalte, final Consumer<Group3<Integer, Integer, String>> geaendert_xyt ) {
		// Editor schliessen
		final Control oldEditor = editor.getEditor();
		// Returns when no editor is open, so both Return and MouseMove can call this without
		// disposing twice.
		if(oldEditor == null || oldEditor.isDisposed()) return;
		if(klickspalte==null) return;
		final Text text = (Text)editor.getEditor();
		// Column and row are both 1-based: column index + 1 and indexOf(item) + 1.
		final int tspalte = klickspalte;                     // gewählte Spalte des Muster-Objekts
		final int tzeile = (Integer)editor.getEditor().getData();   // gewählte Zeile
		geaendert_xyt.accept( new Group3<>( tspalte, tzeile, text.getText() ) );
		oldEditor.dispose();                            // Editor fallen lassen
	}


	public void eFeldZeichnen( final Listener l ) {
		this.swt().addListener( SWT.PaintItem, l );
	}


	/**
	 * Fires only when a check box changes
	 */
	public void eTickAuswahl( final Listener l ) {
		// Selection also fires for plain row selection; only SWT.CHECK marks a check box toggle.
		this.swt().addListener( SWT.Selection, event -> {
			if(event.detail == SWT.CHECK) l.handleEvent( event );
		} );
	}


	public void eventGetFieldsize( final Listener l ) {
		this.swt().addListener( SWT.MeasureItem, l );
	}


	public int[] gAuswahlIndex() {
		return this.swt().getSelectionIndices();
	}


	public int gBreite() {
		return this.swt().getColumnCount();
	}


	public SWT_TabellenSpalte getColumn( final int column ) {
		return (SWT_TabellenSpalte)this.swt().getColumn( column ).getData();
	}


	/**
	 * Zeilennummer des Items eines Events.
	 *
	 * @return start at 0;
	 */
	public int getRowIndex( final Event event ) {
		return this.getRowIndex( (TableItem)event.item );
	}


	/**
	 * @param ti The TableItem whose index you want to find.
	 * @return start at 0;
	 */
	public int getRowIndex( final TableItem ti ) {
		Err.ifNull( ti );
		// Table.indexOf returns -1 when the item is not in this table.
		return this.swt().indexOf( ti );
	}


	/**
	 * x and y are display coordinates; subtracting the table's display origin makes them
	 * table-relative. Returns null when no row lies there.
	 */
	public Integer getRowIndexAt( final int x, final int y ) {
		// Abgleich mit Control
		final Point r = this.swt().toDisplay( 0, 0 );           // ~ this.offset();
		final TableItem ti = this.swt().getItem( new Point( x - r.x, y - r.y ) );
		if(ti == null) MOut.dev( "ist null", x, y, r.x, r.y );
		return ti == null ? null : this.getRowIndex( ti );
	}


	public int[] getTickSelection() {
		final I_List<Integer> auswahl = new SimpleList<>();                   // Größe ist wohl nicht vorhersehbar
		// Checks every row, so the cost grows with the row count.
		for(int z = 0; z < this.size(); z++)
			if(this.getTickSelection( z )) auswahl.add( z );
		return ConvertArray.toIntArray( auswahl.toArray( Integer.class ) );
	}


	public boolean getTickSelection( final int rowIndex ) {
		return this.swt().getItem( rowIndex ).getChecked();
	}


	public I_List<SWT_TabellenSpalte> gSpalten() {
		final TableColumn[] spalten = this.swt().getColumns();
		final I_List<SWT_TabellenSpalte> erg = new SimpleList<>();
		for(final TableColumn c : spalten)
			erg.add( (SWT_TabellenSpalte)c.getData() );
		return erg;
	}


	public int gSpaltenAnzahl() {
		return this.swt().getColumnCount();
	}


	public SWT_TabellenSpalte nTabellenSpalte( final String text ) {
		final SWT_TabellenSpalte spalte = new SWT_TabellenSpalte( this, text );
		spalte.createSWT( this.swt() );
		return spalte;
	}


	/**
	 * Hides the table lines
	 */
	public A_SWT_Tabelle s1_KeinZeilenkontrast() {
		this.zeilen_kontrast = false;
		return this;
	}


	/**
	 * Hides the header
	 */
	public A_SWT_Tabelle s1_KeinZeilenkopf() {
		this.zeige_kopf = false;
		return this;
	}


	public A_SWT_Tabelle s1_Mehrfachauswahl() {
		this.auswahltyp = SWT.MULTI;
		return this;
	}


	public A_SWT_Tabelle s1_TickBox() {
		this.s1_Style( SWT.CHECK );
		return this;
	}


	public int size() {
		return this.swt().getItemCount();
	}


	public abstract void sort( int spalte, boolean absteigend );


	/**
	 * spalte is 1-based, from 1 to gBreite.
	 */
	public void spalteMinus( final int spalte ) {
		Err.ifOutOfBounds( 1, this.gBreite(), spalte );
		this.getColumn( spalte - 1 ).dispose();
	}


	/**
	 * CellEditor: Erlaubt das Editieren ausgewählter Zellen einer Tabelle
	 *
	 * @param spalten : Welche Spalten sind editierbar?
	 * @param geaendert_xyt : Feld, das den Editor-Inhalt erhält. i1 wird Spalte der Ergebnisreihe
	 *            sein, i2 ist die Zeilennummer des Musterobjekts (Zeilennummer +
	 *            Übersprungsvariable einer ggf. übergebenen Musterzeile). s1 ist der Inhalt des
	 *            Editors. i2 muss später also erst noch mit der Übersprungsvariable der als
	 *            Muster übergebenen Tabelle gerechnet werden. Strings können für eine richtige
	 *            Zuordnung schon sorgen.
	 */
	public void spaltenEditierbar( final int[] spalten, final Consumer<Group3<Integer, Integer, String>> geaendert_xyt ) {
		Err.ifNull( spalten, geaendert_xyt );
		// At least one editable column is required.
		Err.ifTooSmall( 1, spalten.length );

		// Dem event.x kann man entnehmen, in welcher Spalte geklickt wurde!
		final Table tabelle = this.swt();
		final TableEditor editor = new TableEditor( tabelle );
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		editor.minimumWidth = 50;
		// Holds the clicked column 1-based, or null for a non-editable column; MouseDown writes it
		// and the selection listener reads it.
		final Box<Integer> klickspalte = new Box<>( ACCESS.FULL );                    // Spalte des Klicks für den Callback vorhalten 1... !

		// Das MouseDownEvent liefert die Klick-Koordinaten
		tabelle.addListener( SWT.MouseDown, event -> {
			// getItem would throw on an empty table.
			if(A_SWT_Tabelle.this.size() == 0) return;
			final Point punkt = new Point( event.x, event.y );                    // Mauskoordinaten-Punkt
			// Columns have the same x-range in every row, so the top visible row is enough to find
			// the column from event.x.
			final TableItem zeile = tabelle.getItem( tabelle.getTopIndex() );

			// A click in no column (the check box of a tick table, or right of the last column)
			// opens no editor.
			klickspalte.set( null );
			for(int spalte = 0; spalte < tabelle.getColumnCount(); spalte++) {
				final Rectangle feldbereich = zeile.getBounds( spalte );                // Dem Spalten-Feldbereich
				if(feldbereich.x <= punkt.x && feldbereich.x + feldbereich.width >= punkt.x) {
					// Converts to 1-based to compare with spalten; a click in the second column
					// gives 2.
					spalte++;
					for(final int gewaehlt : spalten)                                // Prüfe nur erzeugbare gewählte Zellen
						if(gewaehlt == spalte) {
							klickspalte.set( spalte );
							return;
						}

					// Non-editable column: the following selection opens no editor.
					return;
				}
			}
		} );

		// Selection-Event muss verarbeiten: Editor erzeugen, Wert anzeigen, Focus
		tabelle.addSelectionListener(
			new SelectionAdapter() {

				@Override
				public void widgetSelected( final SelectionEvent e ) {
					final Control control_alt = editor.getEditor();                    // Gibt es vielleicht einen alten Zell-Editor, welcher entsorgt werden muss?
					// Only one cell editor exists at a time; the old one is dropped even if no new
					// one is created.
					if(control_alt != null) control_alt.dispose();

					if(klickspalte.get() == null) return;                            // Wurde keine editierbare Zelle gefunden? Editor nicht erzeugen!
					final TableItem item = (TableItem)e.item;                                // Das TableItem zur e-Zeile für den Editor
					if(item == null) {
						MOut.dev( "Kein Item bekommen" );
						return;
					}

					final Text editor_neu = new Text( tabelle, SWT.NONE );           // Vermutlich keine so schlaue Idee, für mehrere Steuerelemente einen eigenen Editor
													// zu erzeugen. Besser erzeuge ich diesen hier neu und zeige den Inhalt der geklickten Zelle.
					editor_neu.setText( item.getText( klickspalte.get() - 1 ) );
					editor_neu.selectAll();
					editor_neu.setFocus();
					editor.setEditor( editor_neu, item, klickspalte.get() - 1 );      // Prüfung nötig ?...
					// Row stored 1-based on the Text, where editorSchliessen reads it.
					final int zeile = 1 + tabelle.indexOf( item );
					editor_neu.setData( zeile );                             // Ungeziffertes Objekt mit der Zeilennummer

					// Return commits the value through editorSchliessen.
					editor_neu.addListener( SWT.KeyUp, event -> {
						if(!TasteSWT.istReturn( event )) return;
						A_SWT_Tabelle.this.editorSchliessen( tabelle, editor, klickspalte.get(), geaendert_xyt );
					} );
				}
			} );

		// Um einen Editor evtl. zu schliessen
		tabelle.addListener( SWT.MouseMove, e -> {
			final Point mauspos = new Point( e.x, e.y );                        // Mauskoordinaten-Punkt
			final TableItem zeile = editor.getItem();
			// No editor bound yet, or its row was disposed.
			if(zeile == null || zeile.isDisposed()) return;
			final Rectangle feldrahmen = zeile.getBounds( editor.getColumn() );           // Feld der ausgewähten Zelle
			// Moving the mouse out of the edited cell also commits and closes the editor.
			if(feldrahmen.contains( mauspos )) return;

			A_SWT_Tabelle.this.editorSchliessen( tabelle, editor, klickspalte.get(), geaendert_xyt );
		} );
	}


	@Override
	protected void init5() {
		// Applies the flags set by s1_KeinZeilenkopf and s1_KeinZeilenkontrast.
		this.swt().setHeaderVisible( this.zeige_kopf );
		this.swt().setLinesVisible( this.zeilen_kontrast );
	}


	@Override
	protected Table rawNew( final Composite basis, final int style ) {
		return new Table( basis, style );
	}


	@Override
	protected int style5() {
		/**
		 * FULL_SELECTION - makes the selected row displayed as a whole, not only the first column.
		 */
		return this.style6() | this.auswahltyp | SWT.FULL_SELECTION;
	}


	/**
	 * Subclass style bits, ORed into style5.
	 */
	protected abstract int style6();
}
