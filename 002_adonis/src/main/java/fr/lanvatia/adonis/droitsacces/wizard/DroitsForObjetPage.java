/*
 * Builds a wizard page that edits, for one business object, the viewing and editing rights of
 * every user except the current one and of every group. createControl lays out two radio buttons
 * over a table and then loads all entries once into droitsByUser. The radio buttons only filter
 * that list into a new list passed as table input. Because the filtered lists hold the same
 * DroitsObjet instances, checkbox edits change droitsByUser directly, and getDroitsByUser returns
 * it with both users and groups for the wizard to read.
 */
package fr.lanvatia.adonis.droitsacces.wizard;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.model.TypeList;
import fr.lanvatia.adonis.droitsacces.util.ActionUtil;
import fr.lanvatia.adonis.droitsacces.util.table.DroitsAccesTableUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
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

public class DroitsForObjetPage extends WizardPage {
	private static final String PAGE_TITLE = "Gestion des droits d'accès";
	private static final String PAGE_DESC = "Veuillez définir les droits d'accès sur l'objet pour chaque utilisateur.";

	private TableViewer tableViewer;
	private Button btnUtilisateur;
	private Button btnGroupe;

	private final EObject rootObjet;

	private List<DroitsObjet> droitsByUser;

	public DroitsForObjetPage(EObject obj) {
		super("wizardPage1");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		rootObjet = obj;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		// Two equal columns put the radio buttons side by side. The table spans both columns below
		// them, with a height hint of 300.
		GridLayout gl_container = new GridLayout(2, true);
		gl_container.verticalSpacing = 10;
		gl_container.marginTop = 5;
		gl_container.marginRight = 5;
		gl_container.marginLeft = 5;
		gl_container.marginBottom = 5;
		container.setLayout(gl_container);

		btnUtilisateur = new Button(container, SWT.RADIO);
		btnUtilisateur.setLayoutData(new GridData(
				SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btnUtilisateur.setText("Utilisateur");

		btnGroupe = new Button(container, SWT.RADIO);
		btnGroupe.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btnGroupe.setText("Groupe");

		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gdTable.heightHint = 300;
		table.setLayoutData(gdTable);

		// Listeners are attached before initialize, but the programmatic setSelection there does
		// not fire a selection event in SWT, so initialize calls setInput itself.
		addListeners();

		initialize();
	}

	private void addListeners() {
		btnUtilisateur.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT radio buttons also notify on deselection, so only the newly selected button
				// triggers a reload.
				if (btnUtilisateur.getSelection()) {
					setInput(TypeList.Utilisateur);
					btnGroupe.setSelection(false);
				}
			}
		});
		btnGroupe.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnGroupe.getSelection()) {
					setInput(TypeList.Groupe);
					btnUtilisateur.setSelection(false);
				}
			}
		});
	}

	private void initialize() {
		// The table is always set up as a Utilisateur list. Its first column title covers both
		// users and groups.
		DroitsAccesTableUtil.init(tableViewer, TypeList.Utilisateur, false);

		IGestionUtilisateurDAO daoUtilisateur = AbstractDAOFactory
				.getInstance().getSiteDAO()
				.getGestionUtilisateurDAO();
		droitsByUser = new ArrayList<DroitsObjet>();

		// The current user is skipped using EcoreUtil structural equality, so that user never
		// appears in the table. All groups are listed.
		for (Utilisateur user : daoUtilisateur.getUtilisateurs()) {
			// Ne pas ajouter l'utilisateur courant
			if(EcoreUtil.equals(UtilisateurCourant.getInstance(), user))
				continue;
			addDroitsObjet(user);
		}
		for (Groupe groupe : daoUtilisateur.getGroupes()) {
			addDroitsObjet(groupe);
		}

		btnUtilisateur.setSelection(true);
		setInput(TypeList.Utilisateur);
	}

	private void setInput(TypeList type) {
		// A new filtered list is built on every switch. Entries of the other kind remain in
		// droitsByUser and keep their edits.
		List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
		for (DroitsObjet objDroits : droitsByUser) {
			Object userOrGroup = objDroits.getUserOrGroup();
			if (userOrGroup instanceof Utilisateur
					&& type == TypeList.Utilisateur) {
				droits.add(objDroits);
			} else if (userOrGroup instanceof Groupe
					&& type == TypeList.Groupe) {
				droits.add(objDroits);
			}
		}
		tableViewer.setInput(droits);
	}

	/**
	 * A user's actions are copied into a new list. When the object is a Dispositif managed by that
	 * user and no ActionDispositif already covers it, a VISUALISER action is added only to this
	 * local copy, so the manager shows at least a viewing right. For a group, the group's own list
	 * is used as is.
	 */
	private void addDroitsObjet(EObject userOrGroup) {
		List<Action> allActions = new ArrayList<Action>();
		
		if(userOrGroup instanceof Utilisateur){
			allActions.addAll(((Utilisateur)userOrGroup).getDroitsAcces());
			if(rootObjet instanceof Dispositif && ((Dispositif) rootObjet).getGestionnaires().contains(userOrGroup)) {
				ActionDispositif actionDispositifExistant = null;
				for (Action action : allActions) {
					if(!(action instanceof ActionDispositif))
						continue;
					ActionDispositif actDispo = (ActionDispositif) action;
					if(actDispo.getDispositifs().contains(rootObjet)) {
						actionDispositifExistant = actDispo;
						break;
					}
				}
				if(actionDispositifExistant == null) {
					ActionDispositif actionDispositif = UtilisateurFactory.eINSTANCE.createActionDispositif();
					actionDispositif.setTypeAction(TypeAction.VISUALISER);
					actionDispositif.getDispositifs().add((Dispositif) rootObjet);
					allActions.add(actionDispositif);
				}
			}
		}
		else if(userOrGroup instanceof Groupe)
			allActions = ((Groupe)userOrGroup).getDroitsAcces();
		
		// Both keys are always filled, as the table's hasAccess and getValue unbox them. Each
		// value comes from ActionUtil.getBooleanValue against the page's object.
		HashMap<TypeAction, Boolean> map = new HashMap<TypeAction, Boolean>();
		map.put(TypeAction.EDITER,
				ActionUtil.getBooleanValue(rootObjet, allActions, TypeAction.EDITER));
		map.put(TypeAction.VISUALISER,
				ActionUtil.getBooleanValue(rootObjet, allActions, TypeAction.VISUALISER));
		droitsByUser.add(new DroitsObjet(userOrGroup, rootObjet, map));
	}

	public List<DroitsObjet> getDroitsByUser() {
		return droitsByUser;
	}
}
