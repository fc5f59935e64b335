/*
 * Checks CMR deduction rules through DeductionContext and HourlySalaryContext, and calls the 2016
 * seniority bonus service directly. The bases helper supplies the 305 and 306 bases and a value
 * under 125. Each test reads the employee or employer part for a code and version. One test also
 * checks how the 423 and 424 employer figures change with the value under 125.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.services.benefit.SeniorityBonusServicev2016Impl;

class CmrRulesTest {

    /**
     * 125 starts at 1L, and contributionCeilingsAndBranchRates moves it to 2L and then 3L.
     */
    private static Map<String, Object> bases(double taxable, double contrib) {
        Map<String, Object> params = new HashMap<>();
        params.put("305", taxable);
        params.put("306", contrib);
        params.put("125", 1L);
        return params;
    }

    private static double employee(String code, int version, Map<String, Object> params) {
        return new DeductionContext(CountryCode.CMR, code, version).calculateEmployee(params);
    }

    private static double employer(String code, int version, Map<String, Object> params) {
        return new DeductionContext(CountryCode.CMR, code, version).calculateEmployer(params);
    }

    @Test
    void irppBrackets() {
        assertEquals(0d, employee("400", 2024, bases(62000, 62000)));
        // first bracket: 10 % of 0.7 * 300000 - PVID - 500000 / 12
        assertEquals(15573.33d, employee("400", 2016, bases(300000, 300000)), 0.01);
        // Worked for 2016: 210000 less 12600 (4.2 % of 300000) and 41666.67 leaves 155733.33, a
        // tenth of which is 15573.33. The 2004 figure is 420 higher, which matches a base 4200
        // higher.
        assertEquals(15993.33d, employee("400", 2004, bases(300000, 300000)), 0.01);
        // top bracket, professional costs capped at 400000 and PVID at its ceiling
        assertEquals(459391.67d, employee("400", 2024, bases(2000000, 2000000)), 0.01);
    }

    @Test
    void ravRangeTable() {
        // The second base is 0, so only 305 counts. The table turns at 50000, and that bound still
        // gives 0.
        assertEquals(0d, employee("403", 1989, bases(50000, 0)));
        assertEquals(700d, employee("403", 1989, bases(50001, 0)));
        assertEquals(13000d, employee("403", 1989, bases(1500000, 0)));
    }

    @Test
    void contributionCeilingsAndBranchRates() {
        Map<String, Object> params = bases(1000000, 1000000);
        // At 1000000, the 2016 figures are percentages of 750000: 31500 is 4.2 % and 52500 is 7 %.
        // 423 takes 1.75 % of the full 1000000.
        assertEquals(8400d, employee("420", 1974, params), 1e-6);
        assertEquals(12600d, employer("420", 1974, params), 1e-6);
        assertEquals(31500d, employee("420", 2016, params), 1e-6);
        assertEquals(21000d, employer("424", 1973, params), 1e-6);
        assertEquals(52500d, employer("424", 2016, params), 1e-6);
        assertEquals(17500d, employer("423", 1977, params), 1e-6);

        // Moving 125 to 2L and then 3L changes the 424 rate on 750000 to 5.65 % and then 3.7 %,
        // and the 423 rate on 1000000 to 2.5 % and then 5 %.
        params.put("125", 2L);
        assertEquals(42375d, employer("424", 2016, params), 0.01);
        assertEquals(25000d, employer("423", 1977, params), 1e-6);
        params.put("125", 3L);
        assertEquals(27750d, employer("424", 2016, params), 0.01);
        assertEquals(50000d, employer("423", 1977, params), 1e-6);
    }

    @Test
    void cacCfcAndFne() {
        Map<String, Object> params = bases(400500, 400500);
        params.put("400", 24896.67d);
        // 401 is a tenth of the 400 amount. The employer 6007.5 and 4005 are 1.5 % and 1 % of
        // 400500, while the employee 404 figure stays at 4000.
        assertEquals(2489.667d, employee("401", 2004, params), 1e-6);
        assertEquals(4000d, employee("404", 1977, params), 1e-6);
        assertEquals(6007.5d, employer("404", 1977, params), 1e-6);
        assertEquals(4005d, employer("425", 1990, params), 1e-6);
    }

    @Test
    void hourlySalaryAndSeniorityBonus() {
        Map<String, Object> params = new HashMap<>(Map.of("200", 346660d, "216", 173330d, "212", 50000d, "105", 173.33d));
        // 3000 equals (346660 + 173330) / 173.33, the 200 value plus the 216 value over the 105
        // value; the 212 value is not part of it.
        assertEquals(3000d, new HourlySalaryContext(CountryCode.CMR, "130", 2016).calculate(params), 1e-6);

        SeniorityBonusServicev2016Impl seniority = new SeniorityBonusServicev2016Impl();
        // Here seniority reads 132: 1 under 100 gives nothing and 5 gives 5 % of 200000.
        assertEquals(0d, seniority.calculate(Map.of("100", 1d, "132", 200000d)));
        assertEquals(10000d, seniority.calculate(Map.of("100", 5d, "132", 200000d)), 1e-6);
    }
}
