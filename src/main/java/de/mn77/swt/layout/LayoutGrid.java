/*
 * Arranges components in an SWT GridLayout. Grid-wide settings go into the gitter map, and each
 * component gets its own settings map, both filled before creation. add buffers each map and
 * returns an H_LayoutGitter holding that same map. init builds the GridLayout from gitter, then
 * creates the buffered components in add order, which is the order in which GridLayout fills the
 * cells, and applies each one's GridData. The buffer is dropped afterwards, so all components must
 * be added before creation.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.constant.position.Lib_Position;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.data.constant.position.POSITION_V;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.swt.element.I_SWT_Component;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Ordnet die Komponenten in einem Gitter (SWT GridLayout) an.
 *
 * > K1 K2 ...
 */
public class LayoutGrid extends A_Layout {

	/**
	 * Keys of the gitter map, except KOMPONENTE, which is the key in each component's map. For
	 * AUSGLEICHEN only the presence of the key counts.
	 */
	public static final String              KOMPONENTE       = "_K";
	public static final String              SPALTEN          = "_SA";
	public static final String              ZWISCHENRAUM_H   = "_ZH";
	public static final String              ZWISCHENRAUM_V   = "_ZV";
	public static final String              AUSGLEICHEN      = "_A";
	public static final String              AUSSEN_H         = "_AH";
	public static final String              AUSSEN_V         = "_AV";
	private I_List<HashMap<String,Object>>  puffer           = new SimpleList<>();

	/**
	 * Grid-wide settings, read once by iSetzeLayout during init.
	 */
	private final HashMap<String,Object>       gitter = new HashMap<>(); // Layout-Daten


	public H_LayoutGitter add( final I_SWT_Component<?>... ka ) {
		// Without arguments a LayoutLeer fills the cell as a placeholder; only the first argument
		// is used.
		final I_SWT_Component<?> komp = ka.length == 0 ? new LayoutLeer() : ka[0];
		Err.ifNull( komp );

		final HashMap<String,Object> sl = new HashMap<>();
		sl.put( KOMPONENTE, komp );
		if( !this.istErzeugt() )
			this.puffer.add( sl );
		else
			Err.invalid( "Layout bereits erzeugt!" );
		return new H_LayoutGitter( this, sl );
	}

	/**
	 * Anzahl der Spalten
	 */
	public LayoutGrid columnCount( final int spalten ) {
		Err.ifTooSmall( 1, spalten );
		this.gitter.put( SPALTEN, spalten );
		return this;
	}

	/**
	 * Horizontaler Zwischenraum zwischen den Spalten
	 */
	public LayoutGrid interspaceH( final int breite ) {
		Err.ifTooSmall( 0, breite );
		// 0 is also what iSetzeLayout applies when the key is absent.
		if( breite == 0 ) MOut.dev( "0 muss nicht mehr extra gesetzt werden!" );
		this.gitter.put( ZWISCHENRAUM_H, breite );
		return this;
	}

	/**
	 * Außenabstand links/rechts und oben/unten
	 */
	public LayoutGrid  margin( final int linksRechts, final int obenUnten ) {
		Err.ifTooSmall( 0, linksRechts );
		Err.ifTooSmall( 0, obenUnten );
		if( linksRechts == 0 && obenUnten == 0 ) MOut.dev( "0 muss nicht mehr extra gesetzt werden!" );
		this.gitter.put( AUSSEN_H, linksRechts );
		this.gitter.put( AUSSEN_V, obenUnten );
		return this;
	}

	/**
	 * Rand außenrum (für Tabelle)
	 */
	public LayoutGrid sAussenabstand( final int loru ) {
		Err.ifTooSmall( 0, loru );
		this.margin( loru, loru );
		return this;
	}

	/**
	 * Setzt Spalten auf gleiche Breite (d.h. Ausgleichen auf die Maximal breite)
	 */
	public LayoutGrid sSpaltenAusgleichen() {
		this.gitter.put( AUSGLEICHEN, true );
		return this;
	}

	/**
	 * Horizontaler und vertikaler Zwischenraum zwischen den Spalten und Zeilen
	 */
	public LayoutGrid sZwischenraum( final int breiteHoehe ) {
		this.interspaceH( breiteHoehe );
		this.sZwischenraumV( breiteHoehe );
		return this;
	}

	/**
	 * Vertikaler Zwischenraum zwischen den Zeilen
	 */
	public LayoutGrid sZwischenraumV( final int hoehe ) {
		Err.ifTooSmall( 0, hoehe );
		if( hoehe == 0 ) MOut.dev( "0 muss nicht mehr extra gesetzt werden!" );
		this.gitter.put( ZWISCHENRAUM_V, hoehe );
		return this;
	}


	@Override
	protected void init() {
		final GridLayout layout = new GridLayout();
		this.swt().setLayout( layout );

		// Layout-Daten
		this.iSetzeLayout( layout, this.gitter );

		// Komponenten setzen
		for( final HashMap<String,Object> sl : this.puffer )
			this.iSetzeData( sl );
		// The buffer is no longer needed, and add after creation fails before it touches the
		// buffer.
		this.puffer = null;

		this.swt().layout();
	}

