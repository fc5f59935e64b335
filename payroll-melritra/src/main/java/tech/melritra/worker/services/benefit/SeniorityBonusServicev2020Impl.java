package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.SeniorityBonusService;

/**
 * Cote d'Ivoire 2020 Implementation Prime d'anciennete = 1% du salaire de base
 * par année d'ancienneté, à partir de 2 ans, plafonnée à 25%
 *
 */
public class SeniorityBonusServicev2020Impl implements SeniorityBonusService {

  @Override
  public Double calculate(Map<String, Object> params) {

	  Double seniorityYears = (Double) params.get("100");
	  Double baseSalary = (Double) params.get("200");
	  
	  // Years are capped at 25, e.g. 30 years on 100000 gives 25000; under 2 years gives 0.
	  return seniorityYears >= 2d ? Math.min(seniorityYears, 25d) * .01*(baseSalary) : 0d;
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
	return "206";
}
}
