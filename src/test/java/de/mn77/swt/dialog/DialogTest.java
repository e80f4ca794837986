/*
 * Checks the yes/no, error, save, open and folder dialogs by answering each real GTK dialog from a
 * timer. iAntwort has to be called before the blocking call that opens the dialog. About 300 ms
 * later, while the dialog runs its own loop, the timer takes the widget that currently holds the
 * GTK grab and may type a file name into it. It then emits "response" with the given id, which
 * ends the dialog. The static flag offen records whether the timer found a dialog, so a dialog
 * that returns nothing can still be waited for.
 */
package de.mn77.swt.dialog;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.error.Err_Runtime;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.junit.jupiter.api.Test;

/** The GTK dialogs wait in their own loop: a timer answers them through SWT's GTK binding. */
public class DialogTest extends A_GuiTest {

	private static final String HOME = System.getProperty("user.home");
	private static boolean offen = false;

	/** The dialog that the next call opens gets this response id (and, if given, this file name). */
	private static void iAntwort(final int antwort, final String name) {
		// The timer only fires while the display is processing events, which the dialog's own loop
		// does.
		A_GuiTest.display().timerExec(300, () -> {
			final long h = GTK3.gtk_grab_get_current();
			DialogTest.offen = h != 0;
			// GTK takes C strings, hence the appended NUL byte; the same holds for the signal name
			// below.
			if(name != null) GTK.gtk_file_chooser_set_current_name(h, (name + "\0").getBytes());
			OS.g_signal_emit_by_name(h, "response\0".getBytes(), antwort);
		});
	}

	@Test
	public void meldungen() {
		A_GuiTest.display();
		SWT_Meldung.schnell("ohne Fenster nur im Log");
		new SWT_Fenster(new SWT_Label("x")).oeffnen();
		DialogTest.iAntwort(SWT.YES, null);
		assertEquals(true, SWT_Dialog.frage_JaNein("Ja?"));
		DialogTest.iAntwort(SWT.NO, null);
		assertEquals(false, SWT_Dialog.warnung_JaNein("Nein?"));
		// This id makes the question return null rather than true or false.
		DialogTest.iAntwort(-4, null);
		assertNull(SWT_Dialog.frage_JaNein("Geschlossen?"));
		// The flag is cleared first, so the wait below ends only once the timer has actually found
		// the error dialog.
		DialogTest.offen = false;
		DialogTest.iAntwort(SWT.OK, null);
		SWT_Err.show(new RuntimeException("Fehlerbericht"));
		A_GuiTest.warte(() -> DialogTest.offen);
		// Setting the message type twice, or the OK button twice, throws Err_Runtime.
		assertThrows(Err_Runtime.class, () -> new SWT_Meldung("t").sTyp_Fehler().sTyp_Hinweis());
		assertThrows(Err_Runtime.class, () -> new SWT_Meldung("k").sKnopf_Ok(null).sKnopf_Ok(null));
	}

	@Test
	public void dateiDialoge() throws Exception {
		new SWT_Fenster(new SWT_Label("x")).oeffnen();
		// Only "brief" is typed; the result gains ".txt" from the filter and lies in the home
		// folder the dialog starts in.
		DialogTest.iAntwort(-3, "brief");
		assertArrayEquals(new String[]{DialogTest.HOME + "/brief.txt"}, SWT_Dialog.frage_DateiSpeichern("Speichern", "*.txt"));
		// A trailing dot still ends up as "brief.txt".
		DialogTest.iAntwort(-3, "brief.");
		assertTrue(new SWT_Datei_Speichern("Alt", "*.txt").gErgebnis().getPathAbsolute().endsWith("/brief.txt"));
		// The folder name itself contains a dot, yet ".txt" is still added to the file name inside
		// it.
		final File ordner = Files.createTempDirectory("mein.").toFile();
		ordner.deleteOnExit();
		DialogTest.iAntwort(-3, "brief");
		assertArrayEquals(new String[]{ordner + "/brief.txt"}, new SWT_Dialog_Datei("Speichern", "*.txt").s1_Speichern().gErgebnisSuffix(ordner));
		// This response gives an empty array for the open dialog here, and null for the folder
		// dialog at the end.
		DialogTest.iAntwort(-6, null);
		assertEquals(0, SWT_Dialog.frage_DateiOeffnen("Öffnen", true).length);
		DialogTest.iAntwort(-3, null);
		// Accepting without choosing returns the folder the dialog started in, the user's home.
		assertEquals(DialogTest.HOME, SWT_Dialog.frage_Ordner("Ordner").getPathAbsolute());
		DialogTest.iAntwort(-6, null);
		assertNull(SWT_Dialog.frage_Ordner("Ordner"));
	}
}
