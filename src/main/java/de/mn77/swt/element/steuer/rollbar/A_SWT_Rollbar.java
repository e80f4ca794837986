/*
 * Base for controls that can carry SWT scroll bars. The two flags add H_SCROLL and V_SCROLL to the
 * style from style4. After creation, init3 sets click and page steps of 10 and 50 on each
 * requested bar, then hands over to init4. Both hooks are final, so subclasses only supply init4
 * and style4.
 */
package de.mn77.swt.element.steuer.rollbar;

import de.mn77.base.sys.MOut;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Scrollable;

public abstract class A_SWT_Rollbar<TA extends Scrollable> extends A_SWT_Control<TA> {

	private boolean hscroll = false;
	private boolean vscroll = false;


	public A_SWT_Rollbar() {
		super();
	}

	/**
	 * The flag only changes the style bits returned by style3 and the setup in init3.
	 */
	public A_SWT_Rollbar<TA> s1_Rollbalken_H() {
		this.PN_Erzeugt();
		this.hscroll = true;
		return this;
	}

	public A_SWT_Rollbar<TA> s1_Rollbalken_V() {
		this.PN_Erzeugt();
		this.vscroll = true;
		return this;
	}

	@Override
	protected final void init3() {
		if( this.hscroll ) {
			final ScrollBar h = this.swt().getHorizontalBar();
			// A bar the widget did not create is reported and left unconfigured instead of
			// failing.
			if( h == null ) MOut.dev( "Horizontale Bildlaufleiste wurde nicht erzeugt!" );
			else {
				h.setIncrement( 10 ); // Schrittweite Klicks
				h.setPageIncrement( 50 ); // Schrittweite Auswahl
			}
		}
		if( this.vscroll ) {
			final ScrollBar v = this.swt().getVerticalBar();
			if( v == null ) MOut.dev( "Vertikale Bildlaufleiste wurde nicht erzeugt!" );
			else {
				v.setIncrement( 10 ); // Schrittweite Klicks
				v.setPageIncrement( 50 ); // Schrittweite Auswahl
			}
		}

		this.init4();
	}

	protected abstract void init4();

	@Override
	protected final int style3() {
		int style = this.style4();
		if( this.hscroll ) style |= SWT.H_SCROLL;
		if( this.vscroll ) style |= SWT.V_SCROLL;
		return style;
	}

	protected abstract int style4();

}
