/*
 * Takes effect only on a writer it is registered with as a page event, and draws the footer after
 * each page's content.
 */
package tech.melritra.worker.services.report;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Writes the page number at the foot of each page.
 */
public class HeaderFooterPageEvent extends PdfPageEventHelper {

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		Phrase footer = new Phrase("Page " + writer.getPageNumber(), new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.ITALIC));
		// The footer is centred between the margins, 20 points below the bottom margin and
		// unrotated; with margins at 36 and 559, for example, the text sits at x 297.5.
		ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER, footer,
				(document.left() + document.right()) / 2, document.bottom() - 20, 0);
	}
}
