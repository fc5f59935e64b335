/*
 * Five resource person types, declared as constants with French names.
 */
package tech.melritra.employee.enums;

public enum ResourcePersonType {
    CONJOINT,
    PARENT,
    FAMILLE,
    AMI,
    AUTRE
}
