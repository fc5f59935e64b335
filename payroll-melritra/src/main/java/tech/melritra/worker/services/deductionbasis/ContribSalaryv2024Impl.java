/*
 * Builds a CMR contribution basis under code "306", version 2024. It sums params keys 200 to 369,
 * skipping the listed fee items. It then adds, for each recognised advantage key from 370 to 379,
 * a fixed share of that sum. The advantage keys lie above 369, so no amount is counted in both
 * passes.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class ContribSalaryv2024Impl implements DeductionBasisService {
  @Override
  public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
    Double base = params.entrySet().stream()
      .filter(entry -> {
        // Every params key must parse as an int, or NumberFormatException is thrown. Values are
        // parsed from their toString form.
        int key = Integer.parseInt(entry.getKey());
        boolean all = (key >= 200) && (key <= 369);
        return (all) && (!Arrays.asList(PROFESIONAL_FEES_ITEMS).contains(entry.getKey()));
      })
      .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
      .sum();
      
    // Keys other than 373 and 374 add their rate once, whatever their map value. For example, a
    // base of 200000 with 370 and 376 present adds 30000 + 10000 = 40000.
    return base + advantagesInKind.entrySet().stream()
      .filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey()))
      .mapToDouble(entry -> {
        double d;
        switch (entry.getKey()) {
          case "370": d = base * 0.15d; break;
          case "372": d = base * 0.04d; break;
          case "371": d = base * 0.02d; break;
          case "373": 
            // Here the map value is a count: 2 with a base of 300000 adds 60000. Key 374 scales
            // the same way at 5% per unit.
            Double vehicles = Double.parseDouble(entry.getValue().toString());
            d = 0.10d * vehicles * base; 
            break;
          case "374": 
            Double domestics = Double.parseDouble(entry.getValue().toString());
            d = 0.05d * domestics * base;
            break;
          case "375": d = base * 0.10d; break;
          case "376": d = base * 0.05d; break;
          case "377": d = base * 0.10d; break;
          case "378": d = base * 0.05d; break;
          case "379": d = base * 0.05d; break;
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
    return "306";
  }

  @Override
  public int version() {
    return 2024;
  }

  private static final String[] PROFESIONAL_FEES_ITEMS = {"210", "212","214","217","221","224","234","235","238"};
  private static final String[] EXCEPTIONAL_INCOMES = {"330","332","333"};
  private static final String[] ADVANTAGES_IN_KIND = {"370","371","372","373","374","375","376","377","378","379"};
}
