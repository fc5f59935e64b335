/*
 * Resolves one DeductionBasisService by country, code and version at construction and forwards
 * calculate to it. A failed lookup therefore throws ServiceNotFoundException from the constructor,
 * not from calculate.
 */
package tech.melritra.worker.api.context;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class DeductionBasisContext {

	private DeductionBasisService deductionBasisService;

	public DeductionBasisContext(CountryCode countryCode, String code, int version) {
		deductionBasisService = ServiceFinder.find(DeductionBasisService.class,
				service -> service.country() == countryCode
						&& service.code().equals(code)
						&& service.version() == version);
	}

	public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
		return deductionBasisService.calculate(params, advantagesInKind);
	}

}
