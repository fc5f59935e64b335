/*
 * String constants that hold numeric codes, grouped by comments into employee, time, tax and
 * subscriber sets. Each value is distinct, but the values do not follow the group order.
 */
package tech.melritra.worker.api.util;

public interface CommonCodes {
	//Employee codes
	public static final String CODE_YEARS_SENIORITY = "100";
	//Time
	public static final String CODE_REQUIRED_WORKING_HOURS = "105";
	public static final String CODE_TOTAL_WORKED_HOURS = "106";
	public static final String CODE_ABSENCES_HOURS = "107";
	/**
	 * Its value falls outside the 105-107 run of the other time codes.
	 */
	public static final String CODE_MONTLY_PAYMENT = "440";
	
	//Taxes
	public static final String CODE_EMPLOYEE_CHILDREN = "114";
	public static final String CODE_EMPLOYEE_SHARES = "117";
	public static final String CODE_EMPLOYEE_MARITAL_STATUS = "118";
	public static final String CODE_EMPLOYEE_STATUS = "119";
	/**
	 * This tax code's value lies above the subscriber codes 124-128.
	 */
	public static final String CODE_SMIG = "152";
	
	//Subscribers codes
	public static final String CODE_SUBSCRIBER_COUNTRY = "124";
	public static final String CODE_SUBSCRIBER_BRANCH = "125";
	public static final String CODE_SUBSCRIBER_STATE = "126";
	public static final String CODE_SUBSCRIBER_LOCALITY = "127";
	public static final String CODE_SUBSCRIBER_TAX_SYSTEM = "128";
}
