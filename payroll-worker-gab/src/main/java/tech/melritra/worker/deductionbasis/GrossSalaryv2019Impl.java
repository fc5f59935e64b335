/*
 * Sums cash pay items into a gross-salary basis registered for country GAB, the gross-salary code
 * and version 2019. Items 200 to 369 count, except the computed codes 300 to 309.
 */
package tech.melritra.worker.deductionbasis;

import static tech.melritra.worker.constants.LocalConstantCode.CODE_GROSS_SALARY;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class GrossSalaryv2019Impl implements DeductionBasisService {

    /**
     * Every key in params is parsed as an integer, so a non-numeric key throws
     * NumberFormatException. Each value's toString must parse as a double. An empty map gives 0.0.
     */
    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // Sum of the cash pay items 200 to 369, leaving out the computed codes 300 to 309
        return params.entrySet().stream()
            .filter(entry -> Integer.parseInt(entry.getKey()) >= 200 && Integer.parseInt(entry.getKey()) <= 369 && !isComputed(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum();
    }

    /**
     * Both bounds are inclusive, so 300 and 309 are left out while 299 and 310 still count.
     */
    static boolean isComputed(String code) {
        int key = Integer.parseInt(code);
        return key >= 300 && key <= 309;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_GROSS_SALARY;
    }

    @Override
    public int version() {
        return 2019;
    }
}
