/*
 * Computes the Côte d'Ivoire 2020 overtime indemnity for code 204 by using the hourly salary from
 * an HourlySalaryContext keyed CIV, 130 and 2020 (the key that HourlySalaryServicev2020Impl
 * reports), weighted by the hours under keys 110 to 113.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.OvertimeIndemnityService;

/**
 * Cote d'Ivoire 2020 Implementation Indemnité d'heures supplémentaires = salaire
 * horaire * heures supplémentaires majorées (15%, 50%, 75%, 100%)
 *
 */
public class OvertimeIndemnityServicev2020Impl implements OvertimeIndemnityService  {

	@Override
	public Double calculate(Map<String, Object> params) {
		
		HourlySalaryContext context = new HourlySalaryContext(CountryCode.CIV, "130", 2020);
		Double hourlySalary = context.calculate(params);
		// Absent keys count as zero hours, and each value present must be a Double, or the cast
		// throws ClassCastException.
		Double overtimeHours15 = (Double) params.getOrDefault("110", 0.0);
		Double overtimeHours50 = (Double) params.getOrDefault("111", 0.0);
		Double overtimeHours75 = (Double) params.getOrDefault("112", 0.0);
		Double overtimeHours100 = (Double) params.getOrDefault("113", 0.0);

		// For example, hourly 1000 with 8 hours under 110 and 2 under 113 gives 1000 × (9.2 + 4) =
		// 13200.
		return hourlySalary
				* (overtimeHours15 * 1.15d + overtimeHours50 * 1.5d + overtimeHours75 * 1.75d + overtimeHours100 * 2d);
	}

	@Override
	public CountryCode country() {
		return CountryCode.CIV;
	}

	@Override
	public int version() {
		return 2020;
	}

	@Override
	public String code() {
		return "204";
	}

}
