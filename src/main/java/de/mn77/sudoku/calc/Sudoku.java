/*
 * Generates a Sudoku puzzle. The constructor fills a complete, valid 9x9 grid at random, and
 * getVisible then chooses which cells are shown to the player. A choice of cells is kept only if a
 * rule-based solver working from those cells alone can fill the whole grid; otherwise a new random
 * choice is tried, and every thousandth try also regenerates the full grid. The solver removes
 * candidates already seen in each row, column and block and places every cell left with one
 * candidate. In extreme mode it also places any value that has only one possible cell in a row,
 * column or block.
 */
package de.mn77.sudoku.calc;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.potmap.PotMap;
import de.mn77.base.data.struct.table.Matrix;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.awt.Point;
import java.util.Random;

public class Sudoku {

	private final Matrix<Integer>	matrix;
	private final int				visibleNumbers;	// Number of visible (fixed) Numbers
	private final boolean			emptyCenter;
	private final boolean			extreme;
	/**
	 * The number of solver passes in the latest attempt, reset at the start of every iSichtbar
	 * call.
	 */
	private int						moves			= 0;


	public Sudoku( final int visibleNumbers, final boolean emptyCenter, final boolean extreme ) {
		this.matrix = new Matrix<>( Integer.class, 9, 9 );
		while( !this.iFill() );
		this.visibleNumbers = visibleNumbers;
		this.emptyCenter = emptyCenter;
		this.extreme = extreme;
	}

	public int getField( final int x, final int y ) { return this.matrix.get( x, y ); }

	public Matrix<Integer> getMatrix() { return this.matrix; }

	public int getMoves() { return this.moves; }

	public int getVisibleNumbers() { return this.visibleNumbers; }

	/**
	 * The grid returned by getMatrix can be replaced during this call, on every thousandth
	 * attempt, so read it after this returns to match the selection.
	 */
	public Matrix<Boolean> getVisible() {
		int nr = 0;
		Matrix<Boolean> erg;
		do {
			nr++;
			erg = this.iSichtbar( nr );
		} while( erg == null );
		return erg;
	}

	@Override
	public String toString() {
		String erg = "";
		for( int y = 0; y < 9; y++ ) {
			erg += " ";

			for( int x = 0; x < 9; x++ ) {
				erg += this.matrix.get( x, y );
				erg += " ";

				// The separators after columns 2 and 5 and rows 2 and 5 mark the 3x3 blocks.
				if( (x == 2) || (x == 5) ) erg += "| ";
			}

			erg += "\n";

			if( (y == 2) || (y == 5) ) erg += " ---------------------\n";
		}
		return erg;
	}


	/**
	 * Null marks an empty cell and the fill checks skip nulls, so clearing lets a retry start from
	 * nothing.
	 */
	private void iClear() {
		for( int x = 0; x < this.matrix.width(); x++ )
			for( int y = 0; y < this.matrix.size(); y++ )
				this.matrix.set( x, y, null );
	}

	private boolean iFill() {
		boolean again = false;
		this.iClear();
		final Random r = new Random();

		// Fills column by column, top to bottom, drawing random values until one clashes with
		// nothing already placed in its row, column or block.
		for( int x = 0; x < 9; x++ ) {
			for( int y = 0; y < 9; y++ ) {
				boolean zeile_ok = false;
				boolean spalte_ok = false;
				boolean block_ok = false;
				int neu = 0;
				int runden = 0;
				while( !(zeile_ok && spalte_ok && block_ok) && !again ) {
					// After 31 failed draws the cell counts as stuck: the current draw is still
					// made and set, this and every later cell's loop ends, later cells are set to
					// 0, and false makes the constructor start over.
					if( runden > 30 ) again = true;
					runden++;
					neu = r.nextInt( 9 ) + 1;
					zeile_ok = true;
					spalte_ok = true;
					block_ok = true;

					for( int tx = 0; tx < 9; tx++ ) {
						final Integer i = this.matrix.get( tx, y );
						if( (i != null) && (i == neu) ) zeile_ok = false;
					}

					for( int ty = 0; ty < 9; ty++ ) {
						final Integer i = this.matrix.get( x, ty );
						if( (i != null) && (i == neu) ) spalte_ok = false;
					}

					final IntList feld = this.iGet3x3( x, y );
					for( final int t : feld )
						if( t == neu ) block_ok = false;
				}
				this.matrix.set( x, y, neu );
			}
		}
		return !again;
	}

	private IntList iGet3x3( final int x, final int y ) {
		// This is the top-left corner of the cell's block; for example, x=7 gives 7-1=6.
		final int einzug_links = x - x % 3;
		final int einzug_oben = y - y % 3;
		final IntList result = new IntList();

		for( int fx = einzug_links; fx < einzug_links + 3; fx++ )
			for( int fy = einzug_oben; fy < einzug_oben + 3; fy++ )
				if( this.matrix.get( fx, fy ) != null ) result.add( this.matrix.get( fx, fy ) );
		return result;
	}

