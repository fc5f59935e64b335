/*
 * Contract for a calculation that returns a Double from named inputs and a map of integer
 * deduction elements.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;

public interface DeductionBasisService {
	public CountryCode country();
	
	public String code();
	
	public int version();
	
	public Double calculate(Map<String, Object> inputs, Map<String,Integer> deductionElements);
}
