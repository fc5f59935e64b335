/*
 * Assigns a three-digit string code to each payroll element, grouped by value to match the section
 * comments: 2xx for earnings and benefits, 400 to 404 for deductions, 420 to 425 for costs, and
 * 440 and 441 under payment. No value repeats in this interface or in ConstantCode, which uses
 * only the 1xx and 3xx ranges, so a code alone identifies one entry.
 */
package tech.melritra.worker.util;

public interface ElementCode {
  

//	ELEMENT EARNING  ##########################################################################
	
	public static final String CODE_BASE_SALARY = "200";
	/**
	 * Earning codes are not contiguous: after 200 they go up by two as far as 210, then mostly by
	 * one. Compare them with equals, since they are strings rather than numbers.
	 */
	public static final String CODE_OVERTIME_BONUS = "204";
	public static final String CODE_SENIORITY_BONUS = "206";
	public static final String CODE_SALARY_SUPPLEMENT = "208";
	public static final String CODE_REPRESENTATION_ALLOWANCE = "210";
	public static final String CODE_REPONSIBILITY_BONUS = "211";
	public static final String CODE_TRANSPORT_BONUS = "212";
	public static final String CODE_TECHNICAL_BONUS = "213";
	public static final String CODE_TRAVEL_ALLOWANCE = "214";
	public static final String CODE_TRANSPORT_ALLOWANCE = "215";
	public static final String CODE_FUNCTION_BONUS = "216";
	public static final String CODE_DIRTY_BONUS = "217";
	public static final String CODE_ATTENDANCE_BONUS = "218";
	public static final String CODE_PERFORMANCE2_BONUS = "219";
	public static final String CODE_PERFORMANCE_BONUS = "220";
	public static final String CODE_SHOPPING_CART_BONUS = "221";
	public static final String CODE_SUBJECTIVITY_BONUS = "222";
	public static final String CODE_PACKAGING_BONUS = "223";
	public static final String CODE_MILK_BONUS = "224";
	public static final String CODE_PAID_HOLIDAY_BONUS = "225";
	public static final String CODE_RECOVERY_BONUS = "226";
	public static final String CODE_TRAINING_BONUS = "227";
	public static final String CODE_HARDSHIP_BONUS = "228";
	public static final String CODE_RISK_BONUS = "229";
	public static final String CODE_PRECARIOUSNESS_BOUNTY = "230";
	public static final String CODE_PENALTY_BONUS = "231";
	public static final String CODE_CLOTHING_BONUS = "232";
	public static final String CODE_TOOL_BONUS = "234";
	public static final String CODE_SECURITY_BONUS = "235";
	public static final String CODE_EXPATRIATION_BONUS = "236";
	public static final String CODE_VEHICLE_USE_BONUS = "237";
	public static final String CODE_BICYCLE_ALLOWANCE = "238";
	public static final String CODE_CASH_BONUS = "240";
	public static final String CODE_STORE_BONUS = "241";
	public static final String CODE_FAMILY_ALLOWANCE = "242";
	public static final String CODE_LOAN = "243";
	
	public static final String CODE_CHRISMAS_TREE_BONUS = "244";
	/**
	 * Codes 260 to 264 form their own block, set apart from the earlier earning codes, which stop
	 * at 244.
	 */
	public static final String CODE_13TH_MONTH_BONUS = "260";
	public static final String CODE_YEAR_END_BONUS = "261";
	public static final String CODE_BALANCE_SHEET_BONUS = "262";
	public static final String CODE_RETIREMENT_BONUS = "263";
	public static final String CODE_END_OF_CAREER_ALLOWANCE = "264";
	
	/**
	 * The ten codes from 280 to 289 are consecutive, one for each unit digit, and cover items such
	 * as accommodation, water and fuel.
	 */
	public static final String CODE_ACCOMODATION = "280";
	public static final String CODE_WATER = "281";
	public static final String CODE_ELECTRICITY = "282";
	public static final String CODE_VEHICLE = "283";
	public static final String CODE_DOMESTIC = "284";
	public static final String CODE_FOOD = "285";
	public static final String CODE_PHONE = "286";
	public static final String CODE_FUEL = "287";
	public static final String CODE_CAREKEEPING = "288";
	public static final String CODE_INTERNET = "289";
	

//	ELEMENT DEDUCTION ##########################################################################

	public static final String CODE_IRPP = "400";
	/**
	 * Deduction codes 400 to 404 are consecutive and share the 4xx hundred with the cost and
	 * payment codes, so only the tens digit tells the three groups apart: 40x, 42x and 44x.
	 */
	public static final String CODE_CAC = "401";	
	public static final String CODE_TDL = "402";
	public static final String CODE_RAV = "403";
	public static final String CODE_CFC = "404";
	
 
//	ELEMENT COST	 ##########################################################################
	public static final String CODE_PVID = "420";
	/**
	 * Cost codes jump from 420 straight to 423.
	 */
	public static final String CODE_ACC_TRAV = "423";
	public static final String CODE_ALL_FAM = "424";
	public static final String CODE_FNE = "425";
	
//	ELEMENT	PAYMENT ##########################################################################

	public static final String CODE_MONTHLY_PAYMENT = "440";
	
	/**
	 * Sits under the payment heading with 440, one code above it.
	 */
	public static final String CODE_ABSENCE_DEBIT = "441";
	
}
