/*
 * Search bar that relies on the native search style of an SWT text field with a cancel icon, so it
 * needs no separate clear control. Each change of the field's content passes the current text to
 * the eSearch listeners.
 */
package de.mn77.swt.special.search;

import de.mn77.base.data.constant.position.POSITION_V;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.layout.LayoutGrid;
import de.mn77.swt.main.A_MN_Group;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class K_SucheFlach2 extends A_MN_Group implements S_KSuche {

	private static enum EVENTS {
		SEARCH;
	}


	public static void main(final String[] args) {
		A_MN_Group.start(K_SucheFlach2.class, 600, 400);
	}


	/**
	 * SWT.SEARCH together with SWT.ICON_CANCEL asks SWT for a search field with a built-in cancel
	 * icon; the cast is needed because s1_Style returns a wider type.
	 */
	public SWT_TextEingabe k_suche = (SWT_TextEingabe)new SWT_TextEingabe().s1_Style(SWT.SEARCH | SWT.ICON_CANCEL);


	@Override
	public void eSearch(final Consumer<String> z) {
		this.eventAdd(EVENTS.SEARCH, z);
	}

	public String gText() {
		return this.k_suche.gText();
	}

	@Override
	public void setEnabled(final boolean b) {
		this.k_suche.setEnabled(b);
	}

	public void sFokus() {
		this.k_suche.sFokus();
	}

	@Override
	public void sLeer() {
		// Returns early when the field is already empty, so sText is only called when there is
		// text to remove.
		if(this.gText().length() == 0) return;
		this.k_suche.sText("");
	}

	public void sSichtbar(final boolean b) {
		this.k_suche.setVisible(b);
	}

	@Override
	protected void initEvents() {
		this.k_suche.eAenderung(e -> this.eventStart(EVENTS.SEARCH, this.k_suche.gText()));
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		return new LayoutGrid().columnCount(2)
			.add(this.k_suche)
			.sFlexibelH()
			.sPositionV(POSITION_V.CENTER_2)
			.next();
	}

	@Override
	protected void initStyle() {}

}
