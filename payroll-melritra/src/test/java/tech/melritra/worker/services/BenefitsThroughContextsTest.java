/*
 * Runs the CMR and CIV hourly salary contexts and the 2016 and 2020 overtime indemnity services
 * over one set of pay values and checks the amount each returns. params builds a new map for each
 * test, so the 208 entry added by the CMR test never reaches the CIV test.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.services.benefit.OvertimeIndemnityServicev2016Impl;
import tech.melritra.worker.services.benefit.OvertimeIndemnityServicev2020Impl;

class BenefitsThroughContextsTest {

	private static Map<String, Object> params() {
		Map<String, Object> params = new HashMap<>();
		params.put("200", 346660d);
		params.put("212", 50000d);
		params.put("105", 173.33d);
		params.put("110", 10d);
		params.put("113", 2d);
		return params;
	}

	@Test
	void cmrHourlySalaryAndOvertime() {
		Map<String, Object> params = params();
		// The expected 3000 below equals (346660 + 173330) / 173.33, the 200 value plus this 208
		// value over the 105 value.
		params.put("208", 173330d);
		// 212 (transport) is no part of the CMR hourly salary
		assertEquals(3000d, new HourlySalaryContext(CountryCode.CMR, "130", 2016).calculate(params), 1e-6);
		assertEquals(45000d, new OvertimeIndemnityServicev2016Impl().calculate(params), 1e-6);
	}

	@Test
	void civHourlySalaryAndOvertime() {
		Map<String, Object> params = params();
		// Without a 208 entry, the expected 2000 equals 346660 / 173.33.
		assertEquals(2000d, new HourlySalaryContext(CountryCode.CIV, "130", 2020).calculate(params), 1e-6);
		assertEquals(31000d, new OvertimeIndemnityServicev2020Impl().calculate(params), 1e-6);
	}
}
