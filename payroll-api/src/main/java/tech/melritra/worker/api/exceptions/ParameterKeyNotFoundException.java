/*
 * Unchecked exception carrying no message or cause; only a no-argument constructor exists.
 */
package tech.melritra.worker.api.exceptions;

public class ParameterKeyNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParameterKeyNotFoundException() {
		super();
	}
}
