/*
 * Looks up the employee-only RAV amount as a fixed sum per gross taxable salary bracket, found by
 * binary search in rangeArray; the employer share is always zero.
 */
package tech.melritra.worker.services.deduction;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CMRElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class RAVServicev1989Impl implements DeductionService {
    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        int rawIndex = Arrays.binarySearch(rangeArray, value);
        // A hit at position i and an insertion point of i+1 both select valueArray[i], so a salary
        // exactly on a bound takes the lower bracket's amount. Example: 250000 has insertion point
        // 4 and gives 3250; exactly 100000 gives 700; 0 and negative salaries give 0.
        int index = Math.max((rawIndex >= 0 ? rawIndex - 1 : (-1 * (rawIndex + 1)) - 1), 0);
        return valueArray[index];
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        return 0D;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public String code() {
        return CMRElementCode.CODE_RAV;
    }

    @Override
    public int version() {
        return 1989;
    }

    /**
     * Sorted lower bounds, one more than there are amounts. valueArray[i] applies above
     * rangeArray[i] up to and including rangeArray[i+1], so exactly 1000000 gives 12350 and
     * anything above it gives 13000.
     */
    private Double[] rangeArray = {0d, 50000d, 100000d, 200000d, 300000d, 400000d, 500000d, 600000d, 700000d, 800000d, 900000d, 1000000d, 999999999d};
    private Double[] valueArray = {0d, 700d, 1950d, 3250d, 4550d, 5850d, 7150d, 8450d, 9750d, 11050d, 12350d, 13000d};
}
