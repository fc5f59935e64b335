/*
 * Holds one country's reference data as a plain JSON transfer object: Jackson maps each private
 * field to the key named in its @JsonProperty, and the getters carry @ApiModelProperty for the
 * Swagger model. Each of the sixteen fields has three accessors: a fluent method that stores the
 * value and returns this for chaining, a getter, and a void setter. No accessor validates or
 * converts, so nulls and any values are stored as given. equals and hashCode both cover every
 * field. toString prints one field per line through toIndentedString.
 */
package tech.melritra.worker.api.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is what Jackson and callers use, and
 * every field starts as null until an accessor or deserialization fills it.
 */
public class CountryDTO   {
  /**
   * The JSON key is fixed by this annotation, not by the field name, so renaming the Java field
   * alone keeps the wire format unchanged.
   */
  @JsonProperty("id")
  private Long id;

  @JsonProperty("code")
  private String code;

  @JsonProperty("label")
  private String label;

  /**
   * Boxed Integer rather than int, so a country with no value stays null instead of defaulting to
   * 0.
   */
  @JsonProperty("phoneCode")
  private Integer phoneCode;

  @JsonProperty("ageOfMajority")
  private Integer ageOfMajority;

  /**
   * Kept as BigDecimal, so equals later compares scale too: a DTO holding 1500.0 is not equal to
   * one holding 1500.00.
   */
  @JsonProperty("minimumSalary")
  private BigDecimal minimumSalary;

  @JsonProperty("currency")
  private String currency;

  @JsonProperty("timeZone")
  private String timeZone;

  @JsonProperty("codeISO3166")
  private String codeISO3166;

  /**
   * Unlike phoneCode this is a String, so its characters are kept exactly as received.
   */
  @JsonProperty("digitsCode")
  private String digitsCode;

  @JsonProperty("phoneNumberFormat")
  private String phoneNumberFormat;

  @JsonProperty("phoneNumberExample")
  private String phoneNumberExample;

  @JsonProperty("socialSecurityNumberFormat")
  private String socialSecurityNumberFormat;

  @JsonProperty("socialSecurityNumberExample")
  private String socialSecurityNumberExample;

  @JsonProperty("subscriberSocialRegistrationNumberFormat")
  private String subscriberSocialRegistrationNumberFormat;

  @JsonProperty("subscriberSocialRegistrationNumberExample")
  private String subscriberSocialRegistrationNumberExample;

