package de.mn77.swt.element.feld.baum;

import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.element.feld.A_SWT_Feld;
import de.mn77.swt.graphic.Bild_SWT;
import de.mn77.swt.graphic.I_Image_SWT;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Base of tree nodes; subclasses extend the init and style chain through init4 and style4.
 */
public abstract class A_SWT_BaumFeld extends A_SWT_Feld<TreeItem> implements S_BaumFeld {

	/**
	 * Null if the node has no image.
	 */
	public I_Image_SWT gBild() throws Err_FileSys {
		final Image bild = this.swt().getImage();
		// Builds a new Bild_SWT around the node's image on every call.
		return bild == null ? null : new Bild_SWT(bild);
	}

	@Override
	public int gKinderAnzahl() { return this.swt().getItemCount(); }

	public String gText() { return this.swt().getText(); }

	@Override
	public void oeffnen() { this.swt().setExpanded(true); }

	/**
	 * bild must not be null, since getImage is called on it.
	 */
	public void sBild(final I_Image_SWT bild) { this.swt().setImage(bild.getImage()); }

	/**
	 * Any image source Bild_SWT accepts, e.g. an InputStream.
	 */
	public void sBild(final Object bild) throws Err_FileSys { this.sBild(Bild_SWT.neu_Direkt(bild)); }

	public void schliessen() { this.swt().setExpanded(false); }

	@Override
	protected final void init3() { this.init4(); }

	protected abstract void init4();

	@Override
	protected final int style3() { return this.style4(); }

	protected abstract int style4();

}
