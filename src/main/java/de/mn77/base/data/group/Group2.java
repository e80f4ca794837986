package de.mn77.base.data.group;

/** A pair of values. */
public class Group2<A, B> {

	/**
	 * The fields are final, but the objects they hold can still change.
	 */
	public final A o1;
	public final B o2;


	public Group2(final A o1, final B o2) {
		this.o1 = o1;
		this.o2 = o2;
	}

}
