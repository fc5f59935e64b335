/*
 * Computes overtime pay as the hourly wage times overtime hours weighted across four surcharge
 * tiers. The hourly wage comes from an HourlySalaryContext for CMR, CODE_HOURLY_SALARY and version
 * 2016, which receives the same map, so that map must also carry the salary elements and the
 * required hours.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.OvertimeIndemnityService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class OvertimeIndemnityServicev2016Impl implements OvertimeIndemnityService {

    @Override
    public Double calculate(Map<String, Object> params) {
        HourlySalaryContext context = new HourlySalaryContext(CountryCode.CMR, LocalConstantCode.CODE_HOURLY_SALARY, 2016);
        Double hourlySalary = context.calculate(params);
        // A tier that is absent from the map counts as zero hours, so only the tiers actually
        // worked need to be supplied.
        Double overtimeHours20 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_20, 0D);
        Double overtimeHours30 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_30, 0D);
        Double overtimeHours40 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_40, 0D);
        Double overtimeHours50 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_50, 0D);

        // Example: an hourly wage of 1000 with 10 hours in the first tier and 5 in the last gives
        // 1000 * (12 + 7.5) = 19500.
        return hourlySalary * ((overtimeHours20 * 1.2) + (overtimeHours30 * 1.3) + (overtimeHours40 * 1.4) + (overtimeHours50 * 1.5));
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public int version() {
        return 2016;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_OVERTIME_BONUS;
    }

}
