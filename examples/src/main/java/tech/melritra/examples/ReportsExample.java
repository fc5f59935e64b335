/*
 * Builds one subscriber, a November 2026 pay period and two payslips, then passes them to five
 * report generators. For each ReportDTO returned it prints a path made of the user's home folder
 * and the report's file name. Each payslip comes from payslip(), which puts the base salary into a
 * map of values keyed by element code. It then derives two bases through DeductionBasisContext and
 * runs each deduction through DeductionContext, writing every employee amount back into that same
 * map. Both contexts pick their implementation by country, code and version when constructed, so a
 * missing one surfaces there as ServiceNotFoundException.
 */
package tech.melritra.examples;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.dtos.BankDTO;
import tech.melritra.worker.api.dtos.BenefitItemDTO;
import tech.melritra.worker.api.dtos.BranchDTO;
import tech.melritra.worker.api.dtos.CategoryDTO;
import tech.melritra.worker.api.dtos.ConstantDTO;
import tech.melritra.worker.api.dtos.ConstantValueDTO;
import tech.melritra.worker.api.dtos.CountryDTO;
import tech.melritra.worker.api.dtos.DeductionItemDTO;
import tech.melritra.worker.api.dtos.EchelonDTO;
import tech.melritra.worker.api.dtos.ElementDTO;
import tech.melritra.worker.api.dtos.EmployeeDTO;
import tech.melritra.worker.api.dtos.FunctionDTO;
import tech.melritra.worker.api.dtos.LocalityDTO;
import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.services.report.ContributionsPdfGeneratorServiceImpl;
import tech.melritra.worker.services.report.PaymentOrderPdfGeneratorServiceImpl;
import tech.melritra.worker.services.report.PayslipGeneratorServiceImpl;
import tech.melritra.worker.services.report.PayslipPdfGeneratorServiceImpl;
import tech.melritra.worker.services.report.TaxesPdfGeneratorServiceImpl;

/**
 * Renders the CMR payroll PDFs of a subscriber with two employees into the user's home folder.
 * The figures come from the CMR services, found through the contexts.
 */
public class ReportsExample {

	/**
	 * Payslips must be built before the reports: the two per-employee generators each take one
	 * payslip with its employee, and the three period-wide ones take the whole list.
	 */
	public static void main(String[] args) {
		SubscriberDTO subscriber = new SubscriberDTO();
		subscriber.setLabel("Melritra");
		subscriber.setTaxPayerNumber("M012300045678K");
		subscriber.setSocialRegistrationNumber("CNPS-1234567");
		subscriber.setEmailAddress("paie@melritra.tech");
		CountryDTO country = new CountryDTO();
		country.setLabel("Cameroun");
		subscriber.setCountry(country);
		BranchDTO branch = new BranchDTO();
		branch.setLabel("Commerce");
		subscriber.setBranch(branch);
		LocalityDTO locality = new LocalityDTO();
		locality.setLabel("Douala");
		subscriber.setLocality(locality);
		BankDTO bank = new BankDTO();
		bank.setCode("10005");
		bank.setLabel("Banque Atlantique");
		subscriber.setBank(bank);
		subscriber.setBankAccountNumber("00012345678");
		subscriber.setBankAccountKey("42");

		PayPeriodDTO payPeriod = new PayPeriodDTO();
		payPeriod.setStartDate(LocalDate.of(2026, 11, 1));
		payPeriod.setEndDate(LocalDate.of(2026, 11, 30));

		// List.of gives an immutable list, and the index 0 and 1 lookups below rely on the order
		// Alice, then Paul.
		List<PayslipDTO> payslips = List.of(
				payslip(employee("MAT-001", "Alice", "Ngono", LocalDate.of(2019, 3, 1)), 400000d),
				payslip(employee("MAT-002", "Paul", "Mbarga", LocalDate.of(2023, 9, 15)), 250000d));

		List<ReportDTO> reports = new ArrayList<>();
		// Each call returns a ReportDTO; the first payslip goes through
		// PayslipPdfGeneratorServiceImpl and the second through PayslipGeneratorServiceImpl.
		reports.add(new PayslipPdfGeneratorServiceImpl().generate(subscriber, payslips.get(0).getEmployee(), payPeriod, payslips.get(0)));
		reports.add(new PayslipGeneratorServiceImpl().generate(subscriber, payslips.get(1).getEmployee(), payPeriod, payslips.get(1)));
		reports.add(new ContributionsPdfGeneratorServiceImpl().generate(subscriber, payPeriod, payslips));
		reports.add(new PaymentOrderPdfGeneratorServiceImpl().generate(subscriber, payPeriod, payslips));
		reports.add(new TaxesPdfGeneratorServiceImpl().generate(subscriber, payPeriod, payslips));
		for (ReportDTO report : reports) {
			// Only the path is printed; nothing here checks that a file exists there.
			System.out.println(new File(System.getProperty("user.home"), report.getFileName()));
		}
	}

