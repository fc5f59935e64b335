/*
 * Seven termination reason values, declared as constants with French names.
 */
package tech.melritra.employee.enums;

public enum TerminationReason {
    DECES,
    INVALIDITE,
    LICENCIEMENT,
    DEMISSION,
    RETRAITE,
    FIN_DE_CONTRAT,
    AUTRE
}
