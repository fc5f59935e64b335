/*
 * Holds the totals and the per-code deduction lines of one payroll calculation, filled through
 * setters and addDeduction and then read back through getters.
 */
package tech.melritra.worker.output;

import java.util.ArrayList;
import java.util.List;

public class PayrollResponse {
  private Double grossSalary;
  private Double employeeDeductions;
  private Double employerDeductions;
  private Double netSalary;
  /**
   * Created empty with the object, so addDeduction works without any setup and getDeductions is
   * never null.
   */
  private List<Deduction> deductions = new ArrayList<>();

  public Double getGrossSalary() {
    return grossSalary;
  }

  public void setGrossSalary(Double grossSalary) {
    this.grossSalary = grossSalary;
  }

  public Double getEmployeeDeductions() {
    return employeeDeductions;
  }

  public void setEmployeeDeductions(Double employeeDeductions) {
    this.employeeDeductions = employeeDeductions;
  }

  public Double getEmployerDeductions() {
    return employerDeductions;
  }

  public void setEmployerDeductions(Double employerDeductions) {
    this.employerDeductions = employerDeductions;
  }

  public Double getNetSalary() {
    return netSalary;
  }

  public void setNetSalary(Double netSalary) {
    this.netSalary = netSalary;
  }

  public void addDeduction(Deduction deduction) {
    this.deductions.add(deduction);
  }

  public List<Deduction> getDeductions() {
    // Returns a subList view of the whole internal list, not a copy, so changes made through it
    // write through to this response. Calling addDeduction after taking the view makes later use
    // of that view throw ConcurrentModificationException.
    return this.deductions.subList(0, this.deductions.size());
  }
}
