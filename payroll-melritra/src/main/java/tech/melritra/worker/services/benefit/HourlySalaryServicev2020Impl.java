/*
 * Computes the Côte d'Ivoire 2020 hourly salary for code 130 as the key 200 value divided by the
 * hours under key 105.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.HourlySalaryService;

/**
 * Cote d'Ivoire 2020 Implementation Salaire horaire = Salaire catégoriel*1/ nombre d’heures/mois de base
 *
 */
public class HourlySalaryServicev2020Impl implements HourlySalaryService {

  @Override
  public Double calculate(Map<String, Object> params) {
	Double requiredWorkingHours = (Double) params.get("105");
	  
    // Both keys must hold Doubles, or the casts fail. For example, 180000 over 180.0 hours gives
    // 1000, and the *1.0 does not change the result.
    return (Double) params.get("200")*1.0/requiredWorkingHours;
  }

  @Override
  public int version() {
	    return 2020;
	  }

  @Override
  public String code() {
    return "130";
  }

  @Override
	public CountryCode country() {
		return CountryCode.CIV;
	}
}
