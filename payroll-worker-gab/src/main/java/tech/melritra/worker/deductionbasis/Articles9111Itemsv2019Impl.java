/*
 * Sums the params entries whose code is one of seven fixed item codes, for Gabon version 2019;
 * absent codes add nothing and an empty map yields 0.
 */
package tech.melritra.worker.deductionbasis;

import static tech.melritra.worker.constants.LocalConstantCode.CODE_ARTICLES_9111_ITEMS;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class Articles9111Itemsv2019Impl implements DeductionBasisService {

    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // Each matching value is parsed through toString, so a non-numeric value throws
        // NumberFormatException.
        return params.entrySet().stream()
            .filter(entry -> Arrays.asList(ARTICLES_91_11_ITEMS).contains(entry.getKey()))
            .mapToDouble(entry -> Double.parseDouble(entry.getValue().toString())).sum();
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_ARTICLES_9111_ITEMS;
    }

    @Override
    public int version() {
        return 2019;
    }

    /**
     * The same codes are added in full on top of the taxable items in GrossTaxableSalaryv2019Impl.
     */
    private static final String[] ARTICLES_91_11_ITEMS = {"220", "219", "250", "251", "330", "331", "338"};
    
}
