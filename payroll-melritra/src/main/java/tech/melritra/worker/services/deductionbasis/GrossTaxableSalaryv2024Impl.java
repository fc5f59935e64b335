/*
 * Computes the CMR taxable-salary basis under code "305", version 2024. It sums params keys 200 to
 * 369 that are outside the fee and in-kind indemnity lists. It then adds, for each recognised
 * advantage key, a fixed share of that sum. The advantage amounts depend only on that sum and, for
 * 373 and 374, on the count held in the advantage map.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class GrossTaxableSalaryv2024Impl implements DeductionBasisService {
  @Override
  public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
    Double taxableSalary = params.entrySet().stream()
      .filter(entry -> {
        // Every params key must parse as an int, or NumberFormatException is thrown. Values are
        // parsed through toString.
        int key = Integer.parseInt(entry.getKey());
        boolean all = (key >= 200) && (key <= 369);
        return (all) 
          && (!Arrays.asList(PROFESIONAL_FEES_ITEMS).contains(entry.getKey()))
          && (!Arrays.asList(INDEMNITIES_IN_KIND).contains(entry.getKey()));
      })
      .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
      .sum();
      
    // Advantage keys 370 to 379 lie outside 200 to 369, so none of them is counted in both passes.
    return taxableSalary + advantagesInKind.entrySet().stream()
      .filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey()))
      .mapToDouble(entry -> {
        double d;
        switch (entry.getKey()) {
          case "370": d = taxableSalary * 0.15d; break;
          case "372": d = taxableSalary * 0.04d; break;
          case "371": d = taxableSalary * 0.02d; break;
          case "373": 
            // For example, a sum of 500000 with 1 under 373 and 2 under 374 adds 50000 + 50000 =
            // 100000. The other keys add their share once, ignoring their map value.
            Double vehicles = Double.parseDouble(entry.getValue().toString());
            d = 0.10d * vehicles * taxableSalary; 
            break;
          case "374": 
            Double domestics = Double.parseDouble(entry.getValue().toString());
            d = 0.05d * domestics * taxableSalary;
            break;
          case "375": d = taxableSalary * 0.10d; break;
          case "376": d = taxableSalary * 0.05d; break;
          case "377": d = taxableSalary * 0.10d; break;
          case "378": d = taxableSalary * 0.05d; break;
          case "379": d = taxableSalary * 0.05d; break;
          default: d = 0.0d;
        }
        return d;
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
    return 2024;
  }

  private static final String[] PROFESIONAL_FEES_ITEMS = {"210", "214","217","221","224","234","235","238"};
  private static final String[] EXCEPTIONAL_INCOMES = {"330","332","333","334","335"};
  private static final String[] ADVANTAGES_IN_KIND = {"370","371","372","373","374","375","376","377","378","379"};
  private static final String[] INDEMNITIES_IN_KIND = {"233","239","245","246","247","248","249","250","251","252"};
}
