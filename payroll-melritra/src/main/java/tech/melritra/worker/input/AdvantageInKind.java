/*
 * Code paired with an Integer value; AdvantageInCash uses a Double instead, so only that class can
 * hold fractions.
 */
package tech.melritra.worker.input;

public class AdvantageInKind {
	
	private String code;
	private Integer value;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Integer getValue() {
		return value;
	}
	public void setValue(Integer value) {
		this.value = value;
	}
	
}
