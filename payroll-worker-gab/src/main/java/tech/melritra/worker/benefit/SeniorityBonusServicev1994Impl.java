/*
 * Computes the seniority bonus as a share of base salary. The rate comes from bands of years of
 * seniority, and the class tells the caller which country, version and element code the result
 * belongs to.
 */
package tech.melritra.worker.benefit;

import static tech.melritra.worker.constants.GABElementCode.CODE_BASE_SALARY;
import static tech.melritra.worker.constants.GABElementCode.CODE_SENIORITY_BONUS;
import static tech.melritra.worker.constants.LocalConstantCode.CODE_YEARS_SENIORITY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.SeniorityBonusService;

public class SeniorityBonusServicev1994Impl implements SeniorityBonusService {
    @Override
    /**
     * seniorityYears mapped by 100.
     * baseSalary mapped by 200.
     */
    public Double calculate(Map<String, Object> params) {
        Double seniorityYears = (Double) params.get(CODE_YEARS_SENIORITY);
        Double baseSalary = (Double) params.get(CODE_BASE_SALARY);

        // Bands are checked in rising order and every bound is inclusive. A value that falls
        // between bands, such as 5.5, matches none and returns zero. Example: 8 years on a base of
        // 500000 gives 500000 * 0.05 = 25000.
        if (seniorityYears >= 3 && seniorityYears <= 5) {
            return baseSalary * 0.03;
        }
        if (seniorityYears >= 6 && seniorityYears <= 10) {
            return baseSalary * 0.05;
        }
        if (seniorityYears >= 11 && seniorityYears <= 15) {
            return baseSalary * 0.07;
        }
        if (seniorityYears >= 16 && seniorityYears <= 20) {
            return baseSalary * 0.10;
        }
        if (seniorityYears >= 21) {
            return baseSalary * 0.15;
        }

        return 0.0D;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public int version() {
        return 2020;
    }

    @Override
    public String code() {
        return CODE_SENIORITY_BONUS;
    }
}
