/*
 * Computes the TCS tax, which only the employee pays, as 5 percent of gross salary plus benefits
 * in kind less the items under key 303. The tax is zero when that base does not exceed the value
 * under key 118.
 */
package tech.melritra.worker.deduction;

import static tech.melritra.worker.constants.GABElementCode.CODE_TCS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_ARTICLES_9111_ITEMS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_BENEFITS_IN_KIND;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_SALARY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class TCSServicev2019Impl implements DeductionService {

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        return 0.0;
    }

    @Override
    /**
     * GrossSalary mapped by 300.
     * BenefitsInKindAmount mapped by 302.
     * Articles9111Amount mapped by 303.
     * minimumSalary mapped by 118.
     */
    public Double calculateEmployee(Map<String, Object> params) {
        Double grossSalary = (Double) params.get(CODE_GROSS_SALARY);
        Double benefitsInKindAmount = (Double) params.get(CODE_BENEFITS_IN_KIND);
        Double articles9111Amount = (Double) params.get(CODE_ARTICLES_9111_ITEMS);
        Double minimumSalary = (Double) params.get("118");

        Double basisAmount = grossSalary + benefitsInKindAmount - articles9111Amount;

        // The minimum is a threshold, not a deduction: once the base passes it, the whole base is
        // taxed. Example: 500000 plus 50000 less 100000 gives 450000, which is above a minimum of
        // 150000 and yields 22500. A base equal to the minimum yields 0.
        return 0.05 * ( basisAmount <= minimumSalary ? 0 : basisAmount );
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_TCS;
    }

    @Override
    public int version() {
        return 2019;
    }
}
