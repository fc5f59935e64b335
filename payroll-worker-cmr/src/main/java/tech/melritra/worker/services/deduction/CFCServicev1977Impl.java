/*
 * Computes the CFC contribution from the gross taxable salary. The employee pays one percent of
 * the salary rounded down to a whole thousand; the employer pays 1.5 percent of the unrounded
 * salary.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class CFCServicev1977Impl implements DeductionService{

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);

        // Subtracting the remainder truncates to a multiple of 1000: 123456 becomes 123000, giving
        // 1230.
        return (value - (value % 1000)) * 0.01;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);

        // The same 123456 gives 1851.84 here, with no rounding.
        return value * 0.015;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_CFC;
    }

    @Override
    public int version() {
        return 1977;
    }
}
