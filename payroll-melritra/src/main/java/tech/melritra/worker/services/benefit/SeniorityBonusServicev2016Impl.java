/*
 * Computes the Cameroon 2016 seniority bonus for code 206 from the years under key 100 and the
 * salary under key 132.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.SeniorityBonusService;

/**
 * Cameroon 2016 Implementation Prime d'anciennete = 1% du salaire catégoriel
 * par année d'ancienneté, à partir de 2 ans
 *
 */
public class SeniorityBonusServicev2016Impl implements SeniorityBonusService {

  @Override
  public Double calculate(Map<String, Object> params) {
	  
	Double seniorityYears = (Double) params.get("100");
	Double categorySalary = (Double) params.get("132");
    // For example, 5 years on 200000 gives 10000, and 1.5 years gives 0. A missing key 100 throws
    // NullPointerException.
    return seniorityYears >= 2d ? seniorityYears * .01 * categorySalary : 0d;
  }

  @Override
  public String code() {
    return "206";
  }

  @Override
public CountryCode country() {
	return CountryCode.CMR;
}

	@Override
	public int version() {
		return 2016;
	}

}
