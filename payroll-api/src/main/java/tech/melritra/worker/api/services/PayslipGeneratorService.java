/*
 * Contract for rendering one employee's payslip, with its subscriber and pay period, into a
 * ReportDTO of a stated format.
 */
package tech.melritra.worker.api.services;

import tech.melritra.worker.api.dtos.EmployeeDTO;
import tech.melritra.worker.api.dtos.PayPeriodDTO;
import tech.melritra.worker.api.dtos.PayslipDTO;
import tech.melritra.worker.api.dtos.ReportDTO;
import tech.melritra.worker.api.dtos.SubscriberDTO;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.enums.FormatType;

public interface PayslipGeneratorService {
	public String getPayslipType();
	
	public CountryCode country();
	
	public FormatType getFormatType();
	
	/**
	 * Takes a single payslip, where ReportGeneratorService takes a list.
	 */
	public ReportDTO generate(SubscriberDTO subscriber, EmployeeDTO employee, PayPeriodDTO payPeriod, PayslipDTO payslip);
}
