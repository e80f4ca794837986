package de.mn77.swt.graphic;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.I_File;
import de.mn77.lib.graphic.IMAGE_FORMAT;
import de.mn77.swt.graphic.icon.Icon;
import de.mn77.swt.graphic.icon.S_HatIcon;
import de.mn77.swt.util.FarbManager;

import java.io.File;
import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;

public class Bild_SWT implements I_Image_SWT {

	protected Image bild = null;


	public static I_Image_SWT neu_Direkt(final Object bild) throws Err_FileSys {
		Err.ifNull(bild);
		if(bild instanceof I_Image_SWT) return (I_Image_SWT)bild;
		if(bild instanceof Icon) return ((Icon)bild).gBild();
		if(bild instanceof S_HatIcon) return ((S_HatIcon)bild).gIcon().gBild();
		return new Bild_SWT(bild);
	}


	/**
	 * Create a new colored image by just defining RGB
	 *
	 * @param dx  Width
	 * @param dy  height
	 * @param rot red
	 * @param gruen
	 * @param blau
	 */
	public Bild_SWT(final int dx, final int dy, final int rot, final int gruen, final int blau) {
		// Size is limited to 1..3000 per side and each colour channel to 0..255.
		Err.ifOutOfBounds(1, 3000, dx);
		Err.ifOutOfBounds(1, 3000, dy);
		Err.ifOutOfBounds(0, 255, rot);
		Err.ifOutOfBounds(0, 255, gruen);
		Err.ifOutOfBounds(0, 255, blau);

		final Image image = new Image(null, dx, dy);
		final GC gc = new GC(image);
		gc.setBackground(FarbManager.gFarbe(null, rot, gruen, blau));
		gc.fillRectangle(image.getBounds());
		// The GC must be disposed before the image is handed on; it holds native resources.
		gc.dispose();
		this.bild = image;
	}


	/**
	 * @param bild Image, ImageData, InputStream, Icon, I_Image_SWT, I_File, Integer (system image) or String (path to an existing file).
	 *             For a String[] the first entry is used.
	 */
	public Bild_SWT(final Object bild) throws Err_FileSys {
		Err.ifNull(bild);

		Object input = bild;
		// A non-empty String[] is reduced to its first entry; an empty array falls through to the
		// invalid class error.
		if(input instanceof String[] && ((String[])input).length > 0) input = ((String[])input)[0];

		if(input instanceof Image) //Bild von SWT: Image
			this.bild = (Image)input;
		else if(input instanceof ImageData) //Bild von SWT: ImageData
			this.bild = new Image(Display.getDefault(), (ImageData)input);
		else if(input instanceof InputStream) //Bild von Java: InputStream
			this.bild = this.iLoad(input);
		else if(input instanceof Icon) //Bild aus Sourcen
			this.bild = ((Icon)input).gBild().getImage();
		else if(input instanceof I_Image_SWT) //Abstrakte Bild-Klasse
			this.bild = new Image(null, ((I_Image_SWT)input).getImage(), SWT.NONE);
		else if(input instanceof I_File) { //Bild in Datei
			Err.fsIfMissing(input);//Dateisystem-Check
			this.bild = this.iLoad(input);
		}
		else if(input instanceof Integer) //Predefined system image
			this.bild = Display.getDefault().getSystemImage((Integer)input);
		else if(input instanceof String) {
			final File f = new File(input + "");
			if( ! f.exists()) throw Err.invalid("File is missing", input);
			this.bild = this.iLoad(input);
		}
		else
			throw Err.invalid("Invalid class", input);
	}


	/**
	 * Erzeugt eine exakte Bild-Kopie und dupliziert auch das Bild-Objekt von SWT, das ansonsten gemeinsam genutzt werden würde (und z. B. gemeinsam disposed werden würde).
	 */
	@Override
	public I_Image_SWT copy() {
		try {
			return new Bild_SWT(new Image(null, this.bild, SWT.NONE));
		}
		catch(final Err_FileSys e) {throw Err.impossible(e);}
	}


