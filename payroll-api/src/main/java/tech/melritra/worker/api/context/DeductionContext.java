/*
 * Resolves one DeductionService by country, code and version at construction, throwing
 * ServiceNotFoundException there when none matches. It then forwards the employee and employer
 * calculations to that service with the same parameter map.
 */
package tech.melritra.worker.api.context;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class DeductionContext {

	private DeductionService deductionService;

	public DeductionContext(CountryCode countryCode, String code, int version) {
		deductionService = ServiceFinder.find(DeductionService.class,
				service -> service.country() == countryCode
						&& service.code().equals(code)
						&& service.version() == version);
	}

	public Double calculateEmployee(Map<String, Object> params) {
		return deductionService.calculateEmployee(params);
	}

	public Double calculateEmployer(Map<String, Object> params) {
		return deductionService.calculateEmployer(params);
	}

}
