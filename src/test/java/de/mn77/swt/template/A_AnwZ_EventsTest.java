/*
 * Checks that event listeners registered in initEvents run before listeners added after
 * construction, each receiving the start argument, and that A_GuiObs.setze returns the stored
 * value when given an empty array.
 */
package de.mn77.swt.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class A_AnwZ_EventsTest {

	private enum EV {LADEN, ENDE}

	@Test
	void zuhoererInReihenfolgeMitDaten() {
		final List<String> log = new ArrayList<>();
		final A_AnwZ_Events ev = new A_AnwZ_Events() {

			@Override
			protected void initEvents() {
				// Added during initEvents, so it is expected to log before the listener added
				// after construction.
				this.add(EV.LADEN, (final String s) -> log.add("1" + s));
			}
		};
		ev.add(EV.LADEN, (final String s) -> log.add("2" + s));
		ev.add(EV.ENDE, o -> log.add("E" + o));
		ev.start(EV.LADEN, "x");
		// ENDE is started without data, so its listener receives null and logs "Enull".
		ev.start(EV.ENDE);
		assertEquals(List.of("1x", "2x", "Enull"), log);
	}

	@Test
	void gespeicherterWertWirdGelesen() {
		final A_GuiObs obs = new A_GuiObs() {};
		// Nothing is stored for "a" yet, so null is expected.
		assertNull(obs.setze("a", null));
		assertEquals("x", obs.setze("a", new String[] {"x"}));
		// An empty array stores nothing new, and the earlier "x" comes back.
		assertEquals("x", obs.setze("a", new String[0]));
	}

}
