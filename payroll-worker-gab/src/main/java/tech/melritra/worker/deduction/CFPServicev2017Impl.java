/*
 * Computes the CFP charge, which only the employer pays, as 0.5 percent of gross salary plus
 * benefits in kind, capped at 1500000.
 */
package tech.melritra.worker.deduction;

import static tech.melritra.worker.constants.GABElementCode.CODE_CFP;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_BENEFITS_IN_KIND;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_SALARY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class CFPServicev2017Impl implements DeductionService {

    @Override
    /**
     * grossSalary mapped by 300.
     * benefitsInKindAmount mapped by 302.
     */
    public Double calculateEmployer(Map<String, Object> params) {
        Double grossSalary = (Double) params.get(CODE_GROSS_SALARY);
        Double benefitsInKindAmount = (Double) params.get(CODE_BENEFITS_IN_KIND);

        // The cap applies to the sum, not to each part. Example: 1200000 gross plus 400000 in kind
        // gives 1600000, which is capped to 1500000, so the charge is 7500.
        Double basisAmount = Math.min( grossSalary + benefitsInKindAmount, 1500000);
        return 0.005 * basisAmount;
    }

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        return 0.0;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_CFP;
    }

    @Override
    public int version() {
        return 2017;
    }
}
