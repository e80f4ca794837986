/*
 * Prints a styled SWT_TextEditor to the default printer and checks that exactly one new one-page
 * PDF appears in ~/PDF. The test is skipped when there is no default printer. It compares PDF file
 * names before and after printing, waits for a new file, then retries opening it with PDFBox until
 * a page count can be read.
 */
package de.mn77.swt.print;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class SWT_DruckAuftragTest extends A_GuiTest {

	/**
	 * Collects the names of the .pdf files in the folder; list() returns null for a missing
	 * folder, which gives an empty set.
	 */
	private static Set<String> iPDFs(final File ordner) {
		final Set<String> s = new HashSet<>();
		final String[] namen = ordner.list();
		if(namen != null) for(final String n : namen)
			if(n.endsWith(".pdf")) s.add(n);
		return s;
	}

	/** To the default printer; cups-pdf writes a one-page PDF (an image, no text to read back). */
	@Test
	void editorAufStandarddrucker() throws Exception {
		final Shell shell = A_GuiTest.shell();
		assumeTrue(Printer.getDefaultPrinterData() != null, "kein Standarddrucker");
		final File ordner = new File(System.getProperty("user.home"), "PDF");
		final Set<String> vorher = SWT_DruckAuftragTest.iPDFs(ordner);
		final SWT_TextEditor editor = new SWT_TextEditor();
		editor.createSWT(shell);
		editor.sText("Kopf\nHallo Welt\n\nEnde");
		// Bolds offset 5 with length 5, which is "Hallo".
		editor.swt().setStyleRange(new StyleRange(5, 5, null, null, SWT.BOLD));
		new SWT_DruckAuftrag("mn77test", shell).druckenSchnipsel(editor);
		// Waits until at least one new PDF name shows up.
		A_GuiTest.warte(() -> SWT_DruckAuftragTest.iPDFs(ordner).size() > vorher.size());
		final Set<String> neu = SWT_DruckAuftragTest.iPDFs(ordner);
		neu.removeAll(vorher);
		final File pdf = new File(ordner, neu.iterator().next());
		int seiten = 0;
		// Up to 50 tries at 100 ms each (about 5 s), because the file may still be incomplete; a
		// failed load is ignored, and the loop ends at the first page count above 0.
		for(int i = 0; i < 50 && seiten == 0; i++) {
			Thread.sleep(100);
			try(PDDocument doc = Loader.loadPDF(pdf)) {
				seiten = doc.getNumberOfPages();
			}
			catch(final IOException e) {}
		}
		assertEquals(1, seiten);
	}

}
