package fr.lanvatia.adonis.gestionprotocole.importtraitements.builder;

import fr.lanvatia.adonis.gestionprotocole.importtraitements.TraitementsColonnesRefs;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Observable;

/**
 * Builds factors, modalities and treatments row by row during parsing; observers receive each new
 * Facteur as it is created.
 */
public class ImportTraitementImpl extends Observable implements ICreationObjetImport {

    private ImportCsv importCsv;

    /** Liste des facteurs des traitements importes */
    private ArrayList<Facteur> facteurs;

    /** Liste des modalités des traitements importés. */
    private final ArrayList<Modalite> modalites = new ArrayList<Modalite>();

    /** Liste des traitements importés. */
    private final ArrayList<Traitement> traitements = new ArrayList<Traitement>();
    /**
     * Counts the rows passed to construire; prepare does not reset it, so the generated short
     * names keep rising across a second parse.
     */
    private int indiceNomCourGenere;

    @Override
    public void construire(final Map<String, String> row, int ligne) {

        try {
            // Incremented before any work, so a row that fails still consumes a number: the third
            // row gets "3" even if the second one failed.
            indiceNomCourGenere++;

            // Initialisation des facteurs : on prend les facteurs du 1er traitement importé pour les faire serir de
            // template pour les autres traitements.
            if (facteurs == null) {
                // The factor names are the CSV column headers mapped to FACTEUR1..3, read once on
                // the first row; addFacteur runs in order 1, 2, 3, which fixes the indexes
                // buildModalite uses.
                this.facteurs = new ArrayList<Facteur>();
                String facteurName1 = importCsv.getMapColRefToColFile().get(TraitementsColonnesRefs.FACTEUR1);
                String facteurName2 = importCsv.getMapColRefToColFile().get(TraitementsColonnesRefs.FACTEUR2);
                String facteurName3 = importCsv.getMapColRefToColFile().get(TraitementsColonnesRefs.FACTEUR3);

                if (facteurName1 != null) {
                    this.addFacteur(facteurName1);
                }
                if (facteurName2 != null) {
                    this.addFacteur(facteurName2);
                }
                if (facteurName3 != null) {
                    this.addFacteur(facteurName3);
                }
            }

            // Récupération des modalités courantes et ajout aux listes correspondantes
            modalites.clear();
            // Each index counts the mapped factor columns before it, matching the order in which
            // the factors were added.
            this.buildModalite(row, TraitementsColonnesRefs.FACTEUR1, TraitementsColonnesRefs.FACTEUR1_IDENTIFIANT,
                    TraitementsColonnesRefs.FACTEUR1_NOM_COURT, this.indexFacteur());
            this.buildModalite(row, TraitementsColonnesRefs.FACTEUR2, TraitementsColonnesRefs.FACTEUR2_IDENTIFIANT,
                    TraitementsColonnesRefs.FACTEUR2_NOM_COURT, this.indexFacteur(TraitementsColonnesRefs.FACTEUR1));
            this.buildModalite(row, TraitementsColonnesRefs.FACTEUR3, TraitementsColonnesRefs.FACTEUR3_IDENTIFIANT,
                    TraitementsColonnesRefs.FACTEUR3_NOM_COURT,
                    this.indexFacteur(TraitementsColonnesRefs.FACTEUR1, TraitementsColonnesRefs.FACTEUR2));

            // ajoute les nouvelles modalités au traitement à ajouter
            Traitement trait = ProtocoleFactory.eINSTANCE.createTraitement();
            // modalites is cleared before each row, so it holds only the current row's
            // combination, in factor order.
            trait.getCombinaisons().addAll(modalites);

            // Initialisation du nom court du traitement à importer
            if (row.get(TraitementsColonnesRefs.TRAITEMENT_NOM_COURT) != null) {
                trait.setNomCourt(String.valueOf(row.get(TraitementsColonnesRefs.TRAITEMENT_NOM_COURT)));
            }

            // Initialisation du nom long du traitement à importer
            trait.setNom(String.valueOf(row.get(TraitementsColonnesRefs.TRAITEMENT_NOM_LONG)));
            // Throws NumberFormatException on an empty or non-numeric value; only
            // ControleImportTraitementException is caught below.
            trait.setNbRepetitions(Integer.parseInt(row.get(TraitementsColonnesRefs.NB_REPETITIONS)));

            // Si le nom court n'a pas été initialisé
            if (trait.getNomCourt() == null || trait.getNomCourt().isEmpty()) {
                // Example: the 5th row parsed, with no short name, gets "5".
                trait.setNomCourt(indiceNomCourGenere + ""); // par défaut le nom court est égal au numero de ligne du
                                                             // traitement dans le fichier
            }

            // Ajout du traitement à la liste des traitements importés
            traitements.add(trait);

        } catch (ControleImportTraitementException e) {
            // hasChanged only reads the flag, so notifyObservers fires here only if the flag is
            // still set from an earlier setChanged.
            this.hasChanged();
            this.notifyObservers(facteurs);
        }
    }

