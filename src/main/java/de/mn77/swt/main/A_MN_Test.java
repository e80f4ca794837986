/*
 * Test group whose whole setup runs in init(), called as the style step, with no events.
 */
package de.mn77.swt.main;

abstract public class A_MN_Test extends A_MN_Group {

	abstract protected void init();

	@Override
	final protected void initEvents() {}

	@Override
	final protected void initStyle() {
		this.init();
	}

}
