/*
 * Builds a landscape PDF contribution statement for one subscriber and pay period and writes it to
 * a file whose name is derived from the subscriber label and the period dates. The single generate
 * method runs top to bottom: it opens an iText document over a file stream, adds a two-line title
 * table, a four-column header of employer details, then a nine-column body with one row per
 * payslip. Row amounts are looked up on each payslip by fixed codes and formatted through one
 * shared formatter. Any failure is logged, handed to ReportFile.discard together with the stream
 * and file, and rethrown unchecked.
 */
package tech.melritra.worker.services.report;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import tech.melritra.worker.api.dtos.ConstantValueDTO;
import tech.melritra.worker.api.dtos.DeductionItemDTO;
import tech.melritra.worker.api.dtos.EmployeeDTO;
import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.enums.FormatType;
import tech.melritra.worker.api.enums.ReportType;
import tech.melritra.worker.api.services.ReportGeneratorService;

/**
 * Reports CMR as its country, COTISATIONS as its report type and PDF as its format. It keeps no
 * per-call state apart from the shared amount formatter.
 */
public class ContributionsPdfGeneratorServiceImpl implements ReportGeneratorService {

    private final static Logger log = Logger.getLogger(ContributionsPdfGeneratorServiceImpl.class);

    /**
     * The pattern has no fraction digits, so amounts are rounded to whole units (half-even by
     * default) and grouped by three. For example, 1234567.6 prints as 1,234,568 under a locale
     * whose grouping separator is a comma.
     */
    private DecimalFormat amountFormatter = new DecimalFormat("##,###");

    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public ReportType getReportType() {
        return ReportType.COTISATIONS;
    }

    @Override
    public FormatType getFormatType() {
        return FormatType.PDF;
    }

    /**
     * Returns a ReportDTO that carries only the file name and the "PDF" type; the PDF content
     * itself goes to the file created here. Every payslip must have the constant and deduction
     * entries looked up in the loop, or the whole call fails.
     */
    @Override
    public ReportDTO generate(SubscriberDTO subscriber, PayPeriodDTO payPeriod, List<PayslipDTO> payslips) {
        // Declared before the try so the catch block can pass them to ReportFile.discard; if the
        // failure happens before they are assigned, discard receives null for them.
        FileOutputStream outputStream = null;
        File file = null;
        try {
            String folderName = System.getProperty("user.home");
            // Both dates use the ddMMyyyy pattern: two-digit day, two-digit month and four-digit
            // year with no separators. The subscriber label is placed in the name unchanged.
            final String fileName = "cotisations_CNPS_"+subscriber.getLabel()+"_"+payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("ddMMyyyy"))+"_"+payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("ddMMyyyy"))+".pdf";
            ReportDTO reportDTO = new ReportDTO();
            reportDTO.setFileName(fileName);
            reportDTO.setDocumentType("PDF");
            // Rotating A4 gives landscape pages, which leaves room for the nine-column body table.
            Document document = new Document(PageSize.A4.rotate());

