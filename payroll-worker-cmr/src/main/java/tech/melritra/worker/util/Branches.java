/*
 * JAXB root for a branches document, in which each branch element becomes one Branch in the list.
 */
package tech.melritra.worker.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "branches")
@XmlAccessorType(XmlAccessType.FIELD)
public class Branches {

	/**
	 * Starts as an empty list, so a new instance gives an empty list rather than null.
	 */
	@XmlElement(name = "branch")
	private List<Branch> branches = new ArrayList<>();

	public List<Branch> getBranches() {
		return branches;
	}
}
