/*
 * A growable list of ints, stored boxed in an ArrayList.
 */
package de.mn77.base.data.struct.atomic;

import java.util.ArrayList;
import java.util.Iterator;

/** A list of int values; positions count from 0. */
public class IntList implements Iterable<Integer> {

	private final ArrayList<Integer> list = new ArrayList<>();


	public void add(final int value) {
		this.list.add(value);
	}

	public boolean contains(final int value) {
		// The value is boxed, so the search compares with equals.
		return this.list.contains(value);
	}

	public int get(final int index) {
		// An index outside 0..size-1 throws the ArrayList's IndexOutOfBoundsException.
		return this.list.get(index);
	}

	@Override
	public Iterator<Integer> iterator() {
		return this.list.iterator();
	}

	public int size() {
		return this.list.size();
	}

	/** Comma-separated, e.g. "1,2,3" */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for(int i = 0; i < this.list.size(); i++)
			sb.append((i == 0 ? "" : ",") + this.list.get(i));
		return sb.toString();
	}

}
