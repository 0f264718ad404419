/*
 * Coordinates locking of business objects before they are edited or deleted. The final composite
 * methods reduce each request to a few overridable per-kind calls: verrouille(Shell, Plateforme),
 * verrouillePlateformes, verrouilleDispositifs(Shell, boolean), verrouilleProtocoles(Shell,
 * boolean) and the other verrouilleXxx(Shell) methods. In this class those calls return true, or
 * null or nothing for the release methods. Every composite stops at the first refusal and returns
 * false, and it does not release locks already taken. A dispositif is locked through its
 * plateforme when it has one. An unrecognised EMF object is locked through its container.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Non-final methods are the extension points a subclass can override; final ones fix the order in
 * which those points are called.
 */
public class VerrouManager {

    public AdonisEListNotifier<Verrou> getVerrous(boolean tousLesVerrous) {
        return null;
    };

    public void deVerrouilleSite() {
    }

    public void deVerrouilleVerrous(Collection<Verrou> verrousASupprimer) {
    }

    public void deVerrouilleTout() {
    }

    /**
     * Every plateforme path ends here: the collection overload, the dispositif paths and
     * verrouilleObjetMetier.
     */
    public boolean verrouille(final Shell shell, Plateforme plateforme) {
        return true;
    }

    public boolean verrouillePlateformes(final Shell shell, boolean dolock) {
        return true;
    };

    /**
     * An empty collection returns true. With [P1, P2, P3], if P2 is refused the method returns
     * false without trying P3, and P1 stays locked.
     */
    public final boolean verrouille(final Shell shell, Collection<Plateforme> plateformes) {
        for (Plateforme plateforme : plateformes) {
            if (!verrouille(shell, plateforme)) {
                return false;
            }
        }
        return true;
    };

    public boolean verrouilleDispositifs(final Shell shell, boolean dolock) {
        return true;
    };

    /**
     * Dispositifs are grouped by plateforme in a HashSet, so a shared plateforme is locked only
     * once. For example, three dispositifs on P1 and one with no plateforme give verrouille(P1)
     * once and then verrouilleDispositifs(shell, false). A null collection is accepted and returns
     * true.
     */
    public final boolean verrouilleDispositifs(final Shell shell, Collection<Dispositif> dispositifs) {
        if (dispositifs != null) {
            boolean dispositifsNonRattacheAVerrouiller = false;
            HashSet<Plateforme> plateformeAVerrouiller = new HashSet<Plateforme>();
            for (Dispositif dispositif : dispositifs) {
                if (dispositif.getPlateforme() != null) {
                    plateformeAVerrouiller.add(dispositif.getPlateforme());
                } else {
                    dispositifsNonRattacheAVerrouiller = true;
                }
            }
            // The size test skips the plateforme call when every dispositif lacks a plateforme.
            if (plateformeAVerrouiller.size() != 0 && !this.verrouille(shell, plateformeAVerrouiller)) {
                return false;
            }
            if (dispositifsNonRattacheAVerrouiller) {
                return this.verrouilleDispositifs(shell, false);
            }
            return true;
        }
        return true;
    }

    /**
     * Takes the dolock=true lock first and then the dolock=false lock. A refusal of the second
     * returns false and keeps the first.
     */
    public final boolean verrouilleDispositifs(final Shell shell) {
        if (verrouilleDispositifs(shell, true)) {
            if (!verrouilleDispositifs(shell, false)) {
                return false;
            }
            ;
            return true;
        }
        ;
        return false;
    }

    public boolean verrouilleProtocoles(final Shell shell, boolean dolock) {
        return true;
    };

