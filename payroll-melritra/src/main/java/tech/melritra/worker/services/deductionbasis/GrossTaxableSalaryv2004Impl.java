/*
 * Computes a CMR taxable-salary basis under code "305", version 2004. It sums params keys 200 to
 * 369 that are outside both the fee list and the in-kind indemnity list. It then adds each
 * recognised advantage in kind, capped at a percentage of that sum. The cap is compared against
 * the params amount stored under the same advantage key, so each advantage contributes the smaller
 * of its declared amount and its percentage.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class GrossTaxableSalaryv2004Impl implements DeductionBasisService {
  @Override
  public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
    Double taxableSalary = params.entrySet().stream()
      .filter(entry -> {
        // Every params key must parse as an int. Values are parsed from their toString form.
        int key = Integer.parseInt(entry.getKey());
        boolean all = (key >= 200) && (key <= 369);
        return (all) 
          && (!Arrays.asList(PROFESIONAL_FEES_ITEMS).contains(entry.getKey()))
          && (!Arrays.asList(INDEMNITIES_IN_KIND).contains(entry.getKey()));
      })
      .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
      .sum();
      
    return taxableSalary + advantagesInKind.entrySet().stream()
      .filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey()))
      .mapToDouble(entry -> {
        double min;
        switch (entry.getKey()) {
          // A missing params entry defaults to Double.MAX_VALUE, so Math.min falls back to the
          // percentage. With a sum of 400000, a declared 50000 under 370 yields 50000, and an
          // undeclared 370 yields 60000. Keys from 370 up lie outside 200 to 369, so they never
          // enter the first sum.
          case "370": min = Math.min(
            Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
            taxableSalary * 0.15d); 
            break;
          case "372": min = Math.min(
            Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
            taxableSalary * 0.04d); 
            break;
          case "371": min = Math.min(
            Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
            taxableSalary * 0.02d); 
            break;
          case "373": 
            // Only 373 multiplies its cap by the count in the advantage map. Key 374 uses a flat
            // 5% whatever its count.
            Double number = Double.parseDouble(entry.getValue().toString());
            min = Math.min(
              Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
              0.10d * number * taxableSalary); 
            break;
          case "374": min = Math.min(
            Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
            taxableSalary * 0.05d); 
            break;
          case "375": min = Math.min(
            Double.parseDouble(params.getOrDefault(entry.getKey(), Double.MAX_VALUE).toString()), 
            taxableSalary * 0.10d); 
            break;
          default: min = 0.0d;
        }
        return min;
      })
      .sum();
    }

  @Override
  public CountryCode country() {
    return CountryCode.CMR;
  }

  @Override
  public String code() {
    return "305";
  }

  @Override
  public int version() {
    return 2004;
  }

  private static final String[] PROFESIONAL_FEES_ITEMS = {"210", "214","217","221","224","234","235","238"};
  private static final String[] EXCEPTIONAL_INCOMES = {"330","332","333","334","335"};
  private static final String[] INDEMNITIES_IN_KIND = {"233","239","245","246","247","248"};
  private static final String[] ADVANTAGES_IN_KIND = {"370","371","372","373","374","375"};
}
