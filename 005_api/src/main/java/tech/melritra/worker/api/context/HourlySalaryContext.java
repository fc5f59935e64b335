package tech.melritra.worker.api.context;

import java.util.Map;
import java.util.ServiceLoader;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.exceptions.ServiceNotFoundException;
import tech.melritra.worker.api.services.HourlySalaryService;

public class HourlySalaryContext {

	private HourlySalaryService hourlySalaryService;

	public HourlySalaryContext(CountryCode countryCode, String code, int version) {

		hourlySalaryService = ServiceLoader.load(HourlySalaryService.class).stream()
				.map(ServiceLoader.Provider::get)
				.filter(
					service -> service.country() == countryCode
							&& service.code().equals(code)
							&& service.version() == version
				)
				.findAny()
				.orElseThrow(() -> new ServiceNotFoundException());

	}

	public Double calculate(Map<String, Object> params) {
		return hourlySalaryService.calculate(params);
	}

}
