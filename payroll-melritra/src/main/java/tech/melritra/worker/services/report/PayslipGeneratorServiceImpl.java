/*
 * Builds a PDF payslip for one employee and one pay period and writes it to a file in the
 * directory named by the user.home system property. The single working method, generate, opens an
 * iText Document on A4 paper and adds five tables in order: a title with the period dates, an
 * employer/employee identity grid, a line-item grid of benefits and deductions with gross and
 * total rows, a grid of hours taken from the payslip's constant values, and a net salary box. Both
 * number formatters are instance fields, so every call to generate on the same object uses the
 * same two formatter instances. If any step throws, the error is logged, the stream and file are
 * handed to ReportFile.discard, and the exception is rethrown wrapped in a RuntimeException. The
 * other three methods return fixed values that describe what this generator produces.
 */
package tech.melritra.worker.services.report;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.time.Period;
import java.time.format.DateTimeFormatter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import tech.melritra.worker.api.dtos.BenefitItemDTO;
import tech.melritra.worker.api.dtos.ConstantValueDTO;
import tech.melritra.worker.api.dtos.DeductionItemDTO;
import tech.melritra.worker.api.dtos.EmployeeDTO;
import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.enums.FormatType;
import tech.melritra.worker.api.services.PayslipGeneratorService;

/**
 * Implements PayslipGeneratorService for a French-labelled pay slip with the CMR country code. It
 * holds no per-call state besides the two formatters.
 */
public class PayslipGeneratorServiceImpl implements PayslipGeneratorService {

	
	private static final Logger log = Logger.getLogger(PayslipGeneratorServiceImpl.class);
	
	/**
	 * The pattern has no percent sign, so rates are printed as given, not multiplied by 100. The
	 * value always shows two decimals and at least one integer digit: 4.2 prints as "4.20" and 0.5
	 * as "0.50".
	 */
	private DecimalFormat percentFormatter = new DecimalFormat("#0.00");
	/**
	 * Amounts are printed with no decimals, grouped by threes with the default locale's grouping
	 * separator. DecimalFormat rounds half-even by default, so 1234567.5 prints as 1,234,568 and
	 * 8.5 prints as 8.
	 */
	private DecimalFormat amountFormatter = new DecimalFormat("##,###");
	

	/**
	 * Returns a constant type key. It does not depend on any input.
	 */
	@Override
	public String getPayslipType() {
		return "BULLETIN_DE_PAIE";
	}

	/**
	 * Always CMR, whatever the subscriber's own country is.
	 */
	@Override
	public CountryCode country() {
		return CountryCode.CMR;
	}

	/**
	 * Matches what generate writes: a PDF built with iText.
	 */
	@Override
	public FormatType getFormatType() {
		return FormatType.PDF;
	}
	
