package tech.melritra.employee.enums;

/**
 * Une énumération représentant les différents types d'événements liés au cycle de vie d'un employé.
 */
public enum EmployeeEventType {

    /**
     * Un nouvel employé a ete créé.
     */
    EMPLOYE_CREE,

    /**
     * Les informations d'un employé (adresse, email et telephone) ont ete modifiées.
     */
    EMPLOYE_MODIFIE,

    /**
     * La photo de profil d'un employé a ete modifiée.
     */
    PHOTO_MODIFIEE,

    /**
     * Les informations de paiement d'un employé ont ete modifiées.
     */
    INFO_PAIEMENT_MODIFIE,

    /**
     * Un numero d'employé unique a ete assigné à un employé, son état de travail a ete mis à jour de EN_ATTENTE à EN_SERVICE.
     */
    EMPLOYE_NOMME,

    /**
     * Un contrat de travail a commence pour un employé.
     */
    CONTRAT_DEMARRE,

    /**
     * Les details d'un contrat de travail (sauf le type de contrat et le salaire) ont ete modifiés.
     */
    CONTRAT_MODIFIE,

    /**
     * Le contrat de travail d'un employé a ete renouvelé.
     */
    CONTRAT_RENOUVELE,

    /**
     * Le contrat de travail d'un employé a ete prématurement résilié, son état de travail a ete mis à jour à CONTRAT_TERMINE.
     */
    CONTRAT_TERMINE,

    /**
     * Le contrat de travail d'un employé est arrivé à expiration à la fin prévue, son état de travail a ete mis à jour à CONTRAT_TERMINE.
     */
    CONTRAT_EXPIRE,

    /**
     * La travail d'un employé a ete provisoirement suspendue, son état de travail a ete mis à jour à SUSPENDU.
     */
    CONTRAT_SUSPENDU,

    /**
     * La suspension précédemment imposée sur le contrat a ete levée, son état de travail a ete mis à jour à EN_SERVICE.
     */
    SUSPENSION_TERMINEE,

    /**
     * Une suspension imposée au contrat d'un employé a ete annulée, son état de travail a ete repassé de SUSPENDU à EN_SERVICE.
     */
    SUSPENSION_ANNULEE
}
