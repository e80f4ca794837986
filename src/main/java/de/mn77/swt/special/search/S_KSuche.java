/*
 * Contract shared by the search bars: listen for search text and empty the field.
 */
package de.mn77.swt.special.search;

import java.util.function.Consumer;

public interface S_KSuche {

	public void eSearch(Consumer<String> z);

	public void sLeer();

}
