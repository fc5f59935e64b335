/*
 * Computes a seniority bonus of one percent of the category salary per year of seniority, starting
 * from two years.
 */
package tech.melritra.worker.services.benefit;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.SeniorityBonusService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class SeniorityBonusServicev2016Impl implements SeniorityBonusService {

    @Override
    public Double calculate(Map<String, Object> params) {
        Double seniorityYears = (Double) params.get(LocalConstantCode.CODE_YEARS_SENIORITY);
        Double categorySalary = (Double) params.get(LocalConstantCode.CODE_CATEGORY_SALARY);

        // Both values must be present as Double. Example: 5 years on a category salary of 200000
        // gives 10000; 1.9 years gives 0, while exactly 2 years already earns 2 percent.
        return seniorityYears >= 2 ? seniorityYears * 0.01 * categorySalary : 0D;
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
        return CMRElementCode.CODE_SENIORITY_BONUS;
    }
}
