/*
 * Turns a JSON object into an EmployeeAccessUpdatedEvent. It reads the whole object as a tree,
 * takes five named fields, converts each to its Java type and passes them to the event's builder.
 * Fields in the JSON that are not among those five are ignored.
 */
package tech.melritra.employee.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import tech.melritra.employee.events.EmployeeAccessUpdatedEvent;

public class EmployeeAccessUpdatedEventDeserializer extends JsonDeserializer<EmployeeAccessUpdatedEvent> {
    @Override
    public EmployeeAccessUpdatedEvent deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);
        // Every field is required, because get returns null for an absent key and the call chained
        // on it then throws.
        Long id = jsonNode.get("id").asLong();
        Long employeeId = jsonNode.get("employeeId").asLong();
        // The text must include an offset such as "+01:00" or "Z". Without one, parse throws
        // DateTimeParseException.
        OffsetDateTime eventDate = OffsetDateTime.parse(jsonNode.get("eventDate").asText(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        String accessCode = jsonNode.get("accessCode").asText();
        String username = jsonNode.get("username").asText();
        return EmployeeAccessUpdatedEvent.builder()
                .id(id)
                .employeeId(employeeId)
                .eventDate(eventDate)
                .accessCode(accessCode)
                .username(username)
                .build();
    }
}
