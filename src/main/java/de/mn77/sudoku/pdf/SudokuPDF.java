/*
 * Lays out up to six Sudoku puzzles on one PDF page, in two columns and three rows, under a header
 * built from the first puzzle's count of visible numbers. generate opens the document, places each
 * board and closes the document. iDraw paints each board in three layers: the shaded 3×3 boxes,
 * then the grid lines, then the numbers. The shading comes first so that the later lines and
 * digits are painted over it.
 */
package de.mn77.sudoku.pdf;

import de.mn77.base.data.struct.table.Matrix;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.ext.pdf.create.PDF_Document;
import de.mn77.ext.pdf.create.page.PDF_Page;
import de.mn77.sudoku.calc.Sudoku;

public class SudokuPDF {

	/**
	 * Edge length of one cell, so a whole board is 9 × 25 = 225 units wide and tall.
	 */
	private static final int raster = 25;


	public static void generate( I_File datei, Sudoku... spiele ) throws Err_FileSys {
		PDF_Document pdf = new PDF_Document( datei );
		PDF_Page page = pdf.newPage();
		page.setFontSize( 10 );

		int left = 30;
		int top = 50;
		// The header reads spiele[0], so at least one puzzle must be passed.
		page.newText( left, top, "MN-Sudoku "+spiele[0].getVisibleNumbers() );
		top += 20;
		boolean right = false;
		int row = 1;

		for( Sudoku game : spiele ) {
			// Boards alternate between x = 30 and x = 280, and the row only advances after a
			// right-hand board. So games 1 and 2 land in row 1, 3 and 4 in row 2, and 5 and 6 in
			// row 3. Game 6 raises row to 4 and the loop breaks, so any further games are ignored.
			int x = right ? 280 : 30;
			// Rows start 10 × 25 = 250 apart. That is 25 more than a board's height, which leaves
			// room for the move count printed above each board.
			int y = top + ((row - 1) * 10 * SudokuPDF.raster);
			iDraw( page, game, x, y );
			if( right ) row++;
			right = !right;
			if( row > 3 ) break;
		}

		pdf.close();
	}

	private static void iDraw( PDF_Page page, Sudoku game, int left, int top ) {
		iDrawFields( left, top, game, page );
		iDrawGrid( left, top, game, page );
		iDrawNumbers( left, top, game, page );
	}

	private static void iDrawFields( int x, int y, Sudoku game, PDF_Page page ) {
		// With r3 = 75 and r6 = 150, this shades the four corner boxes and the centre box, giving
		// the checkerboard of alternating 3×3 blocks.
		int r3 = raster * 3, r6 = raster * 6;
		page.setFillColor( 220, 220, 220 );

		page.newRectangle( x, y, r3, r3 ).setStyle( true, false ); // left / top
		page.newRectangle( x + r6, y, r3, r3 ).setStyle( true, false ); // right / top
		page.newRectangle( x + r3, y + r3, r3, r3 ).setStyle( true, false ); // middle / middle
		page.newRectangle( x, y + r6, r3, r3 ).setStyle( true, false ); // left / bottom
		page.newRectangle( x + r6, y + r6, r3, r3 ).setStyle( true, false ); // right / bottom
	}

	private static void iDrawGrid( int x, int y, Sudoku game, PDF_Page page ) {
		float plain = 1f, bold = 2f;

		// Horizontal
		for( int z = 1; z <= 10; z++ ) {
			page.setThickness( z == 4 || z == 7 ? bold : plain );
			page.newLine( x, y + ((z - 1) * raster), x + (9 * raster), y + ((z - 1) * raster) );
		}

		// Vertical
		for( int s = 1; s <= 10; s++ ) {
			page.setThickness( s == 4 || s == 7 ? bold : plain );
			page.newLine( x + ((s - 1) * raster), y, x + ((s - 1) * raster), y + (9 * raster) );
		}
	}

	private static void iDrawNumbers( int x, int y, Sudoku game, PDF_Page page ) {
		// The shift of 8 across and 18 down moves each digit's anchor from the cell corner to
		// inside the cell.
		x += 8;
		y += 18;
		Matrix<Boolean> matrix = game.getVisible();
		// y − 20 here is the board top minus 2, so the move count sits just above the board at its
		// left edge.
		page.newText( x - 8, y - 20, game.getMoves() + "" ).setFontsize( 8 );
		for( int fy = 0; fy < 9; fy++ )
			for( int fx = 0; fx < 9; fx++ )
				if( matrix.get( fx, fy ) != null ) page.newText( x + (fx * raster), y + (fy * raster), game.getMatrix().get( fx, fy ) + "" ).setFontsize( 16 );
	}
}
