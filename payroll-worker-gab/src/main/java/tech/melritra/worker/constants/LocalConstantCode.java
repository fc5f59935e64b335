/*
 * Declares the string keys for the params map that the benefit and deduction services read. The
 * map holds per-employee inputs (seniority, hours, absences, rates, salary figures) and computed
 * totals (300 to 307).
 */
package tech.melritra.worker.constants;

public interface LocalConstantCode {
/*
 * Local constants codes with workingHours.
*/
    public static final String CODE_YEARS_SENIORITY = "100";
    public static final String CODE_REQUIRED_WORKING_HOURS = "105";
    public static final String CODE_WORKING_HOURS = "106";
    public static final String CODE_OVERTIME_HOURS_51 = "110";
    public static final String CODE_OVERTIME_HOURS_30 = "111";
    public static final String CODE_OVERTIME_HOURS_40 = "112";
    public static final String CODE_OVERTIME_HOURS_50 = "113";
    public static final String CODE_ABSENCES = "120";
    public static final String CODE_SUBSCRIBER_BRANCH = "125";
    public static final String CODE_HOURLY_SALARY = "130";
    public static final String CODE_CATEGORY_SALARY = "132";
    public static final String CODE_RISK_RATE = "140";//(Taux AT)
    public static final String CODE_PRES_FAM_RATE = "142";//(Taux PF)
    public static final String CODE_SMIG = "152";
/**
 * Global codes
*/
    public static final String CODE_GROSS_SALARY = "300";
    /**
     * The deductions read these totals: 300 and 302 by CFP, FNH and TCS, 303 by TCS, 305 by CNAMGS
     * and 306 by CNSS.
     */
    public static final String CODE_EXCEPTIONAL_INCOMES = "301";
    public static final String CODE_BENEFITS_IN_KIND = "302";
    public static final String CODE_ARTICLES_9111_ITEMS = "303";
    public static final String CODE_GROSS_TAXABLE_SALARY = "305";
    public static final String CODE_CONTRIB_SALARY = "306";
    public static final String CODE_CONTRIB_SALARY_CLIPPED = "307";
}
