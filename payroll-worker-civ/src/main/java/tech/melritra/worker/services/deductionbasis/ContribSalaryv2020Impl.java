/*
 * Gives the CIV 2020 contribution salary basis by passing the same params and advantages to the
 * CIV 2020 gross taxable salary basis through a new DeductionBasisContext, so both return the same
 * figure for the same input. The service lookup runs again on every call, and the context
 * constructor throws ServiceNotFoundException if that basis is not registered.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;
import tech.melritra.worker.constants.LocalConstantCode;

public class ContribSalaryv2020Impl implements DeductionBasisService {
    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // The contribution base is the gross taxable salary
        DeductionBasisContext context = new DeductionBasisContext(CountryCode.CIV, LocalConstantCode.CODE_GROSS_TAXABLE_SALARY, 2020);
        return context.calculate(params, advantagesInKind);
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return LocalConstantCode.CODE_CONTRIB_SALARY;
    }

    @Override
    public int version() {
        return 2020;
    }
}
