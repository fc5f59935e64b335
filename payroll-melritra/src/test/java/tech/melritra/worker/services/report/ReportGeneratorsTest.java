/*
 * Runs each PDF report generator against fixed subscriber, period and payslip data and checks the
 * text on the first page of the file it writes. Before any test runs, setUp points user.home at a
 * JUnit temporary directory and sets the default locale to US. tearDown puts both back, and the
 * reports are read from that directory. Every amount on the payslips follows from its code, so
 * each expected string can be worked out by hand. The last test checks that a failed taxes
 * generation leaves no file behind.
 */
package tech.melritra.worker.services.report;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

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

class ReportGeneratorsTest {

	/**
	 * One directory serves the whole class because the field is static, so files written by
	 * earlier tests stay in it.
	 */
	@TempDir
	static Path home;
	/**
	 * Holds the values in force before setUp, which tearDown restores.
	 */
	private static String userHome;
	private static Locale locale;

	/**
	 * Filled in setUp, so these shared instances are complete only once setUp has run.
	 */
	private static final SubscriberDTO SUBSCRIBER = new SubscriberDTO();
	private static final PayPeriodDTO PERIOD = new PayPeriodDTO();
	/**
	 * Built during class initialisation; payslip reads neither user.home nor the locale, so it
	 * need not wait for setUp.
	 */
	private static final PayslipDTO ALICE = payslip("Alice", "Ngono", 400000);
	private static final PayslipDTO PAUL = payslip("Paul", "Mbarga", 250000);

	@BeforeAll
	static void setUp() {
		// setProperty returns the previous value, which is what tearDown puts back.
		userHome = System.setProperty("user.home", home.toString());
		locale = Locale.getDefault();
		// Under the US locale, amounts are expected with comma grouping, such as 400,000.
		Locale.setDefault(Locale.US);
		SUBSCRIBER.setLabel("Melritra");
		SUBSCRIBER.setTaxPayerNumber("M0123");
		SUBSCRIBER.setSocialRegistrationNumber("CNPS-77");
		SUBSCRIBER.setEmailAddress("paie@melritra.tech");
		SUBSCRIBER.setCountry(new CountryDTO().label("Cameroun"));
		SUBSCRIBER.setBranch(new BranchDTO());
		SUBSCRIBER.getBranch().setLabel("Commerce");
		SUBSCRIBER.setLocality(new LocalityDTO());
		SUBSCRIBER.getLocality().setLabel("Douala");
		SUBSCRIBER.setBank(new BankDTO());
		SUBSCRIBER.getBank().setCode("10005");
		SUBSCRIBER.getBank().setLabel("Banque Atlantique");
		SUBSCRIBER.setBankAccountNumber("000123");
		SUBSCRIBER.setBankAccountKey("42");
		PERIOD.setStartDate(LocalDate.of(2026, 11, 1));
		PERIOD.setEndDate(LocalDate.of(2026, 11, 30));
	}

	@AfterAll
	static void tearDown() {
		System.setProperty("user.home", userHome);
		Locale.setDefault(locale);
	}

	/** Each deduction's employee amount is ten times its code and its employer amount twenty times. */
	private static PayslipDTO payslip(String firstName, String lastName, double baseSalary) {
		EmployeeDTO employee = new EmployeeDTO();
		employee.setFirstName(firstName);
		employee.setLastName(lastName);
		employee.setRegistrationNumber("MAT-" + lastName);
		employee.setSocialSecurityNumber("SS-" + lastName);
		employee.setBankAccountNumber("ACC-" + lastName);
		employee.setStartDate(LocalDate.of(2020, 1, 1));
		employee.setCategory(new CategoryDTO());
		employee.getCategory().setLabel("Cat 7");
		employee.setEchelon(new EchelonDTO());
		employee.getEchelon().setLabel("Ech B");
		employee.setFunction(new FunctionDTO());
		employee.getFunction().setLabel("Comptable");

		PayslipDTO payslip = new PayslipDTO();
		payslip.setEmployee(employee);
		BenefitItemDTO benefit = new BenefitItemDTO();
		benefit.setElement(element("200"));
		benefit.setAmount(BigDecimal.valueOf(baseSalary));
		payslip.getBenefitItems().add(benefit);
		// Code 424 gives an employee amount of 4,240 and an employer amount of 8,480, the figures
		// payslipPdf expects.
		for (String code : List.of("400", "401", "402", "403", "404", "420", "423", "424", "425")) {
			DeductionItemDTO item = new DeductionItemDTO().element(element(code)).basisAmount(BigDecimal.valueOf(baseSalary))
					.employeeAmount(BigDecimal.valueOf(Integer.parseInt(code) * 10)).employerAmount(BigDecimal.valueOf(Integer.parseInt(code) * 20));
			payslip.getDeductionItems().add(item);
		}
		for (String code : List.of("106", "110", "111", "112", "113", "120", "305", "306")) {
			ConstantValueDTO value = new ConstantValueDTO();
			value.setConstant(new ConstantDTO());
			value.getConstant().setCode(code);
			// Codes starting with 30 get the base salary plus the code, so Alice's 305 and 306 are
			// 400305 and 400306. The other codes get the code less 100, so 106 is 6 and 120 is 20.
			value.setValue(BigDecimal.valueOf(code.startsWith("30") ? baseSalary + Integer.parseInt(code) : Integer.parseInt(code) - 100));
			payslip.getConstantValues().add(value);
		}
		payslip.setGrossSalary(BigDecimal.valueOf(baseSalary));
		// Fixed totals: the net is the base less 37000, which is 363000 for Alice and 213000 for
		// Paul.
		payslip.setEmployeeDeductions(BigDecimal.valueOf(37000));
		payslip.setEmployerDeductions(BigDecimal.valueOf(74000));
		payslip.setNetSalary(BigDecimal.valueOf(baseSalary - 37000));
		return payslip;
	}

