/*
 * Decides whether the menu entries about a dispositif are shown and usable. Each test call stores
 * the receiver in a field and reads the current user. It then branches on the property name. Most
 * branches use getAdapter to find a Dispositif or Plateforme in the selection and ask
 * DroitsAccesUtil whether the user has EDITER rights on it. A few branches depend only on the
 * user's gestionnaire status or on the dispositif's state. The receiver field is the only state
 * shared between test and getAdapter, so test must assign it before resolving anything.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Classe de teste des droits d'affichage des menus concernant le dispositif
 */
public class DispositifPropertyTester extends PropertyTester {

    /**
     * Assigned at the start of every test call and read only by getAdapter; it still holds the
     * last receiver afterwards.
     */
    private Object receiver;

    /**
     * Used only to build the registered names; the property strings compared in test carry no
     * prefix.
     */
    private static final String PREFIX_DISPOSITIF = "fr.lanvatia.adonis.droitsacces.dispositifTester.";  //$NON-NLS-1$
    public static final String AJOUTER_DISPOSITIF = "ajouterDispositif";  //$NON-NLS-1$
    public static final String DUPLIQUER_DISPOSITIF = "dupliquerDispositif";  //$NON-NLS-1$
    public static final String RATTACHER_DISPOSITIF = "rattacherDispositif";  //$NON-NLS-1$
    public static final String COPIER_DISPOSITIF = "copierDispositif";  //$NON-NLS-1$
    public static final String GESTION_DROITSACCES_GEX = "gestionDroitsAccesGEX";  //$NON-NLS-1$
    public static final String IMPORTER_DISPOSITIF = "importerDispositif";  //$NON-NLS-1$
    public static final String ASSOCIER_CODEIDENTIFICATION = "associerCodeIdentification";  //$NON-NLS-1$
    public static final String GENERER_CODEBARRE = "genererCodeBarre";  //$NON-NLS-1$
    public static final String IMPRIMER_DISPOSITIF = "imprimerDispositif"; //$NON-NLS-1$
    public static final String DETACHER_DISPOSITIF = "detacherDispositif";  //$NON-NLS-1$
    public static final String INFO_DISPOSITIF = "infoDispositif"; //$NON-NLS-1$
    public static final String ETAT_DISPOSITIF = "etatDispositif"; //$NON-NLS-1$
    public static final String ANOMALIES_DISPOSITIF = "anomaliesDispositif"; //$NON-NLS-1$
    public static final String CHAMPS_OPTIONNELS = "gererChampsOptionnels"; //$NON-NLS-1$
    public static final String GERER_ATTRIBUTS_PU = "gererAttributsPU";  //$NON-NLS-1$


