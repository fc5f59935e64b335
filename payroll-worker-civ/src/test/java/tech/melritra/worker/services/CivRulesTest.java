/*
 * Exercises the CIV rules through DeductionBasisContext and DeductionContext, each bound to a
 * country, code and version, and calls the 2020 seniority bonus service directly. Each test feeds
 * a small map of codes and checks the figures that the bases, shares, tax brackets and
 * contribution rates produce.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.employee.enums.MaritalStatus;
import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.services.benefit.SeniorityBonusServicev2020Impl;

class CivRulesTest {

    /**
     * A new context is created on each call. Bases always use version 2020 and a new empty
     * advantage map.
     */
    private static DeductionContext deduction(String code, int version) {
        return new DeductionContext(CountryCode.CIV, code, version);
    }

    private static double basis(String code, Map<String, Object> params) {
        return new DeductionBasisContext(CountryCode.CIV, code, 2020).calculate(params, new HashMap<>());
    }

    @Test
    void basesSumThePayItemsAndExemptIndemnitiesUpToATenth() {
        // Gross 340000 is 300000 plus 40000; 152 is outside the pay range and the stray 305 of 999
        // is ignored.
        Map<String, Object> params = new HashMap<>(Map.of("200", 300000d, "210", 40000d, "152", 60000d, "305", 999d));
        assertEquals(340000d, basis("300", params), 1e-6);
        // The expected figures make the exempt part of 210 a tenth of the gross: 34000 of 340000,
        // which leaves 6000 taxable and a 306000 base.
        params.remove("305");
        // 40000 of representation allowance, 34000 of it exempted
        assertEquals(306000d, basis("303", params), 1e-6);
        assertEquals(306000d, basis("305", params), 1e-6);
        // transport: only what exceeds the 20000 exemption is taxable (gross 365000, 3500 of 210 taxable)
        params.put("212", 25000d);
        // 308500 is 300000, plus 3500 of 210 (40000 less a tenth of 365000), plus the 5000 of 212
        // above its 20000 exemption.
        assertEquals(308500d, basis("303", params), 1e-6);
    }

    @Test
    void sharesByMaritalStatusAndChildren() {
        // Marital status goes under 148 and children under 147. Married with 8 children stops at
        // 5, and an empty map gives 1.
        assertEquals(1d, shares(MaritalStatus.CELIBATAIRE, 0));
        assertEquals(2.5d, shares(MaritalStatus.CELIBATAIRE, 2));
        assertEquals(2d, shares(MaritalStatus.DIVORCE, 1));
        assertEquals(2d, shares(MaritalStatus.MARIE, 0));
        assertEquals(3.5d, shares(MaritalStatus.MARIE, 3));
        assertEquals(5d, shares(MaritalStatus.MARIE, 8));
        assertEquals(1d, shares(MaritalStatus.VEUF, 0));
        assertEquals(3d, shares(MaritalStatus.VEUF, 2));
        assertEquals(1d, basis("144", new HashMap<>()));
    }

    private static double shares(MaritalStatus status, int children) {
        return basis("144", new HashMap<>(Map.of("148", status, "147", children)));
    }

    @Test
    void incomeTaxBrackets() {
        // In the comment below, 240000 is 80 % of the 300000 under 303, and 12300 is the 3600
        // under 400 plus the 8700 under 401.
        Map<String, Object> params = new HashMap<>(Map.of("303", 300000d, "144", 2d, "400", 3600d, "401", 8700d));
        // IGR, two shares: 0.85 * (240000 - 12300) / 2 = 96772.5 in the 20 % bracket, applied to the whole 193545
        assertEquals(18195.5d, deduction("402", 2020).calculateEmployee(params), 1e-6);
        // ITS less the reduction for two shares
        assertEquals(4240d, deduction("403", 2024).calculateEmployee(params), 1e-6);
        // With a 60000 base, both 401 and 403 give 0.
        params.put("303", 60000d);
        assertEquals(0d, deduction("401", 2020).calculateEmployee(params), 1e-6);
        // no ITS under 75000, and the 11000 reduction takes it no lower than zero
        assertEquals(0d, deduction("403", 2024).calculateEmployee(params), 1e-6);
        // One share and a 1000000 base give a 403 amount of 168240.
        params.put("303", 1000000d);
        params.put("144", 1d);
        assertEquals(168240d, deduction("403", 2024).calculateEmployee(params), 1e-6);
    }

    @Test
    void crnsBrackets() {
        // 100000 gives 0, 700000 gives 6500 and 3500000 gives 61000.
        assertEquals(0d, deduction("408", 2020).calculateEmployee(Map.of("300", 100000d)), 1e-6);
        assertEquals(6500d, deduction("408", 2020).calculateEmployee(Map.of("300", 700000d)), 1e-6);
        assertEquals(61000d, deduction("408", 2020).calculateEmployee(Map.of("300", 3500000d)), 1e-6);
    }

    @Test
    void isEmployerPartFdfpAndSeniority() {
        Map<String, Object> params = new HashMap<>(Map.of("303", 300000d, "149", true, "150", 1.2d));
        // With 149 true the employer figure is 31200. With 149 false it falls to 3600, which is
        // 1.2 % of 300000, matching the 1.2 under 150.
        assertEquals(31200d, deduction("400", 2020).calculateEmployer(params), 1e-6);
        params.put("149", false);
        assertEquals(3600d, deduction("400", 2020).calculateEmployer(params), 1e-6);
        // Here 409 has no employee part, and the employer 4800 is 1.6 % of 300000.
        assertEquals(0d, deduction("409", 2020).calculateEmployee(params), 1e-6);
        assertEquals(4800d, deduction("409", 2020).calculateEmployer(params), 1e-6);

        SeniorityBonusServicev2020Impl seniority = new SeniorityBonusServicev2020Impl();
        // A value of 1 under 100 gives nothing; 5 gives 5 % of 300000 and 30 gives 25 %.
        assertEquals(0d, seniority.calculate(Map.of("100", 1d, "200", 300000d)));
        assertEquals(15000d, seniority.calculate(Map.of("100", 5d, "200", 300000d)), 1e-6);
        assertEquals(75000d, seniority.calculate(Map.of("100", 30d, "200", 300000d)), 1e-6);
    }
}
