/*
 * Search bar like the one with a plain button, except that the clear action is a tool button
 * inside a flat tool bar. The tool button is only created in initEvents, so setEnabled depends on
 * initEvents having run first. Key events in the field pass its text to eSearch listeners. The
 * tool button empties the field and then passes an empty string.
 */
package de.mn77.swt.special.search;

import de.mn77.base.data.constant.position.POSITION_V;
import de.mn77.base.sys.Sys;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.feld.werkzeug.knopf.SWT_WerkzeugTaster;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.element.steuer.rollbar.gruppe.SWT_WerkzeugLeiste;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutGrid;
import de.mn77.swt.main.A_MN_Group;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Composite;

public class K_SucheFlach extends A_MN_Group implements S_KSuche {

	private static enum EVENTS {
		SEARCH;
	}


	public static void main(final String[] args) {
		A_MN_Group.start(K_SucheFlach.class, 600, 400);
	}


	/**
	 * Holds the tool button; sSichtbar hides this bar rather than the button itself.
	 */
	public SWT_WerkzeugLeiste k_loeschen = new SWT_WerkzeugLeiste().s1_Flach();

	public SWT_TextEingabe k_suche = new SWT_TextEingabe();

	/**
	 * Null until initEvents adds it to the tool bar with the delete icon and its label text.
	 */
	private SWT_WerkzeugTaster k_leeren;


	@Override
	public void eSearch(final Consumer<String> z) {
		this.eventAdd(EVENTS.SEARCH, z);
	}

	public String gText() {
		return this.k_suche.gText();
	}

	@Override
	public void setEnabled(final boolean b) {
		// Skipped on Windows, as in the variant with the plain button.
		if(!Sys.isWindows()) this.k_leeren.setEnabled(b);
		this.k_suche.setEnabled(b);
	}

	public void sFokus() {
		this.k_suche.sFokus();
	}

	@Override
	public void sLeer() {
		this.k_suche.sText("");
	}

	public void sSichtbar(final boolean b) {
		this.k_loeschen.setVisible(b);
		this.k_suche.setVisible(b);
	}

	@Override
	protected void initEvents() {
		this.k_leeren = this.k_loeschen.addNewImage(ICON._24.AKTION_LOESCHEN, "Filter entfernen");

		this.k_suche.eKey(e -> {
			final String suche = this.k_suche.gText();
			this.eventStart(EVENTS.SEARCH, suche);
		});

		this.k_leeren.eSelect(e -> {
			this.k_suche.sText("");
			this.eventStart(EVENTS.SEARCH, "");
		});
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		// Same grid as the plain variant, but the tool bar column is 38 wide.
		return new LayoutGrid().columnCount(2)
			.add(this.k_suche)
			.sFlexibelH()
			.sPositionV(POSITION_V.CENTER_2)
			.add(this.k_loeschen)
			.flexibleV()
			.width(38)
			.next();
	}

	@Override
	protected void initStyle() {}

}
