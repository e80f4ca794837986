/*
 * Keeps the listeners of each event constant and calls them in the order they were added.
 */
package de.mn77.base.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Listeners per enum constant, called in the order they were added.
 */
public abstract class A_EnumEventHandler {

	private final HashMap<Enum<?>, List<Consumer<?>>> listeners = new HashMap<>();


	protected <T> void eventAdd(final Enum<?> event, final Consumer<T> listener) {
		// The same listener added twice is called twice.
		this.listeners.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
	}

	@SuppressWarnings("unchecked")
	protected <T> void eventStart(final Enum<?> event, final T data) {
		final List<Consumer<?>> list = this.listeners.get(event);
		// An event without listeners does nothing. The cast is unchecked, so a listener expecting
		// another type fails with ClassCastException when it uses the data.
		if(list != null) for(final Consumer<?> c : list)
			((Consumer<T>)c).accept(data);
	}

}
