/*
 * The employer that payslips and reports are issued for: name, tax and social registration
 * numbers, email, country, branch, locality, bank and account details. Fields are plain,
 * unvalidated and null until set. Nested objects are stored by reference, so a BankDTO or
 * LocalityDTO shared between subscribers changes for all of them.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class SubscriberDTO   {
  @JsonProperty("label")
  private String label;

  /**
   * Kept as a string, so leading zeros and letters are preserved.
   */
  @JsonProperty("taxPayerNumber")
  private String taxPayerNumber;

  @JsonProperty("socialRegistrationNumber")
  private String socialRegistrationNumber;

  @JsonProperty("emailAddress")
  private String emailAddress;

  @JsonProperty("country")
  private CountryDTO country;

  @JsonProperty("branch")
  private BranchDTO branch;

  @JsonProperty("locality")
  private LocalityDTO locality;

  /**
   * Bank identity is split: the nested BankDTO holds the code and label, while the account number
   * and key are separate strings on the subscriber.
   */
  @JsonProperty("bank")
  private BankDTO bank;

  @JsonProperty("bankAccountNumber")
  private String bankAccountNumber;

  /**
   * Stored apart from the account number; any joining of the two is left to whoever reads them.
   */
  @JsonProperty("bankAccountKey")
  private String bankAccountKey;

  @ApiModelProperty("")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @ApiModelProperty("")
  public String getTaxPayerNumber() {
    return taxPayerNumber;
  }

  public void setTaxPayerNumber(String taxPayerNumber) {
    this.taxPayerNumber = taxPayerNumber;
  }

  @ApiModelProperty("")
  public String getSocialRegistrationNumber() {
    return socialRegistrationNumber;
  }

  public void setSocialRegistrationNumber(String socialRegistrationNumber) {
    this.socialRegistrationNumber = socialRegistrationNumber;
  }

  @ApiModelProperty("")
  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  @ApiModelProperty("")
  public CountryDTO getCountry() {
    return country;
  }

  public void setCountry(CountryDTO country) {
    this.country = country;
  }

  @ApiModelProperty("")
  public BranchDTO getBranch() {
    return branch;
  }

  public void setBranch(BranchDTO branch) {
    this.branch = branch;
  }

  @ApiModelProperty("")
  public LocalityDTO getLocality() {
    return locality;
  }

  public void setLocality(LocalityDTO locality) {
    this.locality = locality;
  }

  @ApiModelProperty("")
  public BankDTO getBank() {
    return bank;
  }

  public void setBank(BankDTO bank) {
    this.bank = bank;
  }

  @ApiModelProperty("")
  public String getBankAccountNumber() {
    return bankAccountNumber;
  }

  public void setBankAccountNumber(String bankAccountNumber) {
    this.bankAccountNumber = bankAccountNumber;
  }

  @ApiModelProperty("")
  public String getBankAccountKey() {
    return bankAccountKey;
  }

  public void setBankAccountKey(String bankAccountKey) {
    this.bankAccountKey = bankAccountKey;
  }
}
