/*
 * Contract pairing a country, version and code with a Double calculation over named parameters.
 */
package tech.melritra.worker.api.services;

import java.util.Map;

public interface OvertimeIndenityService {

	String country();
	
	int version();
	
	String code();
	
	Double calculate(Map<String,Object> parameters);
	
}
