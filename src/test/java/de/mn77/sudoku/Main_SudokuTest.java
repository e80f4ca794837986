/*
 * Runs the real Sudoku window. One test drives the open window from inside its own event loop
 * through spaeter and records the title, sizes and control states. The other test starts a second
 * JVM whose button press writes a PDF, catches the viewer launch with a script placed first on
 * PATH, and then reads the digits back with PDFBox to check their count and that the centre box
 * stays empty.
 */
package de.mn77.sudoku;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.swt.main.A_MN_Window;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Main_SudokuTest extends A_GuiTest {

	/** Child JVM for the button's job: sets 35 and "Mitte leer", presses the button, closes. */
	public static class Knopf {

		public static void main(final String[] args) {
			// The action is queued before start because start blocks in the window's event loop.
			// Disposing the shell afterwards lets start and main return.
			A_GuiTest.spaeter(() -> {
				final Shell s = Display.getCurrent().getShells()[0];
				Main_SudokuTest.iSuche(s, Spinner.class).get(0).setSelection(35);
				Main_SudokuTest.iKnopf(s, "Mitte leer").setSelection(true);
				// The generate button is found by its empty text, since it shows only an image.
				Main_SudokuTest.iKnopf(s, "").notifyListeners(SWT.Selection, new Event());
				s.dispose();
			});
			A_MN_Window.start(Main_Sudoku.class);
		}

	}


	/** The window as it starts, then "Schwer" on and off again. */
	@Test
	void fensterUndSchwer() {
		final List<Object> werte = new ArrayList<>();
		A_GuiTest.spaeter(() -> {
			final Shell s = Display.getCurrent().getShells()[0];
			try {
				final Spinner sp = Main_SudokuTest.iSuche(s, Spinner.class).get(0);
				final Button schwer = Main_SudokuTest.iKnopf(s, "Schwer");
				// Results are collected and compared only after start returns. An exception thrown
				// here would end in start's SWT_Err.exit handler instead of failing the test, so
				// it is added to the list.
				werte.addAll(List.of(s.getText(), s.getClientArea(), s.getImage().getBounds().width, sp.getSelection(), sp.getMinimum(), sp.getMaximum(),
					Main_SudokuTest.iKnopf(s, "Mitte leer").getSelection(), schwer.getSelection(), Main_SudokuTest.iKnopf(s, "").getImage().getBounds().width));
				for(final boolean b : new boolean[]{ true, false }) {
					schwer.setSelection(b);
					// notifyListeners is needed because setSelection alone sends no Selection
					// event. The minimum read after each toggle is expected to be 28 with Schwer
					// on and 29 again with it off.
					schwer.notifyListeners(SWT.Selection, new Event());
					werte.add(sp.getMinimum());
				}
			}
			catch(final Throwable t) {
				werte.add(t);
			}
			finally {
				s.dispose();
			}
		});
		A_MN_Window.start(Main_Sudoku.class);
		assertEquals(List.of("MN-Sudoku", new Rectangle(0, 0, 300, 150), 24, 31, 29, 35, false, false, 16, 28, 29), werte);
	}

	/**
	 * The button in the real window: six puzzles with 35 clues each and an empty centre land in
	 * picross.pdf in the temp folder, which is handed to xdg-open without waiting for it.
	 */
	@Test
	void knopfErzeugtPdfUndOeffnetEs(@TempDir final Path dir) throws Exception {
		final Path xdg = dir.resolve("xdg-open"), merk = dir.resolve("geoeffnet");
		// The script records its own process id and its first argument, then replaces itself with
		// sleep so the process stays alive like an open viewer.
		Files.writeString(xdg, "#!/bin/sh\necho $$ \"$1\" > " + merk + "\nexec sleep 30\n");
		assertTrue(xdg.toFile().setExecutable(true));
		// The child JVM needs the same classes, so the URLs of a URLClassLoader are appended to
		// java.class.path.
		String cp = System.getProperty("java.class.path");
		if(Main_SudokuTest.class.getClassLoader() instanceof final URLClassLoader l) for(final URL u : l.getURLs())
			cp += File.pathSeparator + u.getPath();
		// java.io.tmpdir points the child at the temp folder, where the PDF is then expected as
		// picross.pdf.
		final ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.library.path=/usr/lib/jni",
			"-Djava.io.tmpdir=" + dir, "-cp", cp, Knopf.class.getName()).redirectErrorStream(true).redirectOutput(dir.resolve("log").toFile());
		// With the temp folder first on PATH, the child runs this script and not an installed
		// xdg-open.
		pb.environment().put("PATH", dir + File.pathSeparator + System.getenv("PATH"));
		final Process p = pb.start();
		try {
			assertTrue(p.waitFor(20, TimeUnit.SECONDS));
		}
		finally {
			// The child is always ended, so a hanging child cannot outlive the test.
			p.destroyForcibly();
		}
		final long ende = System.currentTimeMillis() + 5000;
		// The script may still be writing, so the trailing newline from echo marks a complete
		// record.
		while(!(Files.exists(merk) && Files.readString(merk).endsWith("\n")) && System.currentTimeMillis() < ende)
			Thread.sleep(20);
		// The split limit of 2 keeps a path that contains spaces in one piece.
		final String[] geoeffnet = Files.readString(merk).trim().split(" ", 2);
		final Path pdf = dir.resolve("picross.pdf");
		assertEquals(pdf.toString(), geoeffnet[1]);
		// The window has closed while the stand-in still runs; it is ended here.
		assertTrue(ProcessHandle.of(Long.parseLong(geoeffnet[0])).map(ProcessHandle::destroy).orElse(false));

		final List<TextPosition> ziffern = new ArrayList<>();
		try(PDDocument d = Loader.loadPDF(pdf.toFile())) {
			assertTrue(new PDFTextStripper().getText(d).startsWith("MN-Sudoku 35"));
			new PDFTextStripper() {

				@Override
				protected void writeString(final String text, final List<TextPosition> positionen) {
					// Only 16 pt glyphs are counted, which separates the digits from the heading
					// text.
					for(final TextPosition t : positionen)
						if(t.getFontSizeInPt() == 16) ziffern.add(t);
				}
			}.getText(d);
		}
		assertEquals(6 * 35, ziffern.size());
		// A grid starts at x 30 or 280 and y 70, 320 or 570; a digit sits 8 / 18 into its 25 pt cell.
		for(final TextPosition t : ziffern) {
			// Subtracting the offsets 30+8 and 70+18, then taking mod 250 and dividing by 25,
			// gives the cell within its grid. For example, x 318 gives (318-38)%250/25 = 30/25 =
			// 1, the second column. Cells 3 to 5 on both axes form the centre box.
			final int x = (Math.round(t.getXDirAdj()) - 38) % 250 / 25, y = (Math.round(t.getYDirAdj()) - 88) % 250 / 25;
			assertFalse(x >= 3 && x <= 5 && y >= 3 && y <= 5, x + "/" + y);
		}
	}

	private static Button iKnopf(final Shell s, final String text) {
		// findFirst().get() throws when no button has that text, so the test fails at the lookup.
		return Main_SudokuTest.iSuche(s, Button.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
	}

	/** The controls of class k under c, in tree order. */
	private static <T extends Control> List<T> iSuche(final Composite c, final Class<T> k) {
		final List<T> erg = new ArrayList<>();
		for(final Control kind : c.getChildren()) {
			if(k.isInstance(kind)) erg.add(k.cast(kind));
			// The search recurses into every Composite, matching ones included, so nested controls
			// are found depth first.
			if(kind instanceof Composite) erg.addAll(Main_SudokuTest.iSuche((Composite)kind, k));
		}
		return erg;
	}

}
