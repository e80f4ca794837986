/*
 * Enum-keyed event handler that lets callers add listeners and start events. The constructor calls
 * initEvents, so that method runs before any subclass field initializers.
 */
package de.mn77.swt.template;

import de.mn77.base.event.A_EnumEventHandler;

import java.util.function.Consumer;

abstract public class A_AnwZ_Events extends A_EnumEventHandler {


	public A_AnwZ_Events() {
		this.initEvents();
	}


	public <T1> void add(final Enum<?> event, final Consumer<T1> zuhoerer) {
		super.eventAdd(event, zuhoerer);
	}

	public void start(final Enum<?> event) {
		super.eventStart(event, null);
	}

	public <T1> void start(final Enum<?> event, final T1 daten) {
		super.eventStart(event, daten);
	}


	protected abstract void initEvents();

}
