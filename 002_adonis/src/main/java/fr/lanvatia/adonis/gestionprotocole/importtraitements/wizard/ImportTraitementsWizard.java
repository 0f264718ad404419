package fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.gestionprotocole.GestionProtocoleActivator;
import fr.lanvatia.adonis.gestionprotocole.creation.GestionProtocolePage5;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.builder.ImportTraitementImpl;
import fr.lanvatia.adonis.gestionprotocole.util.FacteurUtil;
import fr.lanvatia.adonis.gestionprotocole.util.TraitementsUtil;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * 
 * Assistant d'import de traitements à partir d'un fichier csv.
 * Cet import va être réalisé au cas par cas (c'est à dire pour chaque ligne, créer les facteurs, les modalités, le
 * traitement)
 */
public class ImportTraitementsWizard extends ImportWizard {

    private final static String ERROR_IMPORT_DESC = "Une erreur est survenue lors du traitement du fichier";

    private static final String ERROR_IMPORT = "Erreur lors de l'import";

    private static final String TITLE = "Import de protocole";

    // l'algorithme de tirage du protocole importé
    private String algorythm;

    /** Liste des facteurs que l'utilisateur a sélectionnés afin de les ajouter à la bibliothèque. */
    private List<Facteur> facteursSelectionnesAAjouterALaBibliotheque;

    /**
     * Pages run in this order after the import pages: library selection, then protocol management.
     */
    public ImportTraitementsWizard(final SetColonnesRef listColonneReferences, final ICreationObjetImport creationObjetImport) {
        super(listColonneReferences, creationObjetImport);
        this.setNeedsProgressMonitor(true);
        this.setWindowTitle(TITLE);
        pagesAfter = new ArrayList<>();
        pagesAfter.add(new BibliothequeWizardPage());
        // on ajoute une page de gestion du protocole importé à la fin de l'assistant
        pagesAfter.add(new GestionProtocolePage5(null));
    }

    // l'objet de création de l'import est un ImportTraitementImpl
    private ImportTraitementImpl getCreationObjetImport() {
        // The cast fails unless the import was built with an ImportTraitementImpl.
        return (ImportTraitementImpl) this.getImportCsv().getCreationObjetImport();
    }

