/*
 * Code paired with a Double value; unlike AdvantageInKind, whose value is an Integer, it can hold
 * fractions.
 */
package tech.melritra.worker.input;

public class AdvantageInCash {
	
	private String code;
	private Double value;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Double getValue() {
		return value;
	}
	public void setValue(Double value) {
		this.value = value;
	}
	
}
