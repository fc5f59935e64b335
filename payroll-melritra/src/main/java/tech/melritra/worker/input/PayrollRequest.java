/*
 * Holds one payroll calculation input: the country code and algorithm version that select the
 * calculation, branch, state and locality identifiers, a shares figure, and the lists of cash and
 * in-kind advantages, all read and written through plain accessors.
 */
package tech.melritra.worker.input;

import java.util.ArrayList;
import java.util.List;

public class PayrollRequest {
	
	private String countryCode;
	private Integer algoVersion;
	private Long branchId;
	private Long stateId;
	private Long localityId;
	private Float shares;
	
	/**
	 * Both lists start empty, so a request without advantages yields empty maps downstream; the
	 * getters hand out these same list objects rather than copies.
	 */
	private List<AdvantageInCash> advantagesInCash = new ArrayList<>();	
	private List<AdvantageInKind> advantagesInKind = new ArrayList<>();
	
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	/**
	 * Unboxes the Integer field, so calling this before a version is set throws
	 * NullPointerException.
	 */
	public int getAlgoVersion() {
		return algoVersion;
	}
	public void setAlgoVersion(int algoVersion) {
		this.algoVersion = algoVersion;
	}
	public Long getBranchId() {
		return branchId;
	}
	public void setBranchId(Long branchId) {
		this.branchId = branchId;
	}
	public Long getStateId() {
		return stateId;
	}
	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}
	public Long getLocalityId() {
		return localityId;
	}
	public void setLocalityId(Long localityId) {
		this.localityId = localityId;
	}	
	
	public Float getShares() {
		return shares;
	}
	public void setShares(Float shares) {
		this.shares = shares;
	}
	public void setAlgoVersion(Integer algoVersion) {
		this.algoVersion = algoVersion;
	}
	public List<AdvantageInCash> getAdvantagesInCash() {
		return advantagesInCash;
	}
	public void setAdvantagesInCash(List<AdvantageInCash> advantagesInCash) {
		this.advantagesInCash = advantagesInCash;
	}
	public List<AdvantageInKind> getAdvantagesInKind() {
		return advantagesInKind;
	}
	public void setAdvantagesInKind(List<AdvantageInKind> advantagesInKind) {
		this.advantagesInKind = advantagesInKind;
	}
	
}