	private Point iQuadrat( final int pos ) {
		// Maps block position 1..9, counted row by row, to an offset inside a block: pos 5 gives
		// (1,1) and pos 7 gives (0,2).
		Err.ifOutOfBounds( 1, 9, pos );
		final int x = (pos - 1) % 3;
		final int y = (pos - 1) / 3;
		return new Point( x, y );
	}

	private Matrix<Boolean> iSichtbar( final int nr ) {
		// Every thousandth attempt replaces the full grid before cells are chosen.
		if( nr % 1000 == 0 )
			while( !this.iFill() );

		final I_List<String> log = new SimpleList<>();

		// Schritt 1: Festlegen, welche Felder sichtbar sein sollen
		Matrix<Boolean> visible = new Matrix<>( Boolean.class, 9, 9 );
		int ok = 0;
		final Random r = new Random();

		// Picks visibleNumbers distinct random cells; the count must not exceed the free cells
		// (81, or 72 with an empty centre), or this loop never ends.
		while( ok < this.visibleNumbers ) {
			final int x = r.nextInt( 9 );
			final int y = r.nextInt( 9 );
			Boolean b = visible.get( x, y );
			// Centre cells are treated as already taken, so they are never picked.
			if( this.emptyCenter && (x >= 3) && (x <= 5) && (y >= 3) && (y <= 5) ) b = true;

			if( b == null ) {
				visible.set( x, y, true );
				ok++;
			}
		}

		// Spielfeld vorbereiten
		final Matrix<Integer> game = new Matrix<>( Integer.class, 9, 9 );
		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ )
				if( visible.get( x, y ) != null ) game.set( x, y, this.matrix.get( x, y ) );

		// Mögliche Wert-Positionen ermitteln
		final PotMap<Integer, Integer> moeglich = new PotMap<>();
		for( int y = 0; y < 9; y++ )
			for( int x = 0; x < 9; x++ )
				for( int v = 1; v <= 9; v++ )
					moeglich.add( y * 10 + x, v );
		for( int x = 0; x < 9; x++ )
			for( int y = 0; y < 9; y++ )
				if( game.get( x, y ) != null ) for( int i = 1; i <= 9; i++ )
					moeglich.remove( y * 10 + x, i );

		// Durchspielen
		boolean finish = false;
		this.moves = 0;

