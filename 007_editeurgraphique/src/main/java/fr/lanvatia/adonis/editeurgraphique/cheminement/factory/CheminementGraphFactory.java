/*
 * Singleton holding the connections drawn between business objects to define a traversal order at
 * a chosen level, and turning them into an ordered list. set() fixes the level and the filtered
 * objects and resets the connections. Commands then call addConnection and deleteConnection, which
 * notify ICheminementChange listeners when the list changes. getObjetsOrdonnes checks that the
 * connections form one chain reached from a start object. It then compares the count walked with
 * the count available at the level, shows a dialog, and records the ordered list and whether the
 * editor may close.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.factory;

import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public final class CheminementGraphFactory {

	/**
	 * Called after each successful add or remove of a connection, with the factory passed in so
	 * listeners can read its new state.
	 */
	public interface ICheminementChange {
		public void cheminementChange(CheminementGraphFactory chemFactory);
	}

	/**
	 * Selects which end of a connection isTypeConnectionExist compares against.
	 */
	private static enum TypeConnection {
		SOURCE,
		TARGET;
	}

	/** The instance. */
	private static CheminementGraphFactory instance = init();

	/**
	 * Level used by getNbObjetsAParcourir; it must be set through set() before getObjetsOrdonnes
	 * reaches the count, because getNbObjetsByNiveau calls equals on it.
	 */
	private TypeUniteParcours niveau;

	private List<ObjetMetier> individusFiltres;

	/**
	 * Outcome of the last getObjetsOrdonnes call: true only when the path was accepted and stored.
	 */
	private boolean closeEditor = false;

	/**
	 * Created lazily by getConnections and replaced with an empty list by set(), so each set()
	 * starts a new path.
	 */
	private List<Connection> connections;

	private boolean cancel = false;

	/**
	 * Last ordered list accepted by getObjetsOrdonnes; it stays null until a path is accepted.
	 */
	private List<ObjetMetier> listObjetsMetierOrdonnes = null;

	/** The liste listener cheminement change. */
	private final Set<ICheminementChange> listListenerCheminementChange = new HashSet<ICheminementChange>();

	/**
	 * Add listener pour indiquer qu'un cheminement change.
	 *
	 * @param listener
	 *            the listener
	 */
	public void addListenerCheminementChange(final ICheminementChange listener) {
		this.listListenerCheminementChange.add(listener);
	}

	/**
	 * Remove listener pour indiquer qu'un cheminement change.
	 *
	 * @param listener
	 *            the listener
	 */
	public void removeListenerCheminementChange(final ICheminementChange listener) {
		this.listListenerCheminementChange.remove(listener);
	}

	public List<ObjetMetier> getListObjetsMetierOrdonnes() {
		return listObjetsMetierOrdonnes;
	}

	public void setListObjetsMetierOrdonnes(final List<ObjetMetier> listObjetsMetierOrdonnes) {
		this.listObjetsMetierOrdonnes = listObjetsMetierOrdonnes;
	}

	/**
	 * Instantiates a new cheminement graph factory.
	 */
	private CheminementGraphFactory() {
		super();
	}

	/**
	 * Inits the.
	 *
	 * @return the cheminement graph factory
	 */
	@SuppressWarnings("synthetic-access")
	private static CheminementGraphFactory init() {
		return new CheminementGraphFactory();
	}

	/**
	 * Gets the single instance of CheminementGraphFactory.
	 *
	 * @return single instance of CheminementGraphFactory
	 */
	public static CheminementGraphFactory getInstance() {
		return instance;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(final boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * Discards previously drawn connections along with the old level and filter; the individus
	 * list is stored as given, not copied.
	 */
	public void set(final TypeUniteParcours niveauToDisplay, final List<ObjetMetier> individus) {
		this.niveau = niveauToDisplay;
		this.individusFiltres = individus;
		this.connections = new ArrayList<Connection>();
	}

	/**
	 * True when no connection ends at objMetier, that is, when it is not yet the target of any
	 * connection.
	 */
	public boolean isConnectionComplete(final ObjetMetier objMetier) {
		return !this.isTypeConnectionExist(objMetier, TypeConnection.TARGET);
	}

	/**
	 * True when objMetier is not yet the source of any connection.
	 */
	public boolean isConnectionCreate(final ObjetMetier objMetier) {
		return !this.isTypeConnectionExist(objMetier, TypeConnection.SOURCE);
	}

	public boolean addConnection(final Connection conn) {
		// ArrayList.add always reports a change, so listeners always fire here and the same
		// connection can be appended twice.
		final boolean valide = getConnections().add(conn);
		if(valide) {
			for (final ICheminementChange listener : this.listListenerCheminementChange) {
				listener.cheminementChange(this);
			}
			return valide;
		}
		return valide;
	}

	public boolean deleteConnection(final Connection conn) {
		// remove drops the first equal element and returns false if it is absent, in which case no
		// listener is notified.
		final boolean valide = getConnections().remove(conn);
		if(valide) {
			for (final ICheminementChange listener : this.listListenerCheminementChange) {
				listener.cheminementChange(this);
			}
			return valide;
		}
		return valide;
	}

	public int getNbObjetsAParcourir() {
		return getNbObjetsByNiveau(this.niveau, getIndividusFiltres());
	}

	public int getNbObjetsParcourus() {
		// A chain of n connections visits n + 1 objects, so 3 connections link 4 objects; with no
		// connections this still gives 1.
		return getConnections().size() + 1;
	}

	public List<ObjetMetier> getObjetsOrdonnes() {
		List<ObjetMetier> objetsMetierOrdonnes = null;

		// The active shell is the parent for every dialog below; Display returns null when no
		// shell is active.
		final Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		if(isCheminementCorrect()) {
			final int nbIndividusParcourus = getNbObjetsParcourus();
			final int nbIndividuAParcourir = getNbObjetsAParcourir();
			// For example, 4 objects walked out of 6 available at the level asks for confirmation;
			// declining leaves the result null and closeEditor false.
			if(nbIndividusParcourus < nbIndividuAParcourir) {
				if(MessageDialog.openConfirm(
						shell, "Création cheminement", "Vous n'avez parcouru que " + nbIndividusParcourus
						+ " " + this.niveau.getLiteral() + "s sur " + nbIndividuAParcourir + ". Confirmez ce choix.")) {
					this.closeEditor = true;
					objetsMetierOrdonnes = getObjetsConnectes();
					setListObjetsMetierOrdonnes(objetsMetierOrdonnes);
				}
				else {
					this.closeEditor = false;
				}
			}
			else {
				// Every object counted at the level has been walked, so the list is stored without
				// asking.
				this.closeEditor = true;
				objetsMetierOrdonnes = getObjetsConnectes();
				setListObjetsMetierOrdonnes(objetsMetierOrdonnes);
				MessageDialog.openInformation(
						shell, "Création cheminement", "Le cheminement est correct.");
			}
		}
		else {
			// An invalid path makes the method return null and keeps the editor open.
			this.closeEditor = false;
			MessageDialog.openError(
					shell, "Erreur création cheminement",
					"Le cheminement est incorrect et n'a pas été enregistré! Un cheminement doit possèder au moins une connection et être contigu.");
		}
		return objetsMetierOrdonnes;
	}

	/**
	 * Counts the distinct containers at the given level that hold the filtered objects. INDIVIDU
	 * counts the objects themselves and PARCELLE counts plot units; sub-blocks, blocks and
	 * dispositifs are reached through each object's AbstractBloc. Any other level gives 0.
	 */
	private int getNbObjetsByNiveau(final TypeUniteParcours niveau, final List<ObjetMetier> individus) {
		if(niveau.equals(TypeUniteParcours.INDIVIDU)) {
			return individus.size();
		}
		if(niveau.equals(TypeUniteParcours.PARCELLE)) {
			final Set<ParcelleUnitaire> setParcelles = new HashSet<ParcelleUnitaire>();
			for (final ObjetMetier obj : individus) {
				if(obj instanceof Individu) {
					// An Individu contributes its ParcelleUnitaire, while a PuSurfacique is added
					// itself and counts as its own plot.
					setParcelles.add(((Individu) obj).getParcelleUnitaire());
				}
				else if(obj instanceof PuSurfacique) {
					// PuSurfacique is not a ParcelleUnitaire, hence the raw set
					((Set) setParcelles).add((PuSurfacique) obj);
				}
			}
			return setParcelles.size();
		}
		if(niveau.equals(TypeUniteParcours.SOUS_BLOC)) {
			final Set<SousBloc> setSousBlocs = new HashSet<SousBloc>();
			for (final ObjetMetier obj : individus) {
				AbstractBloc abstractBloc = null;
				if(obj instanceof Individu) {
					abstractBloc = ((Individu) obj).getParcelleUnitaire().getAbstractBloc();
				}
				else if(obj instanceof PuSurfacique) {
					abstractBloc = ((PuSurfacique) obj).getAbstractBloc();
				}
				// Objects with no AbstractBloc, or of neither handled type, are not counted, and a
				// Bloc that is not a SousBloc is ignored at this level.
				if(abstractBloc == null) {
					continue;
				}
				if(abstractBloc instanceof SousBloc) {
					setSousBlocs.add((SousBloc) abstractBloc);
				}
			}
			return setSousBlocs.size();
		}
		if(niveau.equals(TypeUniteParcours.BLOC)) {
			final Set<Bloc> setBlocs = new HashSet<Bloc>();
			for (final ObjetMetier obj : individus) {
				AbstractBloc abstractBloc = null;
				if(obj instanceof Individu) {
					abstractBloc = ((Individu) obj).getParcelleUnitaire().getAbstractBloc();
				}
				else if(obj instanceof PuSurfacique) {
					abstractBloc = ((PuSurfacique) obj).getAbstractBloc();
				}
				Bloc bloc = null;
				// A SousBloc is counted through its parent Bloc, so two sub-blocks of one Bloc
				// count once; an AbstractBloc of any other kind skips the object.
				if(abstractBloc != null) {
					if(abstractBloc instanceof SousBloc) {
						bloc = ((SousBloc) abstractBloc).getBloc();
					}
					else if(abstractBloc instanceof Bloc) {
						bloc = (Bloc) abstractBloc;
					}
					else {
						continue;
					}
				}
				if(bloc != null) {
					setBlocs.add(bloc);
				}
			}
			return setBlocs.size();
		}
		if(niveau.equals(TypeUniteParcours.DISPOSITIF)) {
			final Set<Dispositif> setDispositifs = new HashSet<Dispositif>();
			for (final ObjetMetier obj : individus) {
				AbstractBloc abstractBloc = null;
				if(obj instanceof Individu) {
					abstractBloc = ((Individu) obj).getParcelleUnitaire().getAbstractBloc();
				}
				else if(obj instanceof PuSurfacique) {
					abstractBloc = ((PuSurfacique) obj).getAbstractBloc();
				}
				Bloc bloc = null;
				if(abstractBloc != null) {
					if(abstractBloc instanceof SousBloc) {
						bloc = ((SousBloc) abstractBloc).getBloc();
					}
					else if(abstractBloc instanceof Bloc) {
						bloc = (Bloc) abstractBloc;
					}
					else {
						continue;
					}
				}
				if(bloc != null) {
					// Dispositifs are reached through the Bloc, so several blocks of the same
					// dispositif count once.
					setDispositifs.add(bloc.getDispositif());
				}
			}
			return setDispositifs.size();
		}
		return 0;
	}

	public boolean isCloseEditor() {
		return this.closeEditor;
	}

	/**
	 * Ends are compared with EcoreUtil.equals, which compares EMF objects by structure rather than
	 * identity.
	 */
	private boolean isTypeConnectionExist(final ObjetMetier objMetier, final TypeConnection type) {
		for (final Connection conn : getConnections()) {
			if(type == TypeConnection.SOURCE) {
				final ObjetMetier objSource = (ObjetMetier) conn.getSource().getModel();
				if(EcoreUtil.equals(objSource, objMetier)) {
					return true;
				}
			}
			else if(type == TypeConnection.TARGET) {
				final ObjetMetier objTarget = (ObjetMetier) conn.getTarget().getModel();
				if(EcoreUtil.equals(objTarget, objMetier)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isCheminementCorrect() {
		// A valid path needs at least one connection and must be contiguous.
		if(getConnections().size() > 0 && isCheminementContigu()) {
			return true;
		}
		return false;
	}

	/**
	 * Contiguous means the walk from the start object reaches exactly connections + 1 objects.
	 * With A→B and B→C, 2 connections give the walk A, B, C of 3, which is valid. With A→B and
	 * C→D, the walk stops after 2 objects, so the check fails.
	 */
	private boolean isCheminementContigu() {
		final int nbConnections = getConnections().size();
		final int nbObjetsMetier = getObjetsConnectes().size();
		if(nbConnections + 1 == nbObjetsMetier) {
			return true;
		}
		return false;
	}

	private List<ObjetMetier> getObjetsConnectes() {
		final List<ObjetMetier> objetsMetier = new ArrayList<ObjetMetier>();
		if(this.getConnections().size() > 0) {
			// The start is a source that is never a target; the first connection's source is used
			// when no start is found.
			ObjetMetier objMetier = getFirstObjetMetier();
			if(objMetier == null) {
				objMetier = (ObjetMetier) this.getConnections().get(0).getSource().getModel();
			}
			setObjetsMetier(objMetier, objetsMetier);
		}
		return objetsMetier;
	}

	/**
	 * Follows each object's first outgoing connection and appends objects until no target exists
	 * or an already listed object comes back.
	 */
	private void setObjetsMetier(final ObjetMetier objMetier, final List<ObjetMetier> objetsMetier) {
		if(objMetier == null) {
			return;
		}
		if(!objetsMetier.contains(objMetier)) {
			objetsMetier.add(objMetier);
			setObjetsMetier(getTargetFromSource(objMetier), objetsMetier);
		}
		else {
			// Reaching an object already listed ends the walk. For A→B and B→A the list is A, B,
			// so 2 objects against 2 connections fails the contiguity check.
			setObjetsMetier(null, objetsMetier);
		}
	}

	private ObjetMetier getFirstObjetMetier() {
		ObjetMetier firstObj = null;
		// Defaults to the first element of a HashSet copy, so with no clear start, as in a cycle,
		// the choice follows hash order.
		final List<ObjetMetier> setObjets = new ArrayList<ObjetMetier>(getSetObjetsConnectes());
		if(setObjets.size() > 0) {
			firstObj = setObjets.get(0);
		}
		for (final ObjetMetier ind : getSetObjetsConnectes()) {
			// When several objects start separate chains, the last one met in set order wins.
			if(isTypeConnectionExist(ind, TypeConnection.SOURCE) && !isTypeConnectionExist(ind, TypeConnection.TARGET)) {
				firstObj = ind;
			}
		}
		return firstObj;
	}

	/**
	 * Distinct endpoints of all connections, deduplicated by the objects' own equals and hashCode.
	 */
	private Set<ObjetMetier> getSetObjetsConnectes() {
		final Set<ObjetMetier> objets = new HashSet<ObjetMetier>();
		for (final Connection conn : getConnections()) {
			final ObjetMetier source = (ObjetMetier) conn.getSource().getModel();
			final ObjetMetier target = (ObjetMetier) conn.getTarget().getModel();
			if(!objets.contains(source)) {
				objets.add(source);
			}
			if(!objets.contains(target)) {
				objets.add(target);
			}
		}
		return objets;
	}

	private ObjetMetier getTargetFromSource(final ObjetMetier objMetier) {
		// The first connection whose source matches wins, so a source with two outgoing
		// connections is followed along only one of them.
		for (final Connection conn : getConnections()) {
			final ObjetMetier source = (ObjetMetier) conn.getSource().getModel();
			final ObjetMetier target = (ObjetMetier) conn.getTarget().getModel();
			if(EcoreUtil.equals(source, objMetier)) {
				return target;
			}
		}
		return null;
	}

	private List<Connection> getConnections() {
		// Lazy creation lets the connection queries run before set() without a null list.
		if(this.connections == null) {
			this.connections = new ArrayList<Connection>();
		}
		return this.connections;
	}

	/**
	 * @return the liste des ObjetMetier possible au niveau choisi
	 */
	public List<ObjetMetier> getIndividusFiltres() {
		// Null until set() is called.
		return this.individusFiltres;
	}

	/**
	 * @return le niveau qui correspond au niveau de granularité de recherches
	 *         des objets métier.
	 */
	public TypeUniteParcours getNiveau() {
		return this.niveau;
	}
}
