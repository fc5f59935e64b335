/*
 * Returns the 2020 number of tax shares for CIV from marital status and child count. When these
 * are absent they default to single and 0. Each child adds half a share, and the total is capped
 * at 5.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Map;

import tech.melritra.employee.enums.MaritalStatus;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;
import tech.melritra.worker.constants.LocalConstantCode;

public class Sharesv2020Impl implements DeductionBasisService {
    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {

        MaritalStatus maritalStatus = (MaritalStatus) params.getOrDefault(LocalConstantCode.CODE_MARITAL_STATUS,MaritalStatus.CELIBATAIRE) ;
        Integer children = (Integer) params.getOrDefault(LocalConstantCode.CODE_CHILDREN, 0) ;
        Double parts = 1d;

        // Single and divorced filers with children get 1.5 plus 0.5 per child, so 2 children give
        // 2.5; widowed filers with children are left to the next check.
        if(maritalStatus.equals(MaritalStatus.CELIBATAIRE) || maritalStatus.equals(MaritalStatus.DIVORCE) || maritalStatus.equals(MaritalStatus.VEUF)) {
            if(children==0){
                parts = 1d;
            } else if(!maritalStatus.equals(MaritalStatus.VEUF)){
                parts = Math.min(1.5 + (0.5 * children), 5d);
            }
        }
        // Married filers, and widowed filers with children, start at 2: 3 children give 3.5, and 7
        // children give 5.5, which is capped to 5. Any other status keeps 1.
        if(maritalStatus.equals(MaritalStatus.MARIE) || (maritalStatus.equals(MaritalStatus.VEUF) && children > 0)){
            parts = Math.min(2 + (0.5 * children), 5d);
        }

        return parts;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return LocalConstantCode.CODE_SHARES;
    }

    @Override
    public int version() {
        return 2020;
    }
}
