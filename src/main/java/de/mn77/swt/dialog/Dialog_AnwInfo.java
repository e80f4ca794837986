/*
 * Shows a read-only, bordered, wrapping text to the user, with a single close button beneath it.
 * The dialog produces no result. The constructor builds the text widget, optionally with a
 * vertical scrollbar and style ranges. sAusrichtung and sGroesse only store values in fields:
 * fenster later reads the size, and initStyle reads the alignment. They must therefore be called
 * before the base class invokes those hooks.
 */
package de.mn77.swt.dialog;

import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutGrid;
import de.mn77.swt.main.A_MN_Dialog;
import de.mn77.swt.main.A_MN_Group;
import de.mn77.swt.main.A_MN_Window;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.widgets.Composite;

/**
 * Dient der Anwender-Kommunikation
 *
 */
public class Dialog_AnwInfo extends A_MN_Dialog<Object> {

	private final SWT_Knopf    k_ok = new SWT_Knopf();
	private final SWT_TextEditor k_text;

	private final String        text;
	private final StyleRange[] styles;
	/**
	 * The alignment default is centred, and initStyle also maps every value other than LEFT and
	 * RIGHT to centre.
	 */
	private POSITION_H         ausrichtung = POSITION_H.CENTER_2;

	/**
	 * Window width and height handed to SWT_Fenster in fenster.
	 */
	private int                dx          = 400, dy = 450;


	static public void main( final String[] args ) {
		// Starts this dialog class on its own through A_MN_Window with a test title.
		A_MN_Window.start( Dialog_AnwInfo.class, "Test" ); // TEST
	}

	/**
	 * @param anwText Info-Text für den Anwender
	 */
	public Dialog_AnwInfo( final String anwText ) {
		// No style ranges and no scrollbar.
		this( anwText, null, false );
	}

	public Dialog_AnwInfo( final String anwText, final StyleRange[] styles ) {
		this( anwText, styles, false );
	}

	public Dialog_AnwInfo( final String anwText, final StyleRange[] styles, final boolean scrollbar ) {
		this.text = anwText;
		this.styles = styles;
		this.k_text = ((SWT_TextEditor)new SWT_TextEditor().s1_NurLesbar().s1_Border( true )).s1_Zeilenumbruch();
		// The vertical scrollbar is added only on request; otherwise long text just wraps.
		if( scrollbar ) this.k_text.s1_Rollbalken_V();
	}

	public void sAusrichtung( final POSITION_H ausrichtung ) {
		this.ausrichtung = ausrichtung;
	}

	public void sGroesse( final int dx, final int dy ) {
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	protected I_Window fenster( final A_MN_Group instanz ) {
		return new SWT_Fenster( instanz, false, this.dx, this.dy, "Info", ICON.get( 24, "mn", "info.png" ) );
	}

	@Override
	protected Object fetchResult2() {
		// The dialog only informs, so its result is always null.
		return null;
	}

	@Override
	protected void initEvents() {
		// The close button is the only control, and it simply ends the dialog.
		this.k_ok  .eSelect( e -> close() );
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		// One column: the text fills the free space, and a 120 × 30 button sits centred below it.
		return new LayoutGrid()
			.columnCount( 1 )
			.sAussenabstand( 5 )
			.sZwischenraumV( 10 )
			.add( this.k_text ).flexible().add( this.k_ok ).sPositionH( POSITION_H.CENTER_2 ).width( 120 ).height( 30 ).next();
	}

	@Override
	protected void initStyle() {
		this.k_ok  .setImage( ICON.get( 24, "mn", "schliessen.png" ) );
		this.k_ok  .sText( "Schließen" );

		final int align = this.ausrichtung == POSITION_H.LEFT
			? SWT.LEFT
			: this.ausrichtung == POSITION_H.RIGHT
				? SWT.RIGHT
				: SWT.CENTER;
		// Applies the alignment chosen in the expression above.
		this.k_text.swt().setAlignment( align );
		this.k_text.sText( this.text );
		// Style ranges are applied after the text is set, because they index into the current
		// text. A null array leaves the text unstyled.
		if( this.styles != null ) this.k_text.swt().setStyleRanges( this.styles );
		this.k_text.setBackground( 253, 253, 253 );
	}
}
