/*
 * Holds one branch's id and rate, which JAXB fills directly into the fields because there are no
 * setters.
 */
package tech.melritra.worker.util;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Branch {

	private Long id;
	private Float rate;

	public Long getId() {
		return id;
	}

	public Float getRate() {
		return rate;
	}
}
