/*
 * Tree node operations: children and their count, disposal check, opening, and adding positioned
 * or appended children.
 */
package de.mn77.swt.element.feld.baum;

import de.mn77.base.data.struct.I_List;

public interface S_BaumFeld {

	I_List<SWT_BaumFeld> gKinder();

	int gKinderAnzahl();

	boolean istFreigegeben();

	SWT_BaumFeld nBaumFeld(int index, String... text);

	SWT_BaumFeld nBaumFeld(String... text);

	void oeffnen();

}
