/*
 * Employee function as a single label under the JSON key label; null until set.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class FunctionDTO   {
  @JsonProperty("label")
  private String label;

  @ApiModelProperty("")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
