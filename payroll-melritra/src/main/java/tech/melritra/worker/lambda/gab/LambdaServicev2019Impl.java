/*
 * Builds one Gabon payroll result for version 2019 from a PayrollRequest. Cash advantages and
 * request fields go into one code-keyed params map. Basis contexts then compute the gross, taxable
 * and contribution salaries in turn and write each one back into that map, so the order of the
 * steps decides what later contexts can read. Deduction contexts then compute employee and
 * employer parts, and the totals and one Deduction line per code are copied into a
 * PayrollResponse.
 */
package tech.melritra.worker.lambda.gab;

import java.util.Map;
import java.util.stream.Collectors;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.input.AdvantageInCash;
import tech.melritra.worker.input.AdvantageInKind;
import tech.melritra.worker.input.PayrollRequest;
import tech.melritra.worker.lambda.LambdaService;
import tech.melritra.worker.output.Deduction;
import tech.melritra.worker.output.PayrollResponse;

public class LambdaServicev2019Impl implements LambdaService {
	@Override
	public String country() {
		return CountryCode.GAB.name();
	}

	@Override
	public int version() {
		return 2019;
	}

	@Override
	public PayrollResponse calculate(PayrollRequest request) {
		// Collectors.toMap throws IllegalStateException when two advantages share a code and
		// NullPointerException on a null value, and the same holds for the advantages-in-kind map.
		Map<String, Object> params = request.getAdvantagesInCash().stream()
				.collect(Collectors.toMap(AdvantageInCash::getCode, AdvantageInCash::getValue));
		Map<String, Integer> advantagesInKind = request.getAdvantagesInKind().stream()
				.collect(Collectors.toMap(AdvantageInKind::getCode, AdvantageInKind::getValue));
		params.put("185", request.getBranchId());
		params.put("186", request.getStateId());
		params.put("187", request.getLocalityId());
		// Key 200 is given 0.0 when no cash advantage supplied it, so later reads of that key
		// never find it missing.
		params.put("200", params.getOrDefault("200", 0.0));
		params.put("117", request.getShares().doubleValue());
		
		DeductionBasisContext grossSalaryContext = new DeductionBasisContext(CountryCode.GAB,
				"300", 2019);
		Double grossSalary = grossSalaryContext.calculate(params, advantagesInKind);
		// The gross figure is stored under 300, 305 and 306 before the taxable and contribution
		// contexts run, so those contexts see it under each key; their results then overwrite 305
		// and 306.
		params.put("300", grossSalary);
		params.put("305", grossSalary);
		params.put("306", grossSalary);
		
		DeductionBasisContext taxableSalaryContext = new DeductionBasisContext(CountryCode.GAB,
				"305", 2022);
		 Double taxableSalary = taxableSalaryContext.calculate(params, advantagesInKind);
		 params.put("305", taxableSalary);
		 
		DeductionBasisContext contribSalaryContext = new DeductionBasisContext(CountryCode.GAB,
				"306", 2016);
		Double contribSalary = contribSalaryContext.calculate(params, advantagesInKind);
		params.put("306", contribSalary);
		Double baseSalary = (Double) params.getOrDefault("200", 0.);
		params.put("302", new DeductionBasisContext(CountryCode.GAB, "302", 2022).calculate(params, advantagesInKind));
		params.put("303", new DeductionBasisContext(CountryCode.GAB, "303", 2019).calculate(params, advantagesInKind));
		
		DeductionContext irppContext = new DeductionContext(CountryCode.GAB, "400",
				2019);
		Double irpp = irppContext.calculateEmployee(params);
		// Each tax result goes back into params before the next context runs, so the 401 context
		// can read the 400 amount; the employer and social results below are never written back.
		params.put("400", irpp);
		
		DeductionContext tcsContext = new DeductionContext(CountryCode.GAB, "401",
				2019);
		Double tcs = tcsContext.calculateEmployee(params);
		params.put("401", tcs);
		
		
		
		DeductionContext fnhContext = new DeductionContext(CountryCode.GAB, "402",
				2019);
		Double fnh = fnhContext.calculateEmployer(params);
		
		DeductionContext cfpContext = new DeductionContext(CountryCode.GAB, "403",	2017);
		Double cfp = cfpContext.calculateEmployer(params);
		
		
		DeductionContext cnssContext = new DeductionContext(CountryCode.GAB, "420",2016);
		Double cnssSal = cnssContext.calculateEmployee(params);
		Double cnssPat = cnssContext.calculateEmployer(params);
		
		
		DeductionContext cnamgsContext = new DeductionContext(CountryCode.GAB, "421",
				2016);
		Double cnamgsSal = cnamgsContext.calculateEmployee(params);
		Double cnamgsPat = cnamgsContext.calculateEmployer(params);
		
		

		
		// For example, gross 500000 with irpp 40000, tcs 5000, cnssSal 12000 and cnamgsSal 10000
		// gives employee deductions of 67000 and a net of 433000. Employer amounts are reported
		// but never subtracted from net, and a null result from any context throws
		// NullPointerException on unboxing.
		Double employeeDeductions = irpp + tcs + cnssSal +cnamgsSal;
		Double employerDeductions = fnh + cfp + cnssPat + cnamgsPat;
		Double netSalary = grossSalary - employeeDeductions;

		PayrollResponse response = new PayrollResponse();
		response.setGrossSalary(grossSalary);
		response.setEmployeeDeductions(employeeDeductions);
		response.setEmployerDeductions(employerDeductions);
		response.setNetSalary(netSalary);
		response.addDeduction(new Deduction("400", "IRPP",
				taxableSalary,irpp, 0.));
		response.addDeduction(new Deduction("401", "TCS",
				taxableSalary,tcs, 0.));
		response.addDeduction(new Deduction("402", "FNH",taxableSalary,
				0., fnh));
		response.addDeduction(new Deduction("403", "CFP",taxableSalary,
				0., cfp));
		
		
		// The two social lines use the key 200 value as their basis, while the four lines above
		// use the taxable salary.
		response.addDeduction(new Deduction("420", "CNSS",
				baseSalary,cnssSal, cnssPat));
		response.addDeduction(new Deduction("421", "CNAMGS",
				baseSalary,cnamgsSal, cnamgsPat));
		return response;
	}
}
