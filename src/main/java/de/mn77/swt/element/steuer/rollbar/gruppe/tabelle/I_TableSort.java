/*
 * Implementations sort the given table by one column, either direction.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.tabelle;

import de.mn77.base.data.struct.table.I_Table;

public interface I_TableSort {

	public void sort( int column, boolean descending, I_Table<?> table );
}
