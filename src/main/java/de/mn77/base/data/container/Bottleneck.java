/*
 * Holds one value, which starts as null or as the given initial value.
 */
package de.mn77.base.data.container;

/**
 * Thread-safe holder of one value.
 */
public class Bottleneck<T> {

	private T value;


	public Bottleneck() {
		this.value = null;
	}

	public Bottleneck(final T initial) {
		this.value = initial;
	}


	/**
	 * get and set synchronize on the instance, so a value set in one thread is seen by a later get
	 * in another.
	 */
	public synchronized T get() {
		return this.value;
	}

	public synchronized void set(final T value) {
		this.value = value;
	}

}
