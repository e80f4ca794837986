/*
 * Tests cover Bild_SWT image handling: creating solid-colour images, saving as PNG or JPEG and
 * loading them again from a file, a path or a stream, system and bundled icons, copying, and the
 * greyed variant. Files go to a JUnit temporary folder. One test opens a Display with resource
 * tracking so it can count live graphics objects before and after an operation.
 */
package de.mn77.swt.graphic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.A_GuiTest;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.file.I_File;
import de.mn77.base.sys.file.MDir;
import de.mn77.lib.graphic.IMAGE_FORMAT;
import de.mn77.swt.graphic.icon.Icon;
import de.mn77.swt.graphic.icon.direkt.ICON;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.DeviceData;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Bild_SWTTest extends A_GuiTest {

	/**
	 * JUnit creates this folder for each test and deletes it afterwards.
	 */
	@TempDir
	Path ordner;

	@Test
	void speichernUndLaden() throws Exception {
		// Makes sure a Display exists before any image is created.
		A_GuiTest.display();
		final Bild_SWT rot = new Bild_SWT(20, 10, 255, 0, 0);
		// With true, the extension ".png" is added to the name; with false, the file is written as
		// plain "rot", and it still loads with width 20.
		final I_File png = rot.save(new MDir(this.ordner.toString()), "rot", IMAGE_FORMAT.PNG, true);
		assertEquals(this.ordner.resolve("rot.png").toString(), png.getPathAbsolute());
		final I_File ohne = rot.save(new MDir(this.ordner.toString()), "rot", IMAGE_FORMAT.PNG, false);
		assertEquals(this.ordner.resolve("rot").toString(), ohne.getPathAbsolute());
		assertEquals(20, new Bild_SWT(ohne).getWidth());
		final Bild_SWT datei = new Bild_SWT(png);
		assertEquals(20, datei.getWidth());
		// Pixel (3, 3) is looked up through the palette, and its red value is 0xFF, as given to
		// the constructor.
		assertEquals(0xFF, datei.getImage().getImageData().palette.getRGB(datei.getImage().getImageData().getPixel(3, 3)).red);
		final String pfad = this.ordner.resolve("x").toString();
		// The file ends up at pfad + ".jpg" and loads both from a stream and from its path.
		rot.saveJPEG(pfad, 75, false);
		try(InputStream is = new FileInputStream(pfad + ".jpg")) {
			assertEquals(10, new Bild_SWT(is).getHeight());
		}
		assertEquals(20, new Bild_SWT(pfad + ".jpg").getWidth());
	}

	@Test
	void iconSystembildKopieUndGrau() throws Exception {
		// With tracking on, getDeviceData().objects lists the live graphics resources, which the
		// test counts below.
		final DeviceData verfolgt = new DeviceData();
		verfolgt.tracking = true;
		final Display d = new Display(verfolgt);
		assertEquals(24, new Bild_SWT(ICON._24.AKTION_PLUS).getWidth());
		assertEquals(32, Bild_SWT.neu_Direkt(ICON._32.AKTION_PLUS).getHeight());
		// Asking twice for the same icon gives the identical object, so icons are cached.
		assertSame(ICON.get(16, "deb_tango", "list-add.png"), ICON.get(16, "deb_tango", "list-add.png"));
		assertTrue(new Bild_SWT(Integer.valueOf(SWT.ICON_ERROR)).getWidth() > 0);
		// A resource path that does not exist throws Err_Runtime.
		assertThrows(Err_Runtime.class, () -> new Icon("/de/mn77/icon/fehlt.png").gBild());

		final Bild_SWT bild = new Bild_SWT(4, 4, 255, 0, 0);
		final Bild_SWT kopie = (Bild_SWT)bild.copy();
		bild.dispose();
		// The copy stays usable after the source is disposed.
		assertFalse(kopie.gFreigegeben());
		final int bilder = d.getDeviceData().objects.length;
		kopie.disabledImage();
		// disabledImage leaves the number of live resources unchanged.
		assertEquals(bilder, d.getDeviceData().objects.length);
		final ImageData grau = kopie.getImage().getImageData();
		// Each of the 16 pixels of the 4x4 image has alpha 85 after greying.
		for(int i = 0; i < 16; i++)
			assertEquals(85, grau.getAlpha(i % 4, i / 4));
	}

}
