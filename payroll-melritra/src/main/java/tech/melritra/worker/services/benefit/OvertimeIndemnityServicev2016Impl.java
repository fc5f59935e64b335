/*
 * Computes the Cameroon 2016 overtime indemnity for code 204 by getting an hourly salary from an
 * HourlySalaryContext keyed CMR, 130 and 2016 (the key that HourlySalaryService2016Impl reports),
 * then weighting the overtime hours under keys 110 to 113.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.OvertimeIndemnityService;

/**
 * Cameroon 2016 Implementation Indemnité d'heures supplémentaires = salaire
 * horaire * heures supplémentaires majorées (20%, 30%, 40%, 50%)
 *
 */
public class OvertimeIndemnityServicev2016Impl implements OvertimeIndemnityService  {

	@Override
	public Double calculate(Map<String, Object> params) {
		
		HourlySalaryContext context = new HourlySalaryContext(CountryCode.CMR, "130", 2016);
		Double hourlySalary = context.calculate(params);
		// Missing hour keys default to 0.0, but a key that is present with a null value makes the
		// sum below throw NullPointerException.
		Double overtimeHours20 = (Double) params.getOrDefault("110", 0.0);
		Double overtimeHours30 = (Double) params.getOrDefault("111", 0.0);
		Double overtimeHours40 = (Double) params.getOrDefault("112", 0.0);
		Double overtimeHours50 = (Double) params.getOrDefault("113", 0.0);

		// For example, hourly 1000 with 10 hours under 110 and 5 under 113 gives 1000 × (12 + 7.5)
		// = 19500.
		return hourlySalary
				* (overtimeHours20 * 1.2d + overtimeHours30 * 1.3d + overtimeHours40 * 1.4d + overtimeHours50 * 1.5d);
	}

	@Override
	public CountryCode country() {
		return CountryCode.CMR;
	}

	@Override
	public int version() {
		return 2016;
	}

	@Override
	public String code() {
		return "204";
	}

}
