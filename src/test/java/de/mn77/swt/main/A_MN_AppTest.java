/*
 * Checks that A_MN_App fires READY only once the main window is open with its content built. The
 * nested App records visibility, title and label text inside its READY listener and then schedules
 * the disposal of the shell, which lets start return. The test then compares the recorded values.
 */
package de.mn77.swt.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.A_GuiTest;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Label;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;
import de.mn77.swt.layout.LayoutMax;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class A_MN_AppTest extends A_GuiTest {

	/**
	 * A minimal application: a window titled "App" whose layout holds only the label "da".
	 */
	public static class App extends A_MN_App {

		final SWT_Label      label  = new SWT_Label("da");
		final List<Object>   bereit = new ArrayList<>();


		public App() {
			this.eventAdd(EVENTS.READY, o -> {
				final Shell s = this.gHauptfenster().swt();
				this.bereit.addAll(List.of(s.isVisible(), s.getText(), this.label.swt().getText()));
				// asyncExec runs the dispose after the READY handler returns; disposing the main
				// shell ends the event loop in start.
				s.getDisplay().asyncExec(s::dispose);
			});
		}

		@Override
		protected I_Window hauptfenster(final A_MN_App app) {
			final SWT_Fenster f = new SWT_Fenster(app);
			f.sTitel("App");
			return f;
		}

		@Override
		protected void initEvents() {}

		@Override
		protected I_SWT_Component<? extends Composite> initLayout() {
			return new LayoutMax(this.label);
		}

		@Override
		protected void initStyle() {}

	}


	/** READY fires once, when the main window is open with its content. */
	@Test
	void bereit() {
		final App app = new App();
		// start blocks until the shell has been disposed, so bereit is filled once it returns.
		A_MN_App.start(app);
		assertEquals(List.of(true, "App", "da"), app.bereit);
	}

}
