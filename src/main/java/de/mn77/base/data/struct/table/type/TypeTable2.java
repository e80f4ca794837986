/*
 * A list of pairs kept in insertion order. Each column getter copies one side of every row into a
 * new SimpleList, whose positions start at 1.
 */
package de.mn77.base.data.struct.table.type;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import java.util.ArrayList;
import java.util.Iterator;

/** Table of two typed columns. */
public class TypeTable2<A, B> implements Iterable<Group2<A, B>> {

	private final ArrayList<Group2<A, B>> rows = new ArrayList<>();


	public TypeTable2(final Class<A> a, final Class<B> b) {}

	public void add(final A a, final B b) {
		this.rows.add(new Group2<>(a, b));
	}

	/** @return the first column, 1-based */
	public I_List<A> getColumn0() {
		// Builds a new list on each call, so changing it leaves the table as it is; the row order
		// is kept.
		final I_List<A> erg = new SimpleList<>();
		for(final Group2<A, B> row : this.rows)
			erg.add(row.o1);
		return erg;
	}

	/** @return the second column, 1-based */
	public I_List<B> getColumn1() {
		final I_List<B> erg = new SimpleList<>();
		for(final Group2<A, B> row : this.rows)
			erg.add(row.o2);
		return erg;
	}

	@Override
	public Iterator<Group2<A, B>> iterator() {
		// Iterates over the stored rows themselves, in insertion order.
		return this.rows.iterator();
	}

	public int size() {
		return this.rows.size();
	}

}
