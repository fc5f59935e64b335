package tech.melritra.examples;

import java.io.File;

import com.amazonaws.services.lambda.runtime.ClientContext;
import com.amazonaws.services.lambda.runtime.CognitoIdentity;
import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.LambdaLogger;
import com.fasterxml.jackson.databind.ObjectMapper;

import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.lambda.LambdaRequestHandler;
import tech.melritra.worker.output.PayrollResponse;

/**
 * Stand-in for the AWS Lambda runtime, which hosts LambdaRequestHandler in production.
 * It does the host's part and no more: reads the PayrollRequest JSON file named on the
 * command line, calls the handler with a Context whose logger prints to standard error,
 * and prints the PayrollResponse as JSON.
 */
public class LambdaHost {

	/**
	 * Expects the request file path as the first argument; with none, args[0] throws before
	 * anything runs. Handler logs go to standard error, so standard output carries only the
	 * response JSON.
	 */
	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		PayrollRequest request = mapper.readValue(new File(args[0]), PayrollRequest.class);
		PayrollResponse response = new LambdaRequestHandler().handleRequest(request, new LocalContext());
		System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(response));
	}

	static class LocalContext implements Context {

		@Override
		public LambdaLogger getLogger() {
			return new LambdaLogger() {
				@Override
				public void log(String message) {
					System.err.println(message);
				}

				@Override
				public void log(byte[] message) {
					// Decodes the bytes with the platform default charset.
					System.err.println(new String(message));
				}
			};
		}

		@Override
		public String getAwsRequestId() {
			return "local";
		}

		@Override
		public String getLogGroupName() {
			return "local";
		}

		@Override
		public String getLogStreamName() {
			return "local";
		}

		@Override
		public String getFunctionName() {
			return "payroll";
		}

		@Override
		public String getFunctionVersion() {
			return "$LATEST";
		}

		@Override
		public String getInvokedFunctionArn() {
			return "local";
		}

		/**
		 * No Cognito identity or client context exists locally; handler code must accept null from
		 * both.
		 */
		@Override
		public CognitoIdentity getIdentity() {
			return null;
		}

		@Override
		public ClientContext getClientContext() {
			return null;
		}

		/**
		 * Never signals a deadline, so handler code that checks remaining time always carries on.
		 */
		@Override
		public int getRemainingTimeInMillis() {
			return Integer.MAX_VALUE;
		}

		@Override
		public int getMemoryLimitInMB() {
			return 512;
		}
	}
}
