/*
 * One employee's payslip: the employee, four BigDecimal totals and three item lists. The lists
 * start empty so callers can add through the getters, as ReportsExample does. The totals have no
 * default and are not derived from the items.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayslipDTO   {
  @JsonProperty("employee")
  private EmployeeDTO employee;

  @JsonProperty("grossSalary")
  private BigDecimal grossSalary;

  @JsonProperty("employeeDeductions")
  private BigDecimal employeeDeductions;

  @JsonProperty("employerDeductions")
  private BigDecimal employerDeductions;

  /**
   * Nothing here links it to the other totals; ReportsExample sets it to gross salary less
   * employee deductions, leaving employer deductions out.
   */
  @JsonProperty("netSalary")
  private BigDecimal netSalary;

  /**
   * The getters return this live list, so additions made through getBenefitItems land on the
   * payslip; the same holds for the two lists below.
   */
  @JsonProperty("benefitItems")
  private List<BenefitItemDTO> benefitItems = new ArrayList<>();

  @JsonProperty("deductionItems")
  private List<DeductionItemDTO> deductionItems = new ArrayList<>();

  @JsonProperty("constantValues")
  private List<ConstantValueDTO> constantValues = new ArrayList<>();

  @ApiModelProperty("")
  public EmployeeDTO getEmployee() {
    return employee;
  }

  public void setEmployee(EmployeeDTO employee) {
    this.employee = employee;
  }

  @ApiModelProperty("")
  public BigDecimal getGrossSalary() {
    return grossSalary;
  }

  public void setGrossSalary(BigDecimal grossSalary) {
    this.grossSalary = grossSalary;
  }

  @ApiModelProperty("")
  public BigDecimal getEmployeeDeductions() {
    return employeeDeductions;
  }

  public void setEmployeeDeductions(BigDecimal employeeDeductions) {
    this.employeeDeductions = employeeDeductions;
  }

  @ApiModelProperty("")
  public BigDecimal getEmployerDeductions() {
    return employerDeductions;
  }

  public void setEmployerDeductions(BigDecimal employerDeductions) {
    this.employerDeductions = employerDeductions;
  }

  @ApiModelProperty("")
  public BigDecimal getNetSalary() {
    return netSalary;
  }

  public void setNetSalary(BigDecimal netSalary) {
    this.netSalary = netSalary;
  }

  @ApiModelProperty("")
  public List<BenefitItemDTO> getBenefitItems() {
    return benefitItems;
  }

  /**
   * Replaces the whole list; passing null makes getBenefitItems return null and breaks callers
   * that add to it without a check.
   */
  public void setBenefitItems(List<BenefitItemDTO> benefitItems) {
    this.benefitItems = benefitItems;
  }

  @ApiModelProperty("")
  public List<DeductionItemDTO> getDeductionItems() {
    return deductionItems;
  }

  public void setDeductionItems(List<DeductionItemDTO> deductionItems) {
    this.deductionItems = deductionItems;
  }

  @ApiModelProperty("")
  public List<ConstantValueDTO> getConstantValues() {
    return constantValues;
  }

  public void setConstantValues(List<ConstantValueDTO> constantValues) {
    this.constantValues = constantValues;
  }
}
