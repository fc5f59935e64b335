/*
 * Computes the Gabon gross taxable salary. It derives a basis from the version 2019 gross salary
 * minus the 91bis items and the employee CNSS and CNAMGS contributions, then values benefit codes
 * from advantagesInKind against it. Pay items coded 200 to 369 pass through a per-code rule: some
 * are halved, capped against the basis or a fixed ceiling, reduced by an exemption, or dropped.
 * The 91.1.1 items are then added in full, and both contributions are subtracted once more from
 * the total. Every params key must parse as an integer, because of the range test.
 */
package tech.melritra.worker.deductionbasis;

import static tech.melritra.worker.api.util.CommonCodes.CODE_EMPLOYEE_CHILDREN;
import static tech.melritra.worker.constants.GABElementCode.CODE_CNAMGS;
import static tech.melritra.worker.constants.GABElementCode.CODE_CNSS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_SALARY;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_TAXABLE_SALARY;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class GrossTaxableSalaryv2019Impl implements DeductionBasisService {

    /**
     * Amount of item 252 that stays untaxed.
     */
    private static final Double MAX_INTERNSHIP_ALLOWANCE = 500000D;

    /**
     * Untaxed amount of item 242 per dependent child.
     */
    private static final Double MAX_CHILD_ALLOWANCE = 20000D;

    /**
     * Absolute ceiling on the accommodation allowance, item 212, before its excess becomes
     * taxable.
     */
    private static final Double MAX_ACCOMODATION_ALLOWANCE = 250000D;

    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {

        // Calculate annual gross pay
        var context = new DeductionBasisContext(CountryCode.GAB, CODE_GROSS_SALARY, 2019);
        // Gross salary also drives the accommodation rule for item 212 below.
        Double grossSalary = context.calculate(params, advantagesInKind);
        // Substract from gross pay amount the items 200 to 369 definied in 91bis
        Double article91BisItemsAmount = params.entrySet().stream()
            .filter(entry -> Integer.parseInt(entry.getKey()) >= 200 && Integer.parseInt(entry.getKey()) <= 369 && !GrossSalaryv2019Impl.isComputed(entry.getKey()) && Arrays.asList(ARTICLES_91BIS_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum();

        // Substract from gross pay CNSS contribution amount
        var cnssAmount = new DeductionContext(CountryCode.GAB,CODE_CNSS,2016).calculateEmployee(params);
        // Substract from gross pay CNAMGS contribution amount
        var cnamgsAmount = new DeductionContext(CountryCode.GAB,CODE_CNAMGS,2016).calculateEmployee(params);
        // Example: gross 1,000,000 minus 91bis items 40,000 and contributions 30,000 + 30,000
        // gives a basis of 900,000.
        Double advantagesInKindBasis = grossSalary - article91BisItemsAmount - cnssAmount - cnamgsAmount;


        // Code 370 is 15% of the basis, codes 371 to 373 are 5% each and 374 is 25%; only which
        // codes are present matters.
        Double advantagesInKindAmount = advantagesInKind.entrySet().stream().filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey())).mapToDouble(entry -> {
            return switch (entry.getKey()) {
                case "370" -> 0.15 * advantagesInKindBasis;
                case "371", "372", "373" -> 0.05 * advantagesInKindBasis;
                case "374" -> 0.25 * advantagesInKindBasis;
                default -> 0d;
            };
        }).sum();

        // Items in the 91bis or 91.1.1 lists are excluded here, so 91.1.1 items escape the
        // per-code rules and are added whole later.
        Double taxableItemsAmount = params.entrySet().stream()
            .filter(entry -> Integer.parseInt(entry.getKey()) >= 200 && Integer.parseInt(entry.getKey()) <= 369 && !GrossSalaryv2019Impl.isComputed(entry.getKey()) && !Arrays.asList(ARTICLES_91BIS_ITEMS).contains(entry.getKey()) && !Arrays.asList(ARTICLES_91_11_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> {
                return switch (entry.getKey()) {
                    // Items 333 and 336 count for half, so 80,000 adds 40,000.
                    case "333", "336" -> 0.5 * Double.parseDouble(entry.getValue().toString());
                    // Example with gross 1,000,000, item 212 of 300,000 and basis 900,000: the
                    // ceiling is min(0.4 × 700,000, 250,000) = 250,000, the excess is 50,000, the
                    // capped part is min(300,000, 135,000) = 135,000, and the item adds 185,000.
                    case "212" -> {
                        Double grossSalaryBefAcc = grossSalary - Double.parseDouble(entry.getValue().toString());
                        Double maxAccAmount = Math.min( 0.4 * grossSalaryBefAcc, MAX_ACCOMODATION_ALLOWANCE);
                        Double additionalAmount = Math.max(Double.parseDouble(entry.getValue().toString()) - maxAccAmount, 0D);
                        yield Math.min(Double.parseDouble(entry.getValue().toString()), 0.15 * advantagesInKindBasis) + additionalAmount;
                    }
                    // Only the internship amount above 500,000 is taxed, so 600,000 adds 100,000
                    // and 400,000 adds 0.
                    case "252" -> Math.max(Double.parseDouble(entry.getValue().toString()) - MAX_INTERNSHIP_ALLOWANCE, 0D);
                    // Each of these items is capped at 5% of the basis, so 60,000 against a basis
                    // of 900,000 adds 45,000.
                    case "270", "271", "272" -> Math.min(Double.parseDouble(entry.getValue().toString()), 0.05 * advantagesInKindBasis);
                    // The children count must be a Number, or the cast throws; 3 children exempt
                    // 60,000, so 80,000 adds 20,000 and 50,000 adds 0.
                    case "242" -> {
                        // Only the part above the per-child exemption is taxable
                        double children = ((Number) params.getOrDefault(CODE_EMPLOYEE_CHILDREN, 0D)).doubleValue();
                        yield Math.max(Double.parseDouble(entry.getValue().toString()) - children * MAX_CHILD_ALLOWANCE, 0D);
                    }
                    // Items 334 and 335 never add to taxable salary.
                    case "334", "335" -> 0D;
                    // Item 273 is capped at the lower of 25% of the basis and 120,000; with a
                    // basis of 400,000 the cap is 100,000.
                    case "273" -> Math.min(Double.parseDouble(entry.getValue().toString()), Math.min(0.25 * advantagesInKindBasis, 120000D));
                    // Any other code counts at its full value.
                    default -> Double.parseDouble(entry.getValue().toString());
                };
            }).sum();
        // The items defined in 91.1.1 are added after calculating the taxable items amount
        Double article9111ItemsAmount = params.entrySet().stream()
            .filter(entry -> Arrays.asList(ARTICLES_91_11_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum();
        
        // CNSS and CNAMGS contributions are substracted from the total of taxable items, 91.1.1 items and advantages in kind
        return taxableItemsAmount + article9111ItemsAmount + advantagesInKindAmount - cnssAmount - cnamgsAmount; 
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_GROSS_TAXABLE_SALARY;
    }

    @Override
    public int version() {
        return 2022;
    }

    /**
     * The switch inside the benefit stream relies on keys having passed this filter.
     */
    private static final String[] ADVANTAGES_IN_KIND = {"370", "371", "372", "373", "374"};

    private static final String[] INDEMNITIES_IN_KIND = {"212", "270", "271", "272", "273"};

    private static final String[] ARTICLES_91_11_ITEMS = {"220", "219", "250", "251", "330", "331", "338"};

    private static final String[] ARTICLES_91BIS_ITEMS = {"210", "211", "214", "240", "232", "246", "247", "248", "215"};

    private static final String[] ARTICLES_91TER_ITEMS = {"334", "335", "333", "336", "337"};
}