	private static ElementDTO element(String code) {
		ElementDTO element = new ElementDTO();
		element.setCode(code);
		element.setLabel("Rubrique " + code);
		return element;
	}

	/**
	 * Only page 1 is read, so every expected string must appear there. Every report must also
	 * carry the subscriber label and Page 1.
	 */
	private static String text(ReportDTO report) throws Exception {
		PdfReader reader = new PdfReader(new File(home.toFile(), report.getFileName()).getPath());
		String text = PdfTextExtractor.getTextFromPage(reader, 1);
		reader.close();
		assertTrue(text.contains("Melritra") && text.contains("Page 1"), text);
		return text;
	}

	private static void assertContains(String text, String... parts) {
		for (String part : parts) {
			assertTrue(text.contains(part), part + " missing in:\n" + text);
		}
	}

	@Test
	void payslipPdf() throws Exception {
		String text = text(new PayslipPdfGeneratorServiceImpl().generate(SUBSCRIBER, ALICE.getEmployee(), PERIOD, ALICE));
		assertContains(text, "BULLETIN DE PAIE", "Ngono Alice", "M0123", "Douala, Cameroun", "6 année(s)",
				"Rubrique 424", "4,240", "8,480", "400,000", "37,000", "74,000", "363,000");
	}

	@Test
	void payslipWithClassification() throws Exception {
		String text = text(new PayslipGeneratorServiceImpl().generate(SUBSCRIBER, PAUL.getEmployee(), PERIOD, PAUL));
		assertContains(text, "Mbarga Paul", "Cat 7 Ech B", "paie@melritra.tech", "250,000", "213,000");
	}

	@Test
	void contributionsReport() throws Exception {
		// 4,200 and 8,400 are 420 times 10 and 20, 8,460 is 423 times 20 and 8,480 is 424 times
		// 20, and they add up to 29,540.
		String text = text(new ContributionsPdfGeneratorServiceImpl().generate(SUBSCRIBER, PERIOD, List.of(ALICE, PAUL)));
		// 306 value, PVID 4,200 / 8,400, work accident 8,460, family allowance 8,480, total 29,540
		assertContains(text, "ETAT DES COTISATIONS", "CNPS-77", "Ngono Alice", "400,306", "Mbarga Paul", "250,306", "29,540");
	}

	@Test
	void paymentOrder() throws Exception {
		String text = text(new PaymentOrderPdfGeneratorServiceImpl().generate(SUBSCRIBER, PERIOD, List.of(ALICE, PAUL)));
		// 576,000 is 363,000 plus 213,000, and 10005 000123 42 joins the bank code, the account
		// number and the key.
		assertContains(text, "Banque Atlantique", "10005 000123 42", "ACC-Ngono", "363,000", "213,000", "576,000");
	}

	@Test
	void taxesReport() throws Exception {
		String text = text(new TaxesPdfGeneratorServiceImpl().generate(SUBSCRIBER, PERIOD, List.of(ALICE, PAUL)));
		// 400,305 is Alice's 305 value. The other figures are 400, 401, 403, 402 and 404 times 10,
		// then 404 and 425 times 20.
		assertContains(text, "Ngono Alice", "400,305", "4,000", "4,010", "4,030", "4,020", "4,040", "8,080", "8,500");
	}

	@Test
	void taxesReportWithAMissingDeductionLeavesNoFile() {
		PayslipDTO incomplete = payslip("Jean", "Essomba", 100000);
		// The payslip loses the 425 item whose employer amount gives the 8,500 that taxesReport
		// expects.
		incomplete.getDeductionItems().removeIf(item -> "425".equals(item.getElement().getCode()));
		// October gives its own file name, so a November taxes file left by taxesReport in the
		// shared directory cannot affect the check.
		PayPeriodDTO october = new PayPeriodDTO();
		october.setStartDate(LocalDate.of(2026, 10, 1));
		october.setEndDate(LocalDate.of(2026, 10, 31));
		assertThrows(RuntimeException.class, () -> new TaxesPdfGeneratorServiceImpl().generate(SUBSCRIBER, october, List.of(incomplete)));
		assertFalse(new File(home.toFile(), "taxes_Melritra_01102026_31102026.pdf").exists());
	}
}
