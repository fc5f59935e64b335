/*
 * Checks that the CIV and CMR shares services, both with code 144 and version 2020, are found
 * through DeductionBasisContext on one class path, each answering for its own country.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.employee.enums.MaritalStatus;
import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.enums.CountryCode;

/**
 * 001 and 003 each hold a shares service 144/2020; on the assembled class path both must be found.
 */
class SharesThroughContextsTest {

	@Test
	void civAndCmrSharesAreBothFound() {
		// Map.of is copied into a HashMap so the contexts get a mutable map.
		Map<String, Object> params = new HashMap<>(Map.of("148", MaritalStatus.MARIE, "147", 3));
		// The same married-with-three-children map yields 3.5 for CIV and 1 for CMR, so a service
		// answering for the wrong country would show here.
		assertEquals(3.5d, new DeductionBasisContext(CountryCode.CIV, "144", 2020).calculate(params, new HashMap<>()));
		assertEquals(1d, new DeductionBasisContext(CountryCode.CMR, "144", 2020).calculate(params, new HashMap<>()));
	}
}
