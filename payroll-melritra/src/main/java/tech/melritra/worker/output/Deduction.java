/*
 * One computed deduction line: code, label, basis and the employee and employer amounts, fixed at
 * construction with no setters. The handler tests key deductions by code with Collectors.toMap,
 * which throws on a duplicate code.
 */
package tech.melritra.worker.output;

public class Deduction {
  private String code;
  private String label;
  private Double basis;
  private Double employeeAmount;
  private Double employerAmount;

  public Deduction(String code, String label, Double basis, Double employeeAmount, Double employerAmount) {
    this.code = code;
    this.label = label;
    this.basis = basis;
    this.employeeAmount = employeeAmount;
    this.employerAmount = employerAmount;
  }

  public String getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }

  public Double getBasis() {
    return basis;
  }

  public Double getEmployeeAmount() {
    return employeeAmount;
  }

  public Double getEmployerAmount() {
    return employerAmount;
  }
}
