/*
 * Jackson bean for an employee: identifiers, names, a start date, a bank account string, and the
 * category, echelon and function, each a nested object holding only a label. Nothing here is
 * validated or defaulted, so unset fields read as null.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

public class EmployeeDTO   {
  /**
   * ReportsExample derives both the social security number and the bank account string from this
   * value.
   */
  @JsonProperty("registrationNumber")
  private String registrationNumber;

  @JsonProperty("firstName")
  private String firstName;

  @JsonProperty("lastName")
  private String lastName;

  @JsonProperty("socialSecurityNumber")
  private String socialSecurityNumber;

  /**
   * A date with no time or offset, so it carries no time zone.
   */
  @JsonProperty("startDate")
  private LocalDate startDate;

  /**
   * Getters return the stored nested instance, so editing the category, echelon or function
   * through them changes this employee.
   */
  @JsonProperty("category")
  private CategoryDTO category;

  @JsonProperty("echelon")
  private EchelonDTO echelon;

  @JsonProperty("function")
  private FunctionDTO function;

  /**
   * Free-form text; ReportsExample stores a bank code and the registration number joined by a
   * space.
   */
  @JsonProperty("bankAccountNumber")
  private String bankAccountNumber;

  @ApiModelProperty("")
  public String getRegistrationNumber() {
    return registrationNumber;
  }

  public void setRegistrationNumber(String registrationNumber) {
    this.registrationNumber = registrationNumber;
  }

  @ApiModelProperty("")
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  @ApiModelProperty("")
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  @ApiModelProperty("")
  public String getSocialSecurityNumber() {
    return socialSecurityNumber;
  }

  public void setSocialSecurityNumber(String socialSecurityNumber) {
    this.socialSecurityNumber = socialSecurityNumber;
  }

  @ApiModelProperty("")
  public LocalDate getStartDate() {
    return startDate;
  }

  public void setStartDate(LocalDate startDate) {
    this.startDate = startDate;
  }

  @ApiModelProperty("")
  public CategoryDTO getCategory() {
    return category;
  }

  public void setCategory(CategoryDTO category) {
    this.category = category;
  }

  @ApiModelProperty("")
  public EchelonDTO getEchelon() {
    return echelon;
  }

  public void setEchelon(EchelonDTO echelon) {
    this.echelon = echelon;
  }

  @ApiModelProperty("")
  public FunctionDTO getFunction() {
    return function;
  }

  public void setFunction(FunctionDTO function) {
    this.function = function;
  }

  @ApiModelProperty("")
  public String getBankAccountNumber() {
    return bankAccountNumber;
  }

  public void setBankAccountNumber(String bankAccountNumber) {
    this.bankAccountNumber = bankAccountNumber;
  }
}
