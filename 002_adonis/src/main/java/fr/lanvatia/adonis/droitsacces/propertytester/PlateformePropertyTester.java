package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.PlateformeUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Classe de teste des droits d'affichage des menus concernant la plateforme et l'unité de parcours
 */
public class PlateformePropertyTester extends PropertyTester
{
    /**
     * Set at the start of each test call for getAdapter; shared mutable state, not safe for
     * concurrent calls.
     */
    private Object receiver;

    private static final String PREFIX_PLATEFORME = "fr.lanvatia.adonis.droitsacces.plateformeTester.";  //$NON-NLS-1$
    private static final String AJOUTER_PLATEFORME = "ajouterPlateforme";  //$NON-NLS-1$
    private static final String MODIFIER_PLATEFORME = "modifierPlateforme";  //$NON-NLS-1$
    private static final String SUPPRIMER_PLATEFORME = "supprimerPlateforme"; //$NON-NLS-1$
    private static final String GESTION_DROITSACCES_GPF = "gestionDroitsAccesGPF";  //$NON-NLS-1$
    private static final String OUVRIR_EDITION = "ouvrirEdition";  //$NON-NLS-1$
    private static final String OUVRIR_VISUALISATION = "ouvrirVisualisation";  //$NON-NLS-1$
    private static final String AJOUTER_NATUREZHE = "ajouterNatureZhe";  //$NON-NLS-1$
    private static final String MODIFIER_NATUREZHE = "modifierNatureZhe";  //$NON-NLS-1$



