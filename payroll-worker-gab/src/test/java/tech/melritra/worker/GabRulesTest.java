/*
 * Checks GAB payroll rules against hand-worked amounts through deduction and basis contexts built
 * from country GAB, a code and a version. The tests cover the income tax scale, bases that skip
 * computed codes, shares by marital status and children, contribution limits with a tax threshold,
 * and seniority bonus bands. Each test builds its own parameter maps, so no state is shared
 * between tests.
 */
package tech.melritra.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.employee.enums.MaritalStatus;
import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.benefit.SeniorityBonusServicev1994Impl;

class GabRulesTest {

    private static DeductionContext deduction(String code, int version) {
        return new DeductionContext(CountryCode.GAB, code, version);
    }

    /**
     * Takes the advantagesInKind map separately from params, so tests can switch benefits in kind
     * on or off without changing the pay items.
     */
    private static double basis(String code, int version, Map<String, Object> params, Map<String, Integer> advantagesInKind) {
        return new DeductionBasisContext(CountryCode.GAB, code, version).calculate(params, advantagesInKind);
    }

    /**
     * Passes the taxable amount under key 305 and the share count under 117 to code 400, version
     * 2019, and returns the employee amount.
     */
    private static double irpp(double taxable, double shares) {
        return deduction("400", 2019).calculateEmployee(Map.of("305", taxable, "117", shares));
    }

    @Test
    void irppScale() {
        // 150000 less 20 % gives 120000, under the first bracket
        assertEquals(0d, irpp(150000, 1), 1e-6);
        // 156250 less 20 % is 125000, which the assertion still expects to be taxed at zero.
        assertEquals(0d, irpp(156250, 1), 1e-6);
        // two shares: (800000 - 160000) / 2 = 320000, taxed 0.20 * BASE - 40500, times two
        assertEquals(47000d, irpp(800000, 2), 1e-6);
        // the abatement is capped at 833333: BASE 4166667 in the top bracket
        assertEquals(1319250.45d, irpp(5000000, 1), 1e-6);
    }

    @Test
    void basesLeaveOutTheComputedCodes() {
        // This map is mutable so later steps can add items with putAll. Of the keys, only 200
        // falls in a counted pay range, so basis 300 comes to 500000.
        Map<String, Object> params = new HashMap<>(Map.of("200", 500000d, "118", 150000d, "300", 500000d, "305", 500000d, "306", 500000d));
        assertEquals(500000d, basis("300", 2019, params, Map.of()), 1e-6);
        assertEquals(477500d, basis("305", 2022, params, Map.of()), 1e-6);
        assertEquals(500000d, basis("306", 2016, params, Map.of()), 1e-6);

        // Adds pay items 210, 220 and 330 and raises the computed 305 and 306 to 610000. The
        // following bases read these raised figures.
        params.putAll(Map.of("210", 50000d, "220", 10000d, "330", 50000d));
        params.putAll(Map.of("305", 610000d, "306", 610000d));
        // housing in kind: 15 % of gross 610000 less 91bis item 50000, CNSS 15250 and CNAMGS 12200
        assertEquals(79882.5d, basis("302", 2022, params, Map.of("370", 1)), 1e-6);
        // housing and electricity in kind on that basis: 15 % + 5 % in the taxable salary, 6 % + 5 % in the contribution salary
        assertEquals(639060d, basis("305", 2022, params, Map.of("370", 1, "373", 1)), 1e-6);
        assertEquals(668580.5d, basis("306", 2016, params, Map.of("370", 1, "373", 1)), 1e-6);
        // Basis 303 ignores the in-kind map here, because an empty one is passed.
        assertEquals(60000d, basis("303", 2019, params, Map.of()), 1e-6);

        // housing allowance 300000 over its cap of 40 % of the other gross 500000: 15 % of 764000 plus the 100000 excess
        Map<String, Object> housing = new HashMap<>(Map.of("200", 500000d, "212", 300000d, "118", 150000d, "305", 800000d, "306", 800000d));
        assertEquals(678600d, basis("305", 2022, housing, Map.of()), 1e-6);
    }

    @Test
    void sharesByMaritalStatusAndChildren() {
        // A married person with no children gets one share. With eight children the result is 5,
        // not a figure that keeps growing with children.
        assertEquals(1d, shares(MaritalStatus.MARIE, 0));
        assertEquals(3d, shares(MaritalStatus.MARIE, 2));
        assertEquals(5d, shares(MaritalStatus.MARIE, 8));
        assertEquals(3d, shares(MaritalStatus.CELIBATAIRE, 3));
        assertEquals(1d, shares(MaritalStatus.VEUF, 2));
    }

    private static double shares(MaritalStatus status, int children) {
        // Puts the marital status under key 118 and the child count under 114, then reads basis
        // 117, version 2022.
        return basis("117", 2022, new HashMap<>(Map.of("118", status, "114", children)), Map.of());
    }

    @Test
    void contributionFloorsCeilingsAndTcsThreshold() {
        // A 100000 salary under 305 and 306 tests the low end, and 3000000 tests the high end, for
        // codes 420 and 421.
        Map<String, Object> low = Map.of("118", 150000d, "305", 100000d, "306", 100000d);
        assertEquals(3750d, deduction("420", 2016).calculateEmployee(low), 1e-6);
        assertEquals(6150d, deduction("421", 2016).calculateEmployer(low), 1e-6);
        Map<String, Object> high = Map.of("118", 150000d, "305", 3000000d, "306", 3000000d);
        assertEquals(240000d, deduction("420", 2016).calculateEmployer(high), 1e-6);
        assertEquals(50000d, deduction("421", 2016).calculateEmployee(high), 1e-6);

        // A 140000 amount under 300 gives a code 401 employee amount of zero.
        assertEquals(0d, deduction("401", 2019).calculateEmployee(Map.of("300", 140000d, "302", 0d, "303", 0d, "118", 150000d)), 1e-6);
        Map<String, Object> params = Map.of("300", 2000000d, "302", 20000d, "303", 100000d, "118", 150000d);
        assertEquals(96000d, deduction("401", 2019).calculateEmployee(params), 1e-6);
        assertEquals(7500d, deduction("403", 2017).calculateEmployer(params), 1e-6);
        assertEquals(40400d, deduction("402", 2019).calculateEmployer(params), 1e-6);
    }

    @Test
    void seniorityBonusRanges() {
        SeniorityBonusServicev1994Impl seniority = new SeniorityBonusServicev1994Impl();
        // Each pair is years of service, stored under key 100, and the expected bonus on a 200000
        // item 200. Two years gives no bonus.
        double[][] yearsAndBonuses = {{2, 0}, {4, 6000}, {8, 10000}, {12, 14000}, {18, 20000}, {25, 30000}};
        for (double[] yearsAndBonus : yearsAndBonuses) {
            assertEquals(yearsAndBonus[1], seniority.calculate(Map.of("100", yearsAndBonus[0], "200", 200000d)), 1e-6);
        }
    }
}
