/*
 * Exposes the extra values attached to an error, which Err.show prints.
 */
package de.mn77.base.error;

public interface I_ErrorDetails {

	Object[] getDetails();

}
