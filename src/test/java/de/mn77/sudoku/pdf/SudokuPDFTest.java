/*
 * Writes three 35-clue puzzles to a PDF in a temporary directory, then reads the file back with
 * PDFBox. The test checks that the PDF has one page and that its text starts with the title and
 * the clue count. A PDFTextStripper subclass collects the position of every glyph set in 16 pt.
 * Each position is mapped back to a puzzle and a cell, and its character must equal that cell's
 * digit.
 */
package de.mn77.sudoku.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.sys.file.MFile;
import de.mn77.sudoku.calc.Sudoku;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SudokuPDFTest {

	/** The job: one page with the title and every puzzle's visible digits in the right cells. */
	@Test
	void generate(@TempDir final Path dir) throws Exception {
		final Sudoku[] spiele = { new Sudoku(35, false, false), new Sudoku(35, false, false), new Sudoku(35, false, false) };
		final File datei = dir.resolve("sudoku.pdf").toFile();
		SudokuPDF.generate(new MFile(datei.getPath()), spiele);

		final List<TextPosition> ziffern = new ArrayList<>();
		try(PDDocument pdf = Loader.loadPDF(datei)) {
			assertEquals(1, pdf.getNumberOfPages());
			final PDFTextStripper leser = new PDFTextStripper() {

				@Override
				protected void writeString(final String text, final List<TextPosition> positionen) {
					// The test takes 16 pt glyphs to be the cell digits, so the count check covers
					// only them.
					for(final TextPosition p : positionen)
						if(p.getFontSizeInPt() == 16) ziffern.add(p);
				}
			};
			assertTrue(new PDFTextStripper().getText(pdf).startsWith("MN-Sudoku 35"));
			leser.getText(pdf);
		}
		// Puzzle i sits at x 30 or 280 and y 70 + 250 * row; a digit at +8 / +18 inside its cell.
		assertEquals(35 * spiele.length, ziffern.size());
		for(final TextPosition p : ziffern) {
			// Removing 38 and 88 (the first puzzle's origin plus the digit's offset in its cell)
			// gives puzzle-relative coordinates on a 250 grid. For example, a glyph at x 113, y
			// 388 becomes 75 and 300, which is puzzle 1 * 2 + 0 = 2, cell column 75 / 25 = 3, cell
			// row 300 % 250 / 25 = 2.
			final int x = Math.round(p.getXDirAdj()) - 38, y = Math.round(p.getYDirAdj()) - 88;
			final Sudoku s = spiele[y / 250 * 2 + x / 250];
			assertEquals(s.getField(x % 250 / 25, y % 250 / 25) + "", p.getUnicode());
		}
	}

}
