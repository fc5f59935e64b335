/*
 * Computes the CIV seniority bonus for version 2020 from years of seniority and the base salary,
 * both read from params.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.SeniorityBonusService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class SeniorityBonusServicev2020Impl implements SeniorityBonusService {

    @Override
    public Double calculate(Map<String, Object> params) {

        var seniorityYears = (Double) params.get(LocalConstantCode.CODE_YEARS_SENIORITY);
        // Neither key has a default, so both must be present as Doubles. Under 2 years the bonus
        // is 0. From 2 years it is 1% per year up to 25 years: 10 years on 200000 gives 20000, and
        // 30 years is capped at 25 and gives 50000.
        var baseSalary = (Double) params.get(CIVElementCode.CODE_BASE_SALARY);

        // 1% of base salary per year of seniority, capped at 25%
        return seniorityYears >= 2 ? Math.min(seniorityYears,25.)*0.01*baseSalary : 0.;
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
        return CIVElementCode.CODE_SENIORITY_BONUS;
    }
}
