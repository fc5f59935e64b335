/*
 * Pairs a ConstantDTO with its BigDecimal value. ReportsExample builds one per entry of its
 * constants map, for example code 110 with value 4.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class ConstantValueDTO   {
  @JsonProperty("constant")
  private ConstantDTO constant;

  @JsonProperty("value")
  private BigDecimal value;

  @ApiModelProperty("")
  public ConstantDTO getConstant() {
    return constant;
  }

  public void setConstant(ConstantDTO constant) {
    this.constant = constant;
  }

  @ApiModelProperty("")
  public BigDecimal getValue() {
    return value;
  }

  public void setValue(BigDecimal value) {
    this.value = value;
  }
}
