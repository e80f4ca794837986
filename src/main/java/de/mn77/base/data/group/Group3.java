/*
 * Three values held in public final fields that are set once by the constructor.
 */
package de.mn77.base.data.group;

/** A triple of values. */
public class Group3<A, B, C> {

	public final A o1;
	public final B o2;
	public final C o3;


	public Group3(final A o1, final B o2, final C o3) {
		this.o1 = o1;
		this.o2 = o2;
		this.o3 = o3;
	}

}
