/*
 * A list of triples in insertion order, addressed by 1-based row numbers that are checked before
 * the ArrayList is used.
 */
package de.mn77.base.data.struct.table.type;

import de.mn77.base.data.group.Group3;
import de.mn77.base.error.Err;

import java.util.ArrayList;

/** Table of three typed columns; rows count from 1. */
public class TypeTable3<A, B, C> {

	private final ArrayList<Group3<A, B, C>> rows = new ArrayList<>();


	public TypeTable3(final Class<A> a, final Class<B> b, final Class<C> c) {}

	public void add(final A a, final B b, final C c) {
		this.rows.add(new Group3<>(a, b, c));
	}

	public Group3<A, B, C> get(final int row) {
		Err.ifOutOfBounds(1, this.rows.size(), row);
		// Row 1 maps to index 0.
		return this.rows.get(row - 1);
	}

	public void remove(final int row) {
		Err.ifOutOfBounds(1, this.rows.size(), row);
		this.rows.remove(row - 1);
	}

	public void removeLast() {
		// On an empty table this calls remove(0), which fails the bounds check and throws
		// Err_Runtime.
		this.remove(this.rows.size());
	}

	public int size() {
		return this.rows.size();
	}

}
