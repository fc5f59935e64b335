package tech.melritra.worker.api.context;

import java.util.Map;
import java.util.ServiceLoader;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.exceptions.ServiceNotFoundException;
import tech.melritra.worker.api.services.DeductionBasisService;

public class DeductionBasisContext {

	private DeductionBasisService deductionBasisService;

	public DeductionBasisContext(CountryCode countryCode, String code, int version) {

		deductionBasisService = ServiceLoader.load(DeductionBasisService.class).stream()
				.map(ServiceLoader.Provider::get)
				.filter(
					service -> service.country() == countryCode
							&& service.code().equals(code)
							&& service.version() == version
				)
				.findAny()
				.orElseThrow(() -> new ServiceNotFoundException());

	}

	public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
		return deductionBasisService.calculate(params, advantagesInKind);
	}

}
