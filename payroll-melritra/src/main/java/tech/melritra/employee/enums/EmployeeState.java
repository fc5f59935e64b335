/*
 * Four employee work states, declared as constants with French names.
 */
package tech.melritra.employee.enums;

public enum EmployeeState {
    EN_ATTENTE,
    EN_SERVICE,
    SUSPENDU,

    CONTRAT_TERMINE
}
