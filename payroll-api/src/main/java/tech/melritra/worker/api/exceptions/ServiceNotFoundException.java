/*
 * Unchecked and without a message; ServiceFinder throws it when no registered implementation
 * matches.
 */
package tech.melritra.worker.api.exceptions;

public class ServiceNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceNotFoundException() {
		super();
	}
}
