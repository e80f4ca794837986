/*
 * Checks that Dialog_Text passes the typed text to its callback when OK is selected and when Enter
 * is released in the field. iErgebnis opens the dialog on a new shell and finds the button and
 * text field among the children of the dialog's first composite. It replaces the preset text "alt"
 * with "Hallo", runs the given trigger and waits until the callback has delivered a value.
 */
package de.mn77.swt.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.A_GuiTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class Dialog_TextTest extends A_GuiTest {

	/** Opens the dialog on a shell, types "Hallo" and runs the action on its OK button and field. */
	private static List<String> iErgebnis(final BiConsumer<Button, Text> aktion) {
		final List<String> erg = new ArrayList<>();
		final Shell vater = A_GuiTest.shell();
		new Dialog_Text("Name:", "alt").open(vater, erg::add);
		// The dialog is the parent's first child shell, and its first child holds the button and
		// the field.
		final Composite c = (Composite)vater.getShells()[0].getChildren()[0];
		Button ok = null;
		Text text = null;
		// If several buttons were present, the last one found would be used as OK.
		for(final Object o : c.getChildren())
			if(o instanceof final Button b) ok = b;
			else if(o instanceof final Text t) text = t;
		text.setText("Hallo");
		aktion.accept(ok, text);
		A_GuiTest.warte(() -> !erg.isEmpty());
		return erg;
	}

	@Test
	void ok() {
		assertEquals(List.of("Hallo"), Dialog_TextTest.iErgebnis((ok, text) -> ok.notifyListeners(SWT.Selection, new Event())));
	}

	@Test
	void enter() {
		assertEquals(List.of("Hallo"), Dialog_TextTest.iErgebnis((ok, text) -> {
			final Event e = new Event();
			e.keyCode = SWT.CR;
			text.notifyListeners(SWT.KeyUp, e);
		}));
	}

}
