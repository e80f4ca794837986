package de.mn77.sudoku.calc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.mn77.base.data.struct.table.Matrix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SudokuTest {

	/** Every row, column and 3x3 block of the filled grid holds 1 to 9 once each. */
	@Test
	void gitterIstGueltig() {
		// Arguments as the other tests use them: number of clues, centre block left empty, hard
		// rules.
		final Sudoku s = new Sudoku(35, false, false);
		for(int a = 0; a < 9; a++) {
			final Set<Integer> zeile = new HashSet<>(), spalte = new HashSet<>(), block = new HashSet<>();
			for(int b = 0; b < 9; b++) {
				zeile.add(s.getField(b, a));
				spalte.add(s.getField(a, b));
				// a picks the block and b the cell inside it: a = 4, b = 5 gives x = 3 + 2 = 5, y
				// = 3 + 1 = 4.
				block.add(s.getField(a % 3 * 3 + b % 3, a / 3 * 3 + b / 3));
			}
			for(final Set<Integer> gruppe : java.util.List.of(zeile, spalte, block))
				assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), gruppe);
		}
	}

	/**
	 * Exactly the chosen number of clues, none in the centre block; the hard rules' own checks
	 * hold while the puzzle is solved.
	 */
	@Test
	void sichtbarMitteLeerSchwer() {
		final Matrix<Boolean> sichtbar = new Sudoku(31, true, true).getVisible();
		int anzahl = 0;
		for(int x = 0; x < 9; x++)
			for(int y = 0; y < 9; y++)
				if(sichtbar.get(x, y) != null) {
					anzahl++;
					// Cells with x and y both in 3..5 form the centre block.
					assertFalse(x >= 3 && x <= 5 && y >= 3 && y <= 5, x + "/" + y);
				}
		assertEquals(31, anzahl);
	}

	/** Hard mode's row rule places a 9; row, column and block rule each place in row or column 0. */
	@Test
	void schwerSetztNeunUndRand() {
		// Each pattern is dropped once any printed log matches it. Up to 20 puzzles are built,
		// since one build need not fire every rule.
		final List<String> offen = new ArrayList<>(List.of("Z ./.=9", "Z 0/", "S ./0", "Q (0/.|./0)"));
		for(int i = 0; i < 20 && !offen.isEmpty(); i++) {
			// Captures everything printed while a hard 28-clue puzzle is built and its clues are
			// read.
			final String aus = SudokuSolverTest.iAusgabe(() -> new Sudoku(28, false, true).getVisible());
			offen.removeIf(m -> Pattern.compile(m).matcher(aus).find());
		}
		assertEquals(List.of(), offen);
	}

}
