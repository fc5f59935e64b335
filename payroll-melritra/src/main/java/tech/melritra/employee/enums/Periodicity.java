package tech.melritra.employee.enums;

/*
 * Une énumération qui contient toutes les périodicités qu'un employé peut avoir
 * */
public enum Periodicity {

    /**
     * Declaration order fixes ordinal() and values(); append new periodicities after JOURNALIER.
     */
    MENSUEL,
    HEBDOMADAIRE,
    JOURNALIER

}
