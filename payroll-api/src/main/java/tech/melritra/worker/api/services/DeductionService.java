/*
 * Contract for a deduction computed separately for employee and employer from the same inputs map.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;

public interface DeductionService {
	public Double calculateEmployee(Map<String, Object> inputs);
	
	public Double calculateEmployer(Map<String, Object> inputs);

	public CountryCode country();
	
	public String code();
	
	public int version();
}
