/*
 * Computes the PVID contribution on the contribution salary capped at 300000: 2.8 percent for the
 * employee and 4.2 percent for the employer. The 2004 IRPP service requests this version's
 * employee amount through a DeductionContext and subtracts it from its tax base.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class PVIDServicev1974Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_CONTRIB_SALARY);

        // Example: 400000 is capped to 300000 and gives 8400; 200000 gives 5600.
        return Math.min(value, 300000d) * 0.028;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_CONTRIB_SALARY);

        // Same ceiling, so 400000 also counts as 300000 and gives 12600.
        return Math.min(value, 300000d) * 0.042;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_PVID;
    }

    @Override
    public int version() {
        return 1974;
    }
}