		// Every pass only removes candidates and adds values, so the loop ends either with a full
		// grid or at a pass that sets nothing.
		while( !finish ) {
			this.moves++;
			// Zeilen ------------------
			for( int y = 0; y < 9; y++ ) {
				final I_List<Integer> inLine = new SimpleList<>();
				for( int x = 0; x < 9; x++ )
					if( game.get( x, y ) != null ) inLine.add( game.get( x, y ) );
				for( int x = 0; x < 9; x++ ) // Alle möglichen Werte durchgehen
					for( final int i : inLine ) // In dieser Zeile bekannte Werte
						if( moeglich.getPot( y * 10 + x ).contains( i ) ) // Kann der bekannte Wert in dem Feld sein?
							moeglich.remove( y * 10 + x, i );
			}

			// Spalten ------------------
			for( int x = 0; x < 9; x++ ) {
				final I_List<Integer> inColumn = new SimpleList<>();
				for( int y = 0; y < 9; y++ )
					if( game.get( x, y ) != null ) inColumn.add( game.get( x, y ) );
				for( int y = 0; y < 9; y++ ) // Alle möglichen Werte durchgehen
					for( final int i : inColumn ) // In dieser Spalte bekannte Werte
						if( moeglich.getPot( y * 10 + x ).contains( i ) ) // Kann der bekannte Wert in dem Feld sein?
							moeglich.remove( y * 10 + x, i );
			}

			// Blöcke ------------------
			for( int q = 0; q < 9; q++ ) {
				final I_List<Integer> inSquare = new SimpleList<>();
				// Block q counts from 0: xo is q%3*3 and yo adds 3 for each completed row of
				// blocks, so q=7 gives (3,6).
				final int xo = q % 3 * 3;
				int yo = 0;
				if( q >= 3 ) yo += 3;
				if( q >= 6 ) yo += 3;
				for( int y = yo; y < yo + 3; y++ )
					for( int x = xo; x < xo + 3; x++ ) {
						if( game.get( x, y ) != null ) inSquare.add( game.get( x, y ) );
					}
				for( int y = yo; y < yo + 3; y++ ) // Alle möglichen Werte durchgehen
					for( int x = xo; x < xo + 3; x++ )
						for( final int i : inSquare ) // In diesem Block bekannte Werte
							if( moeglich.getPot( y * 10 + x ).contains( i ) ) // Kann der bekannte Wert in dem Feld sein?
								moeglich.remove( y * 10 + x, i );
			}

			int valuesSet = 0;
			for( int x = 0; x < 9; x++ )
				for( int y = 0; y < 9; y++ )
					if( moeglich.getPot( y * 10 + x ).size() == 1 ) {

						final int wert = moeglich.getPot( y * 10 + x ).get( 1 );
						game.set( x, y, wert );
						moeglich.remove( y * 10 + x, wert );
						valuesSet++;

						// Debug
						Err.ifNot( this.matrix.get( x, y ), wert );
						log.add( "D " + x + "/" + y + "=" + wert );
					}

			if( this.extreme ) {
				// Drei einfache Varianten zur Ermittlung von eindeutigen Positionen

				// In der Zeile eindeutig
				for( int y = 0; y < 9; y++ )
					for( int z = 1; z <= 9; z++ ) {
						int mx = 0;
						int amount = 0;
						for( int x = 0; x < 9; x++ ) {
							if( moeglich.getPot( y * 10 + x ).contains( z ) ) {
								mx = x;
								amount++;
							}
							// For example, if 5 is missing from the row and only x=6 lists it as a
							// candidate, amount ends at 1 and 5 is placed at (6,y).
							if( (game.get( x, y ) != null) && (game.get( x, y ) == z) ) amount += 1000;
						}
						// amount above 1000 means z is already placed in this row.
						if( amount == 1 ) {
							game.set( mx, y, z );
							moeglich.clear( y * 10 + mx );
							valuesSet++;

							// Debug
							Err.ifNot( this.matrix.get( mx, y ), z );
							log.add( "Z " + mx + "/" + y + "=" + z );
						}
					}

				// In der Spalte eindeutig
				for( int x = 0; x < 9; x++ )
					for( int z = 1; z <= 9; z++ ) {
						int my = 0;
						int amount = 0;
						for( int y = 0; y < 9; y++ ) {
							if( moeglich.getPot( y * 10 + x ).contains( z ) ) {
								my = y;
								amount++;
							}
							if( (game.get( x, y ) != null) && (game.get( x, y ) == z) ) {
								amount += 1000;
							}
						}
						if( amount == 1 ) {
							game.set( x, my, z );
							moeglich.clear( my * 10 + x );
							valuesSet++;

							// Debug
							Err.ifNot( this.matrix.get( x, my ), z );
							log.add( "S " + x + "/" + my + "=" + z );
						}
					}

				// Im Quadrat eindeutig
				for( int q = 1; q <= 9; q++ ) {
					// Blocks count from 1 here, so (q-1) gives the same offsets as the earlier
					// block loop; iQuadrat walks the nine cells inside.
					final int xo = (q - 1) % 3 * 3;
					int yo = 0;
					if( q > 3 ) yo += 3;
					if( q > 6 ) yo += 3;

					for( int z = 1; z <= 9; z++ ) {
						int mx = 0;
						int my = 0;
						int amount = 0;
						for( int p = 1; p <= 9; p++ ) {
							final Point xy = this.iQuadrat( p );
							final int x = xy.x + xo;
							final int y = xy.y + yo;
							if( moeglich.getPot( y * 10 + x ).contains( z ) ) {
								my = y;
								mx = x;
								amount++;
							}
							if( (game.get( x, y ) != null) && (game.get( x, y ) == z) ) amount += 1000;
						}
						if( amount == 1 ) {
							game.set( mx, my, z );
							moeglich.clear( my * 10 + mx );
							valuesSet++;

							// Debug
							Err.ifNot( this.matrix.get( mx, my ), z );
							log.add( "Q " + mx + "/" + my + "=" + z );
						}
					}
				}
			}
			// Check: Vollständig nutzbar
			int open = 0;
			for( int x = 0; x < 9; x++ )
				for( int y = 0; y < 9; y++ )
					if( game.get( x, y ) == null ) open++;

			// Ende?
			if( open == 0 ) finish = true;

			// Open cells with no progress mean these givens cannot be solved by the rules in use,
			// so returning null makes getVisible try a new selection.
			if( (open != 0) && (valuesSet == 0) ) {
				finish = true;
				visible = null;
			}
		}

		if( visible != null ) {
			String slog = "";
			int z = 0;
			for( final String s : log ) {
				z++;
				slog += s + " ";
				// Breaks the debug log after every 20 entries.
				if( z == 20 ) {
					z = 0;
					slog += "\n";
				}
			}
			slog += "\n";
			MOut.dev( "1x OK  / Züge: " + this.moves, slog );
			return visible;
		}

		// Reached only after a rejected attempt, so the return value here is null.
		return visible;
	}

}
