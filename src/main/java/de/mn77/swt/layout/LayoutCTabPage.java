/*
 * Represents one tab of a LayoutCTabs. On creation it builds a FillLayout composite inside the tab
 * folder, creates the wrapped component there, and makes it the tab's content under the given
 * title. The image and tooltip setters run their work through wennErzeugt and return the page for
 * chaining, while fertig returns to the owning tabs.
 */
package de.mn77.swt.layout;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.feld.A_SWT_Feld;
import de.mn77.swt.graphic.Bild_SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

public class LayoutCTabPage extends A_SWT_Feld<CTabItem> {

	private final String             text;
	private Composite                gruppe = null;
	private final I_SWT_Component<?> komp;
	private final LayoutCTabs        layout;


	public LayoutCTabPage( final LayoutCTabs layout, final String text, final I_SWT_Component<?> komp ) {
		// komp is not checked, and a null komp gives an empty tab.
		Err.ifNull( layout, text );
		this.layout = layout;
		this.text = text;
		this.komp = komp;
	}


	public LayoutCTabs fertig() { return this.layout; }

	public LayoutCTabPage sBild( final Object datei ) {
		this.wennErzeugt( () -> {
			// The null check sits inside the lambda, so it runs only when wennErzeugt runs it. A
			// file error is passed to Err.show instead of being thrown.
			Err.ifNull( datei );
			try {
				this.swt().setImage( Bild_SWT.neu_Direkt( datei ).getImage() );
			} catch( final Err_FileSys e ) {
				Err.show( e );
			}
		} );
		return this;
	}

	public LayoutCTabPage sTip( final String text ) {
		this.wennErzeugt( () -> this.swt().setToolTipText( text ) );
		return this;
	}


	@Override
	protected void init3() {
		// The folder's widget must already exist, because it is the parent of this composite.
		this.gruppe = new Composite( this.layout.swt(), SWT.NONE );
		this.gruppe.setLayout( new FillLayout() );
		if( this.komp != null ) this.komp.createSWT( this.gruppe );
		this.swt().setControl( this.gruppe );
		this.swt().setText( this.text );
	}

	@Override
	protected CTabItem raw( final Widget basis, final int style ) { return new CTabItem( (CTabFolder)basis, style ); }

	@Override
	protected int style3() { return 8; }

}
