/*
 * Computes CIV overtime pay for version 2020. An HourlySalaryContext resolves the hourly salary
 * from params, then the four overtime hour counts are weighted by their multipliers and summed.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.OvertimeIndemnityService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class OvertimeIndemnityServicev2020Impl implements OvertimeIndemnityService {
    

    @Override
    public Double calculate(Map<String, Object> params) {
        
        // Salaire horaire
        var context = new HourlySalaryContext(CountryCode.CIV, LocalConstantCode.CODE_HOURLY_SALARY, 2020);
        // The context is built for CIV, CODE_HOURLY_SALARY and 2020 and is given the same params.
        // Its result is the hourly rate that every bucket multiplies.
        var hourlySalary = context.calculate(params);

        // A missing bucket counts as 0 hours. A value stored under the key must be a Double,
        // because an Integer would fail the cast.
        var overtimeHours15 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_15, 0.);
        var overtimeHours50 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_50, 0.);
        var overtimeHours75 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_75, 0.);
        var overtimeHours100 = (Double) params.getOrDefault(LocalConstantCode.CODE_OVERTIME_HOURS_100, 0.);

        // The multipliers include the base hour as well as the premium. With an hourly salary of
        // 1000, 2 hours at 15% and 1 hour at 100% give 1000 × (2 × 1.15 + 2) = 4300.
        return hourlySalary * (overtimeHours15 * 1.15 + overtimeHours50 * 1.50 + overtimeHours75 * 1.75
                + overtimeHours100 * 2);
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public int version() {
        return 2020;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_OVERTIME_BONUS;
    }
}
