/*
 * Computes the CNAMGS contribution on the gross taxable salary, at 4.1 percent for the employer
 * and 2 percent for the employee. The base is first clamped between the value under key 118 and
 * 2500000.
 */
package tech.melritra.worker.deduction;

import static tech.melritra.worker.constants.GABElementCode.CODE_CNAMGS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_TAXABLE_SALARY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class CNAMGSServicev2016Impl implements DeductionService {

    @Override
    /**
     * minimumSalary mapped by 118.
     * contribSalary mapped by 305.
     */
    public Double calculateEmployer(Map<String, Object> params) {
        Double minimumSalary = (Double) params.get("118");
        Double contribSalary = (Double) params.get(CODE_GROSS_TAXABLE_SALARY);

        // The ceiling is applied first and the floor last, so a floor above 2500000 would win.
        // Example: 3000000 becomes 2500000, giving 102500 here and 50000 for the employee.
        Double basisAmount = Math.max( Math.min( contribSalary, 2500000), minimumSalary);

        return 0.041 * basisAmount;
    }

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double minimumSalary = (Double) params.get("118");
        Double contribSalary = (Double) params.get(CODE_GROSS_TAXABLE_SALARY);

        Double basisAmount = Math.max( Math.min( contribSalary, 2500000), minimumSalary);
        return 0.02 * basisAmount;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_CNAMGS;
    }

    @Override
    public int version() {
        return 2016;
    }
}
