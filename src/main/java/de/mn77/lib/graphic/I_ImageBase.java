/*
 * Declares what an image wrapper around a native image type offers: size and colour-depth queries,
 * PNG bytes, saving in an IMAGE_FORMAT with an optional suffix, JPEG at a chosen quality, and
 * disposal.
 */
package de.mn77.lib.graphic;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.I_File;

/**
 * @param <T> the native image type
 */
public interface I_ImageBase<T> {

	public void dispose();

	public byte[] getBytesPNG();

	public int getColorBitsOriginal();

	public int getHeight();

	public T getImage();

	public int getWidth();

	public I_File save(I_Directory dir, String fileName, IMAGE_FORMAT format, boolean appendSuffix) throws Err_FileSys;

	public void save(String file, IMAGE_FORMAT format, boolean appendSuffix);

	public void saveJPEG(String file, boolean appendSuffix);

	public void saveJPEG(String file, int quality, boolean appendSuffix);

}