	/**
	 * Macht das Icon ausgegraut (transparent)
	 */
	@Override
	public void disabledImage() {
		// The grey copy is only a working image; its pixel data is taken out and it is disposed,
		// alpha is divided by 3 (255 becomes 85), and a new image is built from the data.
		Image temp = new Image(null, this.bild, SWT.IMAGE_GRAY);
		final ImageData data = temp.getImageData();
		temp.dispose();
		final int width = data.width;
		final int height = data.height;
		final boolean deckend = data.alphaData == null;
		for(int y = 0; y < height; y++)
			for(int x = 0; x < width; x++) {
				final int alpha = deckend ? 255 : data.getAlpha(x, y);
				data.setAlpha(x, y, alpha / 3);
			}
		temp = new Image(null, data);
		// The previous image is disposed here, so anyone still holding it from getImage gets a
		// disposed image.
		this.bild.dispose();
		this.bild = temp;
	}


	@Override
	public void dispose() {
		this.bild.dispose();
	}


	@Override
	public byte[] getBytesPNG() {
		throw Err.todo();
	}


	@Override
	public int getColorBitsOriginal() {
		throw Err.todo();
	}


	@Override
	public int getHeight() {return this.bild.getBounds().height;}


	@Override
	public Image getImage() {return this.bild;}


	@Override
	public int getWidth() {return this.bild.getBounds().width;}


	public boolean gFreigegeben() {return this.bild.isDisposed();}


	/** Speichert das Bild im angegebenen Ordner
	 *
	 * @param v        Zielordner
	 * @param dateiname   Name der Zieldatei
	 * @param typ  Bildtyp des Zielbildes
	 * @param anhaengen Endung an den Dateinamen hängen (z.B. .jpg)
	 *
	 * @return Gespeicherte Datei
	 */
	@Override
	public I_File save(final I_Directory v, final String dateiname, final IMAGE_FORMAT typ, final boolean anhaengen) throws Err_FileSys {
		final I_File erg = anhaengen ? v.fileMay(dateiname, typ.defaultSuffix) : v.fileMay(dateiname);
		this.save(erg.getPathAbsolute(), typ, false);
		return erg;
	}


	@Override
	public void save(String datei, final IMAGE_FORMAT typ, final boolean anhaengen) {
		Err.ifNull(datei);

		int swt_format = -1;
		if(typ == IMAGE_FORMAT.JPEG) swt_format = SWT.IMAGE_JPEG;
		if(typ == IMAGE_FORMAT.PNG) swt_format = SWT.IMAGE_PNG;
		// GIF is accepted only for 8-bit images; otherwise the format stays -1 and is rejected.
		if(typ == IMAGE_FORMAT.GIF && this.bild.getImageData().depth == 8) swt_format = SWT.IMAGE_GIF;
		if(swt_format == -1) Err.invalid("DETAIL: Derzeit nicht unterstützter Bild-Typ!", "TYP: " + typ.name());

		final ImageLoader loader = new ImageLoader();
		final ImageData[] data = {this.bild.getImageData()};
		loader.data = data;
		loader.logicalScreenHeight = data[0].height;
		loader.logicalScreenWidth = data[0].width;
		if(anhaengen) datei += "." + typ.defaultSuffix;
		loader.save(datei, swt_format);
	}


	@Override
	public void saveJPEG(final String datei, final boolean anhaengen) {
		throw Err.todo(datei, anhaengen);
	}


	/** Saves the image as a JPEG
	 *
	 * @param datei   Output file (without suffix, it will be appended)
	 * @param qualitaet Quality in %, currently only 75 is supported
	 * @param anhaengen Not evaluated, the suffix is always appended
	 */
	@Override
	public void saveJPEG(String datei, final int qualitaet, final boolean anhaengen) {
		Err.ifNull(datei);
		Err.ifOutOfBounds(1, 100, qualitaet);
		Err.ifNot(75, qualitaet);

		final ImageLoader loader = new ImageLoader();
		final ImageData[] data = {this.bild.getImageData()};
		loader.data = data;
		loader.logicalScreenHeight = data[0].height;
		loader.logicalScreenWidth = data[0].width;
		// The suffix is always appended regardless of anhaengen.
		datei += "." + IMAGE_FORMAT.JPEG.defaultSuffix;
		loader.save(datei, SWT.IMAGE_JPEG);
	}


	/**
	 * Loads the image with the ImageLoader
	 *
	 * @param source InputStream or file path
	 */
	private Image iLoad(final Object source) {
		final ImageLoader loader = new ImageLoader();
		final ImageData[] data = (source instanceof InputStream) ? loader.load((InputStream)source) : loader.load(source + "");
		// Only the first frame of a multi-frame file is kept.
		return new Image(null, data[0]);
	}

}
