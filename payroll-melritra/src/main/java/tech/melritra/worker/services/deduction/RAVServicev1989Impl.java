/*
 * Looks up a fixed employee deduction for CMR under code "403", version 1989, from a bracket table
 * keyed on the "305" input amount. The employer share is zero.
 */
package tech.melritra.worker.services.deduction;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class RAVServicev1989Impl implements DeductionService {
  @Override
  public Double calculateEmployee(Map<String, Object> params) {
    Double value = (Double) params.get("305");
    // binarySearch returns the bound's index on an exact hit and -(insertionPoint + 1) otherwise,
    // and both map to bracket i - 1, clamped at 0. For example, 120000 inserts at 3 and gives
    // 1950, exactly 100000 hits index 2 and gives 700, and 0 or any negative amount gives 0.
    int rawIndex = Arrays.binarySearch(rangeArray, value);
    // valueArray[i] applies to values in (rangeArray[i], rangeArray[i + 1]]
    int index = Math.max(rawIndex >= 0 ? rawIndex - 1 : (-1 * (rawIndex + 1) - 1), 0);
    return valueArray[index];
  }

  @Override
  public Double calculateEmployer(Map<String, Object> params) {
    return 0.0d;
  }

  @Override
  public CountryCode country() {
    return CountryCode.CMR;
  }

  @Override
  public String code() {
    return "403";
  }

  @Override
  public int version() {
    return 1989;
  }

  /**
   * The bounds must stay in ascending order for binarySearch to work, and valueArray[i] is the
   * amount for the bracket that starts at rangeArray[i].
   */
  private Double[] rangeArray = {
    0.0d, 50000d, 100000d, 200000d, 300000d, 400000d, 500000d, 600000d,
    700000d, 800000d, 900000d, 1000000d, 999999999d
  };
  private Double[] valueArray = {
    0d, 700d, 1950d, 3250d, 4550d, 5850d, 7150d, 8450d, 9750d, 11050d, 12350d, 13000d
  };
}
