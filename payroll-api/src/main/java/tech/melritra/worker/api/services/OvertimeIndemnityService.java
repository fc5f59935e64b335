/*
 * Contract for an overtime indemnity that returns a Double from a map of named inputs.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;

public interface OvertimeIndemnityService {
	public CountryCode country();
	
	public int version();
	
	public String code();
	
	public Double calculate(Map<String, Object> inputs);
}
