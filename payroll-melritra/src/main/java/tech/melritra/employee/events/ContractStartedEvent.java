package tech.melritra.employee.events;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import tech.melritra.employee.enums.ContractType;

/*
 * Un événement déclenché lorsqu'un contrat de travail commence pour un employé.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ContractStartedEvent {

    private Long id;

    /**
     * L'identifiant unique de l'employé.
     */
    private Long employeeId;

    /**
     * La date à laquelle l'événement a ete comptabilisée.
     */
    private OffsetDateTime eventDate;

    /**
     * Date d'embauche de l'employé.
     */
    private LocalDate hiringDate;

    /**
     * Type de contrat de travail de l'employé en CDD,CDI, etc.
     */
    private ContractType contractType;

    /**
     * Durée du contrat de travail de l'employé en mois.
     */
    private Integer contractDuration;

    /**
     * Salaire de base de l'employé.
     */
    private BigDecimal baseSalary;

    /**
     * Nombre d'heures de travail hebdomadaires de l'employé.
     */
    private Double weeklyWorkingHours;

    /**
     * Nombre de jours de congé annuels accordés à l'employé.
     */
    private Integer annualLeaveDays;

    /**
     * l'âge de retraite.
     */
    private Integer retirementAge;

    /**
     * L'identifiant unique de l'unité de rattachement de l'employé.
     */
    private Long unitId;

    /**
     * L'identifiant unique de la fonction de l'employé.
     */
    private Long functionId;

    /**
     * L'id de la catégorie.
     */
    private Long categoryId;

    /**
     * L'id de l'échelon.
     */
    private Long echelonId;

    /**
     * Plain string with no format check; it appears in the Lombok toString output with the other
     * fields.
     */
    private String username;
}