    static {

        // Each of the fifteen properties is registered here and handled by a branch in test, so a
        // new property needs both a line here and a branch there.
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + AJOUTER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + DUPLIQUER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + RATTACHER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + COPIER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + GESTION_DROITSACCES_GEX);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + IMPORTER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + ASSOCIER_CODEIDENTIFICATION);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + GENERER_CODEBARRE);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + IMPRIMER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + DETACHER_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + INFO_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + ETAT_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + ANOMALIES_DISPOSITIF);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + CHAMPS_OPTIONNELS);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_DISPOSITIF + GERER_ATTRIBUTS_PU);
    }

    @Override
    public boolean test(Object receive, String property, Object[] args, Object expectedValue) {
        // Must come before any getAdapter call, which reads this field.
        receiver = receive;
        Utilisateur currentUser = UtilisateurCourant.getInstance();
        // Si l'utilisateur n'est pas connecté, on ne fait rien
        if (currentUser == null) {
            // Without a logged-in user no dispositif entry is shown.
            return false;
        }

        if (property.equals(IMPORTER_DISPOSITIF)) {
            return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
        }

        //Condition pour tester la possibilité de vue et d'utilisation du contextuelle d'ajout de dispositif
        else if (property.equals(AJOUTER_DISPOSITIF)) {
            // getAdapter finds a Plateforme either as the selected element itself or as the parent
            // of the selected explorer node.
            Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
            // With no Plateforme in the selection, the decision falls back to the user's
            // gestionnaire d'expérimentation status.
            if (pf != null)
                return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER);
            else
                return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
        }

        //Condition pour tester la possibilité de vue et d'utilisation de la duplication
        else if (property.equals(DUPLIQUER_DISPOSITIF)) {
            Dispositif d = (Dispositif) getAdapter(Dispositif.class);
            // Duplication is offered only for a dispositif not attached to any plateforme, whose
            // getPlateforme is null, and only to a gestionnaire; with no dispositif the result is
            // false.
            if ((d != null) && (d.getPlateforme() == null)
                    && (UtilisateurUtil.isGestionnaireExperimentation(currentUser, true))) {
                return true;
            }
            return false;
        }

        //Condition pour tester la possibilité de vue et d'utilisation de la gestion des droits d'accès GEX
        else if (property.equals(GESTION_DROITSACCES_GEX)) {
            // Depends on the user's role only, not on the selection.
            return UtilisateurUtil.isGestionnaireExperimentation(currentUser, false);
        }

        //Condition pour tester la possibilité de vue et d'utilisation de la Generer des codes à barres
        else if (property.equals(GENERER_CODEBARRE) || property.equals(IMPRIMER_DISPOSITIF)
                || property.equals(INFO_DISPOSITIF) || property.equals(ETAT_DISPOSITIF)
                || property.equals(ANOMALIES_DISPOSITIF)
                || (property.equals(GERER_ATTRIBUTS_PU))) {
            // dispo may be null here, and it is passed on unchanged, so the outcome for a
            // selection without a dispositif is decided by isDroitsAccesDispositif.
            Dispositif dispo = (Dispositif) getAdapter(Dispositif.class);
            return DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER);
        }

        else if (property.equals(RATTACHER_DISPOSITIF) || property.equals(COPIER_DISPOSITIF)) {
            Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
            // pf may be null when the selection holds no plateforme; the result then comes from
            // isDroitsAccesPlateforme.
            return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER);
        }

        else if (property.equals(ASSOCIER_CODEIDENTIFICATION)) {
            Dispositif dispo = (Dispositif) getAdapter(Dispositif.class);
            // Unlike the grouped branch above, a missing dispositif is rejected here before the
            // rights check.
            if (dispo == null) {
                return false;
            }
            return DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER);
        }
        else if (property.equals(DETACHER_DISPOSITIF)) {
            Dispositif dispo = (Dispositif) getAdapter(Dispositif.class);
            if (dispo == null) {
                return false;
            }
            // Only a dispositif in state CREE or VALIDE can be detached; any other state returns
            // false before rights are checked.
            if ((dispo.getEtat() != EtatDispositif.CREE) && (dispo.getEtat() != EtatDispositif.VALIDE)) {
                return false;
            }
            // EDITER rights are needed on both the dispositif and the plateforme it belongs to.
            if(DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER)
             && DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, dispo.getPlateforme(), TypeAction.EDITER)) {
                return true;
            }
            return false;
        }
        else if (property.equals(CHAMPS_OPTIONNELS)) {
            Dispositif dispo = (Dispositif) getAdapter(Dispositif.class);
            // Only the presence of a dispositif in the selection is required; no rights are
            // checked.
            if (dispo != null)
                return true;
            return false;
        }

        // Properties not listed above are false.
        return false;
    }

    /**
     * Resolves the object of the wanted type from the receiver. Example: for a list [node, other],
     * only node is examined; if node is not a Dispositif but is an INoeudExplorateur whose parent
     * is one, that parent is returned. An empty collection leaves selection null, and null is
     * returned.
     */
    private Object getAdapter(Class<?> adapter) {
        Object selection = null;
        if (receiver instanceof Collection<?>) {
            if (!((Collection<?>) receiver).isEmpty()) {
                // Takes the first element in the collection's iteration order; the other elements
                // are ignored.
                selection = ((Collection<?>) receiver).toArray()[0];
            }
        }
        else {
            selection = receiver;
        }
        // isInstance is false for null, so a null selection never matches.
        if (adapter.isInstance(selection)) {
            return selection;
        }
        if (selection instanceof INoeudExplorateur) {
            // Only the direct parent is examined, never further ancestors.
            Object parent = ((INoeudExplorateur) selection).getParent();
            if (adapter.isInstance(parent)) {
                return parent;
            }
        }
        return null;
    }

}
