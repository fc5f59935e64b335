/*
 * Chooses the payroll calculation for a country and version among LambdaService providers
 * registered through ServiceLoader, then delegates each calculation to that provider.
 */
package tech.melritra.worker.lambda;

import java.util.ServiceLoader;

import tech.melritra.worker.api.exceptions.ServiceNotFoundException;
import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.output.PayrollResponse;

public class LambdaContext {

	private LambdaService lambdaService;
	
	public LambdaContext(String countryCode, int version) {
		
		// Every construction loads and instantiates all providers; with several matches findAny
		// may return any one of them, and with none ServiceNotFoundException is thrown.
		lambdaService = ServiceLoader.load(LambdaService.class).stream()
				.map(ServiceLoader.Provider::get)
				.filter(
					service -> service.country().equals(countryCode)
							&& service.version() == version					
				)
				.findAny()
				.orElseThrow(() -> new ServiceNotFoundException());				
		
	}
	
	public PayrollResponse calculate(PayrollRequest request) {
		return lambdaService.calculate(request);
	}
	
}
