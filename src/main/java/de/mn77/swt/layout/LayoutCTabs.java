/*
 * A tab folder built on SWT CTabFolder. newPage collects the pages, and init3 creates them in that
 * order once the folder exists. Page numbers in getActive and setActive are 1-based, mapped onto
 * SWT's 0-based index.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;

public class LayoutCTabs extends A_SWT_Control<CTabFolder> {

	private boolean           bottom = false;
	private boolean           close  = false;
	private final I_List<LayoutCTabPage> initPages;


	public LayoutCTabs() {
		this.initPages = new SimpleList<>();
	}


	/**
	 * SWT returns -1 when nothing is selected, so the result is 0; the first tab gives 1.
	 */
	public int getActive() { return this.swt().getSelectionIndex() + 1; }

	public LayoutCTabPage newPage( final String titel, final I_SWT_Component<?> komp ) {
		final LayoutCTabPage page = new LayoutCTabPage( this, titel, komp );
		this.initPages.add( page );
		return page;
	}

	public LayoutCTabs s1_Bottom() { this.bottom = true; return this; }

	public LayoutCTabs s1_Close() { this.close = true; return this; }

	/**
	 * Page 1 selects index 0, and values below 1 are rejected.
	 */
	public void setActive( final int page ) {
		Err.ifTooSmall( 1, page );
		this.swt().setSelection( page - 1 );
	}

	@Override
	protected void init3() {
		for( final LayoutCTabPage seite : this.initPages )
			seite.createSWT( this.swt() );
	}

	@Override
	protected CTabFolder rawNew( final Composite basis, final int style ) { return new CTabFolder( basis, style ); }

	@Override
	protected int style3() {
		// Adds SWT.CLOSE and SWT.BOTTOM according to the flags set by s1_Close and s1_Bottom; with
		// neither flag the style is SWT.NONE.
		int style = SWT.NONE;
		if( this.close ) style |= SWT.CLOSE;
		if( this.bottom ) style |= SWT.BOTTOM;
		return style;
	}

}
