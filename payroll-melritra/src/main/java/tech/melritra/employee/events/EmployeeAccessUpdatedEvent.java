/*
 * Event recording an access change for one employee: ids, an offset timestamp, the access code and
 * a username. Lombok supplies the accessors, equality, a builder and both constructors, while
 * Jackson reads the event through EmployeeAccessUpdatedEventDeserializer.
 */
package tech.melritra.employee.events;

import java.time.OffsetDateTime;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.employee.deserializers.EmployeeAccessUpdatedEventDeserializer;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonDeserialize(using = EmployeeAccessUpdatedEventDeserializer.class)
public class EmployeeAccessUpdatedEvent {

    private Long id;
    private Long employeeId;
    private OffsetDateTime eventDate;
    private String accessCode;
    private String username;
}
