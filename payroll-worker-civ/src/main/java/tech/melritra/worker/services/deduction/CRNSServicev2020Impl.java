/*
 * Computes the CIV CRNS contribution for version 2020, on the employee side only. It is a
 * progressive tax on the gross salary rather than the taxable salary, using the brackets listed in
 * the method's comment.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class CRNSServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {

        /**
        Les salaires bruts adressés à la CRNS et leur taux associé
        0 — 100.000 0%
        de 100.001 à 600.000 1%
        de 600.001 à 1.500.000 1.5%
        de 1.500.001 à 3.000.000 2%
        3.000.001 et + 2.5%
        */

        Double base = (Double) params.get(LocalConstantCode.CODE_GROSS_SALARY);

        // Each slice is floored at 0, so a gross of 100000 or less yields 0. A gross of 2000000
        // gives 500000 × 0.01 + 900000 × 0.015 + 500000 × 0.02 = 5000 + 13500 + 10000 = 28500.
        // Math.min widens the int bounds to double.
        return Math.max(0., (Math.min(base, 600000) - 100000)) * 0.010
                + Math.max(0., (Math.min(base, 1500000) - 600000)) * 0.015
                + Math.max(0., (Math.min(base, 3000000) - 1500000)) * 0.020
                + Math.max(0., (Math.min(base, 999999999) - 3000000)) * 0.025;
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
        return CIVElementCode.CODE_CRNS;
    }

    @Override
    public int version() {
        return 2020;
    }

}
