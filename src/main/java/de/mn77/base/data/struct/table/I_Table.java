package de.mn77.base.data.struct.table;

import de.mn77.base.data.struct.I_Iterable;

/** A table iterable over its rows; columns and rows count from 0. */
public interface I_Table<T> extends I_Iterable<T[]> {

	@SuppressWarnings("unchecked")
	void addRow(T... cells);

	/**
	 * get and set take the column first, then the row.
	 */
	T get(int column, int row);

	T[] getRow(int row);

	void remove(int row);

	void set(int column, int row, T value);

	/** @param column ascending by this column, or -1 - column for descending */
	void sort(int column);

	String toDescribe();

	int width();

}