	/**
	 * Renders the payslip and returns a ReportDTO whose only field set is the file name. The
	 * caller must look for the file itself in the user.home directory. Every argument is read
	 * without a null check, so none of them may be null. Any failure, including a missing constant
	 * value, ends in a RuntimeException.
	 */
	@Override
	public ReportDTO generate(SubscriberDTO subscriber, EmployeeDTO employee, PayPeriodDTO payPeriod, PayslipDTO payslip) {
		// Both are declared outside the try so the catch block can pass them to
		// ReportFile.discard. Either may still be null there if the failure happened before it was
		// assigned.
		FileOutputStream outputStream = null;
		File targetFile = null;
		try {
			
			String folderName = System.getProperty("user.home");
			// Dates use ddMMyyyy, eight digits with no separators, followed by first name then
			// last name. Two payslips for the same employee and the same period therefore get the
			// same name in the same folder.
			String fileName = "bulletin_" + payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + "_" + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + "_" + employee.getFirstName() + "_" + employee.getLastName() + ".pdf";
			targetFile = ReportFile.inside(folderName, fileName);
			log.info("Fichier cible = " + targetFile.getAbsolutePath());
			
			ReportDTO reportDTO = new ReportDTO();
			// Only the bare file name goes in the DTO, not the absolute path that is logged above.
			reportDTO.setFileName(fileName);

			// The writer must be bound to the document and the page event registered before
			// open(), so that the event is in place from the first page on.
			Document document = new Document(PageSize.A4);
			outputStream = new FileOutputStream(targetFile);
			PdfWriter writer = PdfWriter.getInstance(document, outputStream);
			HeaderFooterPageEvent event = new HeaderFooterPageEvent();
			writer.setPageEvent(event);
			document.open();
			
			// A borderless one-column table centres the title and the period line. The 50pt
			// spacing leaves room at the top of the page.
			PdfPTable titleTable = new PdfPTable(1);
			titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			titleTable.setSpacingBefore(50f);
			
			Phrase titlePhrase = new Phrase("BULLETIN DE PAIE", new Font(FontFamily.TIMES_ROMAN, 18f, Font.BOLD));
			PdfPCell titleCell = new PdfPCell(titlePhrase);
			titleCell.setBorder(0);
			titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			titleTable.addCell(titleCell);
			
			// Here the period dates use dd/MM/yyyy with slashes, unlike the eight-digit form used
			// in the file name.
			PdfPCell subTitle1Cell = new PdfPCell(new Phrase(payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " - " + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			subTitle1Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			subTitle1Cell.setBorder(0);
			titleTable.addCell(subTitle1Cell);
			
			// Tables only reach the PDF when added to the document. Each table below is added as
			// soon as its last cell is placed.
			document.add(titleTable);
			
			// Four columns: employer label, employer value, employee label, employee value. Every
			// row below adds exactly four cells so that the employer side stays on the left and
			// the employee side on the right.
			PdfPTable headerTable = new PdfPTable(4);
			headerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerTable.setSpacingBefore(30f);
			headerTable.setWidthPercentage(100f);
			
			//Header Row 1 - Employer and Employee label
			Phrase employerLabelPhrase = new Phrase("Employeur", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell employerLabelCell = new PdfPCell(employerLabelPhrase);
			// Two cells of colspan 2 fill the four columns of the first row.
			employerLabelCell.setColspan(2);
			employerLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			employerLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerTable.addCell(employerLabelCell);

			Phrase employeeLabelPhrase = new Phrase("Salarié", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell employeeLabelCell = new PdfPCell(employeeLabelPhrase);
			employeeLabelCell.setColspan(2);
			employeeLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			employeeLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerTable.addCell(employeeLabelCell);			
			
			//Header Row 2 - [EmployerColumn] Employer label value  +  [EmployeeColumn] Employee number label and value
			Phrase labelLabelPhrase = new Phrase("Nom de l'employeur", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			// From here on, each row is a grey bold label cell followed by a plain value cell,
			// first for the employer and then for the employee.
			PdfPCell labelLabelCell = new PdfPCell(labelLabelPhrase);
			labelLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			labelLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(labelLabelCell);

			// The subscriber is the employer here. Its label is used as the employer name.
			Phrase labelPhrase = new Phrase(subscriber.getLabel(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell labelCell = new PdfPCell(labelPhrase);
			labelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(labelCell);	
			
			Phrase regNumberLabelPhrase = new Phrase("Matricule", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell regNumberLabelCell = new PdfPCell(regNumberLabelPhrase);
			regNumberLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			regNumberLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(regNumberLabelCell);

			Phrase regNumberPhrase = new Phrase(employee.getRegistrationNumber(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell regNumberCell = new PdfPCell(regNumberPhrase);
			regNumberCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(regNumberCell);	
			
			//Header Row 3 - [EmployerColumn] Employer tax number label and value  +  [EmployeeColumn] Employee name label and value
			Phrase taxNumberLabelPhrase = new Phrase("Numéro de contribuable", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell taxNumberLabelCell = new PdfPCell(taxNumberLabelPhrase);
			taxNumberLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			taxNumberLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(taxNumberLabelCell);

			// An empty phrase still yields a cell, which keeps the four-cell row intact.
			Phrase taxNumberPhrase = new Phrase("", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell taxNumberCell = new PdfPCell(taxNumberPhrase);
			taxNumberCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(taxNumberCell);
			
			Phrase nameLabelPhrase = new Phrase("Nom et Prénom", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell nameLabelCell = new PdfPCell(nameLabelPhrase);
			nameLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			nameLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(nameLabelCell);

			// Printed last name first, the reverse of the order used in the file name.
			Phrase namePhrase = new Phrase(employee.getLastName() + " " + employee.getFirstName(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell nameCell = new PdfPCell(namePhrase);
			nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(nameCell);	
			
			//Header Row 4 - [EmployerColumn] Employer sec number label and value   +   [EmployeeColumn] Employee classification label and value
			Phrase secNumberLabelPhrase = new Phrase("Numéro CNPS", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell secNumberLabelCell = new PdfPCell(secNumberLabelPhrase);
			secNumberLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			secNumberLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(secNumberLabelCell);

			Phrase secNumberPhrase = new Phrase(subscriber.getSocialRegistrationNumber(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell secNumberCell = new PdfPCell(secNumberPhrase);
			secNumberCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(secNumberCell);	
			
			Phrase classeLabelPhrase = new Phrase("Classification", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell classeLabelCell = new PdfPCell(classeLabelPhrase);
			classeLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			classeLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(classeLabelCell);

			// Unlike branch, function, locality and country, category and echelon are read without
			// a null check, so both must be present.
			Phrase classePhrase = new Phrase(employee.getCategory().getLabel() + " " + employee.getEchelon().getLabel(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell classeCell = new PdfPCell(classePhrase);
			classeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(classeCell);	
			
			//Header Row 5 - [EmployerColumn] Activity label and value  +  [EmployeeColumn] Function label and value
			Phrase branchLabelPhrase = new Phrase("Secteur d'activité", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell branchLabelCell = new PdfPCell(branchLabelPhrase);
			branchLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			branchLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(branchLabelCell);

			// A missing branch renders an empty cell instead of failing.
			Phrase branchPhrase = new Phrase(subscriber.getBranch() == null ? "" : subscriber.getBranch().getLabel() , new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell branchCell = new PdfPCell(branchPhrase);
			branchCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(branchCell);	
			
			PdfPCell functionLabelCell = new PdfPCell(new Phrase("Fonction", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			functionLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			functionLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(functionLabelCell);

			PdfPCell functionCell = new PdfPCell(new Phrase(employee.getFunction() == null ? "" : employee.getFunction().getLabel(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			functionCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(functionCell);	
			
			//Header Row 6 - [EmployerColumn] Headquarter label and value  +  [EmployeeColumn] Seniority label and value
			Phrase headquartersLabelPhrase = new Phrase("Siège social", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD));
			PdfPCell headquartersLabelCell = new PdfPCell(headquartersLabelPhrase);
			headquartersLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headquartersLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(headquartersLabelCell);

			// Each side falls back to an empty string independently. With both missing the cell
			// reads ", ", and with only the country missing it reads the locality followed by ",
			// ".
			Phrase headquartersPhrase = new Phrase((subscriber.getLocality() == null ? "" : subscriber.getLocality().getLabel()) + ", " +
									  (subscriber.getCountry() == null ? "" : subscriber.getCountry().getLabel())
									  , new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL));
			PdfPCell headquartersCell = new PdfPCell(headquartersPhrase);
			headquartersCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(headquartersCell);	

			PdfPCell seniorityLabelCell = new PdfPCell(new Phrase("Ancienneté", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			seniorityLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			seniorityLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(seniorityLabelCell);

			// Counts whole years from the employee start date to the period end date. A start in
			// March and an end in February nine years later gives 8, because the ninth year is not
			// complete. A missing start date leaves the cell empty.
			PdfPCell seniorityCell = new PdfPCell(new Phrase(employee.getStartDate() == null ? "" : Period.between(employee.getStartDate(), payPeriod.getEndDate()).getYears() + " année(s)", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			seniorityCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(seniorityCell);	
			
			//Header Row 7 - [EmployerColumn] Mail label and value  +  [EmployeeColumn] NAS label and value
			PdfPCell contactLabelCell = new PdfPCell(new Phrase("Contact", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			contactLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			contactLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(contactLabelCell);

			// The employer's email address fills the contact value cell.
			PdfPCell contactCell = new PdfPCell(new Phrase(subscriber.getEmailAddress(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			contactCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(contactCell);	
			
			PdfPCell nasLabelCell = new PdfPCell(new Phrase("Numéro CNPS", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			nasLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			nasLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(nasLabelCell);

			// The employee side of this row shows the employee's social security number.
			PdfPCell nasCell = new PdfPCell(new Phrase(employee.getSocialSecurityNumber(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			nasCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerTable.addCell(nasCell);	
			
			document.add(headerTable);
			
			PdfPTable bodyTable = new PdfPTable(7);
			bodyTable.setSpacingBefore(20f);
			bodyTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			bodyTable.setWidthPercentage(100f);
			// The widths are relative: 130 units in total, so the label column gets 40/130 of the
			// table and the code column 10/130.
			bodyTable.setWidths(new float[] { 10f, 40f, 20f, 10f, 20f, 10f, 20f }); 
			
			
			//Row 1 - Label row
			PdfPCell codeLabCell = new PdfPCell(new Phrase("Code", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			codeLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			codeLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			codeLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// Code, label and base span the two header rows. The second header row therefore only
			// supplies cells for columns four to seven.
			codeLabCell.setRowspan(2);
			bodyTable.addCell(codeLabCell);

			PdfPCell rubriqueLabCell = new PdfPCell(new Phrase("Libellé", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			rubriqueLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			rubriqueLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			rubriqueLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			rubriqueLabCell.setRowspan(2);
			bodyTable.addCell(rubriqueLabCell);
			
			PdfPCell baseLabCell = new PdfPCell(new Phrase("Base", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			baseLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			baseLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			baseLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			baseLabCell.setRowspan(2);
			bodyTable.addCell(baseLabCell);

			PdfPCell partSalLabCell = new PdfPCell(new Phrase("Part Salariale", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			partSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			partSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			partSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// Each side spans a rate column and an amount column, which the next four cells label.
			partSalLabCell.setColspan(2);
			bodyTable.addCell(partSalLabCell);

			PdfPCell partPatLabCell = new PdfPCell(new Phrase("Part Patronale", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			partPatLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			partPatLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			partPatLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			partPatLabCell.setColspan(2);
			bodyTable.addCell(partPatLabCell);

			//Row 2 - Detail rows
			PdfPCell tauxSalLabCell = new PdfPCell(new Phrase("Taux", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			// These four cells land under the two spanning headers: rate and amount for the
			// employee, then rate and amount for the employer.
			tauxSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			tauxSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			tauxSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			bodyTable.addCell(tauxSalLabCell);

			PdfPCell montantSalLabCell = new PdfPCell(new Phrase("Montant", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			montantSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			montantSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			montantSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			bodyTable.addCell(montantSalLabCell);

			PdfPCell tauxPatLabCell = new PdfPCell(new Phrase("Taux", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			tauxPatLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			tauxPatLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			tauxPatLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			bodyTable.addCell(tauxPatLabCell);

			PdfPCell montantPatLabCell = new PdfPCell(new Phrase("Montant", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			montantPatLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			montantPatLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			montantPatLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			bodyTable.addCell(montantPatLabCell);
			
		
			//Row 3 - Benefits rows
			for (BenefitItemDTO item : payslip.getBenefitItems()) {
				// Each benefit row must add exactly seven cells. A missing cell would shift every
				// later cell into the wrong column, so the unused base, rate and employer cells
				// are added with empty text.
				PdfPCell _codeCell = new PdfPCell(new Phrase(item.getElement().getCode(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_codeCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				bodyTable.addCell(_codeCell);
	
				PdfPCell _rubriqueCell = new PdfPCell(new Phrase(item.getElement().getLabel(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_rubriqueCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				bodyTable.addCell(_rubriqueCell);
				
				PdfPCell _baseCell = new PdfPCell(new Phrase("", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_baseCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_baseCell);
				
				PdfPCell _rateSalCell = new PdfPCell(new Phrase("", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_rateSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_rateSalCell);
	
				// Only the employee amount is shown for a benefit. A null amount prints as empty
				// text rather than zero.
				PdfPCell _amountSalCell = new PdfPCell(new Phrase(item.getAmount() == null ? "" : amountFormatter.format(item.getAmount().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_amountSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_amountSalCell);
	
				PdfPCell _ratePatCell = new PdfPCell(new Phrase("", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_ratePatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_ratePatCell);
	
				PdfPCell _amountPatCell = new PdfPCell(new Phrase("", new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_amountPatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_amountPatCell);
			}
			
			//Row 4 - Gross row displayed as detail row
			PdfPCell grossSalLabCell = new PdfPCell(new Phrase("Salaire brut", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			grossSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			grossSalLabCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			grossSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// The label spans code, label and base (3 columns). The value cell below spans the
			// other 4, giving 7 in total.
			grossSalLabCell.setColspan(3);
			bodyTable.addCell(grossSalLabCell);

			PdfPCell grossSalValCell = new PdfPCell(new Phrase(amountFormatter.format(payslip.getGrossSalary()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			grossSalValCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			grossSalValCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			grossSalValCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// The gross figure spans the employee and employer rate and amount columns, because it
			// belongs to neither side alone.
			grossSalValCell.setColspan(4);
			bodyTable.addCell(grossSalValCell);
			
			//Row 5 - Deductions rows (CNPS, ...)
			for (DeductionItemDTO item : payslip.getDeductionItems()) {
				// Deduction rows fill all seven columns. Every numeric field is checked for null
				// on its own and falls back to empty text.
				PdfPCell _codeCell = new PdfPCell(new Phrase(item.getElement().getCode(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_codeCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				bodyTable.addCell(_codeCell);
	
				PdfPCell _rubriqueCell = new PdfPCell(new Phrase(item.getElement().getLabel(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_rubriqueCell.setHorizontalAlignment(Element.ALIGN_LEFT); 
				bodyTable.addCell(_rubriqueCell);
				
				PdfPCell _baseCell = new PdfPCell(new Phrase(item.getBasisAmount() == null ? "" : amountFormatter.format(item.getBasisAmount().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_baseCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_baseCell);
				
				// Rates use the two-decimal formatter and are centred, while amounts are
				// right-aligned with no decimals.
				PdfPCell _rateSalCell = new PdfPCell(new Phrase(item.getEmployeeRate() == null ? "" : percentFormatter.format(item.getEmployeeRate().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_rateSalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				bodyTable.addCell(_rateSalCell);
	
				PdfPCell _amountSalCell = new PdfPCell(new Phrase(item.getEmployeeAmount() == null ? "" : amountFormatter.format(item.getEmployeeAmount().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_amountSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_amountSalCell);
	
				PdfPCell _ratePatCell = new PdfPCell(new Phrase(item.getEmployerRate() == null ? "" : percentFormatter.format(item.getEmployerRate().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_ratePatCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				bodyTable.addCell(_ratePatCell);
	
				PdfPCell _amountPatCell = new PdfPCell(new Phrase(item.getEmployerAmount() == null ? "" : amountFormatter.format(item.getEmployerAmount().doubleValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
				_amountPatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				bodyTable.addCell(_amountPatCell);
			}
			

			//Row 6 - Totals rows
			PdfPCell totalLabCell = new PdfPCell(new Phrase("Total des charges", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			totalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			totalLabCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			totalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			// The three spans 3 + 2 + 2 add up to the seven body columns.
			totalLabCell.setColspan(3);
			bodyTable.addCell(totalLabCell);
			
			// The employee total sits under the employee rate and amount columns, and the employer
			// total under the employer ones.
			PdfPCell chargesSalValCell = new PdfPCell(new Phrase(amountFormatter.format(payslip.getEmployeeDeductions()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			chargesSalValCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			chargesSalValCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			chargesSalValCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			chargesSalValCell.setColspan(2);
			bodyTable.addCell(chargesSalValCell);			
			
			PdfPCell chargesPatValCell = new PdfPCell(new Phrase(amountFormatter.format(payslip.getEmployerDeductions()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			chargesPatValCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			chargesPatValCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			chargesPatValCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			chargesPatValCell.setColspan(2);
			bodyTable.addCell(chargesPatValCell);
			
			document.add(bodyTable);
			
			// Six equal columns: working hours, absence hours, and four overtime bands.
			PdfPTable footerTable = new PdfPTable(6);
			footerTable.setSpacingBefore(10f);
			footerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.setWidthPercentage(100f);
			footerTable.setWidths(new int[] { 25, 25, 25, 25, 25, 25 });
			
			// Row 1 - Labels
			PdfPCell workingHoursLabelCell = new PdfPCell(new Phrase("Heures travaillées", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			workingHoursLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			workingHoursLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			// The first two labels span both header rows, so the four percentage labels below fall
			// into columns three to six.
			workingHoursLabelCell.setRowspan(2);
			footerTable.addCell(workingHoursLabelCell);
		
			PdfPCell absencesHoursLabelCell = new PdfPCell(new Phrase("Heures d'absences", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			absencesHoursLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			absencesHoursLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			absencesHoursLabelCell.setRowspan(2);
			footerTable.addCell(absencesHoursLabelCell);

			PdfPCell overtimeHoursLabelCell = new PdfPCell(new Phrase("Heures supplémentaires", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			overtimeHoursLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			overtimeHoursLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			// This label spans the four percentage columns beneath it.
			overtimeHoursLabelCell.setColspan(4);
			footerTable.addCell(overtimeHoursLabelCell);

			// The band labels are fixed text. The values under them come from the constants with
			// codes "110" to "113", in that order.
			PdfPCell overtimeHours20LabelCell = new PdfPCell(new Phrase("20%", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			overtimeHours20LabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			overtimeHours20LabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours20LabelCell);

			PdfPCell overtimeHours30LabelCell = new PdfPCell(new Phrase("30%", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			overtimeHours30LabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			overtimeHours30LabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours30LabelCell);

			PdfPCell overtimeHours40LabelCell = new PdfPCell(new Phrase("40%", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			overtimeHours40LabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			overtimeHours40LabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours40LabelCell);

			PdfPCell overtimeHours50LabelCell = new PdfPCell(new Phrase("50%", new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			overtimeHours50LabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			overtimeHours50LabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours50LabelCell);

			
			//Row 2 - Values
			ConstantValueDTO workingHoursVal = payslip.getConstantValues().stream().filter(value -> "106".equals(value.getConstant().getCode())).findAny().orElseThrow();
			// Hours go through the amount formatter, so a fractional value is rounded to a whole
			// number: 7.5 shows as 8.
			PdfPCell workingHoursCell = new PdfPCell(new Phrase(amountFormatter.format(workingHoursVal.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			workingHoursCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(workingHoursCell);

			// Each lookup filters the payslip's constant values by code and calls orElseThrow. If
			// any of the six codes is missing, a NoSuchElementException ends generation through
			// the catch block. If a code appears twice, findAny may return either entry.
			ConstantValueDTO absencesVal = payslip.getConstantValues().stream().filter(value -> "120".equals(value.getConstant().getCode())).findAny().orElseThrow();
			PdfPCell absencesCell = new PdfPCell(new Phrase(amountFormatter.format(absencesVal.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			absencesCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(absencesCell);
			
			ConstantValueDTO overtimeHours20Val = payslip.getConstantValues().stream().filter(value -> "110".equals(value.getConstant().getCode())).findAny().orElseThrow();
			PdfPCell overtimeHours20Cell = new PdfPCell(new Phrase(amountFormatter.format(overtimeHours20Val.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			overtimeHours20Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours20Cell);
			
			ConstantValueDTO overtimeHours30Val = payslip.getConstantValues().stream().filter(value -> "111".equals(value.getConstant().getCode())).findAny().orElseThrow();
			PdfPCell overtimeHours30Cell = new PdfPCell(new Phrase(amountFormatter.format(overtimeHours30Val.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			overtimeHours30Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours30Cell);

			ConstantValueDTO overtimeHours40Val = payslip.getConstantValues().stream().filter(value -> "112".equals(value.getConstant().getCode())).findAny().orElseThrow();
			PdfPCell overtimeHours40Cell = new PdfPCell(new Phrase(amountFormatter.format(overtimeHours40Val.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			overtimeHours40Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours40Cell);
			
			ConstantValueDTO overtimeHours50Val = payslip.getConstantValues().stream().filter(value -> "113".equals(value.getConstant().getCode())).findAny().orElseThrow();
			PdfPCell overtimeHours50Cell = new PdfPCell(new Phrase(amountFormatter.format(overtimeHours50Val.getValue()), new Font(FontFamily.TIMES_ROMAN, 11f, Font.NORMAL)));
			overtimeHours50Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			footerTable.addCell(overtimeHours50Cell);
			
			document.add(footerTable);
			
			// Half the page width, pushed to the right edge. The 30:20 widths give the label 60%
			// of this box.
			PdfPTable netSalaryTable = new PdfPTable(2);
			netSalaryTable.setSpacingBefore(10f);
			netSalaryTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			netSalaryTable.setWidthPercentage(50f);
			netSalaryTable.setWidths(new float[] { 30f, 20f }); 
			
			// The label is upper-cased at runtime, and the amount is set at 13pt against 11pt
			// elsewhere.
			PdfPCell netLabelCell = new PdfPCell(new Phrase("Salaire net".toUpperCase(), new Font(FontFamily.TIMES_ROMAN, 11f, Font.BOLD)));
			netLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
			netLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			netSalaryTable.addCell(netLabelCell);

			PdfPCell netCell = new PdfPCell(new Phrase(amountFormatter.format(payslip.getNetSalary()), new Font(FontFamily.TIMES_ROMAN, 13f, Font.BOLD)));
			netCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			netSalaryTable.addCell(netCell);
			
			document.add(netSalaryTable);
			// Closing the document finishes the PDF. With iText's default settings this also
			// closes the output stream it writes to.
			document.close();
			
			// The DTO is only returned after close() succeeds, so the file is complete by the time
			// the caller receives the name.
			return reportDTO;
		} catch (Exception e) {
			// Logged before cleanup, so the original cause is recorded even if discarding the file
			// fails.
			log.log(Level.ERROR, e.getMessage(), e);
			// Gets whatever exists at the point of failure: both may be null if the failure came
			// before the file or the stream was created.
			ReportFile.discard(outputStream, targetFile, e);
			// Wraps every failure, checked or not, so callers only see an unchecked exception with
			// the original as its cause.
			throw new RuntimeException(e);
		}
	}
	

}
