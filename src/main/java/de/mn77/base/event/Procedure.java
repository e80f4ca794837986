/*
 * An action that takes no arguments and returns nothing, usable as a lambda.
 */
package de.mn77.base.event;

@FunctionalInterface
public interface Procedure {

	void execute();

}
