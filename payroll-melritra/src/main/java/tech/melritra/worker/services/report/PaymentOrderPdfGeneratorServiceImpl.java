/*
 * Builds a one-file A4 PDF bank transfer order for a subscriber's pay period, with one row per
 * payslip giving each employee's bank account and net salary, and a grand total. A single generate
 * call writes, in order, a centred title block, a four-column employer header, the payslip table
 * and a right-aligned total table, then closes the document. Amounts pass through one shared
 * DecimalFormat, so each row and the total are rounded to whole units. On any failure the partly
 * built output is handed to ReportFile.discard and the error is rethrown unchecked.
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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import tech.melritra.worker.api.dtos.EmployeeDTO;
import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.enums.FormatType;
import tech.melritra.worker.api.enums.ReportType;
import tech.melritra.worker.api.services.ReportGeneratorService;

public class PaymentOrderPdfGeneratorServiceImpl implements ReportGeneratorService {

    private static final Logger log = Logger.getLogger(PaymentOrderPdfGeneratorServiceImpl.class);
    /**
     * Shared by every generate call on this instance; the pattern has no fraction digits, so
     * values round to whole units using DecimalFormat's default HALF_EVEN rounding and are grouped
     * in threes with the default locale's separator.
     */
    private DecimalFormat amountFormatter;


    public PaymentOrderPdfGeneratorServiceImpl() {
        this.amountFormatter = new DecimalFormat("##,###");
    }

    /**
     * country, getReportType and getFormatType are constants, so this implementation always
     * reports CMR, VIREMENT and PDF through the ReportGeneratorService interface, whatever the
     * arguments to generate.
     */
    @Override
    public CountryCode country() {
        return CountryCode.CMR;
    }

    @Override
    public ReportType getReportType() {
        return ReportType.VIREMENT;
    }

    @Override
    public FormatType getFormatType() {
        return FormatType.PDF;
    }


    @Override
    public ReportDTO generate(SubscriberDTO subscriber, PayPeriodDTO payPeriod, List<PayslipDTO> payslips) {

        // Declared outside the try so the catch block can pass them to ReportFile.discard; either
        // may still be null there if the failure happens before it is assigned.
        FileOutputStream outputStream = null;
        File file = null;
        try {

            final String folderName = System.getProperty("user.home");
            // The name joins the subscriber label with the start and end dates, each written as
            // two-digit day, two-digit month and four-digit year with no separators, so the same
            // subscriber and period always give the same file name.
            final String fileName = "ordre_virement_"+ subscriber.getLabel() + "_"
                    + payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("ddMMyyyy")) +"_"
                    + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("ddMMyyyy"))+ ".pdf";

            // The returned DTO carries only the file name and the document type, not the folder or
            // the PDF content.
            ReportDTO reportDTO = new ReportDTO();
            reportDTO.setFileName(fileName);
            reportDTO.setDocumentType("PDF");

            Document document = new Document(PageSize.A4);

            file = ReportFile.inside(folderName, fileName);
            outputStream = new FileOutputStream(file);
            // The writer and the page event must be in place before document.open, so the event is
            // registered before the first page begins.
            PdfWriter writer = PdfWriter.getInstance(document,
                    outputStream);

            HeaderFooterPageEvent event = new HeaderFooterPageEvent();
            writer.setPageEvent(event);

            document.open();

            //title
            PdfPTable titleTable = new PdfPTable(1);
            titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.setSpacingBefore(30f);

            Phrase titlePhrase = new Phrase(
                    "ORDRE DE VIREMENT",
                    new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD));
            PdfPCell titleCell = new PdfPCell(titlePhrase);
            titleCell.setBorder(0);
            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            titleTable.addCell(titleCell);

            // The period is shown here as dd/MM/yyyy, unlike the file name, which uses the same
            // dates without slashes.
            PdfPCell subTitle1Cell = new PdfPCell(new Phrase(
                    payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " - " + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                    new Font(Font.FontFamily.TIMES_ROMAN, 12,  Font.NORMAL)));
            subTitle1Cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTitle1Cell.setBorder(0);
            titleTable.addCell(subTitle1Cell);

            document.add(titleTable);

            //header
            PdfPTable headerTable = new PdfPTable(4);
            headerTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.setSpacingBefore(20f);
            headerTable.setWidthPercentage(90);

            //company name
            Phrase labelLabelPhrase = new Phrase(
                    "Nom de l'employeur",
                    new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell labelLabelCell = new PdfPCell(labelLabelPhrase);
            labelLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            labelLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(labelLabelCell);

            Phrase labelPhrase = new Phrase(subscriber.getLabel(),
                    new Font(Font.FontFamily.TIMES_ROMAN, 11,  Font.NORMAL));
            PdfPCell labelCell = new PdfPCell(labelPhrase);
            labelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(labelCell);

            //pay period
            Phrase periodLabelPhrase = new Phrase(
                    "Période de paie",
                    new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell periodLabelCell = new PdfPCell(periodLabelPhrase);
            periodLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            periodLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(periodLabelCell);

            Phrase periodPhrase = new Phrase(
                    payPeriod.getStartDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " - " + payPeriod.getEndDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                    new Font(Font.FontFamily.TIMES_ROMAN, 11,  Font.NORMAL));
            PdfPCell periodCell = new PdfPCell(periodPhrase);
            periodCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(periodCell);

            //bank name
            Phrase bankLabelPhrase = new Phrase(
                    "Banque",
                    new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell bankLabelCell = new PdfPCell(bankLabelPhrase);
            bankLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            bankLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(bankLabelCell);

            Phrase bankValuePhrase = new Phrase(subscriber.getBank().getLabel(),
                    new Font(Font.FontFamily.TIMES_ROMAN, 11,  Font.NORMAL));
            PdfPCell bankValueCell = new PdfPCell(bankValuePhrase);
            bankValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(bankValueCell);

            //bank account
            Phrase bankAccountLabelPhrase = new Phrase(
                    "Compte bancaire",
                    new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD));
            PdfPCell bankAccountLabelCell = new PdfPCell(bankAccountLabelPhrase);
            bankAccountLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            bankAccountLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            headerTable.addCell(bankAccountLabelCell);

            // The employer's account is shown as bank code, account number and key joined by
            // single spaces; if any of them is null the text "null" appears in its place.
            Phrase bankAccountValuePhrase = new Phrase(
                    subscriber.getBank().getCode() + " " + subscriber.getBankAccountNumber() + " " + subscriber.getBankAccountKey(),
                    new Font(Font.FontFamily.TIMES_ROMAN, 11,  Font.NORMAL));
            PdfPCell bankAccountValueCell = new PdfPCell(bankAccountValuePhrase);
            bankAccountValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable.addCell(bankAccountValueCell);

            document.add(headerTable);


            //body
            PdfPTable bodyTable = new PdfPTable(4);
            bodyTable.setSpacingBefore(20f);
            bodyTable.setHorizontalAlignment(Element.ALIGN_CENTER);
            bodyTable.setWidthPercentage(100);
            // Relative widths 5:30:25:15 out of 75, so the name column takes about 40% of the page
            // width and the number column about 7%.
            bodyTable.setWidths(new float[]{5f, 30f, 25f, 15f});


            final PdfPCell numLabCell = new PdfPCell(new Phrase("N°", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            numLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            numLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            numLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(numLabCell);

            final PdfPCell nameLabCell = new PdfPCell(new Phrase("Nom et Prénom", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            nameLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            nameLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            nameLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(nameLabCell);

            final PdfPCell bankAccountLabCell = new PdfPCell(new Phrase("Compte bancaire", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            bankAccountLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            bankAccountLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            bankAccountLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(bankAccountLabCell);

            final PdfPCell netSalaryLabCell = new PdfPCell(new Phrase("Salaire net", new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            netSalaryLabCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            netSalaryLabCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            netSalaryLabCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            bodyTable.addCell(netSalaryLabCell);


            BigDecimal total = BigDecimal.ZERO;
            // Each iteration adds exactly four cells, so rows stay aligned with the four header
            // cells. With an empty list only the header row is written and the total prints as
            // "0".
            for (int index = 0; index < payslips.size(); index++) {

                PayslipDTO payslip = payslips.get(index);


                // The row number is the 1-based position in the list, so rows follow the caller's
                // list order.
                final PdfPCell _numCell = new PdfPCell(new Phrase(
                        String.valueOf(index + 1), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _numCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                bodyTable.addCell(_numCell);

                EmployeeDTO employee = payslip.getEmployee();
                // Name is printed last name first; the employee's account number is shown alone,
                // without a bank code or key.
                final PdfPCell _nameCell = new PdfPCell(new Phrase(employee.getLastName() + " " + employee.getFirstName(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                bodyTable.addCell(_nameCell);

                final PdfPCell _bankAccountCell = new PdfPCell(new Phrase(
                        employee.getBankAccountNumber(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _bankAccountCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                bodyTable.addCell(_bankAccountCell);

                final PdfPCell _totalCell = new PdfPCell(
                        new Phrase(amountFormatter.format(payslip.getNetSalary().doubleValue()), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL)));
                _totalCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                bodyTable.addCell(_totalCell);


                // The total adds the exact BigDecimal values, not the rounded text. For two
                // payslips of 100.5 each, both rows show "100" under HALF_EVEN, while the total of
                // 201 shows "201". A null net salary throws here or at formatting and ends in the
                // catch block.
                total = total.add(payslip.getNetSalary());
            }

            document.add(bodyTable);


            //Total
            PdfPTable totalTable = new PdfPTable(2);
            totalTable.setSpacingBefore(10f);
            totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
            totalTable.setWidthPercentage(50);
            totalTable.setWidths(new float[]{30f, 20f});


            // toUpperCase uses the default locale, giving "MONTANT TOTAL" here.
            PdfPCell netLabelCell = new PdfPCell(new Phrase("Montant total".toUpperCase(), new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD)));
            netLabelCell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            netLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            totalTable.addCell(netLabelCell);

            // Printed larger (13pt bold) than the row amounts, with the same whole-unit rounding
            // and grouping.
            PdfPCell netCell = new PdfPCell(new Phrase(amountFormatter.format(total.doubleValue()),
                    new Font(Font.FontFamily.TIMES_ROMAN, 13, Font.BOLD)));
            netCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            totalTable.addCell(netCell);

            document.add(totalTable);

            // Closing the document completes the PDF; until this call the file is not a finished
            // PDF.
            document.close();

            return reportDTO;
        } catch (Exception e) {
            log.log(Level.ERROR, e.getMessage(), e);
            ReportFile.discard(outputStream, file, e);
            throw new RuntimeException(e);
        }
    }

}
