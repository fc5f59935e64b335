/*
 * Contract for a seniority bonus that returns a Double from a map of named inputs.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;

public interface SeniorityBonusService {
	public Double calculate(Map<String, Object> inputs);
	
	public CountryCode country();
	
	public int version();
	
	public String code();
}
