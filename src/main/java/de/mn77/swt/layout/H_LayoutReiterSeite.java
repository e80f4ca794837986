/*
 * One tab page of a LayoutReiter: a TabItem whose control is a new Composite with a FillLayout
 * holding the given component. next() returns to the owning layout for further chaining, and sBild
 * and sTip hand their work to wennErzeugt.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.feld.A_SWT_Feld;
import de.mn77.swt.graphic.Bild_SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Widget;

public class H_LayoutReiterSeite extends A_SWT_Feld<TabItem> {
	
	private final I_SWT_Component<?>     komp;
	private final String               text;
	private Composite gruppe = null;
	private final LayoutReiter layout;
	
	
	/**
	 * layout and text must not be null; komp may be null, which gives an empty page.
	 */
	public H_LayoutReiterSeite(final LayoutReiter layout, final String text, final I_SWT_Component<?> komp) {
		Err.ifNull(layout, text);
		this.layout = layout;
		this.text = text;
		this.komp = komp;
	}
	
	public LayoutReiter next() {
		return this.layout;
	}
	
	public H_LayoutReiterSeite sBild(final Object datei) {
		this.wennErzeugt(() -> {
			Err.ifNull(datei);
			// A file that can't be loaded is reported through Err.show instead of being thrown,
			// and the tab gets no image. A null datei is rejected only when this block runs, not
			// when sBild is called.
			try {
				this.swt().setImage(Bild_SWT.neu_Direkt(datei).getImage());
			}
			catch(final Err_FileSys e) {
				Err.show(e);
			}
		});
		return this;
	}
	
	public H_LayoutReiterSeite sTip(final String text) {
		this.wennErzeugt(() -> {
			this.swt().setToolTipText(text);
		});
		return this;
	}
	
	@Override
	protected void init3() {
		// The page composite is built on the layout's widget and filled with komp before
		// setControl attaches it to the tab.
		this.gruppe = new Composite(this.layout.swt(), SWT.NONE);
		this.gruppe.setLayout(new FillLayout());
		if(this.komp != null) this.komp.createSWT(this.gruppe);
		this.swt().setControl(this.gruppe);
		this.swt().setText(this.text);
	}
	
	@Override
	protected TabItem raw(final Widget basis, final int style) {
		return new TabItem((TabFolder)basis, style);
	}
	
	@Override
	protected int style3() { return 8; }
}
