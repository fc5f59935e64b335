/*
 * Computes the CIV IS tax for version 2020 from the gross taxable salary. The employee pays 1.5%
 * of 80% of it. The employer pays either a fixed 10.40% for expatriates or the regime rate
 * supplied in params.
 */
package tech.melritra.worker.services.deduction;

import java.util.Map;

import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionService;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class ISServicev2020Impl implements DeductionService {

    

    @Override
    public Double calculateEmployee(Map<String, Object> params) {        
        
        // A salary of 300000 gives 300000 × 0.8 × 0.015 = 3600. IGRServicev2020Impl reads this
        // result from params under CODE_IS.
        var value = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        // 1.5 % avec abattement forfaitaire de 20%
        return value*0.8*0.015;
    }

    @Override
    public Double calculateEmployer(Map<String, Object> params) {
        
        var isExpatriate = (Boolean) params.get(LocalConstantCode.CODE_EXPATRIATE_EMPLOYEE);
        var rate = (Double) params.get(LocalConstantCode.CODE_EMPLOYEE_REGIME_RATE);
        // The expatriate flag is unboxed from a Boolean, so it must be present. When it is true,
        // the supplied regime rate is ignored.
        Double employeeRate = isExpatriate ? EXPATRIATE_RATE : rate;
        var base = (Double) params.get(LocalConstantCode.CODE_GROSS_TAXABLE_SALARY);
        // Rates are percentages: an expatriate on 300000 gives 300000 × 10.40 / 100 = 31200.
        return base * employeeRate / 100;
    }

    private static Double EXPATRIATE_RATE = 10.40;

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return CIVElementCode.CODE_IS;
    }

    @Override
    public int version() {
        return 2020;
    }

}
