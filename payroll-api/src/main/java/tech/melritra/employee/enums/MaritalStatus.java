/*
 * Four marital status values, declared as constants with French names.
 */
package tech.melritra.employee.enums;

public enum MaritalStatus {
    CELIBATAIRE,
    MARIE,
    DIVORCE,
    VEUF
}
