/*
 * Answers ownership and role questions about users and grants them access rights over plateformes,
 * dispositifs, protocoles and projets de saisie. The list methods scan the collections exposed by
 * the given SiteDAO and keep the objects whose creator matches the user through UtilisateurTester.
 * isProprietaire compares creators with EcoreUtil.equals instead. The ajouteDroit overloads reuse
 * an existing right of the same kind and action type, or create one through UtilisateurFactory,
 * and ask the site lock manager to lock users before each change to the rights list.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.comparator.UtilisateurTester;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.widgets.Display;

/**
 * Classe utilitaire
 * 
 * Cession de droit
 * 
 */
public class UtilisateurUtil {	
    // Liste les plateformes possédées par l'utilisateur
    public static List<Plateforme> getPlateformes(final SiteDAO site, final Utilisateur utilisateur) {
        List<Plateforme> plateformes = new ArrayList<Plateforme>();
        // Matching relies on UtilisateurTester.equals applied to each creator, not on the
        // EcoreUtil comparison used by isProprietaire.
        UtilisateurTester currentUser = new UtilisateurTester(utilisateur);

        // Only plateformes returned by the plateforme DAO are scanned. The result is a new list,
        // empty when none match.
        for(final Plateforme pf : site.getPlateformeDAO().getPlateformes()) {
            if(currentUser.equals(pf.getCreateur())) {
                plateformes.add(pf);
            }
        }
        return plateformes;
    }

    // Liste les dispositifs possédées par l'utilisateur
    public static List<Dispositif> getDispositifs(final SiteDAO site, final Utilisateur utilisateur) {
        List<Dispositif> dispos = new ArrayList<Dispositif>();
        UtilisateurTester currentUser = new UtilisateurTester(utilisateur);
        
        for(final Plateforme pf : site.getPlateformeDAO().getPlateformes()) {
            // Owning a plateforme grants all of its dispositifs, whoever created them. Otherwise
            // only dispositifs the user created personally are kept.
            if(currentUser.equals(pf.getCreateur())) {
                dispos.addAll(pf.getDispositifs());
            }
            else{
	            for(final Dispositif dispo : pf.getDispositifs()) {
	                if(currentUser.equals(dispo.getCreateur())) {
	                    dispos.add(dispo);
	                }
	            }
            }
        }
        
        // Dispositifs not attached to any plateforme are checked separately, since the loop above
        // only reaches those held by a plateforme.
        for(final Dispositif dispo : site.getPlateformeDAO().getDispositifNonAffectes()) {
        	if(currentUser.equals(dispo.getCreateur())) {
        		dispos.add(dispo);
        	}
        }
                        
        return dispos;
    }

    // Liste les protocoles possédées par l'utilisateur
    public static List<Protocole> getProtocoles(final SiteDAO site, final Utilisateur utilisateur) {
        List<Protocole> protocoles = new ArrayList<Protocole>();
        UtilisateurTester currentUser = new UtilisateurTester(utilisateur);

        for(final Protocole proto : site.getPlateformeDAO().getProtocoles()) {
            if(currentUser.equals(proto.getCreateur())) {
                protocoles.add(proto);
            }
        }
        return protocoles;
    }

    // Liste les projets de saisie possédés par l'utilisateur
    public static List<ProjetDeSaisie> getProjetsDeSaisie(final SiteDAO site, final Utilisateur utilisateur) {
        List<ProjetDeSaisie> projets = new ArrayList<ProjetDeSaisie>();
        UtilisateurTester currentUser = new UtilisateurTester(utilisateur);

        for(final ProjetDeSaisie p : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
            if(currentUser.equals(p.getCreateur())) {
                projets.add(p);
            }
        }
        return projets;
    }

    // Liste les saisies dont le projet de saisie est possédé par l'utilisateur
    public static List<Saisie> getSaisies(final SiteDAO site, final Utilisateur utilisateur) {
        List<Saisie> saisies = new ArrayList<Saisie>();
        UtilisateurTester currentUser = new UtilisateurTester(utilisateur);

        for(final Saisie s : site.getSaisieDAO().getSaisies()) {
            // Ownership of a saisie is inherited from its projet de saisie, so every saisie is
            // expected to have a non-null projet here.
            if(currentUser.equals(s.getProjetDeSaisie().getCreateur())) {
                saisies.add(s);
            }
        }
        return saisies;
    }