  /**
   * Fluent form of setId: assigns and returns the same instance, so calls chain, for example new
   * CountryDTO().id(7L).code(c) sets both fields on one object.
   */
  public CountryDTO id(Long id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty("")
  public Long getId() {
    return id;
  }

  /**
   * Same assignment as id(Long) but returns nothing, following the JavaBean setter shape.
   */
  public void setId(Long id) {
    this.id = id;
  }

  public CountryDTO code(String code) {
    this.code = code;
    return this;
  }

  @ApiModelProperty("")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public CountryDTO label(String label) {
    this.label = label;
    return this;
  }

  @ApiModelProperty("")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public CountryDTO phoneCode(Integer phoneCode) {
    this.phoneCode = phoneCode;
    return this;
  }

  @ApiModelProperty("")
  public Integer getPhoneCode() {
    return phoneCode;
  }

  public void setPhoneCode(Integer phoneCode) {
    this.phoneCode = phoneCode;
  }

  public CountryDTO ageOfMajority(Integer ageOfMajority) {
    this.ageOfMajority = ageOfMajority;
    return this;
  }

  @ApiModelProperty("")
  public Integer getAgeOfMajority() {
    return ageOfMajority;
  }

  public void setAgeOfMajority(Integer ageOfMajority) {
    this.ageOfMajority = ageOfMajority;
  }

  /**
   * Takes the BigDecimal reference as given; the value is not copied or rescaled here.
   */
  public CountryDTO minimumSalary(BigDecimal minimumSalary) {
    this.minimumSalary = minimumSalary;
    return this;
  }

  @ApiModelProperty("")
  public BigDecimal getMinimumSalary() {
    return minimumSalary;
  }

  public void setMinimumSalary(BigDecimal minimumSalary) {
    this.minimumSalary = minimumSalary;
  }

  public CountryDTO currency(String currency) {
    this.currency = currency;
    return this;
  }

  @ApiModelProperty("")
  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public CountryDTO timeZone(String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  @ApiModelProperty("")
  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  /**
   * Same fluent pattern as the other fields; codeISO3166 is stored independently of code, and
   * nothing keeps the two in step.
   */
  public CountryDTO codeISO3166(String codeISO3166) {
    this.codeISO3166 = codeISO3166;
    return this;
  }

  @ApiModelProperty("")
  public String getCodeISO3166() {
    return codeISO3166;
  }

  public void setCodeISO3166(String codeISO3166) {
    this.codeISO3166 = codeISO3166;
  }

  public CountryDTO digitsCode(String digitsCode) {
    this.digitsCode = digitsCode;
    return this;
  }

  @ApiModelProperty("")
  public String getDigitsCode() {
    return digitsCode;
  }

  public void setDigitsCode(String digitsCode) {
    this.digitsCode = digitsCode;
  }

  public CountryDTO phoneNumberFormat(String phoneNumberFormat) {
    this.phoneNumberFormat = phoneNumberFormat;
    return this;
  }

  @ApiModelProperty("")
  public String getPhoneNumberFormat() {
    return phoneNumberFormat;
  }

  public void setPhoneNumberFormat(String phoneNumberFormat) {
    this.phoneNumberFormat = phoneNumberFormat;
  }

  public CountryDTO phoneNumberExample(String phoneNumberExample) {
    this.phoneNumberExample = phoneNumberExample;
    return this;
  }

  @ApiModelProperty("")
  public String getPhoneNumberExample() {
    return phoneNumberExample;
  }

  public void setPhoneNumberExample(String phoneNumberExample) {
    this.phoneNumberExample = phoneNumberExample;
  }

  public CountryDTO socialSecurityNumberFormat(String socialSecurityNumberFormat) {
    this.socialSecurityNumberFormat = socialSecurityNumberFormat;
    return this;
  }

  @ApiModelProperty("")
  public String getSocialSecurityNumberFormat() {
    return socialSecurityNumberFormat;
  }

  public void setSocialSecurityNumberFormat(String socialSecurityNumberFormat) {
    this.socialSecurityNumberFormat = socialSecurityNumberFormat;
  }

  public CountryDTO socialSecurityNumberExample(String socialSecurityNumberExample) {
    this.socialSecurityNumberExample = socialSecurityNumberExample;
    return this;
  }

  @ApiModelProperty("")
  public String getSocialSecurityNumberExample() {
    return socialSecurityNumberExample;
  }

  public void setSocialSecurityNumberExample(String socialSecurityNumberExample) {
    this.socialSecurityNumberExample = socialSecurityNumberExample;
  }

  public CountryDTO subscriberSocialRegistrationNumberFormat(String subscriberSocialRegistrationNumberFormat) {
    this.subscriberSocialRegistrationNumberFormat = subscriberSocialRegistrationNumberFormat;
    return this;
  }

  @ApiModelProperty("")
  public String getSubscriberSocialRegistrationNumberFormat() {
    return subscriberSocialRegistrationNumberFormat;
  }

  public void setSubscriberSocialRegistrationNumberFormat(String subscriberSocialRegistrationNumberFormat) {
    this.subscriberSocialRegistrationNumberFormat = subscriberSocialRegistrationNumberFormat;
  }

  public CountryDTO subscriberSocialRegistrationNumberExample(String subscriberSocialRegistrationNumberExample) {
    this.subscriberSocialRegistrationNumberExample = subscriberSocialRegistrationNumberExample;
    return this;
  }

  @ApiModelProperty("")
  public String getSubscriberSocialRegistrationNumberExample() {
    return subscriberSocialRegistrationNumberExample;
  }

  public void setSubscriberSocialRegistrationNumberExample(String subscriberSocialRegistrationNumberExample) {
    this.subscriberSocialRegistrationNumberExample = subscriberSocialRegistrationNumberExample;
  }

  /**
   * Value equality over all sixteen fields, so mutating any field after an object is put in a
   * hash-based collection changes both its equality and its hash.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of any subclass never
    // equals a CountryDTO, which keeps the relation symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CountryDTO country = (CountryDTO) o;
    // Objects.equals treats two nulls as equal and otherwise calls the field's own equals, so two
    // freshly built DTOs with every field null compare equal.
    return Objects.equals(this.id, country.id) &&
        Objects.equals(this.code, country.code) &&
        Objects.equals(this.label, country.label) &&
        Objects.equals(this.phoneCode, country.phoneCode) &&
        Objects.equals(this.ageOfMajority, country.ageOfMajority) &&
        Objects.equals(this.minimumSalary, country.minimumSalary) &&
        Objects.equals(this.currency, country.currency) &&
        Objects.equals(this.timeZone, country.timeZone) &&
        Objects.equals(this.codeISO3166, country.codeISO3166) &&
        Objects.equals(this.digitsCode, country.digitsCode) &&
        Objects.equals(this.phoneNumberFormat, country.phoneNumberFormat) &&
        Objects.equals(this.phoneNumberExample, country.phoneNumberExample) &&
        Objects.equals(this.socialSecurityNumberFormat, country.socialSecurityNumberFormat) &&
        Objects.equals(this.socialSecurityNumberExample, country.socialSecurityNumberExample) &&
        Objects.equals(this.subscriberSocialRegistrationNumberFormat, country.subscriberSocialRegistrationNumberFormat) &&
        Objects.equals(this.subscriberSocialRegistrationNumberExample, country.subscriberSocialRegistrationNumberExample);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal objects get equal hashes; a field added to one
    // method must be added to the other to keep that contract.
    return Objects.hash(id, code, label, phoneCode, ageOfMajority, minimumSalary, currency, timeZone, codeISO3166, digitsCode, phoneNumberFormat, phoneNumberExample, socialSecurityNumberFormat, socialSecurityNumberExample, subscriberSocialRegistrationNumberFormat, subscriberSocialRegistrationNumberExample);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output has a header line, one indented "name: value" line per field, then a closing brace
    // with no trailing newline.
    sb.append("class CountryDTO {\n");
    
    // Each value goes through toIndentedString; with id 7 this line appends "    id: 7" and a
    // newline, and with id null it appends "    id: null".
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    label: ").append(toIndentedString(label)).append("\n");
    sb.append("    phoneCode: ").append(toIndentedString(phoneCode)).append("\n");
    sb.append("    ageOfMajority: ").append(toIndentedString(ageOfMajority)).append("\n");
    // BigDecimal.toString may use exponent notation for some values, so this line can show a form
    // like 1E+3 rather than plain digits.
    sb.append("    minimumSalary: ").append(toIndentedString(minimumSalary)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    timeZone: ").append(toIndentedString(timeZone)).append("\n");
    sb.append("    codeISO3166: ").append(toIndentedString(codeISO3166)).append("\n");
    sb.append("    digitsCode: ").append(toIndentedString(digitsCode)).append("\n");
    sb.append("    phoneNumberFormat: ").append(toIndentedString(phoneNumberFormat)).append("\n");
    sb.append("    phoneNumberExample: ").append(toIndentedString(phoneNumberExample)).append("\n");
    sb.append("    socialSecurityNumberFormat: ").append(toIndentedString(socialSecurityNumberFormat)).append("\n");
    sb.append("    socialSecurityNumberExample: ").append(toIndentedString(socialSecurityNumberExample)).append("\n");
    sb.append("    subscriberSocialRegistrationNumberFormat: ").append(toIndentedString(subscriberSocialRegistrationNumberFormat)).append("\n");
    sb.append("    subscriberSocialRegistrationNumberExample: ").append(toIndentedString(subscriberSocialRegistrationNumberExample)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text "null" so a missing field prints without calling toString on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline so a multi-line value lines up under its field:
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
