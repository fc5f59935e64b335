package tech.melritra.worker.util;

/**
 * Element codes are kept as strings and compared with equals, so the exact text matters, including
 * any leading zeros. Interface fields are implicitly static, so each one is read as
 * ElementCode.CODE_X. The taxes report matches several of these values as literals, so changing a
 * value here also means changing it there.
 */
public interface ElementCode {

    //expenses
    public final String CODE_BASE_SALARY = "200";                   //salaire de base
    /**
     * Codes in the 200 to 244 range are regular earnings lines, listed after the base salary.
     */
    public final String CODE_OVERTIME_BONUS = "204";                //prime d'heures supplémentaires
    public final String CODE_SENIORITY_BONUS = "206";               //indemnité d'ancienneté
    public final String CODE_SALARY_SUPPLEMENT = "208";             //complément salarial
    public final String CODE_REPRESENTATION_ALLOWANCE = "210";      //indeminité de représentation
    public final String CODE_REPONSIBILITY_BONUS = "211";           //prime de responsabilité
    public final String CODE_TRANSPORT_BONUS = "212";               //prime de transport
    public final String CODE_TECHNICAL_BONUS = "213";               //prime de technicité
    public final String CODE_TRAVEL_ALLOWANCE = "214";              //indeminité de déplacement
    public final String CODE_TRANSPORT_ALLOWANCE = "215";           //indeminité de transport
    public final String CODE_FUNCTION_BONUS = "216";                //prime de fonction
    public final String CODE_DIRTY_BONUS = "217";                   //prime de salissure
    public final String CODE_ATTENDANCE_BONUS = "218";              //prime d'assiduité
    public final String CODE_PERFORMANCE2_BONUS = "219";            //prime de rendement
    public final String CODE_PERFORMANCE_BONUS = "220";             //prime de performance
    public final String CODE_SHOPPING_CART_BONUS = "221";           //prime de charriots
    public final String CODE_SUBJECTIVITY_BONUS = "222";            //prime de subjectivité
    public final String CODE_PACKAGING_BONUS = "223";               //prime d'emballage
    public final String CODE_MILK_BONUS = "224";                    //prime de lait
    public final String CODE_PAID_HOLIDAY_BONUS = "225";            //prime de congé payé
    public final String CODE_RECOVERY_BONUS = "226";                //prime de recouvrement
    public final String CODE_TRAINING_BONUS = "227";                //prime de formation
    public final String CODE_HARDSHIP_BONUS = "228";                //prime d'astreinte
    public final String CODE_RISK_BONUS = "229";                    //prime de risque
    public final String CODE_PRECARIOUSNESS_BOUNTY = "230";         //prime de précarité
    public final String CODE_PENALTY_BONUS = "231";                 //prime de pénibilité
    public final String CODE_CLOTHING_BONUS = "232";                //prime de tenue
    public final String CODE_TOOL_BONUS = "234";                    //prime de outillage
    public final String CODE_SECURITY_BONUS = "235";                //prime de sécurité
    public final String CODE_EXPATRIATION_BONUS = "236";            //prime de mutation
    public final String CODE_VEHICLE_USE_BONUS = "237";             //prime d'utilisation d'engin
    public final String CODE_BICYCLE_ALLOWANCE = "238";             //indemnité of vélo
    public final String CODE_CASH_BONUS = "240";                    //prime espèce
    public final String CODE_STORE_BONUS = "241";                   //prime de magasin
    public final String CODE_FAMILY_ALLOWANCE = "242";              //prestation familiale
    public final String CODE_LOAN = "243";                          //prêt/prélèvement
    public final String CODE_CHRISMAS_TREE_BONUS = "244";           //prime d'arbre of Noël

    //end of year
    public final String CODE_13TH_MONTH_BONUS = "260";              //prime 13e month
    /**
     * Codes 260 to 267 are end-of-year and contract-end payments.
     */
    public final String CODE_YEAR_END_BONUS = "261";                //prime de fin d'année
    public final String CODE_BALANCE_SHEET_BONUS = "262";           //prime de bilan
    public final String CODE_RETIREMENT_BONUS = "263";              //prime de départ à la retraite
    public final String CODE_END_OF_CAREER_ALLOWANCE = "264";       //indemnité de fin de carrière
    public final String CODE_DISMISSAL_ALLOWANCE = "265";           //indemnité de licenciement
    public final String CODE_GOOD_SEPARATION_BONUS = "266";         //prime de bon départ
    public final String CODE_TERMINATION_OF_CONTRACT_ALLOWANCE = "267";   //indemnité de fin de contrat (IFC)
    
    //reimbursements
    public final String CODE_ACCOMODATION = "280";                  //remboursement de loyer
    /**
     * Codes 280 to 289 are reimbursements.
     */
    public final String CODE_WATER = "281";                         //remboursement de eau
    public final String CODE_ELECTRICITY = "282";                   //remboursement de électricité
    public final String CODE_VEHICLE = "283";                       //remboursement de véhicule
    public final String CODE_DOMESTIC = "284";                      //remboursement de domestique
    public final String CODE_FOOD = "285";                          //remboursement de repas
    public final String CODE_PHONE = "286";                         //remboursement de téléphone
    public final String CODE_FUEL = "287";                          //remboursement de carburant
    public final String CODE_CAREKEEPING = "288";                   //remboursement de garderie
    public final String CODE_INTERNET = "289";                      //remboursement de accès internet

    //expense taxes and deductions
    public final String CODE_IRPP = "400";                          //IRPP
    /**
     * Codes 400 to 404 are the taxes read from the deduction items. The taxes report shows their
     * employee amounts in the order IRPP, CAC, RAV, TDL, CFC.
     */
    public final String CODE_CAC = "401";                           //CAC
    public final String CODE_TDL = "402";                           //TDL
    public final String CODE_RAV = "403";                           //RAV
    /**
     * CFC carries both an employee amount and an employer amount, and the taxes report shows both.
     */
    public final String CODE_CFC = "404";                           //CFC

    public final String CODE_PVID = "420";                          //PVID
    /**
     * Codes 420 to 425 are further deduction items.
     */
    public final String CODE_ACC_TRAV = "423";                      //ACC TRAV
    public final String CODE_ALL_FAM = "424";                       //ALL FAM
    /**
     * The taxes report reads only the employer amount of FNE.
     */
    public final String CODE_FNE = "425";                           //FNE

    /**
     * Codes 440 and 441 are advances and absence deductions, kept apart from the tax codes.
     */
    public final String CODE_MONTHLY_PAYMENT = "440";               //versement mensuel (acompte salarial)
    
    public final String CODE_ABSENCE_DEBIT = "441";                 //retenue pour absence
}
