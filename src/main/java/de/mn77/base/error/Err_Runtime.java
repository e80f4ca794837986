/*
 * An unchecked exception with a message and optional details, which getDetails exposes.
 */
package de.mn77.base.error;

public class Err_Runtime extends RuntimeException implements I_ErrorDetails {

	private static final long serialVersionUID = 1L;
	private final Object[]    details;


	public Err_Runtime(final String message) {
		// Passing an empty array keeps details non-null, so the length checks in Err.show hold.
		this(message, new Object[0]);
	}

	public Err_Runtime(final Throwable cause, final String message) {
		super(message, cause);
		this.details = new Object[0];
	}

	Err_Runtime(final String message, final Object... details) {
		super(message);
		this.details = details;
	}


	@Override
	public Object[] getDetails() {
		return this.details;
	}

}
