/*
 * Builds a landscape A4 PDF tax statement for one subscriber and pay period, and returns a
 * ReportDTO that names the file. The three accessor methods return the fixed country, report type
 * and format of this generator, and generate does all the work. It writes the file under the
 * user's home directory through ReportFile and registers a HeaderFooterPageEvent. It then adds a
 * title table, a four-cell employer and period header, and an eleven-column body table with one
 * row per payslip. Any failure while building is logged, passed with the stream and file to
 * ReportFile.discard, and rethrown unchecked.
 */
package tech.melritra.worker.services.report;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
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
import tech.melritra.worker.api.enums.ReportType;
import tech.melritra.worker.api.services.ReportGeneratorService;

public class TaxesPdfGeneratorServiceImpl implements ReportGeneratorService {
    /**
     * Static logger shared by every instance; it is used only in the failure path of generate.
     */
    private static final Logger log = Logger.getLogger(TaxesPdfGeneratorServiceImpl.class);
    /**
     * Pattern "##,###" groups digits by three and keeps no decimals, so 1234567.6 prints as
     * "1,234,568" under DecimalFormat's default half-even rounding. The grouping separator comes
     * from the default locale. This one instance is reused by every generate call on the same
     * object.
     */
    private DecimalFormat amountFormatter = new DecimalFormat("##,###");

    @Override
    public CountryCode country() {
        // Fixed value: this generator only ever reports CMR, whatever data it is given.
        return CountryCode.CMR;
    }

    @Override
    public ReportType getReportType() {
        // Fixed value, so every report this class builds is of type TAXES.
        return ReportType.TAXES;
    }

    @Override
    public FormatType getFormatType() {
        // Matches the PDF file written by generate and the "PDF" document type set on the returned
        // ReportDTO.
        return FormatType.PDF;
    }

    @Override
    public ReportDTO generate(SubscriberDTO subscriber, PayPeriodDTO payPeriod, List<PayslipDTO> payslips) {

        // Declared outside the try and left null until assigned, so the catch block can hand
        // whatever was opened to ReportFile.discard even if the failure happened first.
        FileOutputStream outputStream = null;
        File file = null;
        try {
            String folderName = System.getProperty("user.home");
            // Dates use ddMMyyyy with no separators, giving names of the form
            // taxes_<label>_<start>_<end>.pdf. The same subscriber and period always map to the
            // same name.
            String fileName = "taxes_" + subscriber.getLabel() + "_" + payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + "_" + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")) + ".pdf";

            // The DTO is filled before any PDF work, but it is only returned once the document has
            // been closed successfully.
            ReportDTO reportDTO = new ReportDTO();
            reportDTO.setFileName(fileName);
            reportDTO.setDocumentType("PDF");

            // rotate() swaps A4 width and height to give landscape pages, which leaves room for
            // the eleven body columns.
            Document document = new Document(PageSize.A4.rotate());

            file = ReportFile.inside(folderName, fileName);
            outputStream = new FileOutputStream(file);
            // The writer must be bound to the document before document.open(), otherwise iText has
            // nowhere to send the content.
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            // Registered before open so the event handler also receives the events of the first
            // page.
            writer.setPageEvent(event);

            document.open();


            // A single-column, borderless table stacks the title and subtitle as two centred
            // lines.
            PdfPTable titleTable = new PdfPTable(1);
            titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.setSpacingBefore(30);
            //Addition of documentTitle
            Phrase titlePhrase = new Phrase("ETAT DES TAXES", new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD));
            PdfPCell titleCell = new PdfPCell(titlePhrase);
            titleCell.setBorder(0);
            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.addCell(titleCell);

            PdfPCell subTitle1Cell = new PdfPCell(new Phrase("SUR SALAIRE", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD)));
            subTitle1Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTitle1Cell.setBorder(0);
            titleTable.addCell(subTitle1Cell);

            document.add(titleTable);

            // Four columns hold two label and value pairs on one row: employer label, employer
            // name, period label, period range.
            PdfPTable headerTable = new PdfPTable(4);
            headerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.setSpacingBefore(20);
            headerTable.setWidthPercentage(90);
            //Addition of header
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

