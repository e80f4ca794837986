/*
 * An Iterable that also reports how many items it holds.
 */
package de.mn77.base.data.struct;

public interface I_Iterable<T> extends Iterable<T> {

	int size();

}
