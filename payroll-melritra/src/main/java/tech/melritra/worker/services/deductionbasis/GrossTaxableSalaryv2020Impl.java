/*
 * Computes a CIV taxable-salary basis under code "303", version 2020, as the sum of three parts.
 * The first part is items 200 to 369 outside the exempted list, with item 212 lowered by a
 * locality allowance. The second is the exempted items in excess of one tenth of a gross amount
 * obtained through DeductionBasisContext for code "300". The third is fixed amounts for advantages
 * in kind, sized by counts held in the advantage map under "146", "291" and "292".
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class GrossTaxableSalaryv2020Impl implements DeductionBasisService {
  @Override
  public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {

    // The gross amount is computed from the same two maps and only sets the exemption ceiling
    // applied to the exempted items below.
    DeductionBasisContext context = new DeductionBasisContext(CountryCode.CIV, "300", 2020);

    Double grossSalary = context.calculate(params, advantagesInKind);

    Double nonExemptedSalary =
        params.entrySet().stream()
            .filter(
                entry -> {
                  int key = Integer.parseInt(entry.getKey());
                  boolean all = (key >= 200) && (key <= 369);
                  return (all) && (!Arrays.asList(EXEMPTED_ITEMS).contains(entry.getKey()));
                })
            .mapToDouble(
                entry -> {
                  // Item 212 stays in the sum but is reduced by an allowance chosen from the Long
                  // under params key "187", and never drops below zero. A null or unmatched
                  // locality takes the 20000 allowance, so 45000 becomes 25000 and 15000 becomes
                  // 0.
                  if ("212".equals(entry.getKey())) {
                    Long localityId = (Long) params.get("187");
                    if (ABIDJAN_ID.equals(localityId)) {
                      return Math.max(
                          Double.parseDouble(entry.getValue().toString()) - FEES_ABIDJAN, 0.0d);
                    } else if (BOUAKE_ID.equals(localityId)) {
                      return Math.max(
                          Double.parseDouble(entry.getValue().toString()) - FEES_BOUAKE, 0.0d);
                    }
                    return Math.max(
                        Double.parseDouble(entry.getValue().toString()) - FEES_OTHERS, 0.0d);
                  } else {
                    return Double.parseDouble(entry.getValue().toString());
                  }
                })
            .sum();

    Double indemnitiesSalary =
        params.entrySet().stream()
            .filter(entry -> Arrays.asList(EXEMPTED_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
            .sum();

    // Exempted items are excused only up to a tenth of the gross amount. For example, 120000
    // against a gross of 1000000 leaves 120000 - 100000 = 20000 taxable, and anything under the
    // ceiling adds 0.
    Double nonExemptedIndemnities = Math.max(indemnitiesSalary - grossSalary / 10.0d, 0.0d);

    Double advantagesInKindAmount =
        advantagesInKind.entrySet().stream()
            .filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey()))
            .mapToDouble(
                entry -> {
                  // The count under "146" selects table index count - 1, capped at 6, so counts of
                  // 7 or more share the last entry. For example, 3 gives HOUSING 160000 and
                  // FURNITURE 40000. Only the presence of an advantage key matters here, since its
                  // own map value is never read.
                  int pieces = advantagesInKind.getOrDefault("146", 0);

                  double amount;
                  switch (entry.getKey()) {
                    case "280":
                      amount = HOUSING[Math.min(6, pieces - 1)];
                      break;
                    case "281":
                      amount = FURNITURE[Math.min(6, pieces - 1)];
                      break;
                    case "282":
                      // A "291" value of 1 or more adds the flat pool amount on top of the water
                      // entry.
                      Double poolAmount =
                          advantagesInKind.getOrDefault("291", 0) >= 1 ? SWIM_POOL : 0.0d;
                      amount = WATER[Math.min(6, pieces - 1)] + poolAmount;
                      break;
                    case "284":
                      // Each unit under "292" adds AIR_CONDITIONING. For example, 3 pieces and 2
                      // units give 30000 + 2 * 20000 = 70000.
                      int heatedPieces = advantagesInKind.getOrDefault("292", 0);

                      amount =
                          ELECTRICITY[Math.min(6, pieces - 1)] + heatedPieces * AIR_CONDITIONING;
                      break;
                    case "288":
                      amount = HOUSE_PEOPLE;
                      break;
                    case "286":
                      amount = GUARDIAN;
                      break;
                    case "287":
                      amount = GARDENER;
                      break;
                    case "289":
                      amount = COOKER;
                      break;
                    // Listed keys without a case here, such as 283, 291 and 292, add nothing by
                    // themselves. Keys 291 and 292 only raise the water and electricity amounts.
                    default:
                      amount = 0.0d;
                      break;
                  }

                  return amount;
                })
            .sum();

    return nonExemptedSalary + advantagesInKindAmount + nonExemptedIndemnities;
  }

  @Override
  public CountryCode country() {
    return CountryCode.CIV;
  }

  @Override
  public String code() {
    return "303";
  }

  @Override
  public int version() {
    return 2020;
  }

  private static Double FEES_ABIDJAN = 30000.0d;
  private static Double FEES_BOUAKE = 24000.0d;
  private static Double FEES_OTHERS = 20000.0d;
  private static Long ABIDJAN_ID = 0L;
  private static Long BOUAKE_ID = 0L;

  private static Double HOUSE_PEOPLE = 60000.0d;
  private static Double GUARDIAN = 50000.0d;
  private static Double GARDENER = 50000.0d;
  private static Double COOKER = 90000.0d;
  private static Double SWIM_POOL = 30000.0d;
  private static Double AIR_CONDITIONING = 20000.0d;
  /**
   * These tables are read at index count - 1, capped at 6, so each needs at least seven entries.
   */
  private static final Double[] HOUSING =
      new Double[] {
        60000.0d, 80000.0d, 160000.0d, 300000.0d, 480000.0d, 600000.0d, 800000.0d,
      };
  private static final Double[] FURNITURE =
      new Double[] {
        10000.0d, 20000.0d, 40000.0d, 60000.0d, 80000.0d, 100000.0d, 150000.0d,
      };
  private static final Double[] ELECTRICITY =
      new Double[] {
        10000.0d, 20000.0d, 30000.0d, 40000.0d, 50000.0d, 60000.0d, 70000.0d,
      };
  private static final Double[] WATER =
      new Double[] {
        10000.0d, 15000.0d, 20000.0d, 30000.0d, 40000.0d, 50000.0d, 60000.0d,
      };

  private static final String[] EXEMPTED_ITEMS = {
    "210",
    "214",
    "217",
    "215",
    "236",
    "211",
    "216",
  };
  private static final String[] ADVANTAGES_IN_KIND = {
    "280", "281", "282", "283", "284", "285", "286", "287", "288", "289", "290", "291", "292", "293",
    "294", "295", "296",
  };
}
