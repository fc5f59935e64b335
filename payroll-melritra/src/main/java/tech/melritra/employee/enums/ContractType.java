package tech.melritra.employee.enums;

/**
 * Une énumération représentant les différents types de contrat d'un employé.
 */
public enum ContractType {

    /**
     * L'employé travaille sous un contrat à durée déterminée.
     */
    DUREE_DETERMINEE,

    /**
     * L'employé travaille sous un contrat à durée indéterminée.
     */
    PERMANENT,

    /**
     * L'employé travaille comme consultant.
     */
    CONSULTANT,

    /**
     * L'employé est un stagiaire effectuant un stage académique.
     */
    STAGE_ACADEMIQUE,

    /**
     * L'employé est un stagiaire effectuant un stage professionnel.
     */
    STAGE_PROFESSIONEL
}