	/**
	 * Reads the per-component keys H, FV, B, FH, PV, PH, UH, UV, EH and EV. A fixed size takes
	 * priority over grabbing excess space, and alignment defaults to FILL. Contradicting pairs are
	 * reported through Err.forbidden only after all fields are set. For example, with only FH the
	 * cell grabs extra width and fills it; with PH and FH both set, PH's alignment is applied
	 * first and then the pair is reported.
	 */
	protected void iSetzeData( final HashMap<String,Object> data ) {
		final I_SWT_Component<?> k = (I_SWT_Component<?>)data.get( KOMPONENTE );
		k.createSWT( this.swt() );
		final GridData dat = this.iGibLayoutData( k );

		// If H is present, FV is not applied to the GridData; the same holds for B over FH.
		if( data.keySet().contains( "H" ) )
			dat.heightHint = (Integer)data.get( "H" );
		else
			if( data.keySet().contains( "FV" ) )
				dat.grabExcessVerticalSpace = true;
		if( data.keySet().contains( "B" ) )
			dat.widthHint = (Integer)data.get( "B" );
		else
			if( data.keySet().contains( "FH" ) )
				dat.grabExcessHorizontalSpace = true;
		if( data.keySet().contains( "PV" ) )
			dat.verticalAlignment = Lib_Position.selectV( (POSITION_V)data.get( "PV" ), SWT.BEGINNING, SWT.CENTER, SWT.END );
		else dat.verticalAlignment = SWT.FILL;
		if( data.keySet().contains( "PH" ) )
			dat.horizontalAlignment = Lib_Position.selectH( (POSITION_H)data.get( "PH" ), SWT.BEGINNING, SWT.CENTER, SWT.END );
		else dat.horizontalAlignment = SWT.FILL;
		if( data.keySet().contains( "H" ) && data.keySet().contains( "FV" ) )
			Err.forbidden( "Flexible und feste Höhe sind gesetzt! Was denn nun???" );
		if( data.keySet().contains( "B" ) && data.keySet().contains( "FH" ) )
			Err.forbidden( "Flexible und feste Breite sind gesetzt! Was denn nun???" );
		if( data.keySet().contains( "PV" ) && data.keySet().contains( "FV" ) )
			Err.forbidden( "Position und Flexibel wird mit SWT ohne Flexibel dargestellt!" );
		if( data.keySet().contains( "PH" ) && data.keySet().contains( "FH" ) )
			Err.forbidden( "Position und Flexibel wird mit SWT ohne Flexibel dargestellt!" );

		// Spans and indents are copied as given, without range checks.
		if( data.keySet().contains( "UH" ) ) dat.horizontalSpan = (Integer)data.get( "UH" );
		if( data.keySet().contains( "UV" ) ) dat.verticalSpan = (Integer)data.get( "UV" );

		if( data.keySet().contains( "EH" ) ) dat.horizontalIndent = (Integer)data.get( "EH" );
		if( data.keySet().contains( "EV" ) ) dat.verticalIndent = (Integer)data.get( "EV" );
	}

	private GridData iGibLayoutData( final I_SWT_Component<?> komp ) {
		// Reuses GridData already attached to the widget, otherwise attaches a new one.
		GridData erg = (GridData)((Control)komp.swt()).getLayoutData();
		if( erg == null ) {
			erg = new GridData();
			((Control)komp.swt()).setLayoutData( erg );
		}
		return erg;
	}

	/**
	 * The column count stays at GridLayout's default of 1 unless set. Spacing and margins are
	 * forced to 0 when unset, replacing GridLayout's own nonzero defaults. For example, margin(5,
	 * 0) gives marginWidth 5 and marginHeight 0.
	 */
	private void iSetzeLayout( final GridLayout layout, final HashMap<String,Object> gitter ) {
		if( gitter.keySet().contains( LayoutGrid.SPALTEN ) )
			layout.numColumns = (Integer)gitter.get( LayoutGrid.SPALTEN );
		if( gitter.keySet().contains( LayoutGrid.ZWISCHENRAUM_H ) )
			layout.horizontalSpacing = (Integer)gitter.get( LayoutGrid.ZWISCHENRAUM_H );
		else
			layout.horizontalSpacing = 0;
		if( gitter.keySet().contains( LayoutGrid.ZWISCHENRAUM_V ) )
			layout.verticalSpacing = (Integer)gitter.get( LayoutGrid.ZWISCHENRAUM_V );
		else
			layout.verticalSpacing = 0;
		if( gitter.keySet().contains( LayoutGrid.AUSGLEICHEN ) )
			layout.makeColumnsEqualWidth = true;
		if( gitter.keySet().contains( LayoutGrid.AUSSEN_H ) )
			layout.marginWidth = (Integer)gitter.get( LayoutGrid.AUSSEN_H );
		else
			layout.marginWidth = 0;
		if( gitter.keySet().contains( LayoutGrid.AUSSEN_V ) )
			layout.marginHeight = (Integer)gitter.get( LayoutGrid.AUSSEN_V );
		else
			layout.marginHeight = 0;
	}

}
