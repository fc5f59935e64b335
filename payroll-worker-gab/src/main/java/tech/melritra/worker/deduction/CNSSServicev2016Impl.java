/*
 * Computes the CNSS contribution on the contributory salary, at 16 percent for the employer and
 * 2.5 percent for the employee. Both use one base clamped between the value under key 118 and
 * 1500000.
 */
package tech.melritra.worker.deduction;

import static tech.melritra.worker.constants.GABElementCode.CODE_CNSS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_CONTRIB_SALARY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;

public class CNSSServicev2016Impl implements DeductionService {

    @Override
    /**
     * minimumSalary mapped by 118.
     * contribSalary mapped by 306.
     */
    public Double calculateEmployer(Map<String, Object> params) {
        Double minimumSalary = (Double) params.get("118");
        Double contribSalary = (Double) params.get(CODE_CONTRIB_SALARY);

        Double basisAmount = Math.max( Math.min( contribSalary, 1500000), minimumSalary);

        return 0.16 * basisAmount;
    }

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double minimumSalary = (Double) params.get("118");
        Double contribSalary = (Double) params.get(CODE_CONTRIB_SALARY);

        // Same clamp as the employer side, so a change to the limits must be made in both methods.
        // Example: 100000 with a floor of 150000 gives a base of 150000, so 3750 here and 24000
        // for the employer.
        Double basisAmount = Math.max( Math.min( contribSalary, 1500000), minimumSalary);
        return 0.025 * basisAmount;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_CNSS;
    }

    @Override
    public int version() {
        return 2016;
    }
}
