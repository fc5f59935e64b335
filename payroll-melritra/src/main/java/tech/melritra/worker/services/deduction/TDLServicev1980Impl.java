/*
 * Looks up a fixed employee deduction for CMR under code "402", version 1980, from a bracket table
 * keyed on the "200" input amount. The employer share is zero.
 */
package tech.melritra.worker.services.deduction;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class TDLServicev1980Impl implements DeductionService {

  @Override
  public Double calculateEmployee(Map<String, Object> params) {
    Double value = (Double) params.get("200");
    // Both an exact hit at i and an insertion point at i become bracket i - 1, never below 0. For
    // example, 80000 inserts at 2 and gives 250, while exactly 62000 hits index 1 and gives 0.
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
    return "402";
  }

  @Override
  public int version() {
    return 1980;
  }

  private Double[] rangeArray = {
    0.0d, 62000d, 75000d, 100000d, 125000d, 150000d, 200000d, 250000d, 300000d,
    500000d, 999999999d
  };
  private Double[] valueArray = {0.0d, 250d, 500.0d, 750d, 1000d, 1250d, 1500.0d, 2000d, 2250d, 2500d};
}