	private static EmployeeDTO employee(String registrationNumber, String firstName, String lastName, LocalDate startDate) {
		EmployeeDTO employee = new EmployeeDTO();
		employee.setRegistrationNumber(registrationNumber);
		employee.setFirstName(firstName);
		employee.setLastName(lastName);
		// Both identifiers derive from the registration number: MAT-001 gives SS-MAT-001 here and
		// 10005 MAT-001 as the bank account below.
		employee.setSocialSecurityNumber("SS-" + registrationNumber);
		employee.setStartDate(startDate);
		CategoryDTO category = new CategoryDTO();
		category.setLabel("Catégorie 7");
		employee.setCategory(category);
		EchelonDTO echelon = new EchelonDTO();
		echelon.setLabel("Echelon B");
		employee.setEchelon(echelon);
		FunctionDTO function = new FunctionDTO();
		function.setLabel("Comptable");
		employee.setFunction(function);
		employee.setBankAccountNumber("10005 " + registrationNumber);
		return employee;
	}

	private static PayslipDTO payslip(EmployeeDTO employee, Double baseSalary) {
		// Values are keyed by element code and differ in type (a Double under 200, a Long under
		// 125), hence the Object values; the services read their inputs from this map.
		Map<String, Object> params = new HashMap<>();
		params.put("200", baseSalary);
		params.put("125", 1L);
		// Left empty, so both bases are computed with no advantages in kind.
		Map<String, Integer> advantagesInKind = new HashMap<>();
		// Both bases use algorithm version 2024; a version with no registered CMR service throws
		// ServiceNotFoundException from the constructor.
		Double taxableSalary = new DeductionBasisContext(CountryCode.CMR, "305", 2024).calculate(params, advantagesInKind);
		Double contribSalary = new DeductionBasisContext(CountryCode.CMR, "306", 2024).calculate(params, advantagesInKind);
		// The two bases go in under their own codes before the loop, so the deduction services can
		// read them.
		params.put("305", taxableSalary);
		params.put("306", contribSalary);

		PayslipDTO payslip = new PayslipDTO();
		payslip.setEmployee(employee);
		BenefitItemDTO baseSalaryItem = new BenefitItemDTO();
		baseSalaryItem.setElement(element("200", "Salaire de base"));
		baseSalaryItem.setAmount(BigDecimal.valueOf(baseSalary));
		payslip.getBenefitItems().add(baseSalaryItem);

		double employeeTotal = 0;
		double employerTotal = 0;
		// Each row holds a code, a label and an algorithm version; the version is parsed with
		// Integer.parseInt, so it must be a plain integer.
		String[][] deductions = {{"400", "IRPP", "2024"}, {"401", "CAC", "2004"}, {"402", "TDL", "1980"}, {"403", "RAV", "1989"},
				{"404", "CFC", "1977"}, {"420", "PVID", "2016"}, {"423", "Accident de travail", "1977"},
				{"424", "Allocations familiales", "2016"}, {"425", "FNE", "1990"}};
		for (String[] deduction : deductions) {
			DeductionContext context = new DeductionContext(CountryCode.CMR, deduction[0], Integer.parseInt(deduction[2]));
			Double employeeAmount = context.calculateEmployee(params);
			Double employerAmount = context.calculateEmployer(params);
			// Only the employee amount is written back, under the deduction's code, so a later row
			// can read an earlier row's result; reordering the rows can change the figures.
			// Employer amounts are only summed.
			params.put(deduction[0], employeeAmount);
			DeductionItemDTO item = new DeductionItemDTO();
			item.setElement(element(deduction[0], deduction[1]));
			// Codes starting with 42 take the contribution basis and all others the taxable basis:
			// 420 shows contribSalary, while 400 shows taxableSalary.
			item.setBasisAmount(BigDecimal.valueOf(deduction[0].startsWith("42") ? contribSalary : taxableSalary));
			item.setEmployeeAmount(BigDecimal.valueOf(employeeAmount));
			item.setEmployerAmount(BigDecimal.valueOf(employerAmount));
			payslip.getDeductionItems().add(item);
			employeeTotal += employeeAmount;
			employerTotal += employerAmount;
		}
		// Gross equals the base salary because the base salary is the only benefit item.
		payslip.setGrossSalary(BigDecimal.valueOf(baseSalary));
		payslip.setEmployeeDeductions(BigDecimal.valueOf(employeeTotal));
		payslip.setEmployerDeductions(BigDecimal.valueOf(employerTotal));
		// Net subtracts only the employee total; employer amounts never reduce it.
		payslip.setNetSalary(BigDecimal.valueOf(baseSalary - employeeTotal));

		// Map.of accepts at most ten pairs (eight here), throws on duplicate keys and fixes no
		// iteration order. constantValues may therefore list the constants in a different order
		// from run to run.
		Map<String, Double> constants = Map.of("106", 173.33, "110", 4d, "111", 0d, "112", 0d, "113", 0d, "120", 0d,
				"305", taxableSalary, "306", contribSalary);
		constants.forEach((code, value) -> {
			ConstantDTO constant = new ConstantDTO();
			constant.setCode(code);
			ConstantValueDTO constantValue = new ConstantValueDTO();
			constantValue.setConstant(constant);
			constantValue.setValue(BigDecimal.valueOf(value));
			payslip.getConstantValues().add(constantValue);
		});
		return payslip;
	}

	/**
	 * Builds a fresh ElementDTO on each call, so no two items share one.
	 */
	private static ElementDTO element(String code, String label) {
		ElementDTO element = new ElementDTO();
		element.setCode(code);
		element.setLabel(label);
		return element;
	}
}
