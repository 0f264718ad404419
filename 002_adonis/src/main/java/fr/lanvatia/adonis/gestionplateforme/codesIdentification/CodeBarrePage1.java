/*
 * A wizard page for choosing individuals. The user picks a platform in a read-only combo, and the
 * page then shows that platform's tree with checkboxes. Only individuals that carry a non-empty
 * identification code appear in the tree. Checking or unchecking a node changes its whole subtree
 * and adds or removes the visible individuals beneath it in a shared set. After each change the
 * count field and the page-complete flag are refreshed. Choosing another platform empties the set.
 * The wizard reads the set and the chosen platform through the two getters once the user presses
 * Finish.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.PlateformeStructuredContentProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CodeBarrePage1 extends WizardPage
{

    private static final String TITLE_PAGE =
            "Choisissez les individus à représenter";
    private static final String MSG_PAGE =
            "La génération de codes barres ne peut se faire qu'à partir d'individus possédant un code d'identification.";

    /**
     * Built in createControl and null until then. Its isDisplayable filter is also used by the
     * check listener, so the set only ever receives individuals that the tree can show.
     */
    private PlateformeStructuredContentProvider structuredContent;

    private Plateforme plateformeSelected = null;

    /**
     * Being a set, it never holds an individual twice, even when overlapping subtrees are checked
     * one after the other.
     */
    private final Set<Individu> individus = new HashSet<Individu> ();

    /**
     * Constructeur
     * 
     */
    protected CodeBarrePage1 (String pageName)
    {
        super (pageName);
        setTitle (TITLE_PAGE);
        setMessage (MSG_PAGE);
        // Finish stays disabled until the check listener has put at least one individual into the
        // set.
        setPageComplete (false);
    }

    /**
     * @return the plateformeSelected
     */
    public Plateforme getPlateformeSelected ()
    {
        return this.plateformeSelected;
    }

    /**
     * @return the individusSelected
     */
    public Set<Individu> getIndividusSelected ()
    {
        // Returns the live field rather than a copy, so a later platform change also empties the
        // set a caller already holds.
        return this.individus;
    }

    /**
     * Valide la page.
     */
    private void validate ()
    {
        // La page n'est terminée que si au moins un individu est sélectionné.
        if (getIndividusSelected () == null ||
                getIndividusSelected ().isEmpty ())
        {
            // An empty set leaves the page incomplete, and any error message already shown stays
            // in place.
            setPageComplete (false);
            return;
        }
        else
        {
            setPageComplete (true);
            // Clears any error message once at least one individual is selected.
            setErrorMessage (null);
            return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    public void createControl (Composite parent)
    {

        Composite container = new Composite (parent, SWT.NONE);
        // Three columns. The label takes one and the combo the other two; the tree and the spacer
        // each span all three; the count label spans two and its text field takes the last.
        GridLayout gridLayout = new GridLayout (3, false);
        gridLayout.marginTop = 20;
        gridLayout.marginBottom = 20;
        gridLayout.marginLeft = 20;
        gridLayout.marginRight = 20;
        container.setLayout (gridLayout);
        GridData gdLayout = new GridData (SWT.FILL, SWT.FILL, true, true, 1, 1);
        container.setLayoutData (gdLayout);

        this.structuredContent = new PlateformeStructuredContentProvider ()
        {

            @Override
            public boolean isDisplayable (Object obj)
            {
                // Hides only individuals whose code is null or empty. Every other kind of node
                // returns true, so the platform root and the intermediate levels remain visible as
                // the path down to the individuals.
                if (obj instanceof Individu)
                {
                    if (((Individu) obj).getIdRfidCodeBarre () != null &&
                            !((Individu) obj).getIdRfidCodeBarre ().isEmpty ())
                        return true;
                    return false;
                }
                return true;
            }

        };

        Label plateformeLabel = new Label (container, SWT.NONE);
        plateformeLabel.setText ("Plateforme :");

        final ComboViewer plateformeComboViewer =
                new ComboViewer (container, SWT.READ_ONLY);
        Combo plateformeCombo = plateformeComboViewer.getCombo ();
        plateformeCombo.setLayoutData (new GridData (GridData.FILL,
                                                     GridData.CENTER, false,
                                                     false, 2, 1));
        plateformeComboViewer.setLabelProvider (AdonisLabelProvider.getInstance ());
        plateformeComboViewer.setContentProvider (new ArrayContentProvider ());

        // The platform list is read once, when the controls are built, and is not refreshed
        // afterwards.
        Collection<Plateforme> listePlat =
                SiteDAO.remplirListe (
                        AbstractDAOFactory.getInstance ().getSiteDAO ().getPlateformeDAO ().getPlateformes (),
                        true);
        plateformeComboViewer.setInput (listePlat.toArray ());
        // Selecting this entry gives a non-Plateforme selection, which the listener below turns
        // into "no platform": the tree is disabled and emptied.
        plateformeComboViewer.add (new String ()); // ajout d'un element vide
                                                   // car la combo est readonly

        final CheckboxTreeViewer tree = new CheckboxTreeViewer (container);

        tree.setContentProvider (this.structuredContent);
        tree.setLabelProvider (AdonisLabelProvider.getInstance ());

        GridData treeGD = new GridData (SWT.FILL, SWT.FILL, true, true, 3, 1);
        treeGD.verticalIndent = 10;
        tree.getTree ().setLayoutData (treeGD);

        Composite glue2 = new Composite (container, SWT.NONE);
        GridData gdGlue2 =
                new GridData (SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdGlue2.heightHint = 10;
        glue2.setLayoutData (gdGlue2);

        Label nbCBLabel = new Label (container, SWT.NONE);
        nbCBLabel.setText ("Nombre de codes barres générés :");
        nbCBLabel.setLayoutData (new GridData (SWT.LEFT, SWT.CENTER, false,
                                               false, 2, 1));

        final Text nbCBTxt = new Text (container, SWT.BORDER | SWT.READ_ONLY);
        nbCBTxt.setLayoutData (new GridData (GridData.FILL, GridData.CENTER,
                                             false, false, 1, 1));
        // Shows the set's current size, which is 0 unless the set was filled earlier.
        nbCBTxt.setText (this.individus.size () + "");

        plateformeComboViewer.addSelectionChangedListener (new ISelectionChangedListener ()
        {

            @Override
            public void selectionChanged (SelectionChangedEvent event)
            {
                IStructuredSelection selection =
                        (IStructuredSelection) plateformeComboViewer.getSelection ();

                // A Plateforme becomes the single root of the tree. Any other selection, such as
                // the empty string entry, clears the platform and disables the tree.
                if (selection != null &&
                        selection.getFirstElement () instanceof Plateforme)
                {

                    CodeBarrePage1.this.plateformeSelected =
                            (Plateforme) selection.getFirstElement ();
                    tree.getTree ().setEnabled (true);
                    tree.setInput (new Object[]{CodeBarrePage1.this.plateformeSelected});

                }
                else
                {
                    CodeBarrePage1.this.plateformeSelected = null;
                    tree.getTree ().setEnabled (false);
                    tree.setInput (null);
                }

                // Any selection change empties the set, even picking the same platform again,
                // because the tree input is replaced and every check mark is lost. The count and
                // the page completeness are then recalculated.
                CodeBarrePage1.this.individus.clear ();
                nbCBTxt.setText (CodeBarrePage1.this.individus.size () + "");
                validate ();
            }
        });

        tree.addCheckStateListener (new ICheckStateListener ()
        {

            @Override
            public void checkStateChanged (CheckStateChangedEvent event)
            {
                // The new check state is pushed to the whole subtree in the view. A Parcours then
                // starts from the checked element and calls parcoursIndividu for each individual
                // it reaches, and only those passing isDisplayable go into the set.
                if (event.getChecked ())
                {
                    tree.setSubtreeChecked (event.getElement (), true);
                    Parcours parcours = new Parcours ()
                    {

                        @Override
                        public void parcoursIndividu (Individu ind)
                        {
                            if (CodeBarrePage1.this.structuredContent.isDisplayable (ind))
                            {
                                CodeBarrePage1.this.individus.add (ind);
                            }
                        }
                    };
                    parcours.setAscendant (false);
                    parcours.parcours ((ObjetMetier) event.getElement ());
                }
                else
                {
                    // This mirrors the checked branch. Unchecking a parent also removes
                    // individuals that were checked on their own earlier, because the whole
                    // subtree is walked.
                    tree.setSubtreeChecked (event.getElement (), false);
                    Parcours parcours = new Parcours ()
                    {

                        @Override
                        public void parcoursIndividu (Individu ind)
                        {
                            if (CodeBarrePage1.this.structuredContent.isDisplayable (ind))
                            {
                                CodeBarrePage1.this.individus.remove (ind);
                            }
                        }
                    };
                    parcours.setAscendant (false);
                    parcours.parcours ((ObjetMetier) event.getElement ());
                }

                // For example, suppose a node has three coded individuals and the set already
                // holds two of them and nothing else. Checking the node takes the count from 2 to
                // 3.
                nbCBTxt.setText (CodeBarrePage1.this.individus.size () + "");
                validate ();
            }
        });

        // The page starts incomplete again each time the controls are built.
        setPageComplete (false);
        setControl (container);

    }

}
