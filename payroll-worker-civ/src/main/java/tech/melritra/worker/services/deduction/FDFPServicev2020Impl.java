/*
 * Computes the CIV FDFP contribution for version 2020: the employer pays 1.6% of the gross taxable
 * salary and the employee pays nothing.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class FDFPServicev2020Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        // Employee does not pay this contribution
        return 0.;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        var value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        // A missing gross taxable salary makes the unboxing throw. A salary of 500000 gives 8000.
        return value * 0.016;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_FDFP;
    }

    @Override
    public int version() {
        return 2020;
    }

}
