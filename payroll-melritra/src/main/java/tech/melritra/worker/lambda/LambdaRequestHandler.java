/*
 * Serves as the AWS Lambda entry point: logs the request's country and version, builds a
 * LambdaContext from them to find the matching calculation, runs it, then logs and returns the
 * response.
 */
package tech.melritra.worker.lambda;

import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.RequestHandler;

import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.output.PayrollResponse;

public class LambdaRequestHandler implements RequestHandler<PayrollRequest, PayrollResponse> {

	@Override
	public PayrollResponse handleRequest(PayrollRequest request, Context context) {
		
		context.getLogger().log("Request : " + request.getCountryCode() + " - "  + request.getAlgoVersion());
		
		// A new context, and so a fresh provider lookup, is made on each invocation.
		LambdaContext lambdaContext = new LambdaContext(
				request.getCountryCode(), 
				request.getAlgoVersion()
		);	
		
		PayrollResponse response = lambdaContext.calculate(request);
		
		context.getLogger().log("Response : " + response);
		
		return response;
	}

}
