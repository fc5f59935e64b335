/*
 * Reads one JSON event through ObjectMapper, which applies the deserializer named on the class,
 * and checks every field.
 */
package tech.melritra.employee.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

class EmployeeAccessUpdatedEventTest {

	@Test
	void readsEventFromJsonThroughItsDeserializer() throws Exception {
		String json = "{\"id\":7,\"employeeId\":42,\"eventDate\":\"2026-12-01T08:30:00+01:00\",\"accessCode\":\"PAIE_ADMIN\",\"username\":\"anna\"}";

		EmployeeAccessUpdatedEvent event = new ObjectMapper().readValue(json, EmployeeAccessUpdatedEvent.class);

		assertEquals(7L, event.getId());
		assertEquals(42L, event.getEmployeeId());
		// OffsetDateTime.equals also compares offsets, so a deserializer that moved +01:00 to
		// another offset, even for the same instant, would fail here.
		assertEquals(OffsetDateTime.of(2026, 12, 1, 8, 30, 0, 0, ZoneOffset.ofHours(1)), event.getEventDate());
		assertEquals("PAIE_ADMIN", event.getAccessCode());
		assertEquals("anna", event.getUsername());
	}
}
