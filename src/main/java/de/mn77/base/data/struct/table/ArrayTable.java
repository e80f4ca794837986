/*
 * A table whose row width is fixed when it is built and checked on every add. Rows are indexed
 * from 0, and get and set take the column before the row. getRow returns copies, while iteration
 * and sort work on the stored rows.
 */
package de.mn77.base.data.struct.table;

import de.mn77.base.error.Err;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

/** Table of rows with a fixed width; each row keeps the array type it was added with. */
public class ArrayTable<T> implements I_Table<T> {

	private final int               width;
	private final ArrayList<T[]>    rows = new ArrayList<>();


	public ArrayTable(final int width) {
		// A width below 1 throws Err_Runtime.
		Err.ifTooSmall(1, width);
		this.width = width;
	}

	@SuppressWarnings("unchecked")
	public void add(final T... row) {
		this.addRow(row);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addRow(final T... cells) {
		// Both lengths are boxed and compared with equals, so a row of the wrong length throws
		// Err_Runtime.
		Err.ifNot(this.width, cells.length);
		// The copy keeps later changes to the caller's array out of the table, and Arrays.copyOf
		// keeps the array's runtime type.
		this.rows.add(Arrays.copyOf(cells, cells.length));
	}

	@Override
	public T get(final int column, final int row) {
		// The row is looked up first, so an out-of-range row or column throws
		// IndexOutOfBoundsException.
		return this.rows.get(row)[column];
	}

	@Override
	public T[] getRow(final int row) {
		return this.rows.get(row).clone();
	}

	@Override
	public Iterator<T[]> iterator() {
		// The iterator hands out the stored row arrays, so writing into them changes the table.
		return this.rows.iterator();
	}

	@Override
	public void remove(final int row) {
		this.rows.remove(row);
	}

	@Override
	public void set(final int column, final int row, final T value) {
		this.rows.get(row)[column] = value;
	}

	@Override
	public int size() {
		return this.rows.size();
	}

	/** Cells compare as Comparable, nulls first. */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void sort(final int column) {
		// A negative column means descending order, so -1 sorts by column 0 and -3 by column 2.
		final int c = column < 0 ? -1 - column : column;
		// The cells must be Comparable with each other, and nulls sort first. reversed() flips the
		// whole comparator, so in descending order nulls come last.
		final Comparator<T[]> comp = Comparator.comparing(r -> (Comparable)r[c], Comparator.nullsFirst(Comparator.naturalOrder()));
		this.rows.sort(column < 0 ? comp.reversed() : comp);
	}

	@Override
	public String toDescribe() {
		final StringBuilder sb = new StringBuilder();
		for(final T[] row : this.rows)
			sb.append(Arrays.toString(row)).append('\n');
		return sb.toString();
	}

	@Override
	public int width() {
		return this.width;
	}

}