            // The file is created first, then the stream, then the writer bound to both document
            // and stream. The writer has to exist before document.open() so that the content added
            // afterwards is written to this stream.
            file = ReportFile.inside(folderName, fileName);
            outputStream = new FileOutputStream(file);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // The page event is registered before the document is opened so that it applies from
            // the first page onward.
            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);
            document.open();
            // A single column, so each cell added becomes its own centred row: the bold title
            // first, then the plain "CNPS" line.
            PdfPTable titleTable = new PdfPTable(1);
            titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.setSpacingBefore(30f);
            Phrase titlePhrase = new Phrase("ETAT DES COTISATIONS", new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD));

            PdfPCell titleCell = new PdfPCell(titlePhrase);
            titleCell.setBorder(Rectangle.NO_BORDER);
            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.addCell(titleCell);
            PdfPCell subTitle1Cell = new PdfPCell(new Phrase("CNPS", new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.NORMAL)));
            subTitle1Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTitle1Cell.setBorder(Rectangle.NO_BORDER);
            titleTable.addCell(subTitle1Cell);

            document.add(titleTable);

            // Cells fill left to right, four per row. The eight cells below therefore form two
            // rows of label/value pairs: employer name and pay period, then registration number
            // and headcount. The shaded cells are the labels.
            PdfPTable headerTable = new PdfPTable(4);
            headerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.setSpacingBefore(20f);
            headerTable.setWidthPercentage(90f);

            Phrase labelLabelPhrase = new Phrase("Nom de l'employeur", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell labelLabelCell = new PdfPCell(labelLabelPhrase);
            labelLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            labelLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(labelLabelCell);

            Phrase labelPhrase = new Phrase(subscriber.getLabel(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL));
            PdfPCell labelCell = new PdfPCell(labelPhrase);
            labelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(labelCell);

            Phrase periodLabelPhrase = new Phrase("Période de paie", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell periodLabelCell = new PdfPCell(periodLabelPhrase);
            periodLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            periodLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(periodLabelCell);

            // Unlike the file name, the on-page period uses dd/MM/yyyy with slashes, and the start
            // and end dates are joined by " - ".
            Phrase periodPhrase = new Phrase(payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))+" - "+payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL));
            PdfPCell periodCell = new PdfPCell(periodPhrase);
            periodCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(periodCell);

            Phrase secNumberLabelPhrase = new Phrase("Numéro CNPS", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell secNumberLabelCell = new PdfPCell(secNumberLabelPhrase);
            secNumberLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            secNumberLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(secNumberLabelCell);

            Phrase secNumberPhrase = new Phrase(subscriber.getSocialRegistrationNumber(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL));
            PdfPCell secNumberCell = new PdfPCell(secNumberPhrase);
            secNumberCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(secNumberCell);

            Phrase numberLabelPhrase = new Phrase("Effectif", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell numberLabelCell = new PdfPCell(numberLabelPhrase);
            numberLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            numberLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(numberLabelCell);

            // The headcount is just the number of payslips passed in, so an empty list prints 0
            // and leaves the body with only its header rows.
            Phrase numberValPhrase = new Phrase(String.valueOf(payslips.size()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL));
            PdfPCell numberValCell = new PdfPCell(numberValPhrase);
            numberValCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(numberValCell);

            document.add(headerTable);

            // The relative widths add up to 115. The name column gets 30/115 of the full page
            // width and each amount column gets 10/115.
            PdfPTable bodyTable = new PdfPTable(9);
            bodyTable.setSpacingBefore(20f);
            bodyTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            bodyTable.setWidthPercentage(100f);
            bodyTable.setWidths(new float[]{5f, 30f, 20f, 10f, 10f, 10f, 10f, 10f, 10f});

            // The header spans two rows. Seven cells have rowspan 2, and "PVID" has colspan 2,
            // which fills all nine columns of the first row: 3 + 1 + 2 + 1 + 1 + 1. Those spans
            // leave only the two slots under PVID open in the second row. The cells must be added
            // in this order, or the labels land over the wrong columns.
            PdfPCell numLabCell = new PdfPCell(new Phrase("N°", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            numLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            numLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            numLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            numLabCell.setRowspan(2);
            bodyTable.addCell(numLabCell);
            PdfPCell nameLabCell = new PdfPCell(new Phrase("Nom et Prénom", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            nameLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            nameLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            nameLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            nameLabCell.setRowspan(2);
            bodyTable.addCell(nameLabCell);
            PdfPCell regNumberLabCell = new PdfPCell(new Phrase("Numéro CNPS", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            regNumberLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            regNumberLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            regNumberLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            regNumberLabCell.setRowspan(2);
            bodyTable.addCell(regNumberLabCell);
            PdfPCell baseLabCell = new PdfPCell(new Phrase("Salaire Cotisable", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            baseLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            baseLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            baseLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            baseLabCell.setRowspan(2);
            bodyTable.addCell(baseLabCell);
            PdfPCell pvidLabCell = new PdfPCell(new Phrase("PVID", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            pvidLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            pvidLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pvidLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            pvidLabCell.setColspan(2);
            bodyTable.addCell(pvidLabCell);
            PdfPCell accTravLabCell = new PdfPCell(new Phrase("Accident de travail", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            accTravLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            accTravLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            accTravLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            accTravLabCell.setRowspan(2);
            bodyTable.addCell(accTravLabCell);
            PdfPCell allFamLabCell = new PdfPCell(new Phrase("Allocations familiales", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            allFamLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            allFamLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            allFamLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            allFamLabCell.setRowspan(2);
            bodyTable.addCell(allFamLabCell);
            PdfPCell totalLabCell = new PdfPCell(new Phrase("Total", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            totalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            totalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            totalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            totalLabCell.setRowspan(2);
            bodyTable.addCell(totalLabCell);
            // These two cells fill the second header row, under the PVID span, splitting it into
            // the employee and employer columns that each data row fills with the employee and
            // employer PVID amounts.
            PdfPCell pvidSalLabCell = new PdfPCell(new Phrase("Salarial", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            pvidSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            pvidSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pvidSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(pvidSalLabCell);
            PdfPCell pvidPatLabCell = new PdfPCell(new Phrase("Patronal", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            pvidPatLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            pvidPatLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pvidPatLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(pvidPatLabCell);

            // Each iteration adds exactly nine cells, matching the column count, so every payslip
            // makes one complete row. Adding more or fewer would shift all later cells.
            for (int index = 0; index <payslips.size(); index++) {
                PayslipDTO payslip = payslips.get(index);
                // The row number is 1-based and follows the order of the list, not any field of
                // the payslip.
                PdfPCell _numCell = new PdfPCell(new Phrase(String.valueOf(index + 1), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _numCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                bodyTable.addCell(_numCell);

                EmployeeDTO employee = payslip.getEmployee();
                // Last name comes before first name, separated by a single space.
                PdfPCell _nameCell = new PdfPCell(new Phrase(employee.getLastName()+" "+employee.getFirstName(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                bodyTable.addCell(_nameCell);

                PdfPCell _secNumberCell = new PdfPCell(new Phrase(employee.getSocialSecurityNumber(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _secNumberCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                bodyTable.addCell(_secNumberCell);

                // The constant whose code is "306" fills the contributory salary column. findAny
                // takes any match if there are several, and orElseThrow raises
                // NoSuchElementException when there is none, which the catch block turns into a
                // RuntimeException.
                ConstantValueDTO contribSalaryValue = payslip.getConstantValues().stream().filter(constantValue -> "306".equals(constantValue.getConstant().getCode())).findAny().orElseThrow();

                PdfPCell _contribCell = new PdfPCell(new Phrase(amountFormatter.format(contribSalaryValue.getValue()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _contribCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_contribCell);

                // One deduction item with code "420" supplies both PVID columns: its employee
                // amount goes in the first and its employer amount in the second. A missing item
                // fails the same way as the constant lookup above.
                DeductionItemDTO pvidDeduct = payslip.getDeductionItems().stream().filter(item -> "420".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _pvidSalCell = new PdfPCell(new Phrase(amountFormatter.format(pvidDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _pvidSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_pvidSalCell);
                PdfPCell _pvidPatCell = new PdfPCell(new Phrase(amountFormatter.format(pvidDeduct.getEmployerAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _pvidPatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_pvidPatCell);

                // The work-accident column (code "423") and the family-allowance column (code
                // "424") below show only the employer amount of their items.
                DeductionItemDTO accTravDeduct = payslip.getDeductionItems().stream().filter(item -> "423".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _accTravCell = new PdfPCell(new Phrase(amountFormatter.format(accTravDeduct.getEmployerAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _accTravCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_accTravCell);

                DeductionItemDTO allFamDeduct = payslip.getDeductionItems().stream().filter(item -> "424".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _allFamCell = new PdfPCell(new Phrase(amountFormatter.format(allFamDeduct.getEmployerAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _allFamCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_allFamCell);

                // The total adds four amounts as doubles before formatting: employee PVID plus
                // employer PVID, work accident and family allowance. For example, 4200 + 4200 +
                // 1750 + 7000 = 17150, which prints as 17,150. The employee shares of the "423"
                // and "424" items are not counted.
                PdfPCell _totalCell = new PdfPCell(new Phrase(amountFormatter.format(pvidDeduct.getEmployeeAmount().doubleValue() + pvidDeduct.getEmployerAmount().doubleValue() + accTravDeduct.getEmployerAmount().doubleValue() + allFamDeduct.getEmployerAmount().doubleValue()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _totalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_totalCell);

            }

            // The body table is added to the document only after every row has been built. A
            // lookup failure in any row therefore stops before this table is added.
            document.add(bodyTable);

            // Closing the document finishes writing the PDF to the file stream. The DTO is
            // returned only after that, so a returned name always refers to a completed document.
            document.close();
            return reportDTO;
        } catch (Exception e) {
            // Any exception is logged with its stack trace first, then the stream and file, which
            // may still be null, are passed to ReportFile.discard along with the cause. The
            // exception is then rethrown wrapped in a RuntimeException, so callers never get a
            // partial ReportDTO.
            log.log(Level.ERROR, e.getMessage(), e);
            ReportFile.discard(outputStream, file, e);
            throw new RuntimeException(e);
        }
    }
}
