/*
 * Start and end dates of a pay period. Nothing ties the two together, so an end before the start
 * is accepted; ReportsExample sets 1 to 30 November 2026.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

public class PayPeriodDTO   {
  @JsonProperty("startDate")
  private LocalDate startDate;

  @JsonProperty("endDate")
  private LocalDate endDate;

  @ApiModelProperty("")
  public LocalDate getStartDate() {
    return startDate;
  }

  public void setStartDate(LocalDate startDate) {
    this.startDate = startDate;
  }

  @ApiModelProperty("")
  public LocalDate getEndDate() {
    return endDate;
  }

  public void setEndDate(LocalDate endDate) {
    this.endDate = endDate;
  }
}
