package fr.lanvatia.adonis.logapplicatif.core;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.site.TypeOperation;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.modeleMetier.trace.TraceFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <pre>
 * Le Manager de trace est en charge d'écouter les modifications du modèle métier.
 * Il est renseigné au niveau du plugin .
 * L'émission des traces s'effectue juste avant la validation de la transaction EMF,
 * la trace notifie les observateurs des opérations réalisées sous forme d'une liste de trace
 * </pre>
 */
public class TraceManager extends Observable {

	/**
	 * listener de filtre pour la transaction.
	 */
	private final ResourceSetListenerImpl listener;

	/**
	 * Le domaine d'édition transactionnel écouté
	 */
	private final TransactionalEditingDomain editingDomain;

	/**
	 * Le filtre de notification utilisé
	 *
	 * @see org.eclipse.emf.transaction.NotificationFilter)
	 */
	private NotificationFilter notifyFilter;

	/**
	 * Instantiates a new trace manager.
	 */
	public TraceManager() {

		// The domain must be known before the listener is subscribed to it.
		editingDomain = EditorUtils.getTransactionalEditingDomain();

		// Création du filtre
		creerFiltreNotification();

		// Création du listener
		listener = new ResourceSetListenerImpl() {

			/** {@inheritDoc} */
			@Override
			public boolean isPrecommitOnly() {
				// Precommit only: the listener runs just before the commit, so the command it
				// returns executes in the same transaction and the traces are stored with the
				// change.
				return true;
			}

			/** {@inheritDoc} */
			@Override
			public NotificationFilter getFilter() {
				// This returns the field built by creerFiltreNotification, which therefore has to
				// run before subscribe.
				return notifyFilter;
			}

			/** {@inheritDoc} */
			@Override
			public Command transactionAboutToCommit(ResourceSetChangeEvent event)
					throws RollbackException {
				return internalTransactionAboutToCommit(event);
			}
		};
		// The constructor subscribes immediately. Only dispose removes the listener.
		subscribe();
	}


	/**
	 * Subscribe.
	 */
	public void subscribe() {
		editingDomain.addResourceSetListener(listener);
	}

	/**
	 * Dispose.
	 */
	public void dispose() {
		editingDomain.removeResourceSetListener(listener);
	}


	/**
	 * Gère les commandes liées aux traces qui devront être exécutées par la transaction de persitance de l'objet modifié.
	 *
	 * @param event
	 *            événement de changement d'un ensemble de ressource.
	 * @return la commande de persistance des traces si au moins une trace a été créée, <code>null</code> sinon.
	 */
	private Command internalTransactionAboutToCommit(ResourceSetChangeEvent event) {
		// A null result adds no command to the transaction. This happens when there is no DAO
		// factory or no traceable notification.
		Command cmd = null;
		AbstractDAOFactory daoFactory = AbstractDAOFactory.getInstance();
		if (daoFactory != null) {
			// All traces from one commit share a single date.
			Date dateTrace = new Date();
			SiteDAO siteDao = daoFactory.getSiteDAO();
			List<Trace> traces = new ArrayList<Trace>();

			for (Notification notif : event.getNotifications()) {

				// This is a reference comparison. It skips a notification only when old and new
				// are the same object or both null, so equal but distinct values are still traced.
				if (notif.getOldValue() != notif.getNewValue()) {
					Trace trace = creerTrace(notif, dateTrace);
					if (trace != null) {
						traces.add(trace);
					}
				}
			}
			if (!traces.isEmpty()) {
				cmd = siteDao.getTraceDAO().creerAjouterTraceCommandeEMF(traces);
				// Observable.notifyObservers does nothing unless setChanged was called. Observers
				// run before the transaction has committed.
				setChanged();
				notifyObservers(traces);
			}
		}

		return cmd;
	}

