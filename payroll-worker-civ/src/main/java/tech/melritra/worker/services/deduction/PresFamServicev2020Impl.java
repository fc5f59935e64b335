/*
 * Computes the CIV ALL_FAM contribution for version 2020, paid by the employer only. It is 5.75%
 * of the contribution salary, capped at the SMIG.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class PresFamServicev2020Impl implements DeductionService{

    /**
     * This is a percentage; calculateEmployer multiplies it by 0.01.
     */
    private static final Double PRES_FAM_RATE = 5.75;

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        // Employee does not participate to this contribution
		return 0.;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_CONTRIB_SALARY);
        Double minSalary = (Double) params.get(LocalConstantCode.CODE_SMIG);

        // The base is the contribution salary capped at the SMIG. A salary of 400000 with a SMIG
        // of 75000 gives 75000 × 5.75 × 0.01 = 4312.5. Both values are unboxed, so a missing key
        // throws.
        return Math.min(value, minSalary) * PRES_FAM_RATE * 0.01;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_ALL_FAM;
    }

    @Override
    public int version() {
        return 2020;
    }

}
