/*
 * One benefit line of a payslip: the element it belongs to and its BigDecimal amount. The getter
 * returns the stored ElementDTO itself, so changes made through it affect this item.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class BenefitItemDTO   {
  @JsonProperty("element")
  private ElementDTO element;

  @JsonProperty("amount")
  private BigDecimal amount;

  @ApiModelProperty("")
  public ElementDTO getElement() {
    return element;
  }

  public void setElement(ElementDTO element) {
    this.element = element;
  }

  @ApiModelProperty("")
  public BigDecimal getAmount() {
    return amount;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }
}
