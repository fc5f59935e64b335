/*
 * Computes a payroll under the 2024 rules for code CIV, following the same params flow as the 2020
 * calculation: a single ITS deduction replaces the three 2020 tax items, while the bases and
 * social contributions still use 2020 rules. Net salary is gross less ITS and the employee CNPS
 * share; employer contributions are summed apart.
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

public class LambdaServicev2024Impl implements LambdaService {

	@Override
	public String country() {
		return CountryCode.CIV.name();
	}

	@Override
	public int version() {
		// Together with country(), this value lets LambdaContext pick this class for requests with
		// algorithm version 2024.
		return 2024;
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
		
		// Keeps key 200 present, at 0.0 when absent, for the bases and the later base salary read;
		// shares are unboxed on the next line and must be set.
		params.put("200", params.getOrDefault("200", 0.0));
		params.put("144", request.getShares().doubleValue());
		
		// Gross salary 
		DeductionBasisContext grossSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"300",
				2020
		);

		// The bases pass a literal 2020 rather than version(), so they are computed with the 2020
		// rules.
		Double grossSalary = grossSalaryContext.calculate(params, advantagesInKind);
				
		// Taxable salary
		DeductionBasisContext taxableSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"303",
				2020
		);

		Double taxableSalary = taxableSalaryContext.calculate(params, advantagesInKind);
				
		// Contribution salary
		DeductionBasisContext contribSalaryContext = new DeductionBasisContext(
				CountryCode.CIV, 
				"305",
				2020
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
		
		// ITS
		DeductionContext itsContext = new DeductionContext(
				CountryCode.CIV, 
				"403",
				2024
		);
		
		// ITS uses code 403 with the 2024 rules and is stored in params before the social
		// contributions read the map.
		Double its = itsContext.calculateEmployee(params);
		params.put("403", its);
		
		// CNPS Salariale et patronale
		DeductionContext cnpsContext = new DeductionContext(
				CountryCode.CIV, 
				"420",
				2020
		);
		
		// The CNPS, work accident and family benefit contexts keep the 2020 rules.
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
		
		// Example: its 40 and cnpsSal 30 give employee deductions of 70, so a gross of 500 leaves
		// a net of 430.
		Double employeeDeductions = its + cnpsSal;
		Double employerDeductions = cnpsPat + accTrav + allFam;
		Double netSalary = grossSalary - employeeDeductions;
		
		PayrollResponse response = new PayrollResponse();
		response.setGrossSalary(grossSalary);
		response.setEmployeeDeductions(employeeDeductions);
		response.setEmployerDeductions(employerDeductions);
		response.setNetSalary(netSalary);
		
		// ITS is reported under code 400, the slot the 2020 IS line uses, although it was computed
		// with code 403.
		response.addDeduction(
				new Deduction(
					"400",
					"ITS",
					taxableSalary,
					its,
					0.0
				)
		);
		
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
