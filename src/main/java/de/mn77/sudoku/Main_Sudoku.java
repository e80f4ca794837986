/*
 * Desktop window where the user sets how many numbers each puzzle shows, whether the centre block
 * stays empty, and whether the harder deductions are used. One click then builds six Sudoku
 * puzzles with these settings, writes them to a PDF in the temp directory and opens that file. The
 * overrides give the A_MN_App base its layout, initial control values, event handlers and main
 * window, and main passes the class to A_MN_Window.start.
 */
package de.mn77.sudoku;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.SysDir;
import de.mn77.sudoku.calc.Sudoku;
import de.mn77.sudoku.pdf.SudokuPDF;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf;
import de.mn77.swt.element.steuer.SWT_Knopf_Wechsel;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.gruppe.SWT_Zaehler;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutAbsolut;
import de.mn77.swt.main.A_MN_App;
import de.mn77.swt.main.A_MN_Window;

import org.eclipse.swt.widgets.Composite;

public class Main_Sudoku extends A_MN_App {

	// Container
	public final SWT_Label         cLableFill         = new SWT_Label( "Füllung:" );
	public final SWT_Zaehler       cSpinnerFill       = new SWT_Zaehler();
	public final SWT_Knopf_Wechsel cButtonCenter      = new SWT_Knopf_Wechsel();
	public final SWT_Knopf_Wechsel cButtonExtreme     = new SWT_Knopf_Wechsel();
	public final SWT_Knopf         cButtonGenerate    = new SWT_Knopf();


	@SuppressWarnings("unchecked")
	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		return new LayoutAbsolut()
			// Zeile 1
			.add( this.cLableFill ).ltwh( 30, 10, 70, null ).next()
			.add( this.cSpinnerFill ).ltwh( 120, 10, 30, null ).next()
			// Zeile 2
			.add( this.cButtonCenter ).ltrb( 30, 40, 30, null ).next()
			// Zeile 3
			.add( this.cButtonExtreme ).ltrb( 30, 70, 30, null ).next()
			// Zeile 4
			.add( this.cButtonGenerate ).ltrb( 10, null, 10, 10 ).height( 30 ).next();
	}


	@Override
	protected void initStyle() {
		this.cButtonGenerate.setImage( ICON._16.AKTION_OK );
		// The fill count runs from 29 to 35, with 31 as the default, and is passed to each Sudoku
		// as its number of given cells.
		this.cSpinnerFill.sMinMax( 29, 35 );
		this.cSpinnerFill.sWert( 31 );
		this.cButtonCenter.setValue( false );
		this.cButtonCenter.sText( "Mitte leer" );
		this.cButtonExtreme.setValue( false );
		this.cButtonExtreme.sText( "Schwer" );
	}

	@Override
	protected void initEvents() {

		this.cButtonExtreme.eSelect( event -> {
			// Checking hard mode lowers the minimum to 28, because its extra row, column and block
			// deductions let the generator accept puzzles with fewer givens; unchecking it
			// restores 29.
			Main_Sudoku.this.cSpinnerFill.sMinMax( Main_Sudoku.this.cButtonExtreme.getValue() ? 28 : 29, 35 );
		} );

		this.cButtonGenerate.eSelect( event -> {
			try {
				// The same file name in the temp directory is used for every generation.
				final I_File     file  = SysDir.temp().fileMay( "picross.pdf" );
				final Sudoku[]    games = new Sudoku[6];
				// Each puzzle reads the control values at click time, so all six share the same
				// settings.
				for( int i = 0; i < games.length; i++ ) games[i] = new Sudoku( Main_Sudoku.this.cSpinnerFill.gWert(), Main_Sudoku.this.cButtonCenter.getValue(), Main_Sudoku.this.cButtonExtreme.getValue() );
				SudokuPDF.generate( file, games );
				// The file is opened with its default program; Err_FileSys errors from any of
				// these steps are shown in an error dialog instead of ending the app.
				file.execDefault();
			} catch( final Err_FileSys e ) {
				SWT_Err.show( e );
			}
		} );
	}

	@Override
	protected I_Window hauptfenster( final A_MN_App instanz ) {
		final SWT_Fenster f = new SWT_Fenster( instanz );
		f.sBild( ICON._24.GAME );
		// A fixed 300 by 150 window, which the absolute positions in initLayout are placed within.
		f.sGroesse( 300, 150 );
		f.sTitel( "MN-Sudoku" );
		return f;
	}

	protected void start( final I_Window fenster ) {
		fenster.start();
	}

	public static void main( final String[] args ) {
		A_MN_Window.start( Main_Sudoku.class );
	}

}
