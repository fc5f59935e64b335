/*
 * Defines the string codes that identify payroll elements, grouped by numeric block: earnings from
 * 200, salary supplements from 260, benefits in kind from 280, contributions from 400 and other
 * items from 440. Each code is a compile-time String constant, so any class using it copies the
 * value when compiled and must be recompiled if a value here changes.
 */
package tech.melritra.worker.constants;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers only restate what the language applies; callers refer to them as ElementCode.NAME or
 * inherit them by implementing the interface.
 */
public interface ElementCode {
	
	// Rubrique des gains
	public final static String CODE_BASE_SALARY = "200";
	/**
	 * Codes are Strings rather than numbers, so lookups must compare them with equals; "204" and
	 * "0204" would be different keys, and the earnings numbering skips values such as 201 to 203
	 * and 205.
	 */
	public final static String CODE_OVERTIME_BONUS = "204";
	public final static String CODE_SENIORITY_BONUS = "206";
	public final static String CODE_SALARY_SUPPLEMENT = "208";
	public final static String CODE_REPRESENTATION_ALLOWANCE = "210";
	public final static String CODE_REPONSIBILITY_BONUS = "211";
	public final static String CODE_TRANSPORT_BONUS = "212";
	public final static String CODE_TECHNICAL_BONUS = "213";
	public final static String CODE_TRAVEL_ALLOWANCE = "214";
	public final static String CODE_TRANSPORT_ALLOWANCE = "215";
	public final static String CODE_FUNCTION_BONUS = "216";
	public final static String CODE_DIRTY_BONUS = "217";
	public final static String CODE_ATTENDANCE_BONUS = "218";
	public final static String CODE_PERFORMANCE2_BONUS = "219";
	public final static String CODE_PERFORMANCE_BONUS = "220";
	public final static String CODE_SHOPPING_CART_BONUS = "221";
	public final static String CODE_SUBJECTIVITY_BONUS = "222";
	public final static String CODE_PACKAGING_BONUS = "223";
	public final static String CODE_MILK_BONUS = "224";
	public final static String CODE_PAID_HOLIDAY_BONUS = "225";
	public final static String CODE_RECOVERY_BONUS = "226";
	public final static String CODE_TRAINING_BONUS = "227";
	public final static String CODE_HARDSHIP_BONUS = "228";
	public final static String CODE_RISK_BONUS = "229";
	public final static String CODE_PRECARIOUSNESS_BOUNTY = "230";
	public final static String CODE_PENALTY_BONUS = "231";
	public final static String CODE_CLOTHING_BONUS = "232";
	public final static String CODE_TOOL_BONUS = "234";
	public final static String CODE_SECURITY_BONUS = "235";
	public final static String CODE_EXPATRIATION_BONUS = "236";
	public final static String CODE_VEHICLE_USE_BONUS = "237";
	public final static String CODE_BICYCLE_ALLOWANCE ="238";
	public final static String CODE_CASH_BONUS = "240";
	public final static String CODE_STORE_BONUS = "241";
	public final static String CODE_FAMILY_ALLOWANCE = "242";
	public final static String CODE_LOAN = "243";
	public final static String CODE_CHRISMAS_TREE_BONUS = "244";
	// Suppléments de Salaire
	public final static String CODE_13TH_MONTH_BONUS = "260";
	public final static String CODE_YEAR_END_BONUS = "261";
	public final static String CODE_BALANCE_SHEET_BONUS = "262";
	public final static String CODE_RETIREMENT_BONUS = "263";
	public final static String CODE_END_OF_CAREER_ALLOWANCE = "264";
	public final static String CODE_DISMISSAL_ALLOWANCE = "265";
	public final static String CODE_GOOD_SEPARATION_BONUS = "266";
	public final static String CODE_TERMINATION_OF_CONTRACT_ALLOWANCE = "267";
	// Avantage en nature
	public final static String CODE_ACCOMODATION = "280";
	public final static String CODE_WATER = "281";
	public final static String CODE_ELECTRICITY = "282";
	public final static String CODE_VEHICLE = "283";
	public final static String CODE_DOMESTIC = "284";
	public final static String CODE_FOOD = "285";
	public final static String CODE_PHONE = "286";
	public final static String CODE_FUEL = "287";
	public final static String CODE_CAREKEEPING = "288";
	public final static String CODE_INTERNET = "289";
	// Rubrique Cotisation
	public final static String CODE_IRPP = "400";
	public final static String CODE_CAC = "401";
	public final static String CODE_TDL = "402";
	public final static String CODE_RAV = "403";
	public final static String CODE_CFC = "404";
	/**
	 * Contribution codes are not contiguous: the block jumps from 404 to 420 and again to 423, so
	 * a range check on 400 to 404 alone would miss these codes.
	 */
	public final static String CODE_PVID = "420";
	public final static String CODE_ACC_TRAV = "423";
	public final static String CODE_ALL_FAM = "424";
	public final static String CODE_FNE = "425";
	// Rubrique autre
	public final static String CODE_MONTHLY_PAYMENT = "440";
	public final static String CODE_ABSENCE_DEBIT = "441";

}
