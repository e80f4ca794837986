package de.mn77.base.data.struct.table;

import java.lang.reflect.Array;

/** 2-D grid, x and y count from 0; cells start as null. */
public class Matrix<T> {

	private final int   width;
	private final T[][] cells;


	@SuppressWarnings("unchecked")
	public Matrix(final Class<T> type, final int width, final int height) {
		this.width = width;
		// Rows come first: cells[y] is a row of width cells, so get and set index [y][x]. Negative
		// sizes throw NegativeArraySizeException.
		this.cells = (T[][])Array.newInstance(type, height, width);
	}

	public T get(final int x, final int y) {
		return this.cells[y][x];
	}

	public void set(final int x, final int y, final T value) {
		this.cells[y][x] = value;
	}

	/** The height */
	public int size() {
		return this.cells.length;
	}

	public int width() {
		return this.width;
	}

}
