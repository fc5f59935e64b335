/*
 * Computes the CIV ITS income tax for version 2024, on the employee side only. It is a progressive
 * tax on the gross taxable salary across five brackets starting above 75000. A fixed reduction
 * chosen by the number of tax shares is then subtracted, and the result is floored at 0.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class ITSServicev2024Impl implements DeductionService {

    @Override
    public Double calculateEmployee(Map<String, Object> params) {
        /**
         *  Salaire annuel brut Taux marginal 1,6 % 21 % 24 % 28 % 32 %
            de 1 000 à 75 000 [0 ; 240 000] [240 001 ; 800 000]
            [800 001 ; 2 400 000]
            [2 400 001;
            8 000 000]
            [8 000 001 ;
            +∞)

            une réduction  *[nombre de parts] fiscales supérieur ou égal à 1 et inférieur à 1,5         */

        Double value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        // Shares is unboxed in the comparison below, so it must be present.
        Double shares = (Double) params.get(LocalConstantCode.CODE_SHARES);

        // The reduction stays at 0 when the share count matches no entry in sharesArray, and also
        // for exactly 1 share.
        double reduction = 0.0;

        // Find the shares amount index and find the corresponding reduction
        for (int index = 0; index < sharesArray.length; index++) {
            // A match is anything within 0.1, so 2.05 counts as 2.0. The entries are 0.5 apart, so
            // no value can match two of them, and the loop stops at the first match.
            if (Math.abs(sharesArray[index] - shares) < 0.1) {
                reduction = reduceAmounts[index];
                break;
            }
        }

        // Gross taxable 300000 with 2 shares gives 165000 × 0.016 + 60000 × 0.21 = 2640 + 12600 =
        // 15240, less 11000, which is 4240. The outer max stops a reduction larger than the tax
        // from giving a negative result.
        return Math.max(0, (Math.max(0 , (Math.min(value, 240000) - 75000))*0.016) 
        + (Math.max(0 , (Math.min(value, 800000) - 240000))*0.21)
        + (Math.max(0 , (Math.min(value, 2400000) - 800000))*0.24)
        + (Math.max(0 , (Math.min(value, 8000000) - 2400000))*0.28)
        + (Math.max(0 , (Math.min(value, 999999999) - 8000000))*0.32) - reduction);
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        // Employer does not deduce this contribution
        return 0.;
    }

    /**
     * These are parallel arrays: reduceAmounts[i] is the reduction for sharesArray[i], so both
     * must keep the same length and order.
     */
    private final double[] sharesArray = {1.0, 1.5, 2.0, 2.5, 3.0, 3.5, 4.0, 4.5, 5.0};
    private final double[] reduceAmounts = {0, 5500, 11000, 16500, 22000, 27500, 33000, 38500.50, 44000};

    

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_ITS;
    }

    @Override
    public int version() {
        return 2024;
    }

}
