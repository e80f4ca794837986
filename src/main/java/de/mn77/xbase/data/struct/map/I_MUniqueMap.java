package de.mn77.xbase.data.struct.map;

import de.mn77.base.data.struct.I_List;

/** A map whose keys and values are both unique. */
public interface I_MUniqueMap<K, V> {

	/**
	 * Adds a new pair; set replaces the value of a present key.
	 */
	void add(K key, V value);

	V get(K key);

	/** @return the keys in the order added */
	I_List<K> getKeys();

	void remove(K key);

	/** @return the key of the value, or null */
	K searchKey(V value);

	/** Replaces the value of the key. */
	void set(K key, V value);

	int size();

}
