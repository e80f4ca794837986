package de.mn77.swt.graphic.icon.direkt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mn77.A_GuiTest;
import de.mn77.swt.graphic.I_Image_SWT;

import org.junit.jupiter.api.Test;

class ICONTest extends A_GuiTest {

	/** An icon of ICON._16 loads from the jar as a 16x16 image. */
	@Test
	void icon16() {
		// The display must exist before the icon becomes an image.
		A_GuiTest.display();
		final I_Image_SWT bild = ICON._16.AKTION_OK.gBild();
		assertEquals(16, bild.getWidth());
		assertEquals(16, bild.getHeight());
	}

}
