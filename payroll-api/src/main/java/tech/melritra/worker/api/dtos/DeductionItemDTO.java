/*
 * Holds one deduction item as a JSON transfer object: references to pay period, payslip, employee
 * and element DTOs, a contributor string, a basis amount, employee and employer rates and amounts,
 * and a total. Each of the twelve fields has a fluent method returning this, a getter, and a void
 * setter, none of which validate or compute anything. totalAmount is stored as given and is not
 * derived here from the other amounts. equals, hashCode and toString all cover every field, and
 * for the four nested DTOs they defer to those classes' own methods.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Has only the implicit no-argument constructor, so every field, including the nested DTOs, starts
 * null.
 */
public class DeductionItemDTO   {
  @JsonProperty("id")
  private Long id;

  /**
   * Nested DTOs are held by reference, so changes made through the original object show here too.
   */
  @JsonProperty("payPeriod")
  private PayPeriodDTO payPeriod;

  @JsonProperty("payslip")
  private PayslipDTO payslip;

  @JsonProperty("employee")
  private EmployeeDTO employee;

  @JsonProperty("element")
  private ElementDTO element;

  @JsonProperty("contributor")
  private String contributor;

  @JsonProperty("basisAmount")
  private BigDecimal basisAmount;

  /**
   * Rates are Float while amounts are BigDecimal; a Float cannot hold most decimal fractions
   * exactly, for example 0.1f is stored as a nearby binary value.
   */
  @JsonProperty("employeeRate")
  private Float employeeRate;

  @JsonProperty("employeeAmount")
  private BigDecimal employeeAmount;

  @JsonProperty("employerRate")
  private Float employerRate;

  @JsonProperty("employerAmount")
  private BigDecimal employerAmount;

  /**
   * Set on its own; nothing in this class checks it against employeeAmount plus employerAmount.
   */
  @JsonProperty("totalAmount")
  private BigDecimal totalAmount;

