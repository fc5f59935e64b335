/*
 * Mutable data holder for an employee's contract details, with accessors, equality, a builder and
 * both empty and all-field constructors generated by Lombok.
 */
package tech.melritra.employee.events;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.employee.enums.ContractType;

/**
 * The builder creates instances through the all-args constructor.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ContractUpdatedEvent {

    private Long id;
    private Long employeeId;
    private OffsetDateTime eventDate;
    private LocalDate hiringDate;
    private ContractType contractType;
    private Integer contractDuration;
    private BigDecimal baseSalary;
    /**
     * Primitive boolean, so it is false when not set, whereas every other field is left null.
     */
    private boolean useSalaryGrid;
    private Double weeklyWorkingHours;
    private Integer annualLeaveDays;
    private Integer retirementAge;
    private Long positionId;
    private Long unitId;
    private Long functionId;
    private Long categoryId;
    private Long echelonId;


    private String username;
}
