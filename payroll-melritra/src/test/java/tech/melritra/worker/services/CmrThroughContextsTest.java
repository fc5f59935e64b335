/*
 * Checks the CMR deduction bases and deductions reached through DeductionBasisContext and
 * DeductionContext on this module's class path. Each test builds an employee map and stores the
 * computed 305 and 306 bases in it. It then asks each deduction code for its employee or employer
 * part, with each code using its own version. The 400 result is written back into the map because
 * the 401 figure depends on it.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;

/**
 * The CMR calculations on 001's class path, where the country services come from the worker jars.
 */
class CmrThroughContextsTest {

	/**
	 * Puts the base salary under 200 and 1L under 125. The 423 and 424 employer figures in the CMR
	 * rules tests change with the value under 125.
	 */
	private static Map<String, Object> employee(double baseSalary) {
		Map<String, Object> params = new HashMap<>();
		params.put("200", baseSalary);
		params.put("125", 1L);
		return params;
	}

	/**
	 * Both bases are computed before either is stored, so the 306 call sees the same map as the
	 * 305 call and not the freshly stored 305.
	 */
	private static void putBases(Map<String, Object> params, Map<String, Integer> advantagesInKind, int version) {
		Double taxable = new DeductionBasisContext(CountryCode.CMR, "305", version).calculate(params, advantagesInKind);
		Double contrib = new DeductionBasisContext(CountryCode.CMR, "306", version).calculate(params, advantagesInKind);
		params.put("305", taxable);
		params.put("306", contrib);
	}

	private static double employee(String code, int version, Map<String, Object> params) {
		return new DeductionContext(CountryCode.CMR, code, version).calculateEmployee(params);
	}

	private static double employer(String code, int version, Map<String, Object> params) {
		return new DeductionContext(CountryCode.CMR, code, version).calculateEmployer(params);
	}

	@Test
	void payslip2024ForBranchOne() {
		Map<String, Object> params = employee(400000d);
		putBases(params, new HashMap<>(), 2024);
		assertEquals(400000d, (Double) params.get("305"));
		assertEquals(400000d, (Double) params.get("306"));

		// 401 reads the stored 400 amount: its expected 2489.67 is a tenth of 24896.67.
		params.put("400", employee("400", 2024, params));
		assertEquals(24896.67d, (Double) params.get("400"), 0.01);
		assertEquals(2489.67d, employee("401", 2004, params), 0.01);
		assertEquals(2250d, employee("402", 1980, params));
		assertEquals(4550d, employee("403", 1989, params));
		// The employee 4000 and the employer 6000 are 1 % and 1.5 % of 400000.
		assertEquals(4000d, employee("404", 1977, params), 1e-6);
		assertEquals(6000d, employer("404", 1977, params), 1e-6);
		assertEquals(4000d, employer("425", 1990, params), 1e-6);
		// 16800 is 4.2 % of the 400000 contribution base for both parts, while 423 and 424 below
		// give 1.75 % and 7 %.
		assertEquals(16800d, employee("420", 2016, params), 1e-6);
		assertEquals(16800d, employer("420", 2016, params), 1e-6);
		assertEquals(7000d, employer("423", 1977, params), 1e-6);
		assertEquals(28000d, employer("424", 2016, params), 1e-6);
	}

	@Test
	void earlierVersionsAndAdvantagesInKind() {
		Map<String, Object> params = employee(400000d);
		putBases(params, Map.of("370", 1), 2004);
		// housing in kind adds 15 % of the cash items to both bases
		assertEquals(460000d, (Double) params.get("305"), 1e-6);
		assertEquals(460000d, (Double) params.get("306"), 1e-6);
	}

	@Test
	void tdlRangeTable() {
		// The table turns at 62000 and at 500000, and each bound still yields the lower amount:
		// 62000 gives 0 and 62001 gives 250, 500000 gives 2250 and 500001 gives 2500.
		assertEquals(0d, employee("402", 1980, employee(62000d)));
		assertEquals(250d, employee("402", 1980, employee(62001d)));
		assertEquals(2250d, employee("402", 1980, employee(500000d)));
		assertEquals(2500d, employee("402", 1980, employee(500001d)));
	}
}
