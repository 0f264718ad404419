/*
 * Workbench editor for access rights. The left group holds a SelectGroupUserComposite for picking
 * a user or a group. The right group shows that pick's rights in a DroitsAccesComposite, filtered
 * by action types and by the logged-in user's entities. A double-click in the list or the table
 * opens the rights wizard after taking a lock, and a confirmed wizard writes its rights through a
 * recording command on the transactional command stack. Switching lists, gaining focus or
 * finishing the wizard clears both panels, and nothing is saved through the editor itself.
 */
package fr.lanvatia.adonis.droitsacces.editor;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.droitsacces.composites.droitsacces.DroitsAccesComposite;
import fr.lanvatia.adonis.droitsacces.composites.droitsacces.DroitsAccesFilter;
import fr.lanvatia.adonis.droitsacces.composites.selectgroupuser.SelectGroupUserComposite;
import fr.lanvatia.adonis.droitsacces.composites.selectgroupuser.SelectGroupUserListener;
import fr.lanvatia.adonis.droitsacces.editor.input.DroitsEditorInput;
import fr.lanvatia.adonis.droitsacces.util.ActionUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.droitsacces.wizard.DroitsAccesWizard;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class DroitsAccesEditor extends EditorPart {

	public static final String ID = "fr.lanvatia.adonis.droitsacces.editor.DroitsAccesEditor";

	private DroitsAccesComposite droitsAccesComposite;
	private SelectGroupUserComposite selectComposite;

	private Label lblDroits;

	/**
	 * The editor's own record of the chosen user or group. The selection callback keeps at most
	 * one of them non-null, and openDroitsWizard uses them to decide which wizard to open.
	 */
	private Utilisateur selectedUser;
	private Groupe selectedGoup;
	/**
	 * Entities of the logged-in user, loaded in createPartControl and passed to every new
	 * DroitsAccesFilter.
	 */
	private List<Entite> entites = new ArrayList<Entite>();

	private DroitsAccesWizard droitsWizard;

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));

		// Must run before any selection can occur, since the selection callback builds its filter
		// from entites.
		setEntites();

		Group grpSelection = new Group(container, SWT.NONE);
		grpSelection.setFont(SWTResourceManager.getFont("Segoe UI", 9,
				SWT.BOLD));
		grpSelection.setText("Selection");
		grpSelection.setLayout(new GridLayout(1, false));
		GridData gdGrpSelection = new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1);
		gdGrpSelection.widthHint = 400;
		grpSelection.setLayoutData(gdGrpSelection);

		selectComposite = new SelectGroupUserComposite(grpSelection, SWT.NONE);

		selectComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));

		// The callbacks use lblDroits and droitsAccesComposite, which are created below. They run
		// only on user action, after this method has finished.
		selectComposite.addCustumListener(new SelectGroupUserListener() {

			public void selection(Object obj) {
				DroitsAccesFilter filter = new DroitsAccesFilter(
						ActionUtil.getTypeActionsAS(), entites);
				if (obj instanceof Utilisateur) {
					selectedUser = (Utilisateur) obj;
					droitsAccesComposite.setInputDroitsTableViewer(
							selectedUser, filter);
					selectedGoup = null;

				} else if (obj instanceof Groupe) {
					selectedGoup = (Groupe) obj;
					droitsAccesComposite.setInputDroitsTableViewer(
							selectedGoup, filter);
					selectedUser = null;

				}
				// The hint label is enabled once rights are shown, and clear disables it again.
				lblDroits.setEnabled(true);
			}


			public void switchList() {
				clear();				
			}


			public void doubleClick(Object obj) {
				openDroitsWizard();
			}
		});

		Group grpDroitsDaccs = new Group(container, SWT.NONE);
		grpDroitsDaccs.setFont(SWTResourceManager
				.getFont("Segoe UI", 9, SWT.BOLD));
		grpDroitsDaccs.setText("Droits d'accès");
		grpDroitsDaccs.setLayout(new GridLayout(1, false));
		grpDroitsDaccs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));

		lblDroits = new Label(grpDroitsDaccs, SWT.NONE);
		GridData gdGestionDroits = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdGestionDroits.verticalIndent = 5;
		lblDroits.setLayoutData(gdGestionDroits);
		lblDroits
				.setText("Double cliquez sur une ligne du tableau pour éditer les droits.");

		droitsAccesComposite = new DroitsAccesComposite(grpDroitsDaccs,
				SWT.NONE);

		droitsAccesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 1, 1));

		droitsAccesComposite.getDroitsTableViewer().addDoubleClickListener(
				new IDoubleClickListener() {

					public void doubleClick(DoubleClickEvent event) {
						openDroitsWizard();

					}
				});

	}

	/**
	 * Does nothing when no user or group is chosen. The user lock or the group lock is requested
	 * first, with the editor's shell as dialog parent, and if it is refused no wizard opens.
	 */
	private void openDroitsWizard() {
		if (selectedUser != null || selectedGoup != null) {
			droitsWizard = null;
			if (selectedUser != null) {
				if (!AbstractDAOFactory.getInstance().getSiteDAO()
						.getVerrouManager()
						.verrouilleUtilisateurs(getSite().getShell())) {
					return;
				}
				droitsWizard = new DroitsAccesWizard(selectedUser, true);
			} else if (selectedGoup != null) {
				if (!AbstractDAOFactory.getInstance().getSiteDAO()
						.getVerrouManager()
						.verrouilleGroupes(getSite().getShell())) {
					return;
				}
				droitsWizard = new DroitsAccesWizard(selectedGoup);
			}
			if (droitsWizard != null) {
				WizardDialog dialog = new WizardDialog(getSite().getShell(),
						droitsWizard);
				int res = dialog.open();

				// Only a confirmed wizard changes data. The update runs inside a RecordingCommand
				// so it executes in a write transaction of the editing domain, then both panels
				// are cleared.
				if (res == WizardDialog.OK) {
					TransactionalEditingDomain editDomain = EditorUtils
							.getTransactionalEditingDomain();
					EditorUtils
							.getTransactionalEditingDomain()
							.getCommandStack()
							.execute(new RecordingCommand(editDomain) {
								@Override
								protected void doExecute() {
									DroitsObjetUtil
											.updateDroitsAcces(droitsWizard
													.getDroitsAcces());
								}
							});
					selectComposite.clearCompositeSelection();
					droitsAccesComposite.clearDroitsTableViewer();
				}
			}
		}
	}

	@Override
	public void setFocus() {
		clear();
	}

	public void doSave(IProgressMonitor monitor) {

	}

	public void doSaveAs() {

	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Only a DroitsEditorInput is accepted; any other input makes opening fail with an
		// unchecked exception.
		if (!(input instanceof DroitsEditorInput)) {
			throw new RuntimeException("Wrong input");
		}
		setSite(site);
		setInput(input);

	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Resets the editor's choice and the hint label, then the selection list and the rights table.
	 */
	private void clear() {
		selectedUser = null;
		selectedGoup = null;
		lblDroits.setEnabled(false);
		selectComposite.clearCompositeSelection();
		droitsAccesComposite.clearDroitsTableViewer();
	}

	private void setEntites() {
		entites = ActionUtil.getEntitesCurrentUser();
	}

}
