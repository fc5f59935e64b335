/*
 * Checks that each context finds the service registered for a country, code and version, or
 * refuses at construction with ServiceNotFoundException.
 */
package tech.melritra.worker.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.melritra.worker.api.context.DeductionBasisContext;
import tech.melritra.worker.api.context.DeductionContext;
import tech.melritra.worker.api.context.HourlySalaryContext;
import tech.melritra.worker.api.enums.CountryCode;
import tech.melritra.worker.api.exceptions.ServiceNotFoundException;

class ContextsTest {

    @Test
    void contextHandsOnToTheRegisteredServiceOrRefuses() {
        Map<String, Object> params = new HashMap<>(Map.of("306", 400000d));

        DeductionContext pvid = new DeductionContext(CountryCode.CMR, "420", 2016);
        // 16800 is 4.2 % of the 400000 under 306, and it is the same for both parts.
        assertEquals(16800d, pvid.calculateEmployee(params), 1e-6);
        assertEquals(16800d, pvid.calculateEmployer(params), 1e-6);

        // A wrong country, an unknown code or a version with no service of its own each fail, so
        // 2015 is not served by the 2016 service. The CMR 305 basis for 2024 and the CIV hourly
        // salary are expected to be missing on this module's class path.
        assertThrows(ServiceNotFoundException.class, () -> new DeductionContext(CountryCode.GAB, "420", 2016));
        assertThrows(ServiceNotFoundException.class, () -> new DeductionContext(CountryCode.CMR, "499", 2016));
        assertThrows(ServiceNotFoundException.class, () -> new DeductionContext(CountryCode.CMR, "420", 2015));
        assertThrows(ServiceNotFoundException.class, () -> new DeductionBasisContext(CountryCode.CMR, "305", 2024));
        assertThrows(ServiceNotFoundException.class, () -> new HourlySalaryContext(CountryCode.CIV, "130", 2020));
    }
}
