package tech.melritra.worker.api.context;

import java.util.Map;
import java.util.ServiceLoader;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.exceptions.ServiceNotFoundException;
import tech.melritra.worker.api.services.DeductionService;

public class DeductionContext {

	private DeductionService deductionService;

	public DeductionContext(CountryCode countryCode, String code, int version) {

		deductionService = ServiceLoader.load(DeductionService.class).stream()
				.map(ServiceLoader.Provider::get)
				.filter(
					service -> service.country() == countryCode
							&& service.code().equals(code)
							&& service.version() == version
				)
				.findAny()
				.orElseThrow(() -> new ServiceNotFoundException());

	}

	public Double calculateEmployee(Map<String, Object> params) {
		return deductionService.calculateEmployee(params);
	}

	public Double calculateEmployer(Map<String, Object> params) {
		return deductionService.calculateEmployer(params);
	}

}
