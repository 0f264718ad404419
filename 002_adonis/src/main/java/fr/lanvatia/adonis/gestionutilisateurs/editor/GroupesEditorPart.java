/*
 * Editor with three panels: the list of groups, the users of the selected group, and that group's
 * access rights. Picking a group in the list stores it in currentGroup, fills both detail panels
 * and turns on the edit and delete buttons. Adding, editing and deleting follow the same order: a
 * lock check through verrouilleGroupes, then a wizard or a confirmation, then the model change as
 * a RecordingCommand on the shared transactional editing domain, then a refresh. Each time the
 * editor gets focus, the group list is reloaded and the selection is dropped. Changes are written
 * at once, so there is nothing to save.
 */
package fr.lanvatia.adonis.gestionutilisateurs.editor;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.labelprovider.GroupeLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.droitsacces.composites.droitsacces.DroitsAccesComposite;
import fr.lanvatia.adonis.gestionutilisateurs.editor.input.GestionUtilisateursEditorInput;
import fr.lanvatia.adonis.gestionutilisateurs.util.UtilisateurTableUtil;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.GroupeWizard;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class GroupesEditorPart extends EditorPart
{

    /**
     * Editor's identifier
     */
    public final static String ID = "fr.lanvatia.adonis.gestionutilisateurs.editor.groupes";

    /**
     * Properties
     */
    private Groupe currentGroup;

    /**
     * Controls
     */
    private TableViewer groupesTableViewer;
    private TableViewer usersTableViewer;
    private Table groupesTable;
    private Table usersTable;
    /**
     * Gets filled by setInputDroitsTableViewer(currentGroup) when a group is selected and emptied
     * by clearDroitsTableViewer in clearSelection.
     */
    private DroitsAccesComposite droitsAccesComposite;

    /**
     * Holds the controls that need a selected group (Modifier and Supprimer), which
     * setEnabledGroupe1 switches together. Ajouter is left out so a group can be added with
     * nothing selected.
     */
    private final List<Control> enabledControls = new ArrayList<Control>();

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException
    {
        // Any other input type, null included, fails with a RuntimeException before the site and
        // input are set.
        if (!(input instanceof GestionUtilisateursEditorInput))
        {
            throw new RuntimeException("Wrong input");
        }
        setSite(site);
        setInput(input);
    }

    @Override
    public void createPartControl(Composite parent)
    {
        // === Layout ===
        parent.setLayout(new GridLayout(2, false));

        // === Folder #1: Groupes ====
        Group grpGroupes = new Group(parent, SWT.NONE);
        grpGroupes.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
        grpGroupes.setText("Groupes");
        grpGroupes.setLayout(new GridLayout(1, false));
        // Spans one column and two rows of the two-column grid, so the group list takes the whole
        // left side while the users panel and the rights panel stack in the right column. It grabs
        // vertical space but not horizontal space.
        grpGroupes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));

        // Groupes table
        groupesTableViewer = new TableViewer(grpGroupes, SWT.BORDER | SWT.FULL_SELECTION);
        // ArrayContentProvider takes the array or collection handed to setInput, here the result
        // of getGroupes in refreshGroupsTableViewer.
        groupesTableViewer.setContentProvider(new ArrayContentProvider());
        groupesTableViewer.setLabelProvider(new GroupeLabelProvider());

        groupesTable = groupesTableViewer.getTable();
        groupesTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        groupesTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection s = (IStructuredSelection) groupesTableViewer.getSelection();
                if (s != null)
                {
                    // An empty selection has a null first element, which fails instanceof, so
                    // currentGroup keeps its previous value and the buttons keep their state.
                    if (s.getFirstElement() instanceof Groupe)
                    {
                        currentGroup = (Groupe) s.getFirstElement();
                        if (currentGroup != null)
                        {
                            // Refresh users and access rights of the group
                            refreshDetailsTableViewer();
                        }
                        setEnabledGroupe1(true);
                    }
                }
            }
        });

        groupesTableViewer.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event)
            {
                // Edits whatever currentGroup holds, which the selection listener has set from the
                // clicked row.
                openEditWizard();
            }
        });

        // Buttons
        Composite composite = new Composite(grpGroupes, SWT.NONE);
        // Three equal-width columns, one per button.
        composite.setLayout(new GridLayout(3, true));
        composite.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false, 1, 1));
        Button btnAjouter = new Button(composite, SWT.NONE);
        btnAjouter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnAjouter.setText("Ajouter");
        btnAjouter.setImage(IconsRegistry.IMG_ADD);
        btnAjouter.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                openAddWizard();
            }
        });

        Button btnModifier = new Button(composite, SWT.NONE);
        btnModifier.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnModifier.setText("Modifier");
        btnModifier.setImage(IconsRegistry.IMG_EDIT);
        btnModifier.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                openEditWizard();
            }
        });
        // Disabled by clearSelection (run on every setFocus) and re-enabled when a group is
        // selected.
        enabledControls.add(btnModifier);

        Button btnSupprimer = new Button(composite, SWT.NONE);
        btnSupprimer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnSupprimer.setText("Supprimer");
        btnSupprimer.setImage(IconsRegistry.IMG_DELETE);
        btnSupprimer.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                deleteGroupe();
            }
        });
        enabledControls.add(btnSupprimer);

        // === Folder #2: Utilisateurs du Groupe ====
        Group grpUtilisateursDuGroupe = new Group(parent, SWT.NONE);
        grpUtilisateursDuGroupe.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
        grpUtilisateursDuGroupe.setText("Utilisateurs du Groupe");
        grpUtilisateursDuGroupe.setLayout(new GridLayout(1, false));
        grpUtilisateursDuGroupe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Utilisateurs du Groupe table
        usersTableViewer = new TableViewer(grpUtilisateursDuGroupe, SWT.BORDER | SWT.FULL_SELECTION);
        UtilisateurTableUtil.initTableViewer(usersTableViewer, null);

        usersTable = usersTableViewer.getTable();
        usersTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // === Folder #3: Droits d'accès ===
        Group grpDroitsAcces = new Group(parent, SWT.NONE);
        grpDroitsAcces.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
        grpDroitsAcces.setToolTipText("");
        grpDroitsAcces.setText("Droits d'accès du Groupe");
        grpDroitsAcces.setLayout(new GridLayout(1, false));
        grpDroitsAcces.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Filled and cleared only through refreshDetailsTableViewer and clearSelection.
        droitsAccesComposite = new DroitsAccesComposite(grpDroitsAcces, SWT.NONE);
        droitsAccesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    }

    @Override
    public void doSave(IProgressMonitor monitor)
    {
        // Save not needed
    }

    @Override
    public void doSaveAs()
    {
        // Save not needed
    }

    @Override
    public boolean isDirty()
    {
        // The editor never reports itself dirty, so the workbench never asks to save it. Edits
        // reach the model through the command stack and the DAO as they happen.
        return false;
    }

    @Override
    public boolean isSaveAsAllowed()
    {
        return false;
    }

    @Override
    public void setFocus()
    {
        // Reloads on every focus gain, so a selected group is dropped and the detail panels are
        // emptied each time the user comes back to this editor.
        refreshGroupsTableViewer();
        clearSelection();
    }

    // =====================
    // == UTILITIES
    // =====================

    private void openAddWizard()
    {
        // When the lock check returns false, nothing opens and nothing changes.
        if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleGroupes(getSite().getShell()))
        {
            return;
        }
        final GroupeWizard wizard = new GroupeWizard();
        final WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);

        // Blocks until the wizard closes; only Window.OK (Finish) applies the result.
        int res = dialog.open();
        if (res == Window.OK)
        {
            TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
            // The model change runs inside doExecute, because the transactional domain runs a
            // RecordingCommand's changes in a write transaction and records them on its command
            // stack.
            EditorUtils.getTransactionalEditingDomain().getCommandStack()
                    .execute(new RecordingCommand(editDomain) {

                        @Override
                        protected void doExecute()
                        {
                            // The wizard's new group becomes currentGroup. The chosen users are
                            // appended to it before addGroupe registers it.
                            currentGroup = wizard.getGroupe();
                            currentGroup.getUtilisateurs().addAll(wizard.getUtilisateurs());
                            AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO()
                                    .addGroupe(currentGroup);
                        }
                    });
            refreshGroupsTableViewer();
            // The new group is listed but not selected. The detail panels are emptied and the
            // buttons disabled, even though currentGroup still refers to the new group.
            clearSelection();
        }
    }

    private void openEditWizard()
    {
        if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleGroupes(getSite().getShell()))
        {
            return;
        }
        // The wizard is given the currently selected group.
        final GroupeWizard wizard = new GroupeWizard(currentGroup);
        final WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);

        int res = dialog.open();
        if (res == Window.OK)
        {
            TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
            EditorUtils.getTransactionalEditingDomain().getCommandStack()
                    .execute(new RecordingCommand(editDomain) {

                        @Override
                        protected void doExecute()
                        {
                            // Only the name is copied from the wizard's group, so the wizard's
                            // object is never added itself. The user list is replaced by clear
                            // followed by addAll, so users taken out in the wizard are removed
                            // from the group.
                            currentGroup.setNom(wizard.getGroupe().getNom());
                            currentGroup.getUtilisateurs().clear();
                            currentGroup.getUtilisateurs().addAll(wizard.getUtilisateurs());
                        }
                    });
            // Unlike add and delete, this keeps the selection and reloads the detail panels for
            // the edited group.
            refreshAllTablesViewer();
        }
    }

    private void deleteGroupe()
    {
        if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleGroupes(getSite().getShell()))
        {
            return;
        }
        // The confirmation comes before the null check, so it appears even when no group has been
        // selected yet. In that case OK does nothing.
        final boolean res = MessageDialog.openConfirm(getSite().getShell(), "Supprimer un groupe",
                "Êtes-vous certain de vouloir supprimer ce groupe ?");
        if (res && currentGroup != null)
        {
            TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
            EditorUtils.getTransactionalEditingDomain().getCommandStack()
                    .execute(new RecordingCommand(editDomain) {

                        @Override
                        protected void doExecute()
                        {
                            // Removal runs inside the recorded command, like the other changes.
                            AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO()
                                    .removeGroupe(currentGroup);
                        }
                    });
            refreshGroupsTableViewer();
            // Empties the detail panels and disables the buttons. currentGroup still refers to the
            // deleted group until another one is selected.
            clearSelection();
        }
    }

    private void setEnabledGroupe1(boolean b)
    {
        for (Control c : enabledControls)
        {
            c.setEnabled(b);
        }
    }

    private void refreshGroupsTableViewer()
    {
        // New input, then a refresh, so groups added or removed through the DAO show up.
        groupesTableViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO()
                .getGroupes());
        groupesTableViewer.refresh();
    }

    private void refreshDetailsTableViewer()
    {
        // Before the first selection, currentGroup is null and the detail panels are left
        // untouched.
        if (currentGroup != null)
        {
            usersTableViewer.setInput(currentGroup.getUtilisateurs());
            usersTableViewer.refresh();

            // Droits d'accès
            droitsAccesComposite.setInputDroitsTableViewer(currentGroup);
        }
    }

    private void refreshAllTablesViewer()
    {
        // The group list is reloaded first so the edited name appears there, then the users and
        // rights of currentGroup.
        refreshGroupsTableViewer();
        refreshDetailsTableViewer();
    }

    private void clearSelection()
    {
        // Clears the list selection and both detail panels, then disables the selection-bound
        // buttons. currentGroup is not reset here.
        groupesTableViewer.setSelection(null);
        usersTableViewer.setInput(null);
        usersTableViewer.refresh();

        droitsAccesComposite.clearDroitsTableViewer();

        setEnabledGroupe1(false);
    }
}
