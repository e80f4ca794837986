/*
 * setze stores and returns o[0] when given exactly one element. For null or any other length it
 * returns the value stored under the key, or null if there is none.
 */
package de.mn77.swt.template;

import java.util.HashMap;

@Deprecated
abstract public class A_GuiObs {

	protected final HashMap<String,Object> objekte= new HashMap<>();


	protected <T> T setze(final String schluessel, final T[] o) {
		if(o!=null&&o.length==1) {
			this.objekte.put(schluessel, o[0]);
			return o[0];
		}
		else return (T)this.objekte.get(schluessel);
	}

}
