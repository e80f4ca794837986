/*
 * An ArrayTable of Strings with a fixed column count given at construction.
 */
package de.mn77.xbase.data.struct.table;

import de.mn77.base.data.struct.table.ArrayTable;

/** A table of Strings. */
public class MTable extends ArrayTable<String> {

	public MTable(final int columns) {
		super(columns);
	}

}
