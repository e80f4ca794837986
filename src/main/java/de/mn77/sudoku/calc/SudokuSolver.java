package de.mn77.sudoku.calc;

import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.table.Matrix;
import de.mn77.base.sys.MOut;

/**
 * Propagation solver for a grid given as digit strings, where 0 marks an empty cell; it recurses
 * while any value is set.
 */
public class SudokuSolver {

	Matrix<Integer> matrix = new Matrix<>( Integer.class, 9, 9 );


	public void show() {
		String ausgabe = "";
		for( int y = 0; y < 9; y++ ) {
			for( int x = 0; x < 9; x++ ) {
				ausgabe += this.matrix.get( x, y );
				if( (x == 2) || (x == 5) ) ausgabe += " ";
			}

			ausgabe += "\n";

			if( (y == 2) || (y == 5) ) ausgabe += "\n";
		}

		MOut.print( ausgabe );
	}

	public void solve() {
		Matrix<IntList> possibilitys = new Matrix<>( IntList.class, 9, 9 );
		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ )
				possibilitys.set( x, y, new IntList() );
		int unresolved = 0;

		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ )
				for( int z = 1; z <= 9; z++ ) {
					// Only empty cells get candidates.
					final boolean pw = this.matrix.get( x, y ) == 0;
					final boolean ps = this.iCheckColumn( x, y, z );
					final boolean pz = this.iCheckRow( x, y, z );
					final boolean pf = this.iCheckField( x, y, z );
					if( pw && ps && pz && pf ) possibilitys.get( x, y ).add( z );
					if( pw && (z == 1) ) unresolved++;
				}

		int valuesSet = 0;
		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ ) {
				final IntList m = possibilitys.get( x, y );
				// Cells with several candidates are set when a value fits nowhere else in the
				// block; a single candidate is taken directly, also for filled cells with an empty
				// list.
				if( m.size() != 1 )
					// Alle möglichen Werte des selektierten Feldes prüfen
					for( final int zahl : possibilitys.get( x, y ) ) {
						// Ist die Zahl nicht als Möglichkeit im Block enthalten, kann
						// sie eindeutig gesetzt werden
						if( this.iIsOnlyOption( possibilitys, x, y, zahl ) ) {
							this.matrix.set( x, y, zahl );
							valuesSet++;
						}
					}
				else {
					this.matrix.set( x, y, m.get( 0 ) );
					valuesSet++;
				}
			}

		MOut.print( "Gesetzt: " + valuesSet );

		if( valuesSet == 0 ) {
			this.show();
			if( unresolved > 0 ) {
				MOut.print( "Ungelöst: " + unresolved );
				String ausgabe = "";
				for( int y = 0; y < 9; y++ ) {
					for( int x = 0; x < 9; x++ ) {
						String t = possibilitys.get( x, y ).toString();
						t = FilterString.removeChars( new char[] { ',' }, t );
						ausgabe += t;
					}
					ausgabe += "\n";
				}
				MOut.print( ausgabe );
			}
			else
				MOut.print( "Gelöst!!!" );
		}
		else
			this.solve();

	}

	public void set( final String... s ) {
		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ )
				this.matrix.set( x, y, Integer.parseInt( s[y].charAt( x ) + "" ) );
	}

	/**
	 * Checks if the value z is in the vertical column
	 */
	private boolean iCheckColumn( final int x, final int y, final int z ) {
		for( int y2 = 0; y2 < 9; y2++ )
			if( (y != y2) && (this.matrix.get( x, y2 ) == z) ) return false;
		return true;
	}

	/**
	 * Checks if the value z is in the field
	 */
	private boolean iCheckField( final int x, final int y, final int z ) {
		// Block bounds, e.g. x=5 gives columns 3..5; the cell itself is included, unlike the row
		// and column checks.
		final int xMin = (x / 3) * 3;
		final int xMax = xMin + 2;
		final int yMin = (y / 3) * 3;
		final int yMax = yMin + 2;

		for( int y2 = yMin; y2 <= yMax; y2++ )
			for( int x2 = xMin; x2 <= xMax; x2++ )
				if( this.matrix.get( x2, y2 ) == z ) return false;
		return true;
	}

	/**
	 * Checks if the value z is in the horizontal row
	 */
	private boolean iCheckRow( final int x, final int y, final int z ) {
		for( int x2 = 0; x2 < 9; x2++ )
			if( (x != x2) && (this.matrix.get( x2, y ) == z) ) return false;
		return true;
	}

	/**
	 * Prüft, ob die Zahl z im Feld nur einmal vorkommt
	 */
	private boolean iIsOnlyOption( final Matrix<IntList> possibilitys, final int x, final int y, final int z ) {
		final int xMin = (x / 3) * 3;
		final int xMax = xMin + 2;
		final int yMin = (y / 3) * 3;
		final int yMax = yMin + 2;

		for( int y2 = yMin; y2 <= yMax; y2++ )
			for( int x2 = xMin; x2 <= xMax; x2++ ) {
				if( (x == x2) && (y == y2) ) continue; // Überspringe das spezifizierte x,y Paar
				if( possibilitys.get( x2, y2 ).contains( z ) ) return false; // Kommt die Zahl als mögliche Lösung vor?
			}

		return true;
	}

}
