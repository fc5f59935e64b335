package tech.melritra.employee.enums;

/**
 * Représente différentes catégories de postes à l'intérieur d'une organisation.
 *
 * Une énumération représentant les différents niveaux de poste.
 */
public enum PositionLevel {

    /**
     * Les directeurs généraux sont chargés de la gestion des opérations de l'ensemble de l'organisation.
     */
    DIRECTEUR_GENERAL,

    /**
     * Les cadres supérieurs sont responsables des fonctions d'extrême importance au sein de l'organisation.
     */
    CADRE_SUPERIEUR,

    /**
     * Les cadres intermédiaires sont chargés de gérer des fonctions clés au sein de l'organisation.
     */
    CADRE_INTERMEDIAIRE,

    /**
     * Les employés sont responsables de l'exécution des tâches liées à des fonctions spécifiques ne requérant pas de compétences managériales.
     */
    EMPLOYE

}