	/**
	 * Crée le filtre utilisé pour les notifications EMF
	 */
	private void creerFiltreNotification() {

		// Filtre sur les notifications déclenchées par les objets métier
		notifyFilter = NotificationFilter.createNotifierTypeFilter(ConceptsDeBasePackage.eINSTANCE.getObjetMetier());

		// Filtre sur les notications déclenchées par le projet et ses contenus :
		// - le projet de saisie
		// - le protocole
		// - les échelles de notation
		notifyFilter = notifyFilter.or(NotificationFilter.createNotifierTypeFilter(ProjetDeSaisiePackage.eINSTANCE
				.getProjetDeSaisie()));
		notifyFilter = notifyFilter.or(NotificationFilter.createNotifierTypeFilter(ProtocolePackage.eINSTANCE
				.getProtocole()));
		notifyFilter = notifyFilter.or(NotificationFilter.createNotifierTypeFilter(VariablesPackage.eINSTANCE
				.getEchelleNotation()));

		// Filtre sur certaines features du modèle de site
		EClassifier site = SitePackage.eINSTANCE.getSite();
		// These are feature IDs within Site. They point to different features if the Site model's
		// features are reordered.
		notifyFilter = notifyFilter.or(NotificationFilter.createFeatureFilter(site, 0));
		notifyFilter = notifyFilter.or(NotificationFilter.createFeatureFilter(site, 2));
		notifyFilter = notifyFilter.or(NotificationFilter.createFeatureFilter(site, 1));
		notifyFilter = notifyFilter.or(NotificationFilter.createFeatureFilter(site, 4));

		// Filtre sur une feature des variables
		notifyFilter = notifyFilter.or(NotificationFilter.createFeatureFilter(VariablesPackage.eINSTANCE.getVariable(),
			0));

	}

	/**
	 * Crée la trace correspondant à une notification EMF.
	 *
	 * @param notif la notification
	 * @param dateTrace la date à affecter à la trace
	 * @return la trace, ou <code>null</code> si la notification n'est pas tracée
	 */
	private Trace creerTrace(Notification notif, Date dateTrace) {
		Trace trace = TraceFactory.eINSTANCE.createTrace();

		TypeOperation typeOperation = getTypeTrace(notif);
		if (typeOperation != null) {

			switch (typeOperation) {
			case CREATION:
				// A creation describes the added value and a suppression the removed one. For
				// ADD_MANY and REMOVE_MANY that value is a collection, not an EObject, so no trace
				// is produced.
				if (!affecteTraceObjet(notif.getNewValue(), trace)) {
					trace = null;
				}
				break;
			case SUPPRESSION:
				if (!affecteTraceObjet(notif.getOldValue(), trace)) {
					trace = null;
				}
				break;
			default:
				// A modification is traced only for an attribute, and it describes the object that
				// changed. Changes to references produce no trace.
				Object feature = notif.getFeature();
				if ((feature != null) && (feature instanceof EAttribute)
					&& affecteTraceObjet(notif.getNotifier(), trace)) {
					trace.setMessage("Attribut : " + ((EAttribute) feature).getName()); //$NON-NLS-1$
				} else {
					trace = null;
				}
				break;
			}
			if (trace != null) {
				trace.setDateAction(dateTrace);
				trace.setTypeOperation(typeOperation);
				trace.setUtilisateur(AdonisLabelProvider.getInstance().getText(UtilisateurCourant.getInstance()));
			}
		} else {
			trace = null;
		}

		return trace;
	}

	/**
	 * Renseigne l'élément de la trace à partir de l'objet concerné.
	 *
	 * @param obj l'objet concerné
	 * @param trace la trace à renseigner
	 * @return <code>true</code> si l'objet est un EObject et a été affecté à la trace
	 */
	private boolean affecteTraceObjet(Object obj, Trace trace) {
		boolean result = false;
		if ((obj != null) && (obj instanceof EObject)) {
			String classe = obj.getClass().getSimpleName();
			String nom = AdonisLabelProvider.getInstance().getText(obj);
			// The element reads as "[SimpleClassName] label".
			trace.setElement("[" + classe + "] " + nom); //$NON-NLS-1$ //$NON-NLS-2$
			result = true;
		}
		return result;
	}

	/**
	 * Methode très simpliste qui permet d'associer une action de type utilisateur à une notification EMF.
	 *
	 * @param notif Notification
	 * @return l'opération utilisateur liée à la notification, <code>null</code> si le type d'événement n'est pas géré
	 */
	private TypeOperation getTypeTrace(Notification notif) {

		// Every branch below overwrites this initial value. Event types other than set, unset, add
		// and remove, such as MOVE, give null and are not traced.
		TypeOperation typeOperation = TypeOperation.MODIFICATION_ATTRIBUT;

		switch (notif.getEventType()) {
		case Notification.SET:
		case Notification.UNSET:
			typeOperation = TypeOperation.MODIFICATION_ATTRIBUT;
			break;
		case Notification.ADD:
		case Notification.ADD_MANY:
			typeOperation = TypeOperation.CREATION;
			break;
		case Notification.REMOVE:
		case Notification.REMOVE_MANY:
			typeOperation = TypeOperation.SUPPRESSION;
			break;
		default:
			typeOperation = null;
			break;
		}

		return typeOperation;

	}
}
