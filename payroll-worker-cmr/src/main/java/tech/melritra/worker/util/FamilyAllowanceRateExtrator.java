/*
 * Reads a branch's rate from a classpath XML resource, unmarshalled with JAXB into Branches, and
 * remembers each looked-up rate per branch id in a static map shared by all callers.
 */
package tech.melritra.worker.util;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class FamilyAllowanceRateExtrator {

	private static Map<Long, Float> cachedValues = new HashMap<>();

	public static Float fetchRate(Long branchId) throws JAXBException {
		// This tests the key rather than the value, so an id with no matching branch stores null
		// and is never re-parsed.
		if (!cachedValues.containsKey(branchId)) {
			JAXBContext context = JAXBContext.newInstance(Branches.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			URL resource = FamilyAllowanceRateExtrator.class.getClassLoader().getResource("data/family-allowance-rates-1973.xml");
			Branches branches = (Branches) unmarshaller.unmarshal(resource);
			Float rate = branches.getBranches().stream().filter(branch -> branch.getId().equals(branchId)).map(Branch::getRate).findFirst().orElse(null);
			cachedValues.put(branchId, rate);
		}
		return cachedValues.get(branchId);
	}
}
