/*
 * Keeps a one-to-one map in two structures: an insertion-ordered map from key to value, and a
 * reverse map from value to key that searchKey uses. Every change goes through set, which updates
 * both, so each value leads back to exactly one key. add only adds the check that the key is new.
 */
package de.mn77.xbase.data.struct.map;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public class MUniqueMap<K, V> implements I_MUniqueMap<K, V> {

	private final LinkedHashMap<K, V> map  = new LinkedHashMap<>();
	private final HashMap<V, K>       keys = new HashMap<>();


	@Override
	public void add(final K key, final V value) {
		if(this.map.containsKey(key)) throw Err.invalid("Schlüssel schon vorhanden!", key);
		this.set(key, value);
	}

	@Override
	public V get(final K key) {
		return this.map.get(key);
	}

	@Override
	public I_List<K> getKeys() {
		return MUniqueMap.iList(this.map.keySet());
	}

	public I_List<V> getObjects() {
		return MUniqueMap.iList(this.map.values());
	}

	@Override
	public void remove(final K key) {
		if(this.map.containsKey(key)) this.keys.remove(this.map.remove(key));
	}

	@Override
	public K searchKey(final V value) {
		return this.keys.get(value);
	}

	@Override
	public void set(final K key, final V value) {
		// A value may be set again on the key that already holds it. For example, set(k, v) twice
		// passes, but set(j, v) after set(k, v) throws.
		if(this.keys.containsKey(value) && !Objects.equals(this.keys.get(value), key)) throw Err.invalid("Wert schon vorhanden!", value);
		// The key's old value is taken out of the reverse map first; otherwise searchKey would
		// still return this key for it.
		if(this.map.containsKey(key)) this.keys.remove(this.map.get(key));
		this.map.put(key, value);
		this.keys.put(value, key);
	}

	@Override
	public int size() {
		return this.map.size();
	}

	private static <T> I_List<T> iList(final Iterable<T> items) {
		final I_List<T> erg = new SimpleList<>();
		for(final T item : items)
			erg.add(item);
		return erg;
	}

}