    /**
     * Same two-step pattern as verrouilleDispositifs(Shell): the true call, then the false call.
     */
    public boolean verrouilleProtocoles(final Shell shell) {
        if (verrouilleProtocoles(shell, true)) {
            if (!verrouilleProtocoles(shell, false)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean verrouille(Shell shell, ProjetDeSaisie projetDeSaisie) {
        return true;
    }

    public boolean verrouilleProjetsSaisie(Shell shell) {
        return true;
    }

    public boolean verrouille(Shell shell, Saisie saisie) {
        return true;
    }

    public boolean verrouilleSaisies(Shell shell) {
        return true;
    }

    public boolean verrouilleBibliotheque(Shell shell) {
        return true;
    }

    public boolean verrouilleParametrage(Shell shell) {
        return true;
    }

    public boolean verrouilleUtilisateurs(Shell shell) {
        return true;
    }

    public boolean verrouilleGroupes(Shell shell) {
        return true;
    }

    /**
     * An empty collection returns true. The loop stops at the first object that cannot be locked.
     */
    public boolean verrouilleRessourceAssociee(Shell shell, Collection<? extends EObject> ressourceAssociees,
            boolean checkIfCanBeSoppressed) {
        for (EObject objet : ressourceAssociees) {
            if (!verrouilleRessourceAssociee(shell, objet, checkIfCanBeSoppressed)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Types are tested in this order and the first match wins. An object of none of these types is
     * retried through its eContainer with checkIfCanBeSoppressed forced to false, so only the
     * object itself triggers the deletion check. A null obj fails at the eContainer() call.
     */
    public final boolean verrouilleRessourceAssociee(Shell shell, EObject obj, boolean checkIfCanBeSoppressed) {
        if (obj instanceof ObjetMetier) {
            return verrouilleObjetMetier(shell, (ObjetMetier) obj, checkIfCanBeSoppressed);
        } else if (obj instanceof Bibliotheque) {
            return verrouilleBibliotheque(shell);
        } else if (obj instanceof Protocole) {
            return verrouilleProtocoles(shell);
        } else if (obj instanceof ProjetDeSaisie) {
            // For deletion, the global projets-de-saisie lock must be obtained before the lock on
            // the individual projet.
            if (checkIfCanBeSoppressed && !verrouilleProjetsSaisie(shell)) {
                return false;
            }
            return verrouille(shell, (ProjetDeSaisie) obj);
        } else if (obj instanceof Utilisateur) {
            return verrouilleUtilisateurs(shell);
        } else if (obj instanceof Saisie) {
            return verrouilleSaisies(shell);
        } else if (obj.eContainer() != null) {
            return verrouilleRessourceAssociee(shell, obj.eContainer(), false);
        }
        // Reached only for an object that matches no type and has no container: the user is warned
        // on the given shell and the caller gets false.
        MessageDialog.openWarning(shell, "Entité non reconnue", "L'entité '" + obj.eClass().getName()
                + "' n'est pas reconnue, vérrouillage impossible!");
        return false;
    }

    /**
     * For a Plateforme being deleted, verrouillePlateformes(false) and then
     * verrouillePlateformes(true) are taken before the plateforme itself. A Dispositif follows its
     * plateforme, or the unattached-dispositif lock. Any other object defers to its nearest
     * ObjetMetier container.
     */
    public final boolean verrouilleObjetMetier(final Shell shell, ObjetMetier objetMetier, boolean checkIfCanBeSoppressed) {
        if (objetMetier instanceof Plateforme) {
            if (checkIfCanBeSoppressed) {
                if (!verrouillePlateformes(shell, false)) {
                    return false;
                }
                if (!verrouillePlateformes(shell, true)) {
                    return false;
                }
            }
            return verrouille(shell, (Plateforme) objetMetier);
        } else if (objetMetier instanceof Dispositif) {
            Dispositif dispositif = (Dispositif) objetMetier;
            if (dispositif.getPlateforme() != null) {
                return verrouille(shell, dispositif.getPlateforme());
            }
            return verrouilleDispositifs(shell, false);
        } else if (objetMetier.eContainer() != null && objetMetier.eContainer() instanceof ObjetMetier) {
            /*
             * il ne faut pas de verriou sur les objetMetiers si le conteneur
             * est pas verrouillé
             */
            return verrouilleObjetMetier(shell, (ObjetMetier) objetMetier.eContainer(), false);
        }
        // An ObjetMetier that is neither a Plateforme nor a Dispositif and has no ObjetMetier
        // container is accepted without any lock.
        return true;
    }
}