    public void parseCSV(final BibliothequeWizardPage bibliothequeWizardPage) {
        // declenche le parsing du fichier avec suivi de progression
        try {
            // run(false, false, ...) runs in the UI thread and cannot be cancelled, which lets
            // loadData and the MessageDialog touch widgets directly.
            this.getContainer().run(false, false, new IRunnableWithProgress() {

                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    try {
                        // On récupère les facteurs importés.
                        ImportTraitementsWizard.this.getImportCsv().parseFichier(false, monitor);
                        // The factors are read after parsing, so the page lists exactly the
                        // factors built from the mapped columns.
                        List<Facteur> facteursImportes = ImportTraitementsWizard.this.getCreationObjetImport().getFacteurs();
                        bibliothequeWizardPage.loadData(facteursImportes);
                    } catch (IOException e) {
                        String message = "Erreur lors du parsing du fichier CSV " + ImportTraitementsWizard.this.getImportCsv().getPathFichier();
                        GestionProtocoleActivator.getLogger().logError(message, e);
                        MessageDialog msgDial = new MessageDialog(
                                ImportTraitementsWizard.this.getShell(),
                                ImportTraitementsWizard.ERROR_IMPORT,
                                null,
                                ImportTraitementsWizard.ERROR_IMPORT_DESC,
                                MessageDialog.ERROR,
                                new String[] { "OK" }, 0);
                        msgDial.open();
                    }
                }
            });
        } catch (InvocationTargetException e) {
            GestionProtocoleActivator.getLogger().logError(e);
        } catch (InterruptedException e) {
            GestionProtocoleActivator.getLogger().logError(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {

        // Récupère les facteurs sélectionnés pour la bibliothèque
        BibliothequeWizardPage page = (BibliothequeWizardPage) getPage(BibliothequeWizardPage.ID);
        // Read before the loop so the selection is kept even if the rename dialog is cancelled.
        facteursSelectionnesAAjouterALaBibliotheque = page.retrieveFacteursAAjouterALaBibliotheque();
        final ArrayList<Facteur> facteursMappesParLUtisateurAPartirDuFichierCSV = this.getCreationObjetImport().getFacteurs();

        // Every imported factor is looked at, but only the ones checked for the library are compared
        // with the library names.
        for (final Facteur facteurSelectionne : facteursMappesParLUtisateurAPartirDuFichierCSV) {
            // Si un facteur sélectionné existe déjà dans la bibliothèque
            if (FacteurUtil.isNomFacteurExistInBiblio(facteurSelectionne.getNom())
                    && !facteursMappesParLUtisateurAPartirDuFichierCSV.isEmpty()
                    && FacteurUtil.isNomFacteurExist(facteurSelectionne.getNom(), facteursSelectionnesAAjouterALaBibliotheque)) {

                // Crée la boite de dialogue
                ModifierNomFacteurDialog dialog = new ModifierNomFacteurDialog(this.getShell());
                dialog.setAncienNomFacteur(facteurSelectionne.getNom());

                // Ouvre le dialogue
                int result = dialog.open();
                // Any result other than OK (0) cancels finishing and keeps the wizard open.
                if (result != 0) {
                    return false;
                }
                // After a rename the whole check starts again through recursion, so a new name
                // that also exists in the library brings the dialog up again.
                facteurSelectionne.setNom(dialog.getNouveauNomFacteur());

                // Relance le contrôle avec le nom modifié
                return performFinish();
            }
        }
        return true;
    }

    public List<Facteur> attachFactorsToBibliotheque() {
        // Null or empty if performFinish was not reached or nothing was checked; then the library
        // is unchanged.
        final List<Facteur> collectionDefacteurs = facteursSelectionnesAAjouterALaBibliotheque;
        if (collectionDefacteurs != null && !collectionDefacteurs.isEmpty()) {
            // On doit ajouter des copies et non des références aux facteurs qui ont déjà été ajoutés au protocole
            AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getFacteurs()
                    .addAll(EcoreUtil.copyAll(collectionDefacteurs));
        }
        return facteursSelectionnesAAjouterALaBibliotheque;
    }

    /**
     * Attache un Protocole au modèle de données (via le IPlateformeDAO)
     * NB : Construit les traitements à partir du résultat du parsing du fichier
     * @return le Protocole construit
     */
    public Protocole attachProtocoleToModel() {
        // Création du protocole
        Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();

        // Initialisation de la date de création
        protocole.setDateCreation(new Date());

        // Initialisation du créateur
        protocole.setCreateur(UtilisateurCourant.getInstance());

        // Ajoute les droits au protocole créé
        UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), protocole, TypeAction.VISUALISER);
        // The current user gets both view and edit rights on the new protocol.
        UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), protocole, TypeAction.EDITER);

        // Initialise le nom du protocole importé à partir de la date du protocole importé
        protocole.setNom("Import_fait_le_" + protocole.getDateCreation());

        // Initialise les objectifs du protocole importé
        protocole.setObjectifs("Objectifs à définir après l'import.");

        // Attache un commentaire
        protocole.setCommentaire("Protocole importé à partir du fichier " + this.getImportCsv().getPathFichier());

        // An algorithm that is null or empty is stored as the text "Pas défini.".
        if (StringUtil.isNullOrEmpty(algorythm)) {
            protocole.setAlgorithmeTirage("Pas défini.");
        } else {
            protocole.setAlgorithmeTirage(algorythm);
        }

        // maintient l'ordre des modalités parmi les traitements du protocele à importer
        List<List<Modalite>> list = new ArrayList<List<Modalite>>();

        // ajoute les facteurs
        protocole.getFacteurs().addAll(this.getCreationObjetImport().getFacteurs());

        // construit la liste des modalités de chaque facteur
        for (Facteur f : protocole.getFacteurs()) {
            // One list per factor, in protocol factor order; TraitementsUtil relies on this order
            // matching the factor order.
            List<Modalite> arrayList = new ArrayList<Modalite>();
            list.add(arrayList);
            for (Modalite mod : f.getModalites()) {
                arrayList.add(mod);
            }
        }

        // ajoute les traitements
        protocole.getTraitements().addAll(TraitementsUtil.getTraitements(list, this.getCreationObjetImport().getTraitements()));

        // ajoute le protocole au modèle de données
        IPlateformeDAO site = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
        // The protocol is added to the platform DAO only after its factors and treatments are
        // filled in.
        site.ajouteProtocole(protocole);

        return protocole;
    }

    public void setAlgorythm(String algorythm) {
        this.algorythm = algorythm;
    }

}
