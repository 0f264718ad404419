/*
 * Looks up, prompts for and removes the Metadonnee records held by the sessions of the current
 * saisie in SaisieManager. compute is given the object being left and the object being entered.
 * For each active MetadonneeASaisir of the current projet, it takes the ancestor of both objects
 * at that item's TypeUniteParcours level. When that ancestor changes and getMetaDonees finds no
 * record of the item's nature for it, it opens a MetadonneeDialog. An accepted dialog appends the
 * new record to the current session. getMetaDonees scans every session, so a record entered in an
 * earlier session also counts as present.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.MetadonneeDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public final class MetaDonneesService {

    /**
     * Returns records of every nature for obj, since a null nature disables the nature filter.
     */
    public static List<Metadonnee> getMetaDonees(EObject obj) {
        return getMetaDonees(obj, null);
    }

    private static List<Metadonnee> getMetaDonees(EObject obj, NatureMetadonnee nature) {
        ArrayList<Metadonnee> listMetaDonnee = new ArrayList<Metadonnee>();
        // Objects that are neither ObjetMetier nor MesureVariable, including null, give an empty
        // list without reading the saisie.
        if (obj != null && (obj instanceof ObjetMetier || obj instanceof MesureVariable)) {
            // Calls getSessions on the current saisie, so a saisie must be current when a
            // supported object is passed.
            for (Session s : SaisieManager.getInstance().getCurrentSaisie().getSessions()) {
                for (Metadonnee metaFromSession : s.getMetadonnees()) {
                    if (nature != null && metaFromSession.getNature() != nature) {
                        continue;
                    }
                    // EcoreUtil.equals compares structurally, so a record attached to an equal
                    // copy of obj also matches, not only one attached to the same instance.
                    if (EcoreUtil.equals(obj, metaFromSession.getMesureVariable())
                            || EcoreUtil.equals(obj, metaFromSession.getObjetMetier())) {
                        listMetaDonnee.add(metaFromSession);
                    }
                }
            }
            return listMetaDonnee;
        }
        return listMetaDonnee;
    }

    public static void compute(ObjetMetier previous, ObjetMetier actual) {
        // Makes two passes: pass 0 skips items with isAvantSaisie() true, and pass 1 skips the
        // others. All dialogs for the level being left therefore come before any dialog for the
        // level being entered.
        for (int i = 0; i < 2; i++) {
            for (MetadonneeASaisir metaASaisir : SaisieManager.getInstance().getCurrentProjetDeSaisie()
                    .getMetadonneesASaisir()) {
                // inutile de gérer les métadonnées désactivé
                if (!metaASaisir.isActive()) {
                    continue;
                }
                if (metaASaisir.isAvantSaisie() == (i == 0)) {
                    continue;
                }
                // Each parent stays null when its object is null or has no ancestor of the item's
                // type, and a null parent disables the branch that uses it.
                ObjetMetier actualParent = null;
                ObjetMetier previousParent = null;
                if (actual != null) {
                    actualParent = DispositifUtil
                            .getParent(actual, metaASaisir.getTypeUniteParcours());
                }
                if (previous != null) {
                    previousParent = DispositifUtil.getParent(previous, metaASaisir
                            .getTypeUniteParcours());
                }
                // métadonnées après saisie : demandées en quittant le niveau précédent

                if (previousParent != null && previousParent != actualParent && !metaASaisir.isAvantSaisie()) {
                    // Parents are compared by reference. Moving between two parcelles of the same
                    // bloc gives the same bloc parent on both sides, so a bloc-level item asks
                    // nothing.
                    List<Metadonnee> listMeta = getMetaDonees(previousParent, metaASaisir.getNature());
                    // Prompts only if no record of this nature exists yet, and if the item either
                    // targets no specific objects (empty list) or lists this parent.
                    if (listMeta.isEmpty() && (metaASaisir.getObjetMetier().isEmpty() || metaASaisir
                            .getObjetMetier().contains(previousParent))) {
                        promptMetadonneeDialog(metaASaisir, previousParent);
                    }
                }
                // métadonnées avant saisie : demandées en entrant dans le nouveau niveau
                if (actualParent != null && previousParent != actualParent && metaASaisir.isAvantSaisie()) {
                    // Same test as above, applied to the parent being entered, for items to be
                    // entered before the saisie.
                    List<Metadonnee> listMeta = getMetaDonees(actualParent, metaASaisir.getNature());
                    if (listMeta.isEmpty() && (metaASaisir.getObjetMetier().isEmpty() || metaASaisir
                            .getObjetMetier().contains(actualParent))) {
                        promptMetadonneeDialog(metaASaisir, actualParent);
                    }
                }
            }
        }
    }

    /**
     * Returns without a dialog when obj is null or DispositifUtil.estMort(obj) is true. It then
     * repeats the target-list check, so direct calls keep the same restriction.
     */
    private static void promptMetadonneeDialog(MetadonneeASaisir metaASaisir, ObjetMetier obj) {
        if (obj == null || DispositifUtil.estMort(obj)) {
            return;
        }
        if (metaASaisir != null && metaASaisir.getObjetMetier() != null && !metaASaisir.getObjetMetier().isEmpty()) {
            if (!metaASaisir.getObjetMetier().contains(obj)) {
                return;
            }
        }
        // Display.getCurrent() is only non-null on the SWT UI thread, so this must run there.
        MetadonneeDialog metaDialog = new MetadonneeDialog(Display.getCurrent().getActiveShell());
        // saisie d'une métadonnée
        metaDialog.setMetaASaisir(metaASaisir);
        metaDialog.setObjetMetier(obj);
        if (metaDialog.open() == Window.OK) {
            Metadonnee newMeta = metaDialog.getMetadonnee();
            // The new record is linked to obj and stored in the current session, whichever session
            // held earlier records.
            newMeta.setObjetMetier(obj);
            SaisieManager.getInstance().getCurrentSession().getMetadonnees().add(newMeta);
        }
    }

    /**
     * Looks through every session for one holding a record EcoreUtil-equal to metaToRemove, then
     * removes metaToRemove from that session's list.
     */
    public static void removeMetaDonees(Metadonnee metaToRemove) {
        Session sessionWhoContainMeta = null;
        sessionLoop: for (Session s : SaisieManager.getInstance().getCurrentSaisie().getSessions()) {
            for (Metadonnee metaFromSession : s.getMetadonnees()) {
                if (EcoreUtil.equals(metaToRemove, metaFromSession)) {
                    sessionWhoContainMeta = s;
                    // Skips the rest of this session only. If several sessions hold an equal
                    // record, the last one scanned is kept.
                    continue sessionLoop;
                }
            }
        }

        // When no session matches, nothing is removed and nothing is logged. Otherwise the logged
        // boolean is the result of the list removal.
        if (sessionWhoContainMeta != null) {
            boolean isRemoved = sessionWhoContainMeta.getMetadonnees().remove(metaToRemove);
            ActivatorSaisie.getLogger().logInfo("Meta Donee supprimer = " + isRemoved);
        }
    }
}
