/*
 * Implements user management by reading and editing one ParametreSite in place: its groups, its
 * active and deactivated users, and its two DroitTerrain rights sets. No transaction or
 * persistence work happens here; each call goes straight to the model object's lists or fields.
 */
package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;

import org.eclipse.emf.common.util.EList;

public class GestionUtilisateurDAO implements IGestionUtilisateurDAO {

    public GestionUtilisateurDAO(final ParametreSite parametreSite) {
        super();
        this.parametreSite = parametreSite;
    }

    /**
     * Every method works on this object, which is set once in the constructor.
     */
    final ParametreSite parametreSite;

    @Override
    public void addGroupe(final Groupe groupe) {
        parametreSite.getGroupes().add(groupe);
    }

    @Override
    public void addUtilisateur(final Utilisateur utilisateur) {
        parametreSite.getUtilisateurs().add(utilisateur);
    }

    @Override
    public void addUtilisateurDesactive(final Utilisateur utilisateur) {
        // This only adds to the deactivated list. The user stays in getUtilisateurs, so a caller
        // moving a user between the lists must also call removeUtilisateur.
        parametreSite.getUtilisateursDesactives().add(utilisateur);
    }

    @Override
    public DroitTerrain getDroitUtilisateurAuthentifie() {
        return parametreSite.getDroitUtilisateurAuthentifie();
    }

    @Override
    public DroitTerrain getDroitUtilisateurAutre() {
        return parametreSite.getDroitUtilisateurAutre();
    }

    @Override
    public Iterable<Groupe> getGroupes() {

        return parametreSite.getGroupes();
    }

    @Override
    public EList<Utilisateur> getUtilisateurs() {
        return parametreSite.getUtilisateurs();
    }

    @Override
    public EList<Utilisateur> getUtilisateursDesactives() {
        return parametreSite.getUtilisateursDesactives();
    }

    @Override
    public boolean isUtilisateursDesactives(final Utilisateur utilisateur) {
        // Membership uses the list's contains, so the answer depends on the user objects'
        // equality.
        return getUtilisateursDesactives().contains(utilisateur);
    }

    @Override
    public int nombreUtilisateur() {
        // Only the active list is counted; deactivated users are not included.
        return getUtilisateurs().size();
    }

    @Override
    public void removeGroupe(final Groupe groupe) {
        parametreSite.getGroupes().remove(groupe);
    }

    @Override
    public void removeUtilisateur(final Utilisateur utilisateur) {
        // Removing a user here leaves any entry in the deactivated list untouched.
        parametreSite.getUtilisateurs().remove(utilisateur);
    }

    @Override
    public void removeUtilisateurDesactive(final Utilisateur utilisateur) {
        parametreSite.getUtilisateursDesactives().remove(utilisateur);
    }

    @Override
    public void setDroitUtilisateurAuthentifie(final DroitTerrain droitTerrain) {
        parametreSite.setDroitUtilisateurAuthentifie(droitTerrain);
    }

    @Override
    public void setDroitUtilisateurAutre(final DroitTerrain droitTerrain) {
        parametreSite.setDroitUtilisateurAutre(droitTerrain);
    }

}
