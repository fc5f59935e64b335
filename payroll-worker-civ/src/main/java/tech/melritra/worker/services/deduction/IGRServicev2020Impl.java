/*
 * Computes the CIV IGR income tax for version 2020, on the employee side only. It derives a
 * per-share base from the gross taxable salary and the IS and CN amounts already in params. It
 * then finds that base's bracket in rangeArray by binary search. Finally it evaluates that
 * bracket's exp4j formula from formulaArray, with the base rescaled to the whole household. The
 * two arrays are parallel: formula i applies from rangeArray[i] up to rangeArray[i + 1].
 */
package tech.melritra.worker.services.deduction;

import java.util.Arrays;
import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class IGRServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        
        // Shares divides the base and multiplies the per-share deduction in each formula, so it
        // must be present and non-zero. IS and CN must already be stored under their element
        // codes.
        Double shares = (Double) params.get(LocalConstantCode.CODE_SHARES);
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        Double amountIS = (Double) params.get(CIVElementCode.CODE_IS);
        Double amountCN = (Double) params.get(CIVElementCode.CODE_CN);

        // 15 % abattement sur la base amputée de [IS+CN]
        var base = 0.85 * ((0.8 * value - (amountIS + amountCN)) / shares);        
        
        // Arrays.binarySearch needs rangeArray in ascending order, which it is. It returns the
        // match position, or minus the insertion point minus one.
        var rawIndex =  Arrays.binarySearch(rangeArray, base);
        // An exact match at position k maps to bracket k − 1, so a base of exactly 25000 still
        // uses formula 0. Otherwise the bracket is the insertion point minus one. A negative base
        // has insertion point 0, which gives −1, and Math.max lifts that to 0.
        var index = Math.max( rawIndex >=0 ? rawIndex - 1
            : -1 * (rawIndex + 1) - 1, 0);

        String formula = formulaArray[index];
        String[] variables = {"BASE","SHARES"};
        // exp4j parses the formula again on every call, and the builder must declare BASE and
        // SHARES before they can be set.
        Expression expression = new ExpressionBuilder(formula).variables(variables).build();
        // BASE is set back to the household total after the abatement, not the per-share value.
        // For example, gross taxable 300000, 2 shares, IS 3600 and CN 8700 give a per-share base
        // of 0.85 × (240000 − 12300) / 2 = 96772.5. That falls in bracket 3, so the tax is 193545
        // × 20 / 120 − 7031 × 2 = 18195.5.
        expression.setVariable("BASE", base * shares);
        expression.setVariable("SHARES", shares);
        return expression.evaluate();
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        // Employer does not deduce this contribution
        return 0.;
    }

    /**
     * These are bracket lower bounds on the per-share base. The last value closes the top bracket
     * and has no formula of its own.
     */
    private Double[] rangeArray = new Double[] {
        // Tranches d'imposition
        0.0,25000.0,45584.0,81584.0,126584.0,220334.0,389084.0,842167.0,999999999.99
    };

    private String[] formulaArray = new String[]{
        "0",
        "BASE*10/110-2273*SHARES",
        "BASE*15/115-4076*SHARES",
        "BASE*20/120-7031*SHARES",
        "BASE*25/125-11250*SHARES",
        "BASE*35/135-24306*SHARES",
        "BASE*45/145-44181*SHARES",
        "BASE*60/160-98633*SHARES"
    };

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_IGR;
    }

    @Override
    public int version() {
        return 2020;
    }

}
