/*
 * Computes the GAB 2019 IRPP employee amount share by share. It abates the gross taxable salary by
 * 20 %, with the abatement capped at 833333, and divides by the shares. It then picks a bracket
 * formula for that base and multiplies the result back by the shares. The employer part is always
 * 0.
 */
package tech.melritra.worker.deduction;

import static tech.melritra.worker.api.util.CommonCodes.CODE_EMPLOYEE_SHARES;
import static tech.melritra.worker.constants.GABElementCode.CODE_IRPP;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_TAXABLE_SALARY;

import java.util.Arrays;
import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class IRPPServicev2019Impl implements DeductionService {
    private static final Double PROFESSIONAL_COSTS_RATE = 0.2d;
    private static final Double MAX_PROFESSIONAL_COSTS = 833333d;

    @Override
    /**
     * taxableSalary mapped by 305.
     * shares mapped by 117.
     */
    public Double calculateEmployee(Map<String, Object> params) {
        // Both values are cast to Double, so both must be present and stored as Double.
        Double value = (Double) params.get(CODE_GROSS_TAXABLE_SALARY);
        Double shares = (Double) params.get(CODE_EMPLOYEE_SHARES);
        // Monthly base for one share, after the abatement for professional costs
        Double base = (value - Math.min(value * PROFESSIONAL_COSTS_RATE, MAX_PROFESSIONAL_COSTS)) / shares;
        // A base equal to a bound goes to the bracket below it, and any base at or under the first
        // bound stays at index 0. Example: 1000000 with 2 shares gives a base of 400000, insertion
        // point 5 and index 4, so 0.20 × 400000 − 40500 = 39500, and 39500 × 2 = 79000.
        int rawIndex = Arrays.binarySearch(rangeArray, base);
        int index = Math.max((rawIndex >= 0 ? rawIndex - 1 : (-1 * (rawIndex + 1)) - 1), 0);
        Expression e = new ExpressionBuilder(formulaArray[index]).variables("BASE").build();
        e.setVariable("BASE", base);
        return e.evaluate() * shares;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        return 0.0;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_IRPP;
    }

    @Override
    public int version() {
        return 2019;
    }

    /**
     * formulaArray[i] applies to bases above rangeArray[i] up to and including rangeArray[i+1].
     */
    private Double[] rangeArray = {0d, 125000d, 160000d, 225000d, 300000d, 430000d, 625000d, 916666d, 999999999d};
    private String[] formulaArray = {"0",
            "0.05*BASE-6250", "0.10*BASE-14250", "0.15*BASE-25500", "0.20*BASE-40500",
            "0.25*BASE-62000", "0.30*BASE-93250", "0.35*BASE-139083"};
}
