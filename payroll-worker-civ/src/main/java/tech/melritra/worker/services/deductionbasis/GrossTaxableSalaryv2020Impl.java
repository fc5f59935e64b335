/*
 * Computes the 2020 gross taxable salary for the CIV country code by adding three amounts. The
 * first is the pay elements coded 200 to 369 outside the exempted list, with the transport bonus
 * reduced by a locality fee. The second is the exempted indemnities above a tenth of a gross
 * salary that a separate DeductionBasisContext calculation supplies. The third is flat scale
 * values for advantages in kind. Element amounts are read from params by string code, while
 * advantage codes and their room, pool and air-conditioning counts come from the second map.
 */
package tech.melritra.worker.services.deductionbasis;

import java.util.Arrays;
import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.services.DeductionBasisService;
import tech.melritra.worker.api.util.CommonCodes;
import tech.melritra.worker.constants.CIVElementCode;
import tech.melritra.worker.constants.LocalConstantCode;

public class GrossTaxableSalaryv2020Impl implements DeductionBasisService {

    @Override
    public Double calculate(Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        // The gross salary serves only as the base for the indemnity allowance below and is not
        // itself part of the returned sum.
        DeductionBasisContext context = new DeductionBasisContext(CountryCode.CIV, LocalConstantCode.CODE_GROSS_SALARY, 2020);
        Double grossSalary = context.calculate(params, advantagesInKind);

        Double nonExemptedSalary =  params.entrySet().stream()
                .filter(entry -> {
                    int key = Integer.parseInt(entry.getKey());
                    // Every exempted code lies inside 200–369, so this filter and the indemnity
                    // filter below split that range without counting any element twice.
                    boolean all = key >= 200 && key <= 369;
                    return all && !Arrays.asList(EXEMPTED_ITEMS).contains(entry.getKey());

                })
                .mapToDouble(entry -> {
                    // The transport bonus is taxable only above a fee that depends on the
                    // subscriber locality, floored at zero: with the Abidjan fee, a 50000 bonus
                    // gives 20000 and a 25000 bonus gives 0.
                    if(CIVElementCode.CODE_TRANSPORT_BONUS.equals(entry.getKey())){
                        Long localityId = (Long)params.get(CommonCodes.CODE_SUBSCRIBER_LOCALITY);
                        if(ABIDJAN_ID.equals(localityId) ){
                            return Math.max((Double.parseDouble(entry.getValue().toString())-FEES_ABIDJAN),0d);
                        } else if(BOUAKE_ID.equals(localityId)){
                            return Math.max((Double.parseDouble(entry.getValue().toString())-FEES_BOUAKE),0d);
                        } else {
                            return Math.max((Double.parseDouble(entry.getValue().toString())-FEES_OTHERS),0d);
                        }

                    } else {
                        return Double.parseDouble(entry.getValue().toString());
                    }
                }).sum();


        // Sums the exempted indemnity codes, which the first stream left out.
        Double indemnitiesSalary =  params.entrySet().stream()
                .filter(entry -> {
                    return Arrays.asList(EXEMPTED_ITEMS).contains(entry.getKey());

                })
                .mapToDouble(entry -> {
                        return Double.parseDouble(entry.getValue().toString());

                }).sum();

        // Indemnities are exempted up to a tenth of the gross salary
        Double nonExemptedIndemnities = Math.max(indemnitiesSalary-(grossSalary/10),0d);

        // Only codes in ADVANTAGES_IN_KIND are valued; listed codes with no case in the switch
        // fall to default and add 0.
        Double advantagesInKindAmount = advantagesInKind.entrySet().stream()
                .filter(entry -> Arrays.asList(ADVANTAGES_IN_KIND).contains(entry.getKey()))
                .mapToDouble(entry -> {
                    double result;
                    // The scale tables are indexed by room count minus one, capped at index 6, so
                    // 3 rooms pick the third entry and 10 rooms the seventh, giving 160000 and
                    // 800000 for housing.
                    int pieces = advantagesInKind.getOrDefault(LocalConstantCode.CODE_PIECES, 0);
                    switch (entry.getKey()) {
                        case "280":
                            result = HOUSING[Math.min(6, pieces-1)];
                            break;
                        case "281":
                            result = FURNITURE[Math.min(6, pieces-1)];
                            break;
                        case "282":
                            // A pool count of one or more adds a single flat 30000, however many
                            // pools there are.
                            Double poolAmount = advantagesInKind.getOrDefault(LocalConstantCode.CODE_SWIM_POOL,0)>=1?SWIM_POOL:0d;
                            result = WATER[Math.min(6, pieces-1)]+poolAmount;
                            break;
                        case "284":
                            int heatedPieces = advantagesInKind.getOrDefault(LocalConstantCode.CODE_AIR_CONDITIONING_UNIT, 0);
                            // Each air-conditioning unit adds 20000 on top of the room-based
                            // electricity value: 4 rooms with 2 units give 40000 + 40000 = 80000.
                            result = ELECTRICITY[Math.min(6, pieces-1)]+(heatedPieces*AIR_CONDITIONING);
                            break;
                        // The domestic staff codes are flat amounts that ignore the room count.
                        case "288":
                            result = HOUSE_PEOPLE;
                            break;
                        case "286":
                            result = GUARDIAN;
                            break;
                        case "287":
                            result = GARDENER;
                            break;
                        case "289":
                            result = COOKER;
                            break;
                        default:
                            result = 0.0;
                    }

                    return result;
                }).sum();

        return nonExemptedSalary + advantagesInKindAmount+nonExemptedIndemnities;
    }

    @Override
    public CountryCode country() {
        return CountryCode.CIV;
    }

    @Override
    public String code() {
        return LocalConstantCode.CODE_GROSS_TAXABLE_SALARY;
    }

    @Override
    public int version() {
        return 2020;
    }

    private static Double FEES_ABIDJAN = 30000d;
    private static Double FEES_BOUAKE= 24000d;
    private static Double FEES_OTHERS = 20000d;
    private  static Long ABIDJAN_ID = 0L;
    private static Long BOUAKE_ID = 0L;
    private static Double HOUSE_PEOPLE = 60000d;
    private static Double GUARDIAN = 50000d;
    private static Double GARDENER = 50000d;
    private static Double COOKER = 90000d;
    private static Double SWIM_POOL = 30000d;
    private static Double AIR_CONDITIONING = 20000d;

    /**
     * Each table has seven entries, one per room count from 1 up to 7 or more, which matches the
     * capped index used above.
     */
    private static final Double[] HOUSING =  { 60000d, 80000d, 160000d, 300000d,480000d, 600000d, 800000d };
    private static final Double[] FURNITURE =  { 10000d, 20000d, 40000d, 60000d,80000d, 100000d, 150000d };
    private static final Double[] ELECTRICITY =  {10000d, 20000d, 30000d, 40000d, 50000d, 60000d,70000d };
    private static final Double[] WATER = { 10000d, 15000d, 20000d, 30000d, 40000d,50000d, 60000d};
    /**
     * Amounts under these codes are treated as indemnities with the tenth-of-gross allowance
     * rather than as fully taxable salary.
     */
    private static final String[] EXEMPTED_ITEMS = { "210", "214", "217", "215", "236", "211", "216" };
    private static final String[] ADVANTAGES_IN_KIND = { "280", "281", "282", "283", "284", "285", "286",
            "287", "288", "289", "290", "291", "292", "293", "294", "295", "296" };
}
