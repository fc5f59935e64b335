/*
 * Code and label of a payroll element. Each item in ReportsExample carries one, such as code 200
 * with the label Salaire de base.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class ElementDTO   {
  @JsonProperty("code")
  private String code;

  @JsonProperty("label")
  private String label;

  @ApiModelProperty("")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  @ApiModelProperty("")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