    static {

        // Each property is registered with the prefix; test() matches only the bare name, so keep
        // both in step.
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + AJOUTER_PLATEFORME);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + MODIFIER_PLATEFORME);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + SUPPRIMER_PLATEFORME);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + GESTION_DROITSACCES_GPF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + OUVRIR_EDITION);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + OUVRIR_VISUALISATION);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + AJOUTER_NATUREZHE);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PLATEFORME + MODIFIER_NATUREZHE);

    }

    @Override
    public boolean test(Object receive, String property, Object[] args, Object expectedValue) {
        receiver = receive;
        Utilisateur currentUser = UtilisateurCourant.getInstance();
        //Si l'utilisateur n'est pas connecte, on ne fait rien
        if (currentUser == null) {
            return false;
        }

        //Condition pour tester la possibilite de vue et d'utilisation du contextuelle d'ajout de plateforme
        else if (property.equals(AJOUTER_PLATEFORME)) {
            // The boolean argument differs between adding a platform (true) and managing GPF
            // rights (false).
            return UtilisateurUtil.isGestionnairePlateforme(currentUser, true);
        }

        //Condition pour tester la possibilite de vue et d'utilisation de la gestion des droits d'acces GPF
        else if (property.equals(GESTION_DROITSACCES_GPF)) {
            return UtilisateurUtil.isGestionnairePlateforme(currentUser, false);
        }

        //Condition pour tester la possibilite de vue et d'utilisation du contextuelle de suppression de plateforme
        else if (property.equals(SUPPRIMER_PLATEFORME)) {
            Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
            // Only the owner may delete a platform; pf may be null when the selection is not a
            // platform.
            return UtilisateurUtil.isUtilisateurCourantProprietaire(pf);
        }

        //Condition pour tester la possibilite de vue et d'utilisation du contextuelle de modifier plateforme
        else if (property.equals(MODIFIER_PLATEFORME)) {
            Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
            return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER);
        }


        //Condition pour tester la possibilite de vue et d'utilisation du contextuelle d'ajout et de modification de nature ZHE
        else if (property.equals(AJOUTER_NATUREZHE) ||
                property.equals(MODIFIER_NATUREZHE)) {
            return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
        }

        //Condition pour tester la possibilite de vue et d'utilisation du contextuelle ouverture edition plateforme et unite de parcours
        else if (property.equals(OUVRIR_EDITION)) {
            // A selected platform is checked directly; otherwise the selection is handled as a
            // unite de parcours.
            Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
            if(pf != null){
                if (canModifyPlateformeOrDispo(pf)
                        && DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER)) {
                    return true;
                }
                return false;
            }else{
                UniteDeParcours uniteParcours = (UniteDeParcours) getAdapter(UniteDeParcours.class);
                // uniteParcours may be null; canModifyPlateformeOrDispo then returns false unless
                // the helpers find a parent.
                if(canModifyPlateformeOrDispo(uniteParcours) && canEditDispositif(currentUser, uniteParcours)) {
                    return true;
                }
                else
                    return false;
            }
        }
        //Condition pour tester la possibilite de vue et d'utilisation du menu ouverture visualisation plateforme et unite de parcours
        else if (property.equals(OUVRIR_VISUALISATION)) {
            Object obj = getAdapter(Plateforme.class);
            // A platform with no dispositifs has nothing to display, so the menu is hidden.
            if(obj != null && ((Plateforme)obj).getDispositifs().size() == 0){
                return false;
            }
            UniteDeParcours uniteParcours = (UniteDeParcours) getAdapter(UniteDeParcours.class);
            // The platform governs VISUALISER rights when there is one; otherwise rights come from
            // the enclosing dispositif.
            Plateforme pf = PlateformeUtil.getPlateforme(uniteParcours);
            if (pf != null)
                return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.VISUALISER);
            else {
                Dispositif dispo = DispositifUtil.getDispositifFrom(uniteParcours);
                return DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.VISUALISER);
            }
        }
        return false;

    }

    private boolean canEditDispositif(Utilisateur currentUser, UniteDeParcours uniteParcours){
        Dispositif dispo = DispositifUtil.getDispositifFrom(uniteParcours);
        if (dispo == null) {
            return false;
        }
        // Editing through a unite de parcours is allowed only in states CREE, CONTROLE_AVALIDER
        // and SAISIE_COORDONNEE_AVALIDER.
        if ((dispo.getEtat() != EtatDispositif.CREE)
         && (dispo.getEtat() != EtatDispositif.CONTROLE_AVALIDER)
         && (dispo.getEtat() != EtatDispositif.SAISIE_COORDONNEE_AVALIDER)) {
            return false;
        }
        if(!DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER)){
            return false;
        }
        return true;
    }

    /**
     * Public so other code can apply the same coordinate-entry lock.
     */
    public static boolean canModifyPlateformeOrDispo(UniteDeParcours unite) {
        Plateforme pf = DispositifUtil.getParent(unite, Plateforme.class);
        // Under a platform, one dispositif in coordinate entry blocks changes to the whole
        // platform.
        if (pf != null) {
            // Aucune modification tant qu'une saisie de coordonnees est en cours sur un dispositif
            for (Dispositif dispo : pf.getDispositifs()) {
                if (dispo.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
                    return false;
                }
            }
            return true;
        }
        Dispositif dispo = DispositifUtil.getDispositifFrom(unite);
        if (dispo == null) {
            return false;
        }
        // Without a platform only the owning dispositif's own state matters; with no dispositif
        // found the answer is false.
        if ((dispo.getEtat() != EtatDispositif.SAISIE_COORDONNEE_EN_COURS)) {
            return true;
        }
        return false;
    }

    /**
     * Same lookup as in DispositifPropertyTester: first element of a collection, or the element
     * itself, else its direct parent; null when none matches.
     */
    private Object getAdapter(Class<?> adapter) {
        Object selection = null;
        if (receiver instanceof Collection<?>) {
            if (!((Collection<?>) receiver).isEmpty()) {
                selection = ((Collection<?>) receiver).toArray()[0];
            }
        }
        else {
            selection = receiver;
        }
        if (adapter.isInstance(selection)) {
            return selection;
        }
        if (selection instanceof INoeudExplorateur) {
            Object parent = ((INoeudExplorateur) selection).getParent();
            if (adapter.isInstance(parent)) {
                return parent;
            }
        }
        return null;
    }

}
