/*
 * Supplies a constant basis of 1.0 for CMR under code "144", version 2020, whatever the two input
 * maps hold.
 */
package tech.melritra.worker.services.deductionbasis.cmr;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class Sharesv2020Impl implements DeductionBasisService {
  @Override
  public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
    return 1.0d;
  }

  @Override
  public CountryCode country() {
    return CountryCode.CMR;
  }

  @Override
  public String code() {
    return "144";
  }

  @Override
  public int version() {
    return 2020;
  }
}
