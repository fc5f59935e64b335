/*
 * Computes the Gabon benefits-in-kind amount, registered as version 2022. It gets the annual gross
 * salary from the version 2019 gross-salary service through DeductionBasisContext. It subtracts
 * the listed 91bis items and the employee CNSS and CNAMGS contributions from it to form a basis.
 * It then adds a fixed share of that basis for each benefit code present in advantagesInKind. Only
 * the presence of a code counts, not its mapped value.
 */
package tech.melritra.worker.deductionbasis;

import static tech.melritra.worker.constants.GABElementCode.CODE_CNAMGS;
import static tech.melritra.worker.constants.GABElementCode.CODE_CNSS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_BENEFITS_IN_KIND;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_SALARY;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class AdvantagesInKindSalaryv2022Impl implements DeductionBasisService {

    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // Calculate annual gross pay
        var context = new DeductionBasisContext(CountryCode.GAB, CODE_GROSS_SALARY, 2019);
        // advantagesInKind is passed through unchanged, so the gross figure may itself depend on
        // the same benefit codes.
        Double grossSalary = context.calculate(params, advantagesInKind);
        // Substract from gross pay amount the items definied in 91bis
        Double article91BisItemsAmount = params.entrySet().stream()
            .filter(entry -> Arrays.asList(ARTICLES_91BIS_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum();

        // Substract from gross pay CNSS contribution amount
        var cnssAmount = new DeductionContext(CountryCode.GAB,CODE_CNSS,2016).calculateEmployee(params);
        // Substract from gross pay CNAMGS contribution amount
        var cnamgsAmount = new DeductionContext(CountryCode.GAB,CODE_CNAMGS,2016).calculateEmployee(params);
        // Example: gross 1,200,000, 91bis items 100,000, CNSS 50,000, CNAMGS 50,000 give a basis
        // of 1,000,000.
        Double advantagesInKindBasis = grossSalary - article91BisItemsAmount - cnssAmount - cnamgsAmount;
        
        // With a basis of 1,000,000 and codes 370 and 371 present, the result is 150,000 + 50,000
        // = 200,000, and an empty map gives 0.
        return advantagesInKind.entrySet().stream().filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey())).mapToDouble(entry -> {
            return switch (entry.getKey()) {
                case "370" -> 0.15 * advantagesInKindBasis;
                case "371", "372", "373" -> 0.05 * advantagesInKindBasis;
                case "374" -> 0.25 * advantagesInKindBasis;
                // The filter already limits keys to the five listed codes, so this branch only
                // makes the String switch expression exhaustive.
                default -> 0d;
            };
        }).sum();
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_BENEFITS_IN_KIND;
    }

    @Override
    public int version() {
        return 2022;
    }

    /**
     * Values of matching params are parsed from their toString form, so a null value or a
     * non-numeric one throws.
     */
    private static final String[] ARTICLES_91BIS_ITEMS = {"210", "211", "214", "240", "232", "246", "247", "248", "215"};

    private static final String[] ADVANTAGES_IN_KIND = {"370", "371", "372", "373", "374"};
}
