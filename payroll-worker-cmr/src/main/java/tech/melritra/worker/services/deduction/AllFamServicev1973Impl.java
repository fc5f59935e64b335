/*
 * Computes the employer-only ALL_FAM contribution: the contribution salary, capped at 300000,
 * times a branch-specific percentage fetched through FamilyAllowanceRateExtrator. The employee
 * share is always zero. The 2016 version differs only in its higher ceiling.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import javax.xml.bind.JAXBException;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.exceptions.ParameterKeyNotFoundException;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;
import tech.melritra.worker.util.FamilyAllowanceRateExtrator;

public class AllFamServicev1973Impl implements DeductionService {
    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        return 0D;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_CONTRIB_SALARY);
        Long branchId = (Long) params.get(LocalConstantCode.CODE_SUBSCRIBER_BRANCH);
        Float rate = 7f;
        try {
            rate = FamilyAllowanceRateExtrator.fetchRate(branchId);
        } catch (JAXBException e) {
            // A rate lookup failure from the XML binding layer is rethrown as
            // ParameterKeyNotFoundException without its original cause.
            throw new ParameterKeyNotFoundException();
        }
        // Example: a contribution salary of 400000 at rate 7 is capped to 300000 and gives 21000;
        // a salary of 200000 gives 14000.
        return Math.min(value, 300000d) * rate * 0.01;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_ALL_FAM;
    }

    @Override
    public int version() {
        return 1973;
    }
}
