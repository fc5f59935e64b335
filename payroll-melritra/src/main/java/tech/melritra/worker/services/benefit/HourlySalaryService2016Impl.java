/*
 * Computes the Cameroon 2016 hourly salary for code 130 by summing every params entry whose key is
 * in CODES_HOURLY_SALARY and dividing that sum by the hours stored under key 105.
 */
package tech.melritra.worker.services.benefit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.HourlySalaryService;

/**
 * Cameroon 2016 Implementation Salaire horaire = Montant mensuel brut
 * (assiette CNSS)/nombre d’heures payées
 *
 */
public class HourlySalaryService2016Impl implements HourlySalaryService {

  @Override
  public Double calculate(Map<String, Object> params) {
	Double requiredWorkingHours = (Double) params.get("105");

    // Entries with null values are skipped, and any other value is parsed from its toString, so a
    // non-numeric value throws NumberFormatException. For example, 200=150000 and 208=30000 with
    // 105=180.0 give 180000/180 = 1000. A missing key 105 throws NullPointerException on unboxing,
    // and 0.0 yields Infinity or NaN.
    return params.entrySet().stream()
        .filter(entry -> entry.getValue() != null && CODES_HOURLY_SALARY.contains(entry.getKey()))
        .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
        .sum() / requiredWorkingHours;
  }

  @Override
  public int version() {
    return 2016;
  }

  @Override
  public String code() {
    return "130";
  }

  /**
   * The order of these keys does not matter, because they are only checked with contains.
   */
  private static final List<String> CODES_HOURLY_SALARY = Arrays.asList("200", 
		  "208", 
		  "210", 
		  "211", 
		  "213", 
		  "214", 
		  "216", 
		  "228", 
		  "220", 
		  "221", 
		  "222", 
		  "229",
		  "230",
		  "231",
		  "232"
		  );
  
  @Override
	public CountryCode country() {
		return CountryCode.CMR;
	}
}
