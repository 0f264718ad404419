/*
 * Lets a user reassign the creator of a business object that belongs to the user selected in the
 * left table. Picking a user resets all dependent state. Picking an entity type in the combo lists
 * that user's objects of that type and builds the list of eligible new creators. Picking an object
 * enables the creator combo and the Confirmer button. Confirmer takes a lock on the object, asks
 * for confirmation, then runs a RecordingCommand that sets the new creator and, for a projet de
 * saisie or dispositif, grants the new creator VISUALISER on its plateforme. The listeners
 * communicate through the instance fields currentUser, currentEntite, currentObjetMetier and
 * newUser, and through the groupe1 and groupe2 control lists that are enabled or disabled
 * together.
 */
package fr.lanvatia.adonis.gestionutilisateurs.editor;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.gestionutilisateurs.editor.input.GestionUtilisateursEditorInput;
import fr.lanvatia.adonis.gestionutilisateurs.util.UtilisateurTableUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class ObjetsMetierEditorPart extends EditorPart
{
    /**
     * Identifier under which this editor part is referenced by the workbench.
     */
    public static final String ID = "fr.lanvatia.adonis.gestionutilisateurs.editor.objetsMetier";

    /**
     * User whose objects are listed; only the users table listener assigns it, and nothing in this
     * class sets it back to null.
     */
    private Utilisateur currentUser;

    /**
     * Creator picked in the lower combo; refreshDisplay and setInputListViewer reset it to null,
     * so Confirmer stays inert until a creator is picked again.
     */
    private Utilisateur newUser;
    /**
     * Object picked in the list, always a Protocole, ProjetDeSaisie, Plateforme or Dispositif when
     * not null; the list listener reassigns it on every selection change.
     */
    private EObject currentObjetMetier;

    /**
     * Candidate creators for the current entity type; this same list instance is handed to
     * newUsersComboViewer as its input.
     */
    private final List<Utilisateur> newUsers = new ArrayList<Utilisateur>();

    /**
     * Static, so it is resolved once when the class loads and is shared by every instance of the
     * editor.
     */
    private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
    private Table usersTable;
    private TableViewer usersTableViewer;
    private ListViewer listViewer;
    private ComboViewer entiteComboViewer;
    private ComboViewer newUsersComboViewer;
    /**
     * groupe1 holds the entity combo and the object list; groupe2 holds the new-creator combo and
     * the Confirmer button.
     */
    private final List<Control> groupe1 = new ArrayList<Control>();
    private final List<Control> groupe2 = new ArrayList<Control>();

    /**
     * Entity type picked in the combo; peutEtreCreateur reads it to choose which manager check
     * applies.
     */
    private Entite currentEntite;

    /**
     * Create the editor part.
     */
    public ObjetsMetierEditorPart()
    {
        // Nothing to do
    }

    @Override
    public void init(IEditorSite editorSite, IEditorInput input) throws PartInitException
    {
        // Any other input type is rejected with an unchecked RuntimeException rather than a
        // PartInitException.
        if (!(input instanceof GestionUtilisateursEditorInput))
        {
            throw new RuntimeException("Wrong input");
        }
        this.setSite(editorSite);
        setInput(input);
    }

    /**
     * Create contents of the part.
     * 
     * @param parent
     */
    @Override
    public void createPartControl(Composite parent)
    {
        final Composite container = new Composite(parent, SWT.NONE);
        // Two columns: the users group on the left, which takes no extra width, and the objects
        // group on the right, which takes the remaining space.
        container.setLayout(new GridLayout(2, false));

        Group grpUtlisateurs = new Group(container, SWT.NONE);
        grpUtlisateurs.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
        grpUtlisateurs.setText("Utlisateurs");
        grpUtlisateurs.setLayout(new GridLayout(1, false));
        grpUtlisateurs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

        usersTableViewer = new TableViewer(grpUtlisateurs, SWT.BORDER | SWT.FULL_SELECTION);
        usersTable = usersTableViewer.getTable();
        GridData gdUsersTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // Keeps the users table at least 260 pixels wide, even when the right-hand group grabs the
        // available space.
        gdUsersTable.minimumWidth = 260;
        usersTable.setLayoutData(gdUsersTable);
        // The table gets the full user list once, at creation; this class does not reload it
        // afterwards.
        UtilisateurTableUtil.initTableViewer(usersTableViewer, site.getGestionUtilisateurDAO().getUtilisateurs());
        usersTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                // Reads the selection from the viewer rather than from the event; a selection that
                // is not a Utilisateur leaves the current state untouched.
                IStructuredSelection s = (IStructuredSelection)usersTableViewer.getSelection();
                if (s != null)
                {
                    if (s.getFirstElement() instanceof Utilisateur)
                    {
                        currentUser = (Utilisateur)s.getFirstElement();
                        // Clearing the candidates and calling refreshDisplay drops the entity,
                        // object and creator chosen for the previous user, so no stale object can
                        // be confirmed.
                        newUsers.clear();
                        refreshDisplay();
                    }
                }
            }
        });

        Group grpObjetsMetier = new Group(container, SWT.NONE);
        grpObjetsMetier.setText("Objets Metier");
        grpObjetsMetier.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
        // Three columns per row: label, combo, then a filler; the object list spans all three.
        grpObjetsMetier.setLayout(new GridLayout(3, false));
        grpObjetsMetier.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        Label lblTypeDobjetsMetier = new Label(grpObjetsMetier, SWT.NONE);
        lblTypeDobjetsMetier.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblTypeDobjetsMetier.setText("Type d'objets metier : ");

        entiteComboViewer = new ComboViewer(grpObjetsMetier, SWT.READ_ONLY);
        entiteComboViewer.setContentProvider(new ArrayContentProvider());
        entiteComboViewer.setLabelProvider(new LabelProvider());
        final Combo usersCombo = entiteComboViewer.getCombo();
        // The four entity types are added as items directly, not through setInput, so the combo
        // content does not depend on any input object.
        entiteComboViewer.add(Entite.PLATEFORME);
        entiteComboViewer.add(Entite.DISPOSITIF);
        entiteComboViewer.add(Entite.PROJET_DE_SAISIE);
        entiteComboViewer.add(Entite.PROTOCOLE);
        entiteComboViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {

            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection e = (IStructuredSelection)event.getSelection();
                if (e != null)
                {
                    if (e.getFirstElement() instanceof Entite)
                    {
                        // An empty selection gives a null first element, which fails the
                        // instanceof test, so the list is left as it was.
                        setInputListViewer((Entite)e.getFirstElement());
                    }
                }

            }
        });
        usersCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // An empty label fills the third column of this row, so the list starts on a row of its
        // own.
        new Label(grpObjetsMetier, SWT.NONE);
        groupe1.add(usersCombo);

        listViewer = new ListViewer(grpObjetsMetier, SWT.BORDER | SWT.V_SCROLL);
        listViewer.setLabelProvider(new AdapterLabelProvider());
        listViewer.setContentProvider(new ArrayContentProvider());
        listViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection e = (IStructuredSelection)event.getSelection();
                if (e != null)
                {
                    // getFirstElement returns null on an empty selection, so none of the branches
                    // match and currentObjetMetier stays null, which keeps groupe2 disabled.
                    Object obj = e.getFirstElement();
                    // Cleared before the type tests, so selecting an element of any other type
                    // also leaves no object selected.
                    currentObjetMetier = null;
                    if (obj instanceof Protocole)
                    {
                        currentObjetMetier = (Protocole)obj;
                    }
                    else if (obj instanceof ProjetDeSaisie)
                    {
                        currentObjetMetier = (ProjetDeSaisie)obj;
                    }
                    else if (obj instanceof Plateforme)
                    {
                        currentObjetMetier = (Plateforme)obj;
                    }
                    else if (obj instanceof Dispositif)
                    {
                        currentObjetMetier = (Dispositif)obj;
                    }
                    // The creator combo and Confirmer are usable only while an object is selected.
                    setEnabledGroupe2(currentObjetMetier != null);
                }
            }
        });

        final org.eclipse.swt.widgets.List list = listViewer.getList();
        list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        // The list is part of groupe1, so refreshDisplay and setFocus enable it together with the
        // entity combo.
        groupe1.add(list);

        Label lblNouveauCrateurDe = new Label(grpObjetsMetier, SWT.NONE);
        lblNouveauCrateurDe.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNouveauCrateurDe.setText("Nouveau créateur : ");

        newUsersComboViewer = new ComboViewer(grpObjetsMetier, SWT.READ_ONLY);
        newUsersComboViewer.setContentProvider(new ArrayContentProvider());
        // Labels here come from AdonisLabelProvider, unlike the object list, which uses the local
        // AdapterLabelProvider.
        newUsersComboViewer.setLabelProvider(new AdonisLabelProvider());
        newUsersComboViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {

            @Override
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection e = (IStructuredSelection)event.getSelection();
                if (e != null)
                {
                    if (e.getFirstElement() instanceof Utilisateur)
                    {
                        // A selection without a Utilisateur keeps the previous newUser, so
                        // clearing the combo selection programmatically does not reset it;
                        // refreshDisplay resets it explicitly instead.
                        newUser = (Utilisateur)e.getFirstElement();
                    }
                }
            }
        });
        final Combo newUsersCombo = newUsersComboViewer.getCombo();
        newUsersCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        groupe2.add(newUsersCombo);

        Button btnConfirmer = new Button(grpObjetsMetier, SWT.NONE);
        btnConfirmer.setText("Confirmer");
        btnConfirmer.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // The null checks come first, so the lock is only requested when both an object
                // and a creator are chosen; if verrouilleRessourceAssociee returns false, the
                // click is ignored with no message from this code.
                if (newUser == null || currentObjetMetier == null
                        || !AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
                                .verrouilleRessourceAssociee(getSite().getShell(), currentObjetMetier, false))
                {
                    return;
                }
                // Cancelling the dialog leaves the model untouched.
                boolean res = MessageDialog.openConfirm(getSite().getShell(), "Modification du créateur",
                        "Voulez-vous vraiment changer le créateur de cet objet métier ?");
                if (res)
                {
                    // The changes run inside a RecordingCommand on the editing domain's command
                    // stack, so EMF records them as a single transactional, undoable command.
                    TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
                    EditorUtils.getTransactionalEditingDomain().getCommandStack()
                            .execute(new RecordingCommand(editDomain)
                            {
                                @Override
                                protected void doExecute()
                                {
                                    if (newUser != null)
                                    {
                                        // Only a projet de saisie or a dispositif sets this, using
                                        // its own plateforme; a protocole or a plateforme is
                                        // reassigned with no access-rights change.
                                        Plateforme pfDroitAcces = null;
                                        if (currentObjetMetier instanceof Protocole)
                                        {
                                            Protocole proto = (Protocole)currentObjetMetier;
                                            proto.setCreateur(newUser);
                                        }
                                        else if (currentObjetMetier instanceof ProjetDeSaisie)
                                        {
                                            ProjetDeSaisie projetSaisie = (ProjetDeSaisie)currentObjetMetier;
                                            pfDroitAcces = projetSaisie.getPlateforme();
                                            projetSaisie.setCreateur(newUser);
                                        }
                                        else if (currentObjetMetier instanceof Plateforme)
                                        {
                                            Plateforme pf = (Plateforme)currentObjetMetier;
                                            pf.setCreateur(newUser);
                                        }
                                        else if (currentObjetMetier instanceof Dispositif)
                                        {
                                            Dispositif dispo = (Dispositif)currentObjetMetier;
                                            pfDroitAcces = dispo.getPlateforme();
                                            dispo.setCreateur(newUser);
                                        }
                                        if (pfDroitAcces != null)
                                        {
                                            // For example, moving a dispositif on plateforme P to
                                            // user U builds one DroitsObjet for U on P with the
                                            // map {VISUALISER=true} and passes that one-element
                                            // list to updateDroitsAcces.
                                            List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
                                            HashMap<TypeAction, Boolean> map = new HashMap<TypeAction, Boolean>();
                                            map.put(TypeAction.VISUALISER, true);
                                            droits.add(new DroitsObjet(newUser, pfDroitAcces, map));
                                            DroitsObjetUtil.updateDroitsAcces(droits);
                                        }
                                        // Runs inside the command, so after a change the list is
                                        // emptied and the entity type must be chosen again before
                                        // another object can be reassigned.
                                        refreshDisplay();
                                    }
                                }
                            });
                }
            }
        });
        groupe2.add(btnConfirmer);
    }

    /**
     * Retourne true si l'utilisateur passe en parametre peut etre createur d'un objet metier de type <code>currentEntite</code>
     * 
     * @param utilisateur
     * @return true si l'utilisateur passe en parametre peut etre createur d'un objet metier de type <code>currentEntite</code>
     */
    private boolean peutEtreCreateur(Utilisateur utilisateur)
    {
        // With no entity type chosen, no user qualifies. For example, PLATEFORME, DISPOSITIF and
        // PROTOCOLE require a plateforme manager, while PROJET_DE_SAISIE falls through to the
        // experimentation manager check.
        if (currentEntite != null)
        {
            if ((currentEntite == Entite.PLATEFORME) || (currentEntite == Entite.DISPOSITIF)
                    || (currentEntite == Entite.PROTOCOLE))
            {
                return UtilisateurUtil.isGestionnairePlateforme(utilisateur, true);
            }
            return UtilisateurUtil.isGestionnaireExperimentation(utilisateur, true);
        }
        return false;
    }

    @Override
    public void setFocus()
    {
        // Every time the part takes focus, groupe1 is enabled only if a user is selected and
        // groupe2 only if an object is selected.
        setEnabledGroupe1(currentUser != null);
        // Also rechecks groupe2, since refreshDisplay may have cleared the object while the part
        // was unfocused.
        setEnabledGroupe2(currentObjetMetier != null);

    }

    @Override
    public void doSave(IProgressMonitor monitor)
    {
        // Nothing to do
    }

    @Override
    public void doSaveAs()
    {
        // Nothing to do
    }

    @Override
    public boolean isDirty()
    {
        // Always false, so the workbench never offers to save; model changes go through the
        // command stack instead.
        return false;
    }

    @Override
    public boolean isSaveAsAllowed()
    {
        return false;
    }

    /**
     * Resets the entity, object and creator choices but keeps currentUser, and the new-creator
     * combo keeps its previous input. The entity combo and object list are re-enabled, while the
     * creator combo and Confirmer are disabled.
     */
    private void refreshDisplay()
    {
        listViewer.setInput(null);
        currentEntite = null;
        currentObjetMetier = null;
        newUser = null;
        entiteComboViewer.setSelection(null);
        newUsersComboViewer.setSelection(null);
        setEnabledGroupe1(true);
        setEnabledGroupe2(false);
    }

    private void setInputListViewer(Entite entite)
    {
        // currentEntite is set before the candidate loop below, because peutEtreCreateur reads it
        // to filter the users.
        currentEntite = entite;
        currentObjetMetier = null;
        newUser = null;
        // With no user selected, only the entity and resets are recorded, and the list keeps
        // whatever input it had before.
        if (currentUser != null)
        {
            if (entite == Entite.PLATEFORME)
            {
                listViewer.setInput(UtilisateurUtil.getPlateformes(site, currentUser));
            }
            else if (entite == Entite.DISPOSITIF)
            {
                listViewer.setInput(UtilisateurUtil.getDispositifs(site, currentUser));
            }
            else if (entite == Entite.PROJET_DE_SAISIE)
            {
                listViewer.setInput(UtilisateurUtil.getProjetsDeSaisie(site, currentUser));
            }
            else if (entite == Entite.PROTOCOLE)
            {
                listViewer.setInput(UtilisateurUtil.getProtocoles(site, currentUser));
            }

            newUsers.clear();
            // Every user from the DAO is tested, so candidates can include users who own nothing;
            // the current owner is then removed from the list.
            for (Utilisateur utilisateur : site.getGestionUtilisateurDAO().getUtilisateurs())
            {
                if (peutEtreCreateur(utilisateur))
                {
                    newUsers.add(utilisateur);
                }
            }
            if (currentUser != null)
            {
                newUsers.remove(currentUser); // on retire l'utilisateur courant car l'objet métier est censé ne plus lui
                                              // être attribué
                newUsersComboViewer.setInput(newUsers);
            }
        }
    }

    /**
     * Applies the same enabled state to the entity combo and the object list.
     */
    private void setEnabledGroupe1(boolean b)
    {
        for (Control c : groupe1)
        {
            c.setEnabled(b);
        }
    }

    /**
     * Applies the same enabled state to the new-creator combo and the Confirmer button.
     */
    private void setEnabledGroupe2(boolean b)
    {
        for (Control c : groupe2)
        {
            c.setEnabled(b);
        }
    }

    /**
     * Shows the getNom value for the four business-object types, checked in the same order as in
     * the selection listener, and an empty string for any other element.
     */
    private class AdapterLabelProvider extends LabelProvider
    {
        @Override
        public String getText(Object element)
        {
            String res = "";
            if (element instanceof Protocole)
            {
                Protocole proto = (Protocole)element;
                res = proto.getNom();
            }
            else if (element instanceof ProjetDeSaisie)
            {
                ProjetDeSaisie projetSaisie = (ProjetDeSaisie)element;
                res = projetSaisie.getNom();
            }
            else if (element instanceof Plateforme)
            {
                Plateforme pf = (Plateforme)element;
                res = pf.getNom();
            }
            else if (element instanceof Dispositif)
            {
                Dispositif dispo = (Dispositif)element;
                res = dispo.getNom();
            }
            return res;
        }
    }

}
