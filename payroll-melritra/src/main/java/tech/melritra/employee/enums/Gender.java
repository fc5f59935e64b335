/*
 * Two gender values, declared as constants with French names.
 */
package tech.melritra.employee.enums;

public enum Gender {
    HOMME,
    FEMME
}
