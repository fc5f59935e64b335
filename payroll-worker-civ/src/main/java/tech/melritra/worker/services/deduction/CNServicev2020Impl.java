/*
 * Computes the CIV CN contribution for version 2020. Only the employee pays it, as a progressive
 * tax on 80% of the gross taxable salary.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class CNServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {

        // Taux de cotisation 
        /**
            0-50.000 0%
            50.001_130.000 1.5%
            130.001_200.000 5%
            200.001_et + 10%
         */
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        
        // 80% du salaire imposable
        Double base = value*0.8;
    
        // Each term taxes the slice of the base between two bounds and is floored at 0, and
        // 999999999 caps the top slice. A gross of 300000 gives a base of 240000: 80000 × 0.015 +
        // 70000 × 0.05 + 40000 × 0.1 = 1200 + 3500 + 4000 = 8700.
        return Math.max(0.,(Math.min(base, 130000.)-50000.))*0.015
        +Math.max(0., Math.min(base, 200000.)-130000.)*0.050
        +Math.max(0., Math.min(base, 999999999.)-200000.)*0.100;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        // Employer does not deduce this contribution
        return 0.;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_CN;
    }

    @Override
    public int version() {
        return 2020;
    }

}
