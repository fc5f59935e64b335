/*
 * Defines the string keys for the inputs and intermediate results that CIV services read from the
 * params map: seniority, hours, shares, expatriate status, the SMIG and the calculated salary
 * bases.
 */
package tech.melritra.worker.constants;

public interface LocalConstantCode {
    // Salary
    public static final String CODE_YEARS_SENIORITY = "100";
    public static final String CODE_REQUIRED_WORKING_HOURS = "105";
    /**
     * The four overtime buckets are hour counts. OvertimeIndemnityServicev2020Impl pays them at
     * 1.15, 1.5, 1.75 and 2 times the hourly salary.
     */
    public static final String CODE_OVERTIME_HOURS_15 = "110";
    public static final String CODE_OVERTIME_HOURS_50 = "111";
    public static final String CODE_OVERTIME_HOURS_75 = "112";
    public static final String CODE_OVERTIME_HOURS_100 = "113";
    public static final String CODE_HOURLY_SALARY = "130";
    /**
     * This is a percentage, not a fraction: AccTravServicev2020Impl multiplies it by 0.01.
     */
    public static final String CODE_RISK_RATE = "140";
    public static final String CODE_LOCALITY = "142";

    // TAXES
    public static final String CODE_SHARES = "144";
    public static final String CODE_PIECES = "146";
    public static final String CODE_CHILDREN = "147";
    public static final String CODE_MARITAL_STATUS = "148";
    public static final String CODE_EXPATRIATE_EMPLOYEE = "149";
    public static final String CODE_EMPLOYEE_REGIME_RATE = "150";

    // SYSTEM
    public static final String CODE_SMIG = "152";

    // ALLOWANCES
    public static final String CODE_SWIM_POOL = "291";
    /**
     * "291" and "292" are also the values of CIVElementCode.CODE_FOOD and CODE_PHONE, so in one
     * shared params map these keys address the same entries.
     */
    public static final String CODE_AIR_CONDITIONING_UNIT = "292";
    
    // CALCULATED
    public static final String CODE_GROSS_SALARY = "300";
    public static final String CODE_NET_TAXABLE_SALARY = "302";
    /**
     * IS, CN, IGR, ITS, CNPS, FDFP and ACC_TRAV all read this gross taxable salary as their base.
     * CRNS reads CODE_GROSS_SALARY instead, and ALL_FAM reads CODE_CONTRIB_SALARY.
     */
    public static final String CODE_GROSS_TAXABLE_SALARY = "303";
    public static final String CODE_CONTRIB_SALARY = "305";
    

}
