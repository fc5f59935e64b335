/*
 * Computes the CIV CNPS contribution for version 2020 on the gross taxable salary, capped at 45
 * times the SMIG. The employee share is 6.3% and the employer share 7.7%, each computed separately
 * from the same inputs.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class CNPSServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double baseSalary = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        Double smig = (Double) params.get(LocalConstantCode.CODE_SMIG);

        // With a SMIG of 75000 the cap is 3375000. A gross taxable salary of 400000 stays under
        // the cap and gives 400000 × 0.063 = 25200.
        return Math.min(baseSalary, 45 * smig) * 0.063;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        
        Double baseSalary = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        Double smig = (Double) params.get(LocalConstantCode.CODE_SMIG);

        // This uses the same capped base as the employee side, so 400000 gives 30800.
        return Math.min(baseSalary, 45 * smig) * 0.077;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_CNPS;
    }

    @Override
    public int version() {
        return 2020;
    }

}
