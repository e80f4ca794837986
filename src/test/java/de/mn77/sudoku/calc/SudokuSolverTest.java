/*
 * Runs the solver on a well-known puzzle and on an empty grid, then checks the text that solve
 * prints to standard output. iAusgabe swaps System.out for an in-memory stream, runs the action,
 * puts the old stream back and returns what was printed. SudokuTest reuses it.
 */
package de.mn77.sudoku.calc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SudokuSolverTest {

	static String iAusgabe(final Runnable r) {
		final PrintStream alt = System.out;
		final ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// The print stream flushes on every println, so all printed text is in the buffer before
		// toString reads it.
		System.setOut(new PrintStream(puffer, true));
		r.run();
		System.setOut(alt);
		return puffer.toString();
	}

	@Test
	void loestUndZeigt() {
		final SudokuSolver s = new SudokuSolver();
		s.set("530070000", "600195000", "098000060", "800060003", "400803001", "700020006", "060000280", "000419005", "000080079");
		final String aus = SudokuSolverTest.iAusgabe(s::solve);
		assertTrue(aus.contains("Gelöst!!!"), aus);
		// The expected text is the first three solved rows, a blank line, then the fourth row.
		assertTrue(aus.contains("534 678 912\n672 195 348\n198 342 567\n\n859 761 423"), aus);
	}

	@Test
	void leeresGitterBleibtUngeloest() {
		final SudokuSolver s = new SudokuSolver();
		s.set("000000000", "000000000", "000000000", "000000000", "000000000", "000000000", "000000000", "000000000", "000000000");
		final String aus = SudokuSolverTest.iAusgabe(s::solve);
		assertTrue(aus.contains("Ungelöst: 81\n"), aus);
		assertTrue(aus.contains("\n" + "123456789".repeat(9) + "\n"), aus);
	}

}
