package fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard;

import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Page diplayed within the wizard to import treatments in order to specify if user wants to add it to the bibliotheque of factors
 * 
 */
public class BibliothequeWizardPage extends WizardPage {

    public final static String ID = "page pour ajouter des facteurs dans la bibliotheque";
    private Table table;

    /**
     * The page is complete from the start, since choosing factors for the library is optional.
     */
    public BibliothequeWizardPage() {
        super(ID);
        setTitle("Import de facteurs dans la bibliothèque");
        setMessage("Vous pouvez si vous le désirez, importer un ou plusieurs facteurs dans la bibliothèque.");
        setErrorMessage(null);
        // terminer dès à présent
        this.setPageComplete(true);
    }

    public ImportTraitementsWizard getWizard() {
        return (ImportTraitementsWizard) super.getWizard();
    }

    public void createControl(Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);
        RowLayout layout = new RowLayout(SWT.VERTICAL);
        composite.setLayout(layout);
        this.setControl(composite);

        table = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        // Fixed 540 x 300 size for the check table inside the vertical RowLayout.
        table.setLayoutData(new RowData(540, 300));

        Label label = new Label(composite, SWT.NONE);
        label.setText("Sélectionner une ou plusieurs cases à cocher dans la liste ci-dessus.\nPour ajouter ses facteurs dans la bibliothèque.");
    }

    /**
     * Clears the table first, so a second parse replaces the rows instead of adding to them; a
     * null or empty list leaves it empty.
     */
    public void loadData(final List<Facteur> facteursImportes) {
        table.removeAll();
        if (facteursImportes == null || facteursImportes.isEmpty()) {
            return;
        }
        for (Facteur facteur : facteursImportes) {
            TableItem tableItem = new TableItem(table, SWT.NONE);
            // The Facteur is stored on the item so retrieve can return the same object rather than
            // matching names.
            tableItem.setData(facteur);
            tableItem.setText(facteur.getNom());
        }
    }

    /**
     * @return the {@link Facteur}s checked in the {@link Table} This method is calling
     *         by the main wizard when it will be finished
     */
    public List<Facteur> retrieveFacteursAAjouterALaBibliotheque() {
        // Only checked rows whose data is a Facteur are returned, in table order; the list is
        // empty if none are checked.
        TableItem[] tableauDeFacteurs = table.getItems();
        List<Facteur> facteursAAjouterALaBibliotheque = new ArrayList<Facteur>();
        for (TableItem tableItem : tableauDeFacteurs) {
            // on récupère le facteur dans les données de la table
            if (tableItem.getData() instanceof Facteur) {
                Facteur facteurChecked = (Facteur) tableItem.getData();
                Boolean coche = tableItem.getChecked();
                if (coche) {
                    facteursAAjouterALaBibliotheque.add(facteurChecked);
                }
            }
        }
        // liste des facteurs cochés
        return facteursAAjouterALaBibliotheque;
    }

}
