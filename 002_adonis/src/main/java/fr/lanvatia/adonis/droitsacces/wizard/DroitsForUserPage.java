/*
 * A wizard page that shows, for one user or group, the edit and view rights it holds on each
 * platform, device, protocol and data-entry project that the current session user may manage.
 * createControl builds four radio buttons and a table. initialize then loads every eligible object
 * once, works out its two rights from the user's or group's action list, and keeps the results in
 * droitsByObjets. Each radio selection calls setInput, which filters that shared list down to one
 * entity type and hands it to the table, while getDroitsByObject gives the wizard the full list.
 */
package fr.lanvatia.adonis.droitsacces.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.model.TypeList;
import fr.lanvatia.adonis.droitsacces.util.ActionUtil;
import fr.lanvatia.adonis.droitsacces.util.table.DroitsAccesTableUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class DroitsForUserPage extends WizardPage {
	private static final String PAGE_TITLE = "Gestion des droits d'accès";
	private static final String PAGE_TITLE_READONLY = "Visualisation des droits d'accès";
	private static final String PAGE_DESC = "Veuillez définir les droits d'accès de l'utilisateur '%1s' pour chaque objet.";
	private static final String PAGE_DESC_READONLY = "Droits d'accès de l'utilisateur '%1s' pour chaque objet.";

	/**
	 * Boutons permettant de selectionner le type d'entitie affiche dans la
	 * table
	 */
	private Button btnPlateforme;
	/** Boutons permettant de selectionner le type d'entitie affiche dans la
	 * table */
	private Button btnDispositif;
	/** Boutons permettant de selectionner le type d'entitie affiche dans la
	 * table */
	private Button btnProtocole;
	/** Boutons permettant de selectionner le type d'entitie affiche dans la
	 * table */
	private Button btnProjetDeSaisie;

	/** Table contenant le contenu saisie permettant de definition les droits d'accès */
	private TableViewer tableViewer;

	/**
	 * Objet ayant accès
	 */
	private final EObject userOrGroup;
	/**
	 * One entry per object returned by getAllUserObjects, each with a map holding exactly the
	 * EDITER and VISUALISER keys; initialize fills it and this class only reads it afterwards, so
	 * filtering in setInput never removes entries.
	 */
	private List<DroitsObjet> droitsByObjets;

	/** Indique si l'on est en mode VISUALISATION ou MODIFICATION */
	private boolean readonly;

	/**
	 * Read-only mode changes the title, the description and the flag passed to the table setup;
	 * the user's label from AdonisLabelProvider fills the %1s slot of the description.
	 */
	public DroitsForUserPage(Utilisateur user, boolean readOnly) {
		super("wizardPage");

		readonly = readOnly;
		if (readOnly) {
			setTitle(PAGE_TITLE_READONLY);
			setDescription(String.format(PAGE_DESC_READONLY, AdonisLabelProvider
					.getInstance().getText(user)));
		} else {
			setTitle(PAGE_TITLE);
			setDescription(String.format(PAGE_DESC, AdonisLabelProvider.getInstance()
					.getText(user)));
		}

		this.userOrGroup = user;
	}
	
	/**
	 * A group page is always editable: readonly keeps its default false, and the editing title and
	 * description are used.
	 */
	public DroitsForUserPage(Groupe groupe) {
		super("wizardPage");

		setTitle(PAGE_TITLE);
		setDescription(String.format(PAGE_DESC, AdonisLabelProvider.getInstance()
				.getText(groupe)));

		this.userOrGroup = groupe;
	}

	/**
	 * Create contents of the wizard
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);

		setControl(container);
		// Four equal columns give one radio button per cell on the first row, and the table below
		// spans all four.
		GridLayout gl_container = new GridLayout(4, true);
		gl_container.verticalSpacing = 10;
		gl_container.marginBottom = 5;
		gl_container.marginTop = 5;
		gl_container.marginRight = 5;
		gl_container.marginLeft = 5;
		container.setLayout(gl_container);

		btnPlateforme = new Button(container, SWT.RADIO);
		btnPlateforme.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		btnPlateforme.setText("Plateforme");

		btnDispositif = new Button(container, SWT.RADIO);
		btnDispositif.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		btnDispositif.setText("Dispositif");

		btnProtocole = new Button(container, SWT.RADIO);
		btnProtocole.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		btnProtocole.setText("Protocole");

		btnProjetDeSaisie = new Button(container, SWT.RADIO);
		btnProjetDeSaisie.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1));
		btnProjetDeSaisie.setText("Projet de saisie");

		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		gdTable.heightHint = 300;
		table.setLayoutData(gdTable);

		// initialize fills the table and selects a button, so it must run after tableViewer and
		// all four buttons exist.
		addListeners();
		initialize();
	}

	private void addListeners() {
		btnPlateforme.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to the radio button losing the selection as well as
				// to the one gaining it, so only the newly selected button reloads the table.
				if (btnPlateforme.getSelection()) {
					setInput(Entite.PLATEFORME);
				}
			}
		});

		btnProtocole.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnProtocole.getSelection()) {
					setInput(Entite.PROTOCOLE);
				}
			}
		});

		btnDispositif.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnDispositif.getSelection()) {
					setInput(Entite.DISPOSITIF);
				}
			}
		});

		btnProjetDeSaisie.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnProjetDeSaisie.getSelection()) {
					setInput(Entite.PROJET_DE_SAISIE);
				}
			}
		});
	}

	private void initialize() {
		// The table columns are set up for an object list before any input is given, and readonly
		// is passed on to that setup.
		DroitsAccesTableUtil.init(tableViewer, TypeList.Objet, readonly);

		droitsByObjets = new ArrayList<DroitsObjet>();

		// Each object gets one DroitsObjet whose map holds the two booleans that
		// ActionUtil.getBooleanValue gives for EDITER and VISUALISER, checked against the full
		// action list of userOrGroup.
		for (EObject obj : getAllUserObjects()) {
			HashMap<TypeAction, Boolean> map = new HashMap<TypeAction, Boolean>();
			List<Action> allActions = getAllActions();
			map.put(TypeAction.EDITER, ActionUtil.getBooleanValue(obj, allActions, TypeAction.EDITER));
			map.put(TypeAction.VISUALISER, ActionUtil.getBooleanValue(obj, allActions, TypeAction.VISUALISER));
			droitsByObjets.add(new DroitsObjet(userOrGroup, obj, map));
		}

		// setSelection does not fire a selection event in SWT, so the platform filter is applied
		// explicitly to show an initial list.
		btnPlateforme.setSelection(true);
		setInput(Entite.PLATEFORME);
	}

	/**
	 * Get all the action for the concerned userOrGroup object.
	 *
	 * @return list of actions
	 */
	private List<Action> getAllActions() {
		// Each constructor stores either a Utilisateur or a Groupe, so one of the two branches
		// always applies.
		List<Action> allActions = null;
		if (userOrGroup instanceof Utilisateur) {
			allActions = ((Utilisateur) userOrGroup).getDroitsAcces();
		} else if (userOrGroup instanceof Groupe) {
			allActions = ((Groupe) userOrGroup).getDroitsAcces();
		}
		return allActions;
	}

	/**
	 * Met à jour les données de la table en fonction du type d'entité
	 * sélectionnée
	 *
	 * @param entite
	 */
	private void setInput(Entite entite) {
		// A fresh list is built on every call from droitsByObjets, so the table shows the same
		// DroitsObjet instances held there and switching type loses nothing; an object of none of
		// the four types is never shown.
		List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
		for (DroitsObjet objDroits : droitsByObjets) {
			Object obj = objDroits.getObjet();
			if (obj instanceof Plateforme && entite == Entite.PLATEFORME) {
				droits.add(objDroits);
			} else if (obj instanceof Dispositif && entite == Entite.DISPOSITIF) {
				droits.add(objDroits);
			} else if (obj instanceof ProjetDeSaisie && entite == Entite.PROJET_DE_SAISIE) {
				droits.add(objDroits);
			} else if (obj instanceof Protocole && entite == Entite.PROTOCOLE) {
				droits.add(objDroits);
			}
		}
		// set les données sur le tableviewer
		tableViewer.setInput(droits);
	}

	/**
	 * Recupere la liste des objets saisissables pour l'utilisateur courant
	 *
	 * @return liste des objets saisissables
	 */
	private List<? extends EObject> getAllUserObjects() {
		// Eligibility depends on the current session user, not on userOrGroup: a site
		// administrator gets every object, and any other user only the objects they own.
		IPlateformeDAO plateformeDAO = AbstractDAOFactory
				.getInstance().getSiteDAO().getPlateformeDAO();
		IProjetSaisieDAO projetDAO = AbstractDAOFactory
				.getInstance().getSiteDAO().getProjetSaisieDAO();
		Utilisateur user = UtilisateurCourant.getInstance();

		List<EObject> liste = new ArrayList<EObject>();

		for (Plateforme pf : plateformeDAO.getPlateformes()) {
			if (UtilisateurUtil.isProprietaire(user, pf) || UtilisateurUtil.isAdministrateurSite(user)) {
				liste.add(pf);
			}
			// A device attached to a platform is kept or skipped according to ownership of its
			// platform, not of the device itself; unassigned devices below are checked against
			// their own owner.
			for (Dispositif disp : pf.getDispositifs()) {
				if (UtilisateurUtil.isProprietaire(user, pf) || UtilisateurUtil.isAdministrateurSite(user)) {
					liste.add(disp);
				}
			}
		}

		for (Dispositif disp : plateformeDAO.getDispositifNonAffectes()) {
			if (UtilisateurUtil.isProprietaire(user, disp) || UtilisateurUtil.isAdministrateurSite(user)) {
				liste.add(disp);
			}
		}

		for (ProjetDeSaisie pds : projetDAO.getProjetsDeSaisie()) {
			if (UtilisateurUtil.isProprietaire(user, pds) || UtilisateurUtil.isAdministrateurSite(user)) {
				liste.add(pds);
			}
		}

		// Protocols also come from the platform DAO; the final order is each platform followed by
		// its devices, then unassigned devices, projects and protocols.
		for (Protocole p : plateformeDAO.getProtocoles()) {
			if (UtilisateurUtil.isProprietaire(user, p) || UtilisateurUtil.isAdministrateurSite(user)) {
				liste.add(p);
			}
		}

		return liste;
	}

	/**
	 * Returns the list itself, with entries for all four types and not only those on screen.
	 */
	public List<DroitsObjet> getDroitsByObject() {
		return droitsByObjets;
	}
}
