/*
 * Derives an hourly wage by adding up the salary elements listed in CODES_HOURLY_SALARY that are
 * present in the parameter map, then dividing the total by the required working hours. The
 * overtime service asks for it through an HourlySalaryContext built with the same country, code
 * and version.
 */
package tech.melritra.worker.services.benefit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.HourlySalaryService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class HourlySalaryService2016Impl implements HourlySalaryService {

    @Override
    public Double calculate(Map<String, Object> params) {
        // Must be present as a Double; if it is zero, double division gives Infinity or NaN rather
        // than throwing.
        Double requiredWorkingHours = (Double) params.get(LocalConstantCode.CODE_REQUIRED_WORKING_HOURS);
        return params.entrySet()
                .stream()
                .filter(entry -> entry.getValue() != null && CODES_HOURLY_SALARY.contains(entry.getKey()))
                .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum() / requiredWorkingHours;
    }

    @Override
    public int version() {
        return 2016;
    }

    @Override
    public String code() {
        return LocalConstantCode.CODE_HOURLY_SALARY;
    }

    /**
     * Only these keys count toward the hourly wage; any other element in the map is ignored.
     */
    private static final List<String> CODES_HOURLY_SALARY = Arrays.asList(
            CMRElementCode.CODE_BASE_SALARY,
            CMRElementCode.CODE_SALARY_SUPPLEMENT,
            CMRElementCode.CODE_REPRESENTATION_ALLOWANCE,
            CMRElementCode.CODE_REPONSIBILITY_BONUS,
            CMRElementCode.CODE_TECHNICAL_BONUS,
            CMRElementCode.CODE_TRAVEL_ALLOWANCE,
            CMRElementCode.CODE_FUNCTION_BONUS,
            CMRElementCode.CODE_HARDSHIP_BONUS,
            CMRElementCode.CODE_PERFORMANCE_BONUS,
            CMRElementCode.CODE_SHOPPING_CART_BONUS,
            CMRElementCode.CODE_SUBJECTIVITY_BONUS,
            CMRElementCode.CODE_RISK_BONUS,
            CMRElementCode.CODE_PRECARIOUSNESS_BOUNTY,
            CMRElementCode.CODE_PENALTY_BONUS,
            CMRElementCode.CODE_CLOTHING_BONUS
    );

    public CountryCode country() {
        return CountryCode.CMR;
    }
}
