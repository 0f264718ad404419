package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.persistance.ITraceDAO;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

// Le DAO des traces est géré à part : les traces sont dans une ressource dédiée
// en mode collaboratif les ajouts et les suppressions sont mémorisés ici jusqu'à la sauvegarde
public class TraceDAO extends AbstractDAO implements ITraceDAO {

	private final InternalTransactionalEditingDomain editingDomain;
	private HibernateResource resourceTraces;
	/**
	 * Les traces qui ont été ajoutées et qui ne sont pas encore dans la ressource
	 */
	private BasicEList<Trace> newTraces;
	/**
	 * Les traces qui ont été supprimé et qui ne sont pas encore dans la ressource
	 */
	private BasicEList<Trace> deletedTraces;

	// traces de la ressource sans les supprimées, avec les nouvelles
	private BasicEList<Trace> tracesCourantes;

	/*
	 * vrai en mode collaboratif
	 */
	private final boolean collaboratif;

	public TraceDAO(InternalTransactionalEditingDomain editingDomain, ResourceSet adonisResourceSet, Site site, SiteDAOTeneoResource siteDao, HbDataStore traceDataStore) {
		// No version manager is passed: traces are never reloaded.
		super(adonisResourceSet, site, null);
		this.editingDomain = editingDomain;
		this.collaboratif = siteDao.isCollaboratif();
		if (collaboratif) {
			this.newTraces = new BasicEList<Trace>();
			this.deletedTraces = new BasicEList<Trace>();
		}
		// All traces are loaded by a query into one dedicated resource.
		this.resourceTraces = AbstractDAO.createResource(null, adonisResourceSet, "adonisSessionController", "query1=from Trace", editingDomain);
	}

	@Override
	public boolean belongTo(Resource resource) {
		if (resource == resourceTraces) {
			return true;
		}
		return false;
	}

	@Override
	public EList<Trace> getTraces() {
		// construction paresseuse de la liste courante
		if (tracesCourantes == null) {
			if (getResourceTraces() != null) {
				// The cached list is built once and then kept, so later additions must go through
				// it or through newTraces.
				tracesCourantes = createFromListEObect(resourceTraces.getContents());
			} else {
				tracesCourantes = new BasicEList<Trace>();
			}
			if (deletedTraces != null) {
				// Example: 10 traces in the resource, 2 pending deletions and 3 pending additions
				// give a current list of 11.
				tracesCourantes.removeAll(deletedTraces);
			}
			if (newTraces != null) {
				tracesCourantes.addAllUnique(newTraces);
			}
		}
		return tracesCourantes;
	}

	// recharge la ressource puis y reporte les ajouts et suppressions en attente
	@Override
	public void flushBeforeSave() {
		super.flushBeforeSave();
		// Both pending lists exist only in collaborative mode; nothing is done if neither holds
		// anything.
		if (newTraces != null && deletedTraces != null && (newTraces.size() > 0 || deletedTraces.size() > 0)) {
			resourceTraces = getResourceTraces();
			// Tracking is turned off while unloading and loading so the reload itself is not
			// recorded as a change.
			resourceTraces.setTrackingModification(false);
			resourceTraces.unload();
			resourceTraces.load(Collections.EMPTY_MAP);
			resourceTraces.setTrackingModification(true);
			// Pending changes are applied to the freshly loaded content, then cleared so they are
			// not applied twice.
			resourceTraces.getContents().addAll(newTraces);
			resourceTraces.getContents().removeAll(deletedTraces);
			deletedTraces.clear();
			newTraces.clear();
		}
	}

	/**
	 * Rien, il n'y a jamais besoin de recharger un flux de traces
	 * 
	 * @return toujours vrai
	 */
	@Override
	public boolean reload() {
		return true;
	}

	public void removeAll(Collection<Trace> resultat) {
		// Pending lists are only updated when the current list actually changed; in non
		// collaborative mode traces leave the resource at once.
		if (getTraces().removeAll(resultat)) {
			if (deletedTraces != null) {
				deletedTraces.addAll(resultat);
				// A trace added and then deleted before saving is just dropped from the pending
				// additions.
				newTraces.removeAll(resultat);
			} else {
				getResourceTraces().getContents().removeAll(resultat);
			}
		}
	}

	public int tracesCount() {
		return getTraces().size();
	}

	public Command creerAjouterTraceCommandeEMF(List<Trace> traces) {
		CompoundCommand command = new CompoundCommand("Ajout de trace");
		try {
			// The traces go to the current list and also to the pending list or the resource,
			// keeping getTraces in step with what will be saved.
			command.append(new AddCommand(editingDomain, getTraces(), traces));
			if (newTraces != null) {
				command.append(new AddCommand(editingDomain, newTraces, traces));
			} else {
				if (resourceTraces != null) {
					command.append(new AddCommand(editingDomain, resourceTraces.getContents(), traces));
				}
			}
			return command;
		} catch (Exception e) {
			// Callers must handle a null command when it cannot be built.
			return null;
		}
	}

	// crée la ressource si besoin et ajoute son contenu en tête des traces courantes
	public HibernateResource getResourceTraces() {
		if (resourceTraces == null) {
			resourceTraces = AbstractDAO.createResource(null, getAdonisResourceSet(), "adonisSessionController", "query1=from Trace", editingDomain);
			if (tracesCourantes != null) {
				for (EObject trace : resourceTraces.getContents()) {
					// Inserting at index 0 puts loaded traces ahead of those already in the
					// current list; addUnique skips the duplicate check.
					tracesCourantes.addUnique(0, (Trace) trace);
				}
			}
		}
		return resourceTraces;
	}
}
