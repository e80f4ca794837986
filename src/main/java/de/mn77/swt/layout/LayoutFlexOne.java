package de.mn77.swt.layout;

import de.mn77.swt.element.I_SWT_Component;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Shows at most one component, filling the whole area. set replaces the current one.
 */
public class LayoutFlexOne extends A_Layout {

	private I_SWT_Component<? extends Control> komp;


	public LayoutFlexOne() {}

	public LayoutFlexOne( final I_SWT_Component<? extends Control> komp ) {
		this.set( komp );
	}


	public void sEmpty() {
		// The old component's widget is disposed, so it cannot be shown again later. Before
		// creation the component is only dropped.
		if( this.istErzeugt() && this.komp != null ) this.komp.swt().dispose();
		this.komp = null;
		if( this.istErzeugt() ) this.swt().layout();
	}

	/**
	 * If not yet created, the component is only stored and init creates it.
	 */
	public LayoutFlexOne set( final I_SWT_Component<? extends Control> komp ) {
		if( this.istErzeugt() ) this.sEmpty();
		this.komp = komp;
		if( this.istErzeugt() ) {
			if( komp.swt() == null ) komp.createSWT( this.swt() );
			this.swt().layout();
		}
		return this;
	}


	@Override
	protected void init() {
		this.swt().setLayout( new FillLayout() );
		if( this.komp != null ) this.komp.createSWT( this.swt() );
	}
}
