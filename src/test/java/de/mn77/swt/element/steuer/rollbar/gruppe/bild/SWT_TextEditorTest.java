/*
 * Tests drive an SWT_TextEditor through its StyledText with synthetic SWT events, so the listeners
 * of the editor and of its add-ons run as they would for real keys and clicks. Before each test a
 * fresh editor and widget are built on the shared test shell. Helpers send key events that carry
 * only a key code and a modifier mask, or one KeyDown per typed character. The tests cover change
 * notification, the ranges returned by insertion, undo and redo, bullet continuation, line
 * deletion and the background of the caret line.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.bild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn.Fn_Aufzaehlung;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn.Fn_DelLine;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn.Fn_Undo;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.editor_fn.Fn_ZeilenHintergrund;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SWT_TextEditorTest extends A_GuiTest {

	private SWT_TextEditor editor;
	private StyledText     st;

	/**
	 * A new editor and widget for every test, so undo history, listeners and add-ons never carry
	 * over from one test to the next.
	 */
	@BeforeEach
	void anlegen() {
		this.editor = new SWT_TextEditor();
		this.st = this.editor.createSWT(A_GuiTest.shell());
	}

	/**
	 * Only keyCode and stateMask are set and character stays 0, so the event reaches the shortcut
	 * handlers without inserting any text.
	 */
	private void iTaste(final int typ, final int taste, final int maske) {
		final Event e = new Event();
		e.keyCode = taste;
		e.stateMask = maske;
		this.st.notifyListeners(typ, e);
	}

	@Test
	void eingabeMeldetText() {
		final List<String> texte = new ArrayList<>();
		this.editor.eGeaendert(texte::add);
		this.editor.sText("ab");
		this.st.setSelection(1);
		// With the caret at 1, inserting "xyz" returns the range (1, 4), 1 plus length 3, and the
		// caret ends at 4; the listener also got "ab" from sText.
		assertEquals(new Point(1, 4), this.editor.einfuegen("xyz"));
		assertEquals(List.of("ab", "axyzb"), texte);
		assertEquals(4, this.st.getCaretOffset());
		// With "xyz" selected (1..4), inserting "q" replaces the selection, so the range is (1, 2)
		// and the caret moves to 2.
		this.st.setSelection(1, 4);
		assertEquals(new Point(1, 2), this.editor.einfuegen("q"));
		assertEquals(2, this.st.getCaretOffset());
	}

	/** Typing, through the editor's own key handling. */
	private void iTippen(final String text) {
		for(final char c : text.toCharArray()) {
			final Event e = new Event();
			e.character = c;
			this.st.notifyListeners(SWT.KeyDown, e);
		}
	}

	@Test
	void undoUndRedo() {
		new Fn_Undo().init(this.editor);
		this.iTippen("ab");
		// Ctrl+Shift+Z leaves the text as it is; only plain Ctrl+Z undoes.
		this.iTaste(SWT.KeyUp, 'z', SWT.CTRL | SWT.SHIFT);
		assertEquals("ab", this.editor.gText());
		this.iTaste(SWT.KeyUp, 'z', SWT.CTRL);
		assertEquals("a", this.editor.gText());
		this.iTaste(SWT.KeyUp, 'z', SWT.CTRL);
		assertEquals("", this.editor.gText());
		// Undo with nothing left keeps the empty text.
		this.iTaste(SWT.KeyUp, 'z', SWT.CTRL);
		assertEquals("", this.editor.gText());
		this.iTaste(SWT.KeyUp, 'y', SWT.CTRL);
		assertEquals("a", this.editor.gText());
		// Undo back to "" and then type "c": the redo that follows leaves "c", so the new input
		// drops the redo step.
		this.iTaste(SWT.KeyUp, 'z', SWT.CTRL);
		this.iTippen("c");
		this.iTaste(SWT.KeyUp, 'y', SWT.CTRL);
		assertEquals("c", this.editor.gText());
	}

	@Test
	void aufzaehlungWirdFortgesetzt() {
		new Fn_Aufzaehlung().init(this.editor);
		this.editor.sText("  * Punkt");
		// Offset 9 is the end of "  * Punkt"; the newline is inserted first, and the CR key-up
		// then lets the add-on act on the new line.
		this.st.setCaretOffset(9);
		this.editor.einfuegen("\n");
		this.iTaste(SWT.KeyUp, SWT.CR, 0);
		assertEquals("  * Punkt\n  * ", this.editor.gText());
		// The new line copies the indent and bullet "  * ", so the caret is at 9 + 1 + 4 = 14.
		assertEquals(14, this.st.getCaretOffset());
		this.editor.einfuegen("x\n");
		this.iTaste(SWT.KeyUp, SWT.CR, 0);
		assertEquals("  * Punkt\n  * x\n  * ", this.editor.gText());
	}

	@Test
	void zeileLoeschen() {
		new Fn_DelLine().init(this.editor);
		this.editor.sText("a\nbb\nc");
		// In "a\nbb\nc", offset 3 lies inside the line "bb".
		this.st.setCaretOffset(3);
		// Ctrl+Alt+D does nothing; only plain Ctrl+D deletes the line.
		this.iTaste(SWT.KeyUp, 'd', SWT.CTRL | SWT.ALT);
		assertEquals("a\nbb\nc", this.editor.gText());
		this.iTaste(SWT.KeyUp, 'd', SWT.CTRL);
		assertEquals("a\nc", this.editor.gText());
		// In "a\nc", offset 3 is the end of the last line "c", and deleting it leaves "a\n".
		this.st.setCaretOffset(3);
		this.iTaste(SWT.KeyUp, 'd', SWT.CTRL);
		assertEquals("a\n", this.editor.gText());
	}

	@Test
	void zeilenHintergrundFolgtDemCursor() {
		new Fn_ZeilenHintergrund().init(this.editor, new int[] {255, 0, 0});
		this.editor.sText("a\nb\nc");
		this.st.setCaretOffset(2);
		this.iTaste(SWT.KeyDown, 0, 0);
		assertEquals(new RGB(255, 0, 0), this.st.getLineBackground(1).getRGB());
		this.st.setCaretOffset(0);
		this.iTaste(SWT.KeyDown, 0, 0);
		assertEquals(new RGB(255, 0, 0), this.st.getLineBackground(0).getRGB());
		// Moving the caret clears the highlight of the line it left.
		assertNull(this.st.getLineBackground(1));
		final Event maus = new Event();
		maus.button = 1;
		maus.x = this.st.getLocationAtOffset(4).x;
		maus.y = this.st.getLocationAtOffset(4).y + 2;
		this.st.notifyListeners(SWT.MouseDown, maus);
		assertEquals(new RGB(255, 0, 0), this.st.getLineBackground(2).getRGB());
		assertNull(this.st.getLineBackground(0));
	}

}
