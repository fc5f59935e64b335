package tech.melritra.employee.enums;

/**
 * Une énumération représentant les différents types d'événements liés à la gestion des accès des employés.
 */
public enum EmployeeAccessEventType {

    /**
     * Un code d'accès a ete accordé à un employé.
     */
    ACCES_ACCORDE,

    /**
     * Un code d'accès existant a ete modifié pour un employé.
     */
    ACCES_MODIFIE,

    /**
     * Un code d'accès a été révoqué à un employé.
     */
    ACCES_REVOQUE
}
