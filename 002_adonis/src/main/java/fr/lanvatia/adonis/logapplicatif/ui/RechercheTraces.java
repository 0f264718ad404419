/*
 * Observable model that filters the application's trace log by date range, operation type, element
 * kind and user. rechercherTraces loads all traces from the trace DAO, then fillResultat keeps the
 * matching ones. purger filters the traces already loaded and removes the matches inside an EMF
 * transactional command. Both methods mark the model as changed and notify observers, which then
 * read getResultat.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.TypeOperation;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class RechercheTraces extends Observable {

	/**
	 * Traces that matched the last search or purge; a new list is created on each call.
	 */
	private EList<Trace> resultat;
	/**
	 * Every trace as last loaded by rechercherTraces; purger filters this set without reloading
	 * it.
	 */
	private Iterable<Trace> traces;
	
// ************************************************************************
// Méthodes métier
// ************************************************************************

	/**
	 * Recherche les traces sur un critère donné (dates, type d'opération, élément
	 * concerné, nom d'utilisateur).
	 * 
	 * @param dateDebut
	 * @param dateFin
	 * @param typeOperation
	 * @param element
	 * @param utilisateur
	 */
	public void rechercherTraces(
			final Date dateDebut, final Date dateFin, final TypeOperation typeOperation,
			final String element, final Utilisateur utilisateur) {
		resultat = new BasicEList<Trace>();

		// All traces are loaded on each search, and the filtering happens in memory.
		traces = AbstractDAOFactory.getInstance().getSiteDAO().getTraceDAO().getTraces();
		
		fillResultat(dateDebut, dateFin, typeOperation, element, utilisateur);

		// Observable sends notifications only after setChanged, so without this line the table
		// would not update.
		setChanged();
		notifyObservers();
	}
	
	private void fillResultat(
			final Date dateDebut, final Date dateFin, final TypeOperation typeOperation,
			final String element, final Utilisateur utilisateur) {
		// With no traces loaded, the result stays empty.
		if (traces != null) {
			for (final Trace t : traces) {
				// A null or empty criterion matches every trace. The operation type is compared by
				// identity. The user matches when the trace's user string equals the Utilisateur's
				// label from AdonisLabelProvider.
				if (((element == null) || (element.isEmpty()) || rechercheTypeObjetMetier(t, element)) && 
					((typeOperation == null) || (t.getTypeOperation() == typeOperation)) &&
					((utilisateur == null) || (t.getUtilisateur().equals(AdonisLabelProvider.getInstance().getText(utilisateur))))) {
					// dateDebut is midnight at the start of the chosen day, so traces earlier than
					// that day are skipped.
					if (t.getDateAction().before(dateDebut)) {
						continue;
					}

					final Calendar cal = new GregorianCalendar();
					cal.setTime(dateFin);
					// on décale d'un jour pour avoir l'intervalle entière période sélectionnée.
					cal.add(Calendar.DAY_OF_YEAR, 1);
					// cal holds midnight after the end day. For example, a trace at 14:00 on the
					// end day is not after that point, so it is kept.
					if (t.getDateAction().after(cal.getTime())) {
						continue;
					}
					resultat.add(t);
				}
			}
		}
	}

	/**
	 * Matches when the trace's element text contains the simple class name. For "Bloc" and
	 * "Saisie", traces about a SousBloc or a ProjetDeSaisie are left out.
	 */
	private boolean rechercheTypeObjetMetier(Trace t, String element) {
		
		// Each label maps to simple class names that are searched for in the trace's element text.
		if (element.equals(ObjetsMetiersType.INDIVIDU)) {
			return t.getElement().contains(Individu.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.DISPOSITIF)) {
			return t.getElement().contains(Dispositif.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.PARCELLE_UNITAIRE)) {
			return t.getElement().contains(PuSurfacique.class.getSimpleName()) 
			|| t.getElement().contains(PuIndividuel.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.PLATEFORME)) {
			return t.getElement().contains(Plateforme.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.BLOC)) {
			// "SousBloc" contains "Bloc", so a "[SousBloc]" prefix must be excluded explicitly.
			return t.getElement().contains(Bloc.class.getSimpleName())
			&& !t.getElement().startsWith("[" + SousBloc.class.getSimpleName() + "]");
		}
		if (element.equals(ObjetsMetiersType.SOUS_BLOC)) {
			return t.getElement().contains(SousBloc.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.ZONE_HORS_EXPERIMENTATION)) {
			return t.getElement().contains(ZheAvecEpaisseur.class.getSimpleName()) 
			|| t.getElement().contains(ZheSansEpaisseur.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.PROJET_DE_SAISIE)) {
			return t.getElement().contains(ProjetDeSaisie.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.PROTOCOLE)) {
			return t.getElement().contains(Protocole.class.getSimpleName());
		}
		if (element.equals(ObjetsMetiersType.SAISIE)) {
			return t.getElement().contains(Saisie.class.getSimpleName())
			&& !t.getElement().startsWith("[" + ProjetDeSaisie.class.getSimpleName() + "]");
		}
		// An unknown label matches no trace at all.
		return false;
	}
	
	/**
	 * Purge les traces sur un critère donné. (les paramètres correspondent 
	 * à ceux de la recherche). Nettoie le log applicatif des traces correspondantes aux critères
	 * 
	 * @param dateDebut
	 * @param type
	 * @param dateFin
	 * @param element
	 * @param utilisateur
	 */
	public void purger(final Date dateDebut, final TypeOperation type, final Date dateFin,
			final String element, final Utilisateur utilisateur) {
		// The filter runs over the traces loaded by the last rechercherTraces call, so a search
		// must have run first.
		resultat = new BasicEList<Trace>();
		fillResultat(dateDebut, dateFin, type, element, utilisateur);

		// With nothing to remove, the method returns without notifying observers.
		if (resultat.isEmpty()) { return; }
		
		try{
			@SuppressWarnings("static-access")
			final TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
			// The removal runs as a RecordingCommand on the transactional editing domain's command
			// stack, where EMF transaction allows model writes.
			transactionEditingModel.getCommandStack().execute(
					new RecordingCommand(transactionEditingModel) {
						protected void doExecute() {
							AbstractDAOFactory.getInstance().getSiteDAO().getTraceDAO().removeAll(resultat);
						}
					});
		}catch(Exception e){
			// A failed removal is only logged, and observers are still notified afterwards.
			Activator.getLogger().logError(e);
		}
		// After this notification, resultat still holds the traces that were just removed;
		// CompositeRechercheTrace runs a new search right after the purge.
		setChanged();
		notifyObservers();
	}
	
// ************************************************************************
// Accesseurs / Mutateurs
// ************************************************************************

	/**
	 * @return the resultat
	 */
	public EList<Trace> getResultat() {
		return resultat;
	}

	/**
	 * @param resultat the resultat to set
	 */
	public void setResultat(EList<Trace> resultat) {
		// Replaces the list without notifying observers.
		this.resultat = resultat;
	}
}
