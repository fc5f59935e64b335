/*
 * Resolves one HourlySalaryService by country, code and version when constructed, failing there
 * with ServiceNotFoundException if none matches, and forwards each calculate call to that single
 * instance.
 */
package tech.melritra.worker.api.context;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.HourlySalaryService;

public class HourlySalaryContext {

	private HourlySalaryService hourlySalaryService;

	public HourlySalaryContext(CountryCode countryCode, String code, int version) {
		hourlySalaryService = ServiceFinder.find(HourlySalaryService.class,
				service -> service.country() == countryCode
						&& service.code().equals(code)
						&& service.version() == version);
	}

	public Double calculate(Map<String, Object> params) {
		return hourlySalaryService.calculate(params);
	}

}
