/*
 * Works out the CIV 2020 gross salary basis by summing the numeric values of params whose keys
 * fall in the chosen range; advantagesInKind plays no part. Every key is parsed as an integer,
 * even keys outside the range, and each kept value is parsed from its toString, so a non-numeric
 * key or kept value throws NumberFormatException. An empty map gives 0.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;
import tech.melritra.worker.constants.LocalConstantCode;

public class GrossSalaryv2020Impl implements DeductionBasisService {
    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // Cash pay items 200 to 369, the computed bases 300 to 309 left out
        return params.entrySet().stream()
                .filter(entry -> {
                    // Example: 200 = 300000, 210 = 40000, 152 = 60000 and 305 = 999 sum to 340000,
                    // since 152 lies below the range and 305 falls in the excluded block.
                    int key = Integer.parseInt(entry.getKey());
                    return key >= 200 && key <= 369 && (key < 300 || key > 309);
                })
                .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString()))
                .sum();
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return LocalConstantCode.CODE_GROSS_SALARY;
    }

    @Override
    public int version() {
        return 2020;
    }
}
