/*
 * Computes a payroll under the 2020 rules for code CIV. Cash advantages, location ids and shares
 * go into one params map keyed by codes; the gross, taxable and contribution bases are derived
 * from it plus the in-kind map and written back, then the tax and social contribution contexts
 * read that map in sequence. Employee deductions are summed and taken from gross to give net,
 * employer contributions are summed apart, and each item becomes a deduction line in the response.
 */
package tech.melritra.worker.lambda.civ;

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

public class LambdaServicev2020Impl implements LambdaService {

	@Override
	public String country() {
		// Matched against the request's country code with equals, so only the exact enum name
		// selects this class.
		return CountryCode.CIV.name();
	}

	@Override
	public int version() {
		return 2020;
	}

	@Override
	public PayrollResponse calculate(PayrollRequest request) {

		// Advantages in cash and in kind
		Map<String, Object> params = request.getAdvantagesInCash()
				.stream()
				.collect(
					Collectors.toMap(
						AdvantageInCash::getCode, 
						AdvantageInCash::getValue
					)
				);

		// Collectors.toMap throws IllegalStateException when two advantages share a code; the puts
		// below also rely on the params map it returns being mutable.
		Map<String, Integer> advantagesInKind = request.getAdvantagesInKind()
				.stream()
				.collect(
					Collectors.toMap(
						AdvantageInKind::getCode, 
						AdvantageInKind::getValue
					)
				);
		
		// ID
		params.put(
				"185", 
				request.getBranchId()
		);
		
		params.put(
				"186", 
				request.getStateId()
		);
		
		params.put(
				"187", 
				request.getLocalityId()
		);
		
		params.put("200", params.getOrDefault("200", 0.0));
		// Unboxes shares, so a request without them throws NullPointerException here.
		params.put("144", request.getShares().doubleValue());
		
		// Gross salary 
		DeductionBasisContext grossSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"300",
				version()
		);

		// All three bases read the same params before any result is written back, so none of them
		// depends on another.
		Double grossSalary = grossSalaryContext.calculate(params, advantagesInKind);
				
		// Taxable salary
		DeductionBasisContext taxableSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"303",
				version()
		);

		Double taxableSalary = taxableSalaryContext.calculate(params, advantagesInKind);
				
		// Contribution salary
		DeductionBasisContext contribSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"305",
				version()
		);

		Double contribSalary = contribSalaryContext.calculate(params, advantagesInKind);
		params.put("300", grossSalary);
		params.put("303", taxableSalary);
		params.put("305", contribSalary);
		
		// Salaire de base
		Double baseSalary = (Double) params.getOrDefault(
				"200", 
				0.0
		);

		// Income Tax - IS
		DeductionContext isContext = new DeductionContext(
				CountryCode.CIV, 
				"400",
				2020
		);
		
		// Each tax result is stored under its own code before the next context runs, so CN can
		// read IS and IGR can read both; IGR's own result is not put back into params.
		Double is = isContext.calculateEmployee(params);
		params.put(
				"400", 
				is
		);
		
		// CN
		DeductionContext cnContext = new DeductionContext(
				CountryCode.CIV, 
				"401",
				2020
		);
		
		Double cn = cnContext.calculateEmployee(params);
		params.put(
				"401", 
				cn
		);
				
		// IGR
		DeductionContext igrContext = new DeductionContext(
				CountryCode.CIV, 
				"402",
				2020
		);
		
		Double igr = igrContext.calculateEmployee(params);
		
		// CNPS Salariale et patronale
		DeductionContext cnpsContext = new DeductionContext(
				CountryCode.CIV, 
				"420",
				2020
		);
		
		Double cnpsSal = cnpsContext.calculateEmployee(params);
		Double cnpsPat = cnpsContext.calculateEmployer(params);
		
		// Accident du travail
		DeductionContext accTravContext = new DeductionContext(
				CountryCode.CIV, 
				"423",
				2020
		);
		
		Double accTrav = accTravContext.calculateEmployer(params);
		
		// Prestations familliales
		DeductionContext allFamContext = new DeductionContext(
				CountryCode.CIV, 
				"424",
				2020
		);
		
		Double allFam = allFamContext.calculateEmployer(params);
		
		// Example: is 10, cn 5, igr 20 and cnpsSal 30 give employee deductions of 65, and a gross
		// of 500 leaves a net of 435; employer amounts don't reduce net.
		Double employeeDeductions = is + cn + igr + cnpsSal;
		Double employerDeductions = cnpsPat + accTrav + allFam;
		Double netSalary = grossSalary - employeeDeductions;
		
		PayrollResponse response = new PayrollResponse();
		response.setGrossSalary(grossSalary);
		response.setEmployeeDeductions(employeeDeductions);
		response.setEmployerDeductions(employerDeductions);
		response.setNetSalary(netSalary);
		
		// Tax lines take taxable salary as basis and 0.0 as employer amount, following the code,
		// label, basis, employee, employer argument order seen in the CNPS line.
		response.addDeduction(
				new Deduction(
					"400",
					"IS",
					taxableSalary,
					is,
					0.0
				)
		);
		
		response.addDeduction(
				new Deduction(
					"401",
					"CN",
					taxableSalary,
					cn,
					0.0
				)
		);
		
		response.addDeduction(
				new Deduction(
					"402",
					"IGR",
					taxableSalary,
					igr,
					0.0
				)
		);
		
		// CNPS uses the base salary under key 200 as its basis, which stays 0.0 when no cash
		// advantage supplied that code.
		response.addDeduction(
				new Deduction(
					"420",
					"CNPS",
					baseSalary,
					cnpsSal,
					cnpsPat
				)
		);
		
		response.addDeduction(
				new Deduction(
					"423",
					"Accident de travail",
					contribSalary,
					0.0,
					accTrav
				)
		);
		
		response.addDeduction(
				new Deduction(
					"424",
					"Prestations familiales",
					contribSalary,
					0.0,
					allFam
				)
		);
		
		return response;
	}
}
