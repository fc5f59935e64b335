/*
 * Contract for a calculation that turns a map of named inputs into a Double.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;

public interface HourlySalaryService {
	public CountryCode country();
	
	public int version();
	
	public String code();
	
	public Double calculate(Map<String, Object> inputs);
}
