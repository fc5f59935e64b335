/*
 * Contract for building a report of a given type and format for one subscriber and pay period.
 */
package tech.melritra.worker.api.services;

import java.util.List;

import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.enums.FormatType;
import tech.melritra.worker.api.enums.ReportType;

public interface ReportGeneratorService {
	public CountryCode country();
	
	public ReportType getReportType();
	
	public FormatType getFormatType();
	
	/**
	 * Builds one ReportDTO from the whole list of payslips of that pay period.
	 */
	public ReportDTO generate(SubscriberDTO subscriber, PayPeriodDTO payPeriod, List<PayslipDTO> payslips);
}
