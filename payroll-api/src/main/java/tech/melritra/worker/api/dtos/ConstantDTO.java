/*
 * Identifies a constant by its code only; ConstantValueDTO pairs it with a value.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class ConstantDTO   {
  @JsonProperty("code")
  private String code;

  @ApiModelProperty("")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
