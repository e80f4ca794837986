package de.mn77.base.data.struct;

/** A list whose positions count from 1. */
public interface I_List<T> extends I_Iterable<T> {

	void add(T item);

	/** @param pos 1 is the first item */
	T get(int pos);

	/**
	 * contains and remove compare by equals, not by identity.
	 */
	boolean contains(T item);

	void remove(T item);

	/** Natural order */
	void sort();

	void reverse();

	T[] toArray(Class<T> type);

	Object[] toArray();

	/** Shallow copy */
	I_List<T> copy();

}
