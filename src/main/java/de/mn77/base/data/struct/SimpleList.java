/*
 * An I_List backed by an ArrayList. get checks the 1-based position and turns it into the 0-based
 * index; the other methods pass straight to the ArrayList or to Collections.
 */
package de.mn77.base.data.struct;

import de.mn77.base.error.Err;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class SimpleList<T> implements I_List<T> {

	private final ArrayList<T> list;


	@SafeVarargs
	public SimpleList(final T... items) {
		// Copying out of Arrays.asList frees the list from the caller's array and lets it grow.
		this.list = new ArrayList<>(Arrays.asList(items));
	}

	@Override
	public void add(final T item) {
		this.list.add(item);
	}

	@Override
	public boolean contains(final T item) {
		return this.list.contains(item);
	}

	@Override
	public I_List<T> copy() {
		final SimpleList<T> erg = new SimpleList<>();
		erg.list.addAll(this.list);
		return erg;
	}

	@Override
	public T get(final int pos) {
		// A position outside 1..size throws Err_Runtime. For example, position 3 of 3 items reads
		// index 2.
		Err.ifOutOfBounds(1, this.list.size(), pos);
		return this.list.get(pos - 1);
	}

	@Override
	public Iterator<T> iterator() {
		return this.list.iterator();
	}

	@Override
	public void remove(final T item) {
		// T is a type variable here, so this calls remove(Object) and drops the first equal item,
		// even when the items are Integers.
		this.list.remove(item);
	}

	@Override
	public void reverse() {
		Collections.reverse(this.list);
	}

	@Override
	public int size() {
		return this.list.size();
	}

	@Override
	public void sort() {
		// A null comparator means natural order; items that are not Comparable throw
		// ClassCastException.
		this.list.sort(null);
	}

	@Override
	public Object[] toArray() {
		return this.list.toArray();
	}

	@Override
	@SuppressWarnings("unchecked")
	public T[] toArray(final Class<T> type) {
		// The array is created with exactly the list's size, so toArray fills it and returns it.
		return this.list.toArray((T[])Array.newInstance(type, this.list.size()));
	}

}