            // Unlike the file name, the visible period uses dd/MM/yyyy with slashes, joined by " -
            // ".
            Phrase periodPhrase = new Phrase(payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " - " + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL));
            PdfPCell periodCell = new PdfPCell(periodPhrase);
            periodCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(periodCell);

            document.add(headerTable);

            // Eleven columns: number, name, base salary, taxable salary, IRPP, CAC, RAV, TDL, the
            // two CFC columns and FNE.
            PdfPTable bodyTable = new PdfPTable(11);
            bodyTable.setSpacingBefore(20);

            bodyTable.setHorizontalAlignment(Element.ALIGN_CENTER);

            bodyTable.setWidthPercentage(100);
            // Relative widths sum to 125, so the name column takes 30/125, about 24% of the width,
            // and each amount column takes 8%.
            bodyTable.setWidths(new float[]{5, 30, 10, 10, 10, 10, 10, 10, 10, 10, 10});

            PdfPCell numLabCell = new PdfPCell(new Phrase("N°", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            numLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            numLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            numLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            // Rowspan 2 makes each single header span both header rows. Only CFC is split, so the
            // second header row holds just the Salarial and Patronal cells.
            numLabCell.setRowspan(2);
            bodyTable.addCell(numLabCell);

            PdfPCell nameLabCell = new PdfPCell(new Phrase("Nom et Prénom", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            nameLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            nameLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            nameLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            nameLabCell.setRowspan(2);
            bodyTable.addCell(nameLabCell);

            PdfPCell baseLabCell = new PdfPCell(new Phrase("Salaire de base", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            baseLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            baseLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            baseLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            baseLabCell.setRowspan(2);
            bodyTable.addCell(baseLabCell);

            PdfPCell taxableSalLabCell = new PdfPCell(new Phrase("Salaire taxable", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            taxableSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            taxableSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            taxableSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            taxableSalLabCell.setRowspan(2);
            bodyTable.addCell(taxableSalLabCell);

            PdfPCell irppLabCell = new PdfPCell(new Phrase("IRPP", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            irppLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            irppLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            irppLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            irppLabCell.setRowspan(2);
            bodyTable.addCell(irppLabCell);

            PdfPCell cacLabCell = new PdfPCell(new Phrase("CAC", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            cacLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cacLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cacLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cacLabCell.setRowspan(2);
            bodyTable.addCell(cacLabCell);

            PdfPCell ravLabCell = new PdfPCell(new Phrase("RAV", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            ravLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            ravLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            ravLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            ravLabCell.setRowspan(2);
            bodyTable.addCell(ravLabCell);

            PdfPCell tdlLabCell = new PdfPCell(new Phrase("TDL", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            tdlLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            tdlLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            tdlLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tdlLabCell.setRowspan(2);
            bodyTable.addCell(tdlLabCell);

            PdfPCell cfcLabCell = new PdfPCell(new Phrase("CFC", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            cfcLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cfcLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cfcLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            // Colspan 2 over the two CFC columns, which gives 8 + 2 + 1 = 11 cells in the first
            // header row. The Salarial and Patronal cells added next then drop into the second row
            // beneath it.
            cfcLabCell.setColspan(2);
            bodyTable.addCell(cfcLabCell);

            PdfPCell fneLabCell = new PdfPCell(new Phrase("FNE", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            fneLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            fneLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            fneLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            fneLabCell.setRowspan(2);
            bodyTable.addCell(fneLabCell);

            // These are the only cells of the second header row, because the other columns are
            // already filled by rowspan cells from the first row.
            PdfPCell cfcSalLabCell = new PdfPCell(new Phrase("Salarial", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            cfcSalLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cfcSalLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cfcSalLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(cfcSalLabCell);

            PdfPCell cfcPatLabCell = new PdfPCell(new Phrase("Patronal", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            cfcPatLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cfcPatLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cfcPatLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(cfcPatLabCell);

            // Each pass adds exactly eleven cells, so every payslip fills one complete row. Adding
            // or removing a cell here without matching the header would shift every following row.
            for (int index = 0; index < payslips.size(); index++) {
                PayslipDTO payslip = payslips.get(index);

                // Row numbers start at 1: the first payslip at index 0 prints "1".
                PdfPCell _numCell = new PdfPCell(new Phrase(String.valueOf(index + 1), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _numCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                bodyTable.addCell(_numCell);

                EmployeeDTO employee = payslip.getEmployee();
                // The name is written last name first, separated by a single space.
                PdfPCell _nameCell = new PdfPCell(new Phrase(employee.getLastName() + " " + employee.getFirstName(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                bodyTable.addCell(_nameCell);

                // Picks the benefit item whose element code is "200" for the base salary column.
                // If there is none, orElseThrow raises NoSuchElementException, which the catch
                // block wraps. If several items share the code, findAny may return any of them.
                BenefitItemDTO baseSalBenefit = payslip.getBenefitItems().stream().filter(item -> "200".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _baseSalCell = new PdfPCell(new Phrase(amountFormatter.format(baseSalBenefit.getAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _baseSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_baseSalCell);

                // The taxable salary comes from the payslip's constant values, not its benefit or
                // deduction items; the code matched is "305".
                ConstantValueDTO taxableSalaryValue = payslip.getConstantValues().stream().filter(constantValue -> "305".equals(constantValue.getConstant().getCode())).findAny().orElseThrow();
                PdfPCell _taxableCell = new PdfPCell(new Phrase(amountFormatter.format(taxableSalaryValue.getValue()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _taxableCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_taxableCell);


                // IRPP, CAC, RAV and TDL each show only the employee amount of the deduction
                // matched by code. The codes are not in column order: RAV uses "403" and TDL uses
                // "402".
                DeductionItemDTO irppDeduct = payslip.getDeductionItems().stream().filter(item -> "400".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _irppSalCell = new PdfPCell(new Phrase(amountFormatter.format(irppDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _irppSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_irppSalCell);

                DeductionItemDTO cacDeduct = payslip.getDeductionItems().stream().filter(item -> "401".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _cacSalCell = new PdfPCell(new Phrase(amountFormatter.format(cacDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _cacSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_cacSalCell);

                DeductionItemDTO ravDeduct = payslip.getDeductionItems().stream().filter(item -> "403".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _ravSalCell = new PdfPCell(new Phrase(amountFormatter.format(ravDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _ravSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_ravSalCell);

                DeductionItemDTO tdlDeduct = payslip.getDeductionItems().stream().filter(item -> "402".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _tdlSalCell = new PdfPCell(new Phrase(amountFormatter.format(tdlDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _tdlSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_tdlSalCell);

                // The CFC deduction is looked up once and supplies both cells: the employee amount
                // under Salarial and the employer amount under Patronal.
                DeductionItemDTO cfcDeduct = payslip.getDeductionItems().stream().filter(item -> "404".equals(item.getElement().getCode())).findAny().orElseThrow();
                PdfPCell _cfcSalCell = new PdfPCell(new Phrase(amountFormatter.format(cfcDeduct.getEmployeeAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _cfcSalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_cfcSalCell);

                PdfPCell _cfcPatCell = new PdfPCell(new Phrase(amountFormatter.format(cfcDeduct.getEmployerAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _cfcPatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_cfcPatCell);

                DeductionItemDTO fneDeduct = payslip.getDeductionItems().stream().filter(item -> "425".equals(item.getElement().getCode())).findAny().orElseThrow();
                // Unlike the other tax columns, FNE shows the employer amount of the deduction
                // with code "425".
                PdfPCell _fnePatCell = new PdfPCell(new Phrase(amountFormatter.format(fneDeduct.getEmployerAmount()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _fnePatCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_fnePatCell);
            }
            // The whole body table is built in memory and added in one call, so every row is
            // checked before anything reaches the document.
            document.add(bodyTable);

            // Closing the document writes the PDF out. The method returns only after this
            // succeeds.
            document.close();

            return reportDTO;
        } catch (Exception e) {
            // The exception is logged with its stack trace before cleanup, so the cause is
            // recorded even if discard itself fails.
            log.log(Level.ERROR, e.getMessage(), e);
            ReportFile.discard(outputStream, file, e);
            // Wrapping in RuntimeException keeps the interface signature free of checked
            // exceptions. Callers therefore receive either a finished report or an exception,
            // never a partial DTO.
            throw new RuntimeException(e);
        }
    }


}
