/*
 * Tests cover the lifecycle of A_MN_App, A_MN_Group and A_MN_Dialog windows. They check end
 * listeners in a separate JVM, a close veto, starting a group class by its type, starting on a
 * Display that already exists, and how a dialog hands over its result. Work that must run inside
 * the event loop is scheduled with A_GuiTest.spaeter before the blocking start call, and it closes
 * the window so that start returns.
 */
package de.mn77.swt.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.layout.LayoutMax;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

public class FensterTest extends A_GuiTest {

	/**
	 * A minimal application with a 200x100 window and one label.
	 */
	public static class App extends A_MN_App {
		@Override protected I_SWT_Component<? extends Composite> initLayout() { return new LayoutMax(new SWT_Label("app")); }
		@Override protected void initStyle() {}
		@Override protected void initEvents() {}
		@Override protected I_Window hauptfenster(final A_MN_App app) { return new SWT_Fenster(app).sGroesse(200, 100); }

		/** Started in its own JVM: prints what the SHUTDOWN listeners get when it ends. */
		public static void main(final String[] args) {
			// main only registers two end listeners; when the child JVM exits, they print
			// "[Anull][B]": registration order, and null as the argument of the first.
			final App app = new App();
			app.eEndeAnw(n -> System.out.print("[A" + n + "]"));
			app.eEndeAnw(n -> System.out.print("[B]"));
		}
	}

	public static class Probe extends A_MN_Test {
		/**
		 * Static, so the test can read it after start has returned; init runs exactly once per
		 * start.
		 */
		static int init = 0;
		@Override protected void init() { Probe.init++; }
		@Override protected I_SWT_Component<? extends Composite> initLayout() { return new LayoutMax(new SWT_Label("probe")); }
	}

	public static class Dialog extends A_MN_Dialog<String> {
		final SWT_TextEingabe text = new SWT_TextEingabe();
		@Override protected I_SWT_Component<? extends Composite> initLayout() { return new LayoutMax(this.text); }
		@Override protected void initStyle() {}
		@Override protected void initEvents() {}
		/**
		 * The dialog result is the text of the input field.
		 */
		@Override protected String fetchResult2() { return this.text.gText(); }
		@Override protected I_Window fenster(final A_MN_Group instanz) { return new SWT_Fenster(instanz); }
	}

	@Test
	public void endeAnwendung() throws Exception {
		// The classpath joins the code locations of the test classes, the library and SWT, so the
		// child JVM can load App.
		final String cp = String.join(File.pathSeparator, Arrays.asList(App.class, A_MN_App.class, Display.class).stream().map(c -> c.getProtectionDomain().getCodeSource().getLocation().getPath()).toList());
		final Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp, App.class.getName()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		final String aus = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		// Only the end of the output is checked, since other output may come before it.
		assertTrue(aus.endsWith("[Anull][B]"), aus);
	}

	@Test
	public void schliessenVerhindern() {
		final App app = new App();
		final List<Boolean> offen = new ArrayList<>();
		final boolean[] erlaubt = {false};
		A_GuiTest.spaeter(() -> {
			// While the veto returns false, close leaves the shell open; once it returns true,
			// close disposes it.
			app.eEndSWT(() -> erlaubt[0]);
			final Shell s = app.gHauptfenster().swt();
			s.close();
			offen.add(!s.isDisposed());
			erlaubt[0] = true;
			s.close();
			offen.add(!s.isDisposed());
		});
		A_MN_App.start(app);
		assertEquals(List.of(true, false), offen);
	}

	@Test
	public void gruppeStarten() {
		final List<Object> gesehen = new ArrayList<>();
		A_GuiTest.spaeter(() -> {
			// The only shell is the group window: its title is "Probe" and its width is at least
			// the requested 300.
			final Shell s = Display.getCurrent().getShells()[0];
			gesehen.add(s.getText());
			gesehen.add(s.getSize().x >= 300);
			s.close();
		});
		A_MN_Group.start(Probe.class, 300, 200);
		assertEquals(List.of("Probe", true), gesehen);
		assertEquals(1, Probe.init);
	}

	/** A window starts on the display that is already there (second window, image made before). */
	@Test
	public void startMitDisplay() {
		A_GuiTest.display();
		// A window is built on the existing Display and disposed; the second window then starts on
		// the same Display, and the scheduled close lets start return.
		new SWT_Fenster(new SWT_Label("y")).createSWT(null).dispose();
		A_GuiTest.spaeter(() -> Display.getCurrent().getShells()[0].close());
		new SWT_Fenster(new SWT_Label("x")).start();
	}

	@Test
	public void dialogErgebnis() {
		final Shell eltern = A_GuiTest.shell();
		final List<String> erg = new ArrayList<>();
		final Dialog d1 = new Dialog(), d2 = new Dialog();
		// open returns at once with eltern as the parent shell, and close() passes the field text
		// "hallo" to the consumer.
		d1.open(eltern, erg::add);
		assertSame(eltern, d1.swt().getShell().getParent());
		d1.text.sText("hallo");
		d1.close();
		d2.open(eltern, erg::add);
		d2.text.sText("weg");
		// Closing the shell directly passes null instead of the typed text.
		d2.swt().getShell().close();
		assertEquals(Arrays.asList("hallo", null), erg);
		assertTrue(d2.swt() == null || d2.swt().isDisposed());
	}

}
