/*
 * Computes the employee IRPP as a progressive amount on a monthly base. A salary at or below
 * MIN_GROSS_TAXABLE_SALARY owes nothing. Otherwise the base is 70 percent of the gross taxable
 * salary, less the employee PVID amount requested for version 1974 through a DeductionContext and
 * less a fixed allowance. Binary search in rangeArray picks the bracket, and the matching exp4j
 * formula is evaluated with BASE bound to the base.
 */
package tech.melritra.worker.services.deduction;

import java.util.Arrays;
import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class IRPPServicev2004Impl implements DeductionService {
    private static final Double MIN_GROSS_TAXABLE_SALARY = 62000d;

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        // The bound is inclusive: exactly 62000 gives 0, and the PVID lookup is then skipped.
        if(value <= MIN_GROSS_TAXABLE_SALARY) return 0d;
        DeductionContext context = new DeductionContext(CountryCode.CMR, CMRElementCode.CODE_PVID, 1974);
        // 41666.67 is 500000 / 12
        Double base = 0.7 * value - context.calculateEmployee(params) - 41666.666666666664;
        int rawIndex = Arrays.binarySearch(rangeArray, base);
        // binarySearch returns either the hit position or minus the insertion point minus one.
        // Both are turned into the index of the bracket whose lower bound lies below the base, and
        // a base exactly on a bound takes the lower bracket, where the formulas agree. Example: a
        // gross of 500000 with a PVID of 8400 gives base 299933.33, insertion point 3 and index 2,
        // so the tax is 29166.67 + 0.25 * 49933.33 = 41650.
        int index = Math.max((rawIndex >= 0 ? rawIndex - 1 : (-1 * (rawIndex + 1)) - 1), 0);
        String formula = formulaArray[index];
        String[] variables = {"BASE"};
        Expression e = new ExpressionBuilder(formula).variables(variables).build();
        e.setVariable("BASE", base);
        return e.evaluate();
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        return 0D;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_IRPP;
    }

    @Override
    public int version() {
        return 2004;
    }

    /**
     * Bracket lower bounds in ascending order, as binarySearch requires; formulaArray[i] applies
     * between rangeArray[i] and rangeArray[i+1].
     */
    private Double[] rangeArray = {0d, 166666.67d, 250000d, 416666.67d, 999999999.99d};
    /**
     * Each formula adds the tax already due on the lower brackets to a marginal rate on the part
     * above its own bound, so the amount is continuous: 0.1 * 166666.67 gives the 16666.67 that
     * starts the next bracket.
     */
    private String[] formulaArray = {"0.1*BASE",
                                    "16666.67+0.15*(BASE-166666.67)", "29166.67+0.25*(BASE-250000.00)",
                                    "70833.34+0.35*(BASE-416666.67)"};
}
