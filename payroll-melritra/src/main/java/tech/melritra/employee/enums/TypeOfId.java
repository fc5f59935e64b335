package tech.melritra.employee.enums;

/**
 * Une énumération représentant les différents types de pièces d'identité.
 */
public enum TypeOfId {

    /**
     * Carte d'Identité Nationale.
     */
    NIC,

    /**
     * Registre de la Population.
     */
    RP,

    /**
     * Passeport.
     */
    PASSPORT
}
