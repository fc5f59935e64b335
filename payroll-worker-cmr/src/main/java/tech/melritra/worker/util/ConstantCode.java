/*
 * Defines three-digit string codes for payroll values as interface constants: the 1xx codes name
 * inputs such as seniority years, hours and rates, and the 3xx codes name salary bases. Any class
 * that implements or imports the interface can use them.
 */
package tech.melritra.worker.util;

public interface ConstantCode {
  
// CONSTANT ##########################################################################
  	
	public static final String CODE_YEARS_SENIORITY = "100";
	public static final String CODE_REQUIRED_WORKING_HOURS = "105";
	/**
	 * The four overtime codes run from 110 to 113 in steps of one. All codes are three-character
	 * strings, so compareTo orders them the same way as their numbers.
	 */
	public static final String CODE_OVERTIME_HOURS_20 = "110";
	public static final String CODE_OVERTIME_HOURS_30 = "111";
	public static final String CODE_OVERTIME_HOURS_40 = "112";
	public static final String CODE_OVERTIME_HOURS_50 = "113";
	public static final String CODE_SUBSCRIBER_BRANCH = "125";
	public static final String CODE_HOURLY_SALARY = "130";
	public static final String CODE_CATEGORY_SALARY = "132";
	public static final String CODE_RISK_RATE = "140";
	public static final String CODE_ALL_FAM_RATE = "142";
	
	public static final String CODE_GROSS_SALARY = "300";
	public static final String CODE_EXCEPTIONAL_INCOMES = "301";
	public static final String CODE_GROSS_TAXABLE_SALARY = "305";
	public static final String CODE_CONTRIB_SALARY = "306";
	public static final String CODE_CONTRIB_SALARY_CLIPPED = "307";

}
