/*
 * Computes a CIV contribution under code "424", version 2020, that only the employer pays: a fixed
 * percentage of the smaller of two input amounts.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class PresFamServicev2020Impl implements DeductionService {

  @Override
  public Double calculateEmployee(Map<String, Object> params) {
    return 0.0d;
  }

  @Override
  public Double calculateEmployer(Map<String, Object> params) {
    // Both entries must be non-null Doubles, or the cast or the unboxing in Math.min throws. For
    // example, 200000 and 75000 give 75000 * 5.75 * 0.01 = 4312.5.
    Double value = (Double) params.get("305");
    Double minSalary = (Double) params.get("152");
    return Math.min(value, minSalary) * PRES_FAM_RATE * 0.01d;
  }

  private static final Double PRES_FAM_RATE = 5.75d;

  @Override
  public CountryCode country() {
    return CountryCode.CIV;
  }

  @Override
  public String code() {
    return "424";
  }

  @Override
  public int version() {
    return 2020;
  }
}
