/*
 * Search bar made of a text field and a clear button, placed side by side. Listeners registered
 * through eSearch are attached to the single SEARCH event. Key events in the field pass the
 * field's current text to those listeners. The button first empties the field and then passes an
 * empty string. The main method shows the group on its own in a 600 by 400 window.
 */
package de.mn77.swt.special.search;

import de.mn77.base.data.constant.position.POSITION_V;
import de.mn77.base.sys.Sys;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.SWT_Knopf;
import de.mn77.swt.element.steuer.rollbar.SWT_TextEingabe;
import de.mn77.swt.graphic.icon.direkt.ICON;
import de.mn77.swt.layout.LayoutGrid;
import de.mn77.swt.main.A_MN_Group;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Composite;

public class K_Suche extends A_MN_Group implements S_KSuche {

	private static enum EVENTS {
		SEARCH;
	}


	public static void main(final String[] args) {
		A_MN_Group.start(K_Suche.class, 600, 400);
	}


	public SWT_Knopf k_loeschen = new SWT_Knopf();

	public SWT_TextEingabe k_suche = new SWT_TextEingabe();


	@Override
	public void eSearch(final Consumer<String> z) {
		this.eventAdd(EVENTS.SEARCH, z);
	}

	public String gText() {
		return this.k_suche.gText();
	}

	@Override
	public void setEnabled(final boolean b) {
		// On Windows only the field is switched; the button keeps its current enabled state.
		if(!Sys.isWindows()) this.k_loeschen.setEnabled(b);
		this.k_suche.setEnabled(b);
	}

	public void sFokus() {
		this.k_suche.sFokus();
	}

	@Override
	public void sLeer() {
		// Empties the field without calling eventStart itself, unlike the clear button.
		this.k_suche.sText("");
	}

	public void sSichtbar(final boolean b) {
		this.k_loeschen.setVisible(b);
		this.k_suche.setVisible(b);
	}

	@Override
	protected void initEvents() {
		this.k_suche.eKey(e -> {
			final String suche = this.k_suche.gText();
			this.eventStart(EVENTS.SEARCH, suche);
		});
		this.k_loeschen.eSelect(e -> {
			this.k_suche.sText("");
			this.eventStart(EVENTS.SEARCH, "");
		});
	}

	@Override
	protected I_SWT_Component<? extends Composite> initLayout() {
		// The field takes the spare width and is centred vertically; the button is 40 wide and
		// stretches vertically.
		return new LayoutGrid().columnCount(2)
			.add(this.k_suche)
			.sFlexibelH()
			.sPositionV(POSITION_V.CENTER_2)
			.add(this.k_loeschen)
			.flexibleV()
			.width(40)
			.next();
	}

	@Override
	protected void initStyle() {
		this.k_loeschen.setImage(ICON._16.AKTION_LOESCHEN);
	}

}
