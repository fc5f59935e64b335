/*
 * Computes the employee-only CAC amount as ten percent of the IRPP value already stored in the
 * parameter map, so IRPP must be computed and placed there first; the employer share is always
 * zero.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;

public class CACServicev2004Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double value = (Double) params.get(CMRElementCode.CODE_IRPP);

        // Example: an IRPP of 41650 gives 4165.
        return value * 0.1;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        return 0D;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_CAC;
    }

    @Override
    public int version() {
        return 2004;
    }
}
