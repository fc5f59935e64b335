/*
 * Returns the number of tax shares for a Gabon employee, version 2022, from marital status and
 * child count. With no children it is 1. A married employee gets 2 plus 0.5 per child, and a
 * single or divorced employee gets 2 plus 0.5 per child beyond the first. Children count up to 6.
 */
package tech.melritra.worker.deductionbasis;

import static tech.melritra.worker.api.util.CommonCodes.CODE_EMPLOYEE_CHILDREN;
import static tech.melritra.worker.api.util.CommonCodes.CODE_EMPLOYEE_MARITAL_STATUS;
import static tech.melritra.worker.api.util.CommonCodes.CODE_EMPLOYEE_SHARES;

import java.util.Map;

import tech.melritra.employee.enums.MaritalStatus;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;

public class Sharesv2022Impl implements DeductionBasisService {

    @Override
    public Double calculate(Map<String, Object> params, Map<String,Integer> advantagesInKind) {
        // A missing status counts as single, and a value of another type makes the cast throw.
        var status = (MaritalStatus) params.getOrDefault(CODE_EMPLOYEE_MARITAL_STATUS, MaritalStatus.CELIBATAIRE);
        var children = (Integer) params.getOrDefault(CODE_EMPLOYEE_CHILDREN, 0);
    
        // If no children then return 1 regardless of marital status
        if (children == 0) return 1D;
        
        if (MaritalStatus.MARIE.equals(status)) {
            // Married with 3 children gives 3.5, and 8 children are capped at 6, giving 5.
            return 2D + 0.5 * Math.min(children, 6);
        } else if (status.equals(MaritalStatus.CELIBATAIRE) || status.equals(MaritalStatus.DIVORCE)) {
            // Single or divorced with 2 children gives 2.5, and at most 4.5.
            return 2D + 0.5 * (Math.min(children, 6) - 1);
        } 
        // Any other status with children yields 1.
        return 1D;
    }

    @Override
    public CountryCode country() {
        return CountryCode.GAB;
    }

    @Override
    public String code() {
        return CODE_EMPLOYEE_SHARES;
    }

    @Override
    public int version() {
        return 2022;
    }

    
}
