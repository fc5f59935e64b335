/*
 * Holds the string keys under which payroll inputs and computed salary totals are stored in the
 * parameter maps that the calculation services read, with the totals grouped after the section
 * marker.
 */
package tech.melritra.worker.constants;

public interface LocalConstantCode {

    String CODE_YEARS_SENIORITY = "100";
    String CODE_REQUIRED_WORKING_HOURS = "105";

    String CODE_WORKING_HOURS = "106";
    String CODE_OVERTIME_HOURS_20 = "110";
    String CODE_OVERTIME_HOURS_30 = "111";
    String CODE_OVERTIME_HOURS_40 = "112";
    String CODE_OVERTIME_HOURS_50 = "113";
    String CODE_ABSENCES = "120";
    String CODE_SUBSCRIBER_BRANCH = "125";
    /**
     * The hourly salary service reports this key as its own code, and the overtime service builds
     * an HourlySalaryContext with it.
     */
    String CODE_HOURLY_SALARY = "130";
    String CODE_CATEGORY_SALARY = "132";

    String CODE_RISK_RATE = "140";
    String CODE_PRES_FAM_RATE = "142";
    String CODE_SHARES = "144";
    String CODE_SMIG = "152";

    //SECTION 3
    String CODE_GROSS_SALARY = "300";
    String CODE_EXCEPTIONAL_INCOMES = "301";
    String CODE_GROSS_TAXABLE_SALARY = "305";
    /**
     * Read by the contribution services, several of which cap it at 300000 or 750000 before
     * applying their rate.
     */
    String CODE_CONTRIB_SALARY = "306";
    String CODE_CONTRIB_SALARY_CLIPPED = "307";
}
