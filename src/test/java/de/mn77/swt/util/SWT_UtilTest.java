/*
 * Checks clipboard round trips and the caching of fonts and colours on the test display. A
 * clipboard read takes wanted types in order and returns the first one present, paired with its
 * data. The font checks cover reuse of the same instance, the font for a null name, loading from a
 * TrueType file, the error for a missing file, and that a font loaded for a custom Device belongs
 * to that device.
 */
package de.mn77.swt.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.A_GuiTest;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.constant.SWT_FONTSTYLE;
import de.mn77.swt.constant.SWT_SCHRIFT;
import de.mn77.swt.dnd.DNDTYP;
import de.mn77.swt.dnd.transfer.IDObject;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GCData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class SWT_UtilTest extends A_GuiTest {

	@Test
	void zwischenablageTextUndID() {
		A_GuiTest.shell();
		final TypeTable2<DNDTYP, Object> daten = new TypeTable2<>(DNDTYP.class, Object.class);
		daten.add(DNDTYP.TEXT, "Hallo");
		daten.add(DNDTYP.MN_ID, new IDObject[] {new IDObject(String.class, 7)});
		SWT_Zwischenablage.setze(daten);
		// MN_ID is asked for first and is present, so it wins over TEXT.
		final Group2<DNDTYP, Object> id = SWT_Zwischenablage.get(DNDTYP.MN_ID, DNDTYP.TEXT);
		assertEquals(DNDTYP.MN_ID, id.o1);
		// The IDObject text is expected as the class name, a colon and the number.
		assertEquals("java.lang.String:7", ((IDObject[])id.o2)[0].toString());
		// DATEI was never set, so the read falls back to TEXT.
		assertEquals("Hallo", SWT_Zwischenablage.get(DNDTYP.DATEI, DNDTYP.TEXT).o2);
	}

	@Test
	void schriftenUndFarben() throws Exception {
		final Display d = A_GuiTest.display();
		final Font f = SWT_FontManager.getFont(d, SWT_SCHRIFT.STANDARD, 14, SWT_FONTSTYLE.FETT);
		assertSame(f, SWT_FontManager.getFont(d, SWT_SCHRIFT.STANDARD, 14, SWT_FONTSTYLE.FETT));
		// A null font name is expected to give the same family as STANDARD.
		assertEquals(f.getFontData()[0].getName(), SWT_FontManager.getFont(d, null, 14).getFontData()[0].getName());
		// Relies on the DejaVu fonts being installed at this path.
		final Font datei = SWT_FontManager.getFontFromFile(d, "/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf", "DejaVu Serif", 11);
		assertEquals("DejaVu Serif", datei.getFontData()[0].getName());
		assertThrows(Err_FileSys.class, () -> SWT_FontManager.getFontFromFile(d, "/fehlt.ttf", "Fehlt", 11));
		// A minimal Device whose GC methods do nothing, used only to check which device a loaded
		// font is bound to.
		final Device geraet = new Device() {

			@Override
			public long internal_new_GC(final GCData data) {return 0;}

			@Override
			public void internal_dispose_GC(final long handle, final GCData data) {}
		};
		// The font must belong to the given device, not to the display.
		assertSame(geraet, SWT_FontManager.getFontFromFile(geraet, "/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf", "DejaVu Serif", 11).getDevice());
		geraet.dispose();

		// The RGB overload and the three-int overload must return the same cached Color.
		assertSame(FarbManager.gFarbe(10, 20, 30), FarbManager.gFarbe(new RGB(10, 20, 30)));
		assertEquals(new RGB(10, 20, 30), FarbManager.gFarbe(d, 10, 20, 30).getRGB());
	}

}