  public DeductionItemDTO id(Long id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty("")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Fluent setter: stores the reference and returns this, so item.payPeriod(p).payslip(s) fills
   * both on one instance.
   */
  public DeductionItemDTO payPeriod(PayPeriodDTO payPeriod) {
    this.payPeriod = payPeriod;
    return this;
  }

  @ApiModelProperty("")
  public PayPeriodDTO getPayPeriod() {
    return payPeriod;
  }

  public void setPayPeriod(PayPeriodDTO payPeriod) {
    this.payPeriod = payPeriod;
  }

  public DeductionItemDTO payslip(PayslipDTO payslip) {
    this.payslip = payslip;
    return this;
  }

  @ApiModelProperty("")
  public PayslipDTO getPayslip() {
    return payslip;
  }

  public void setPayslip(PayslipDTO payslip) {
    this.payslip = payslip;
  }

  public DeductionItemDTO employee(EmployeeDTO employee) {
    this.employee = employee;
    return this;
  }

  @ApiModelProperty("")
  public EmployeeDTO getEmployee() {
    return employee;
  }

  public void setEmployee(EmployeeDTO employee) {
    this.employee = employee;
  }

  public DeductionItemDTO element(ElementDTO element) {
    this.element = element;
    return this;
  }

  @ApiModelProperty("")
  public ElementDTO getElement() {
    return element;
  }

  public void setElement(ElementDTO element) {
    this.element = element;
  }

  public DeductionItemDTO contributor(String contributor) {
    this.contributor = contributor;
    return this;
  }

  @ApiModelProperty("")
  public String getContributor() {
    return contributor;
  }

  public void setContributor(String contributor) {
    this.contributor = contributor;
  }

  public DeductionItemDTO basisAmount(BigDecimal basisAmount) {
    this.basisAmount = basisAmount;
    return this;
  }

  @ApiModelProperty("")
  public BigDecimal getBasisAmount() {
    return basisAmount;
  }

  public void setBasisAmount(BigDecimal basisAmount) {
    this.basisAmount = basisAmount;
  }

  /**
   * Takes a boxed Float so the rate can be left null, unlike a primitive float that would default
   * to 0.
   */
  public DeductionItemDTO employeeRate(Float employeeRate) {
    this.employeeRate = employeeRate;
    return this;
  }

  @ApiModelProperty("")
  public Float getEmployeeRate() {
    return employeeRate;
  }

  public void setEmployeeRate(Float employeeRate) {
    this.employeeRate = employeeRate;
  }

  public DeductionItemDTO employeeAmount(BigDecimal employeeAmount) {
    this.employeeAmount = employeeAmount;
    return this;
  }

  @ApiModelProperty("")
  public BigDecimal getEmployeeAmount() {
    return employeeAmount;
  }

  public void setEmployeeAmount(BigDecimal employeeAmount) {
    this.employeeAmount = employeeAmount;
  }

  public DeductionItemDTO employerRate(Float employerRate) {
    this.employerRate = employerRate;
    return this;
  }

  @ApiModelProperty("")
  public Float getEmployerRate() {
    return employerRate;
  }

  public void setEmployerRate(Float employerRate) {
    this.employerRate = employerRate;
  }

  public DeductionItemDTO employerAmount(BigDecimal employerAmount) {
    this.employerAmount = employerAmount;
    return this;
  }

  @ApiModelProperty("")
  public BigDecimal getEmployerAmount() {
    return employerAmount;
  }

  public void setEmployerAmount(BigDecimal employerAmount) {
    this.employerAmount = employerAmount;
  }

  public DeductionItemDTO totalAmount(BigDecimal totalAmount) {
    this.totalAmount = totalAmount;
    return this;
  }

  @ApiModelProperty("")
  public BigDecimal getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(BigDecimal totalAmount) {
    this.totalAmount = totalAmount;
  }

  /**
   * Two items are equal only when all twelve fields match, with the nested DTO fields compared
   * through their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means a subclass instance is never equal to a DeductionItemDTO.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeductionItemDTO deductionItem = (DeductionItemDTO) o;
    // Objects.equals makes null equal to null; for BigDecimal fields scale counts, so amounts 10.5
    // and 10.50 make two items unequal.
    return Objects.equals(this.id, deductionItem.id) &&
        Objects.equals(this.payPeriod, deductionItem.payPeriod) &&
        Objects.equals(this.payslip, deductionItem.payslip) &&
        Objects.equals(this.employee, deductionItem.employee) &&
        Objects.equals(this.element, deductionItem.element) &&
        Objects.equals(this.contributor, deductionItem.contributor) &&
        Objects.equals(this.basisAmount, deductionItem.basisAmount) &&
        Objects.equals(this.employeeRate, deductionItem.employeeRate) &&
        Objects.equals(this.employeeAmount, deductionItem.employeeAmount) &&
        Objects.equals(this.employerRate, deductionItem.employerRate) &&
        Objects.equals(this.employerAmount, deductionItem.employerAmount) &&
        Objects.equals(this.totalAmount, deductionItem.totalAmount);
  }

  @Override
  public int hashCode() {
    // Same twelve fields as equals, so equal items hash alike; the nested DTOs contribute through
    // their own hashCode.
    return Objects.hash(id, payPeriod, payslip, employee, element, contributor, basisAmount, employeeRate, employeeAmount, employerRate, employerAmount, totalAmount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeductionItemDTO {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Nested DTOs print through their own toString, and toIndentedString shifts each of their
    // extra lines four spaces right so they sit inside this item's block.
    sb.append("    payPeriod: ").append(toIndentedString(payPeriod)).append("\n");
    sb.append("    payslip: ").append(toIndentedString(payslip)).append("\n");
    sb.append("    employee: ").append(toIndentedString(employee)).append("\n");
    sb.append("    element: ").append(toIndentedString(element)).append("\n");
    sb.append("    contributor: ").append(toIndentedString(contributor)).append("\n");
    sb.append("    basisAmount: ").append(toIndentedString(basisAmount)).append("\n");
    sb.append("    employeeRate: ").append(toIndentedString(employeeRate)).append("\n");
    sb.append("    employeeAmount: ").append(toIndentedString(employeeAmount)).append("\n");
    sb.append("    employerRate: ").append(toIndentedString(employerRate)).append("\n");
    sb.append("    employerAmount: ").append(toIndentedString(employerAmount)).append("\n");
    sb.append("    totalAmount: ").append(toIndentedString(totalAmount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field, including any unset nested DTO, prints as "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline; a nested value whose text is "x\ny" appears as "x\n
    // y".
    return o.toString().replace("\n", "\n    ");
  }
}