    private int indexFacteur(final String... refsPrecedentes) {
        int index = 0;
        for (String ref : refsPrecedentes) {
            if (importCsv.getMapColRefToColFile().get(ref) != null) {
                index++;
            }
        }
        return index;
    }

    /**
     * The anonymous builder reads the row lazily; the column ids are the logical references, so
     * the row map must be keyed by them.
     */
    private void buildModalite(final Map<String, String> row, final String facteurColonnesRefs,
            final String facteurIdentifiantColonnesRefs, final String facteurNomCourtColonnesRefs, final int facteurIndex)
            throws ControleImportTraitementException {
        this.addModalite(new ModaliteDataBuilder() {
            @Override
            public String getModaliteValeur() {
                return row.get(facteurColonnesRefs);
            }

            @Override
            public String getModaliteNomCourt() {
                return row.get(facteurNomCourtColonnesRefs);
            }

            @Override
            public String getModaliteIdentifiant() {
                return row.get(facteurIdentifiantColonnesRefs);
            }

            @Override
            public Facteur getFacteur() {
                // May throw IndexOutOfBoundsException or give another factor if this factor's
                // column was not mapped, unless that row's value is null.
                return facteurs.get(facteurIndex);
            }
        });
    }

    private void addModalite(final ModaliteDataBuilder modaliteDataBuilder) throws ControleImportTraitementException {

        String modaliteValeur = modaliteDataBuilder.getModaliteValeur();
        // A null value skips the factor for this row, so the treatment gets fewer modalities than
        // there are factors.
        if (modaliteValeur != null) {
            modaliteValeur = modaliteValeur.trim();

            // Gestion de la nouvelle modalité
            final Modalite modalite = this.addModalite(modaliteDataBuilder.getFacteur(), modaliteValeur);

            // Attribution des éventuels nouveaux identifiant et nom court de la modalité
            String modaliteIdentifiant = modaliteDataBuilder.getModaliteIdentifiant();
            // The identifier and short name overwrite those of a shared modality, so the last row
            // that gives one wins.
            if (modaliteIdentifiant != null) {
                modaliteIdentifiant = modaliteIdentifiant.trim();
                // Et rajoute l'identifiant à la modalité
                modalite.setIdentifiant(modaliteIdentifiant);
            }
            String modaliteNomCourt = modaliteDataBuilder.getModaliteNomCourt();
            if (modaliteNomCourt != null) {
                modaliteNomCourt = modaliteNomCourt.trim();
                // Et rajoute le nom court à la modalité
                modalite.setNomCourt(modaliteNomCourt);
            }
        }
    }

    public void rattacheToModel() {
    }

    /** {@inheritDoc} */
    @Override
    public void setImportCsv(ImportCsv importCsv) {
        this.importCsv = importCsv;
    }

    /** {@inheritDoc} */
    @Override
    public void prepare() {
        // Resets state before a new parse; facteurs = null makes the next construire rebuild the
        // factors from the column mapping.
        traitements.clear();
        facteurs = null;
    }

    /** {@inheritDoc} */
    @Override
    public String validate(Collection<String> selectedColumns) {
        return null;
    }

    private void addFacteur(String name) {

        // Define the facteur to add
        Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
        facteur.setNom(name);
        this.facteurs.add(facteur);
        this.setChanged();
        this.notifyObservers(facteur);
    }

    /**
     * Reuses an existing modality of the factor when the value matches, so rows that repeat a
     * level share one Modalite object.
     */
    private Modalite addModalite(final Facteur f, final String modValue) throws ControleImportTraitementException {

        // Define the modalite to add
        Modalite mod = getModaliteExist(f, modValue);
        if (mod == null) {
            mod = ProtocoleFactory.eINSTANCE.createModalite();
            mod.setValeur(modValue);
            f.getModalites().add(mod);
            modalites.add(mod);
        } else {
            modalites.add(mod);
        }
        return mod;
    }

    private Modalite getModaliteExist(final Facteur f, final String modValue) {
        // Recherche une modalité de même valeur (sans tenir compte de la casse) parmi celles du facteur
        if (f != null && f.getModalites() != null && !modValue.equalsIgnoreCase("")) {
            for (Modalite m : f.getModalites()) {
                // Matching ignores case: "Azote" and "azote" become one modality, keeping the
                // first spelling.
                if (m.getValeur().equalsIgnoreCase(modValue)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Returns null before the first row is parsed or after prepare.
     */
    public ArrayList<Facteur> getFacteurs() {
        return facteurs;
    }

    public ArrayList<Traitement> getTraitements() {
        return traitements;
    }

    /**
     * Fournit les données d'une modalité (valeur, identifiant, nom court et facteur) lues dans une ligne du
     * fichier d'import.
     */
    interface ModaliteDataBuilder {

        String getModaliteValeur();

        String getModaliteIdentifiant();

        String getModaliteNomCourt();

        Facteur getFacteur();
    }

}