    public static boolean isExperimentateur(final Utilisateur user) {
        // Exact role test with no hierarchy, unlike the two methods taking checkUperRole.
        if(user.getRole() == TypeRole.EXPERIMENTATEUR) {
            return true;
        }
        return false;
    }
    
    public static boolean isAdministrateurSite(final Utilisateur user) {
    	if(user.getRole() == TypeRole.ADMINISTRATEUR_SITE) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * With checkUperRole true, the test escalates from GESTIONNAIRE_EXPERIMENTATION to
     * GESTIONNAIRE_PLATEFORME to ADMINISTRATEUR_SITE. An ADMINISTRATEUR_SITE user gives false when
     * it is false, but true when it is true, through isGestionnairePlateforme and then
     * isAdministrateurSite.
     */
    public static boolean isGestionnaireExperimentation(final Utilisateur user, boolean checkUperRole) {
    	boolean result = (user.getRole() == TypeRole.GESTIONNAIRE_EXPERIMENTATION);
    	if(!result && checkUperRole) {
    		result = isGestionnairePlateforme(user, true);
    	}
    	return result;
    }
    
    public static boolean isGestionnairePlateforme(final Utilisateur user, boolean checkUperRole) {
    	// An EXPERIMENTATEUR never matches here, whatever checkUperRole is.
    	boolean result = (user.getRole() == TypeRole.GESTIONNAIRE_PLATEFORME);
    	if(!result && checkUperRole) {
    		result = isAdministrateurSite(user);
    	}
    	return result;
    }

    /**
     * Creators are compared with EcoreUtil.equals, which compares EObjects feature by feature
     * rather than by identity. Objects of any type other than the four handled in getCreateur, or
     * with no creator, give false.
     */
    public static boolean isProprietaire(final Utilisateur user, final Object obj) {
        if(obj == null) {
            return false;
        }

        Utilisateur createur = getCreateur(obj);
        if(createur != null && EcoreUtil.equals(createur, user)) {
            return true;            
        }
        
        return false;
    }

    public static boolean isUtilisateurCourantProprietaire(final Object obj) {
        // Depends on UtilisateurCourant.setInstance having been called first; otherwise the
        // comparison is made against null.
        return isProprietaire(UtilisateurCourant.getInstance(), obj);
    }

    private static Utilisateur getCreateur(final Object obj) {	
        Utilisateur createur = null;
        // Branches are tried in order and the first matching type wins. Anything else, a Saisie
        // included, yields null.
        if(obj instanceof Plateforme) {
            createur = ((Plateforme) obj).getCreateur();
        }
        else if(obj instanceof Dispositif) {
            createur = ((Dispositif) obj).getCreateur();
        }
        else if(obj instanceof ProjetDeSaisie) {
            createur = ((ProjetDeSaisie) obj).getCreateur();
        }
        else if(obj instanceof Protocole) {
            createur = ((Protocole) obj).getCreateur();
        }
        return createur;
    }

    public static void ajouteDroit(final Utilisateur user, final Protocole protocole, final TypeAction typeAction){
        // Null arguments are ignored silently rather than rejected.
        if(user == null || protocole == null || typeAction == null){
            return;
        }
        // Only the first ActionProtocole with the same TypeAction is considered. If it already
        // lists the protocole, the call returns without locking or changing anything.
        for(Action droit : user.getDroitsAcces()){
            if(droit instanceof ActionProtocole && droit.getTypeAction() == typeAction){
                // As in the other overloads, users are locked before adding to an existing right.
                if(! ((ActionProtocole) droit).getProtocoles().contains(protocole)){
                	verrouilleUtilisateurs();
                    ((ActionProtocole) droit).getProtocoles().add(protocole);
                }
                return;
            }
        }
        // Reached only when the user has no ActionProtocole of this type. The lock is requested
        // before the new right is built and attached.
        verrouilleUtilisateurs();
        ActionProtocole actionProtocole = UtilisateurFactory.eINSTANCE.createActionProtocole();
        actionProtocole.setTypeAction(typeAction);
        actionProtocole.getProtocoles().add(protocole);
        user.getDroitsAcces().add(actionProtocole);
    }

    public static void ajouteDroit(final Utilisateur user, final Dispositif dispositif, final TypeAction typeAction){
        if(user == null || dispositif == null || typeAction == null){
            return;
        }
        for(Action droit : user.getDroitsAcces()){
            // Same rules as the protocole overload: one right per action type is reused, an
            // already listed dispositif leaves the user untouched, and users are locked only when
            // something is added.
            if(droit instanceof ActionDispositif && droit.getTypeAction() == typeAction){
                if(! ((ActionDispositif) droit).getDispositifs().contains(dispositif)){
                	verrouilleUtilisateurs();
                    ((ActionDispositif) droit).getDispositifs().add(dispositif);
                }
                return;
            }
        }        
        verrouilleUtilisateurs();        
        ActionDispositif actionDispositif = UtilisateurFactory.eINSTANCE.createActionDispositif();
        actionDispositif.setTypeAction(typeAction);
        actionDispositif.getDispositifs().add(dispositif);
        user.getDroitsAcces().add(actionDispositif);
    }

    public static void ajouteDroit(final Utilisateur user, final Plateforme plateforme, final TypeAction typeAction){
        if(user == null || plateforme == null || typeAction == null){
            return;
        }
        for(Action droit : user.getDroitsAcces()){
            if(droit instanceof ActionPlateforme && droit.getTypeAction() == typeAction){
                if(! ((ActionPlateforme) droit).getPlateformes().contains(plateforme)){
                	verrouilleUtilisateurs();
                    ((ActionPlateforme) droit).getPlateformes().add(plateforme);
                }
                return;
            }
        }
        verrouilleUtilisateurs();        
        ActionPlateforme actionPF = null;
        for(Action droit : user.getDroitsAcces()){
            if(droit.getTypeAction() == typeAction && droit instanceof ActionPlateforme){
                actionPF = (ActionPlateforme) droit;
                break;
            }
        }
        // A new right is created, typed and added to the user's rights before the plateforme is
        // attached to it.
        if(actionPF == null) {
            actionPF = UtilisateurFactory.eINSTANCE.createActionPlateforme();
            actionPF.setTypeAction(typeAction);
            user.getDroitsAcces().add(actionPF);
        }
        if(!actionPF.getPlateformes().contains(plateforme)) {
        	actionPF.getPlateformes().add(plateforme);
        }
    }
    
    /**
     * Display.getCurrent() is null off the SWT UI thread, so this must be called on that thread.
     * Its active shell is passed to the lock manager.
     */
    private static void verrouilleUtilisateurs() {
        SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
        if(!siteDao.getVerrouManager().verrouilleUtilisateurs(Display.getCurrent().getActiveShell())) {
                // A refused lock is reported through AbstractAdonisHandler.cancelCommand with the
                // package name and a message.
                AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.core.util", "Verrouillage utilisateur impossible");
        }
    }

    public static void ajouteDroit(final Utilisateur user, final ProjetDeSaisie projet, final TypeAction typeAction){
        if(user == null || projet == null || typeAction == null){
            return;
        }
        for(Action droit : user.getDroitsAcces()){
            // Projets de saisie follow the same reuse, duplicate and locking rules as the other
            // overloads.
            if(droit instanceof ActionProjetSaisie && droit.getTypeAction() == typeAction){
                if(! ((ActionProjetSaisie) droit).getProjetDeSaisies().contains(projet)){
                	 verrouilleUtilisateurs();
                    ((ActionProjetSaisie) droit).getProjetDeSaisies().add(projet);
                }
                return;
            }
        }
        verrouilleUtilisateurs();
        ActionProjetSaisie actionProjetSaisie = UtilisateurFactory.eINSTANCE.createActionProjetSaisie();
        actionProjetSaisie.setTypeAction(typeAction);
        actionProjetSaisie.getProjetDeSaisies().add(projet);
        // The new right holds only this projet. Later grants of the same type add to it through
        // the loop above.
        user.getDroitsAcces().add(actionProjetSaisie);
    }
}
