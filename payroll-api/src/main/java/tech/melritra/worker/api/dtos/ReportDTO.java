/*
 * File name and document type of a generated report, both plain strings; ReportsExample joins the
 * file name to the user's home folder to print a path.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class ReportDTO   {
  @JsonProperty("fileName")
  private String fileName;

  @JsonProperty("documentType")
  private String documentType;

  @ApiModelProperty("")
  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  @ApiModelProperty("")
  public String getDocumentType() {
    return documentType;
  }

  public void setDocumentType(String documentType) {
    this.documentType = documentType;
  }
}
