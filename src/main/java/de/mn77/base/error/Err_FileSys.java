/*
 * A checked exception for file system failures, with a message and the values involved as details.
 */
package de.mn77.base.error;

public class Err_FileSys extends Exception implements I_ErrorDetails {

	private static final long serialVersionUID = 1L;
	private final Object[]    details;


	public Err_FileSys(final String message, final Object... details) {
		super(message);
		this.details = details;
	}


	@Override
	public Object[] getDetails() {
		return this.details;
	}

}
