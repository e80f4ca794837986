package de.mn77.base.data.struct.potmap;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import java.util.HashMap;

/** Multimap: every key holds a pot of values. */
public class PotMap<K, V> {

	private final HashMap<K, I_List<V>> map = new HashMap<>();


	public void add(final K key, final V value) {
		// The pot for a key is created on its first add.
		this.map.computeIfAbsent(key, k -> new SimpleList<>()).add(value);
	}

	public void clear(final K key) {
		this.map.remove(key);
	}

	/** @return a copy of the key's values, empty for an unknown key */
	public I_List<V> getPot(final K key) {
		final I_List<V> pot = this.map.get(key);
		// The copy keeps callers from changing the stored pot.
		return pot == null ? new SimpleList<>() : pot.copy();
	}

	/** Removes one occurrence of the value from the key's pot. */
	public void remove(final K key, final V value) {
		final I_List<V> pot = this.map.get(key);
		// A pot emptied this way stays in the map; only clear removes the key.
		if(pot != null) pot.remove(value);
	}

}
