/*
 * Runs LambdaRequestHandler on JSON requests for CIV and GAB and checks single deduction amounts,
 * the totals and the net. It also checks that an unsupported country or version is refused.
 * Requests are parsed with a plain ObjectMapper and given a proxy Context, so the handler runs
 * without a Lambda runtime.
 */
package tech.melritra.worker.lambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.LambdaLogger;
import com.fasterxml.jackson.databind.ObjectMapper;

import tech.melritra.worker.api.exceptions.ServiceNotFoundException;
import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.output.Deduction;
import tech.melritra.worker.output.PayrollResponse;

class LambdaRequestHandlerTest {

	/**
	 * Proxy whose handler returns null for every call, so each log call does nothing.
	 */
	private static final LambdaLogger LOGGER = (LambdaLogger) Proxy.newProxyInstance(LambdaLogger.class.getClassLoader(),
			new Class<?>[] { LambdaLogger.class }, (proxy, method, args) -> null);
	/**
	 * Returns LOGGER for getLogger and null for everything else. A call to a method returning a
	 * primitive, such as getRemainingTimeInMillis, would therefore throw NullPointerException.
	 */
	private static final Context CONTEXT = (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
			new Class<?>[] { Context.class }, (proxy, method, args) -> "getLogger".equals(method.getName()) ? LOGGER : null);

	private static PayrollResponse handle(String json) throws Exception {
		PayrollRequest request = new ObjectMapper().readValue(json, PayrollRequest.class);
		return new LambdaRequestHandler().handleRequest(request, CONTEXT);
	}

	/**
	 * The CIV cases differ only in algoVersion; the cash advantages are 300000 under 200, 60000
	 * under 152 and 2.0 under 140.
	 */
	private static String civRequest(int algoVersion) {
		return "{\"countryCode\":\"CIV\",\"algoVersion\":" + algoVersion + ",\"branchId\":1,\"stateId\":1,\"localityId\":1,\"shares\":1.0,"
				+ "\"advantagesInCash\":[{\"code\":\"200\",\"value\":300000},{\"code\":\"152\",\"value\":60000},{\"code\":\"140\",\"value\":2.0}]}";
	}

	/**
	 * Collectors.toMap throws IllegalStateException if two deductions share a code, so a duplicate
	 * code fails the test.
	 */
	private static Map<String, Deduction> byCode(PayrollResponse response) {
		return response.getDeductions().stream().collect(Collectors.toMap(Deduction::getCode, d -> d));
	}

	@Test
	void civ2020PayrollComputesEveryTaxAndContribution() throws Exception {
		PayrollResponse response = handle(civRequest(2020));
		Map<String, Deduction> deductions = byCode(response);

		assertEquals(300000d, response.getGrossSalary());
		assertEquals(300000d, deductions.get("400").getBasis());
		// Doubles are compared within 1e-6 to absorb rounding.
		assertEquals(3600d, deductions.get("400").getEmployeeAmount(), 1e-6);
		assertEquals(8700d, deductions.get("401").getEmployeeAmount(), 1e-6);
		assertEquals(27459d, deductions.get("402").getEmployeeAmount(), 1e-6);
		assertEquals(18900d, deductions.get("420").getEmployeeAmount(), 1e-6);
		assertEquals(23100d, deductions.get("420").getEmployerAmount(), 1e-6);
		assertEquals(6000d, deductions.get("423").getEmployerAmount(), 1e-6);
		assertEquals(3450d, deductions.get("424").getEmployerAmount(), 1e-6);
		// 58659 is 3600 + 8700 + 27459 + 18900, the employee amounts asserted above, and 241341 is
		// 300000 minus that total.
		assertEquals(58659d, response.getEmployeeDeductions(), 1e-6);
		// 32550 is 23100 + 6000 + 3450.
		assertEquals(32550d, response.getEmployerDeductions(), 1e-6);
		assertEquals(241341d, response.getNetSalary(), 1e-6);
	}

	@Test
	void civ2024PayrollComputesIts() throws Exception {
		PayrollResponse response = handle(civRequest(2024));

		assertEquals(15240d, byCode(response).get("400").getEmployeeAmount(), 1e-6);
		// The net of 265860 is 300000 minus 34140, and the employer total is the same as in the
		// 2020 case.
		assertEquals(34140d, response.getEmployeeDeductions(), 1e-6);
		assertEquals(32550d, response.getEmployerDeductions(), 1e-6);
		assertEquals(265860d, response.getNetSalary(), 1e-6);
	}

	@Test
	void gab2019PayrollComputesTaxesAndCharges() throws Exception {
		PayrollResponse response = handle("{\"countryCode\":\"GAB\",\"algoVersion\":2019,\"branchId\":1,\"stateId\":1,\"localityId\":1,\"shares\":1.0,"
				+ "\"advantagesInCash\":[{\"code\":\"200\",\"value\":500000},{\"code\":\"118\",\"value\":150000}]}");
		Map<String, Deduction> deductions = byCode(response);

		assertEquals(477500d, deductions.get("400").getBasis(), 1e-6);
		assertEquals(35900d, deductions.get("400").getEmployeeAmount(), 1e-6);
		assertEquals(25000d, deductions.get("401").getEmployeeAmount(), 1e-6);
		assertEquals(10000d, deductions.get("402").getEmployerAmount(), 1e-6);
		assertEquals(2500d, deductions.get("403").getEmployerAmount(), 1e-6);
		assertEquals(12500d, deductions.get("420").getEmployeeAmount(), 1e-6);
		assertEquals(80000d, deductions.get("420").getEmployerAmount(), 1e-6);
		assertEquals(9550d, deductions.get("421").getEmployeeAmount(), 1e-6);
		assertEquals(19577.5d, deductions.get("421").getEmployerAmount(), 1e-6);
		// 82950 is 35900 + 25000 + 12500 + 9550 and 112077.5 is 10000 + 2500 + 80000 + 19577.5;
		// the net of 417050 is 500000 minus 82950.
		assertEquals(82950d, response.getEmployeeDeductions(), 1e-6);
		assertEquals(112077.5d, response.getEmployerDeductions(), 1e-6);
		assertEquals(417050d, response.getNetSalary(), 1e-6);
	}

	@Test
	void unknownCountryOrVersionIsRefused() {
		// Replacing CIV with SEN changes only the country, and CIV with algoVersion 2019 has no
		// match either; both cases expect ServiceNotFoundException.
		assertThrows(ServiceNotFoundException.class, () -> handle(civRequest(2020).replace("CIV", "SEN")));
		assertThrows(ServiceNotFoundException.class, () -> handle(civRequest(2019)));
	}
}
