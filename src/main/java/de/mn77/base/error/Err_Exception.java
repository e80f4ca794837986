/*
 * A checked exception that wraps a cause with extra details. Only this package can construct it,
 * for example through Err.wrap.
 */
package de.mn77.base.error;

public class Err_Exception extends Exception implements I_ErrorDetails {

	private static final long serialVersionUID = 1L;
	private final Object[]    details;


	Err_Exception(final Throwable cause, final Object... details) {
		super(cause);
		this.details = details;
	}


	@Override
	public Object[] getDetails() {
		return this.details;
	}

}
