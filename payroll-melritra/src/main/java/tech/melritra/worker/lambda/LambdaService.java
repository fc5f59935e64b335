/*
 * Contract for one country-and-version payroll calculation, which LambdaContext selects by
 * country() and version().
 */
package tech.melritra.worker.lambda;

import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.output.PayrollResponse;

public interface LambdaService {

	String country();
	int version();
	PayrollResponse calculate(PayrollRequest request);
}
