/*
 * Computes the CIV ACC_TRAV contribution for version 2020. The employer pays the risk rate, as a
 * percentage, of the gross taxable salary, and the employee share is 0.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class AccTravServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        return 0.;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY); 
        Double rate = (Double) params.get(LocalConstantCode.CODE_RISK_RATE);
        // The rate is a percentage: 500000 at rate 2 gives 500000 × 2 × 0.01 = 10000. Both values
        // are unboxed, so a missing key throws.
        return value * rate * 0.01;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_ACC_TRAV;
    }

    @Override
    public int version() {
        return 2020;
    }


}
