package fr.lanvatia.adonis.gestionplateforme.dispositif.controle;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifCreator;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.PositionnementGraphiqueDialog;
import fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage.AlgorithmeSansTirage;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Shell;

/**
 * Service de gestion du service de dispositif
 * 
 */
public final class DispositifManager extends DispositifCreator {

    /**
     * @see DispositifCreator#creerDispositif(String, Utilisateur, Date, Protocole, Set, String, Algorithme, boolean,
     *      TypeSpatialisation)
     */
    public Dispositif creerDispositif(String nom, Utilisateur createur, Date dateCreation, Protocole protocole, Set<Utilisateur> gestionnaires, String commentaires,
            Algorithme iAlgorithmePlugin, boolean puSurfacique, TypeSpatialisation typeSpatialisation) {

        // Missing mandatory input yields null rather than an exception; an empty manager set
        // counts as missing, while a null spatialisation type or comment is accepted.
        if (nom == null || nom.trim().isEmpty() || createur == null || dateCreation == null || protocole == null || gestionnaires == null || gestionnaires.size() == 0
                || iAlgorithmePlugin == null) {
            return null;
        }

        Dispositif newDispositif = PlateformeFactory.eINSTANCE.createDispositif();
        newDispositif.setNom(nom);
        newDispositif.setCreateur(createur);
        newDispositif.setDateCreation(dateCreation);
        newDispositif.getGestionnaires().addAll(gestionnaires);
        newDispositif.setCommentaire(commentaires);

        // ajout du type de spatialisation
        newDispositif.setSpatialisation(typeSpatialisation);

        newDispositif.setPuSurfacique(puSurfacique);

        // on renseigne le protocole associe au dispositif a creer
        newDispositif.setProtocoles(protocole);
        // The protocol name is recorded as the source of the device.
        newDispositif.setSource(protocole.getNom());
        newDispositif.setPuSurfacique(puSurfacique);

        // on crée le dispositif a partir de sa structure experimentale

        // creation d'une copie de la liste des blocs pour ne pas ecraser la structure experimentale du protocole

        List<Bloc> blocs = new ArrayList<Bloc>(protocole.getStructureInitiale());
        // The copy keeps the protocol's initial structure list unchanged while the device is
        // populated from it; the flag tells population whether the algorithm is the no-draw one.
        peuplerDispositif(newDispositif, iAlgorithmePlugin instanceof AlgorithmeSansTirage, blocs);

        // peuplement dispositif des parcelles unitaires dans le cas d'un type au bureau
        if (typeSpatialisation == TypeSpatialisation.BUREAU) {

            // Individuals are only generated for the desk spatialisation type.
            peuplerPUs(newDispositif);
        }
        newDispositif.setEtat(EtatDispositif.CREE);
        // remise des numeros
       
            IdGeneratorService.recalculeNumeros(newDispositif);
       
           
        
        // Numbers are recomputed after population so every created element has its number set
        // before the device is returned.
        return newDispositif;
    }

    /**
     * Place le dispositif dans la plateforme ou le place dans la plateforme temporaire des dispositifs non affectes. Si
     * la plateforme contient d'autres dispositifs et que le dispositif est spatialise, demande son positionnement
     * graphique
     * 
     * @param shell
     *            fenetre parente de la boite de positionnement
     * @param dispositif
     *            dispositif a placer
     * @param plateforme
     *            plateforme cible, ou null pour les dispositifs non affectes
     * @return le dispositif place, ou null si le positionnement a ete annule
     */
    public synchronized Dispositif attachToModel(Shell shell, Dispositif dispositif, Plateforme plateforme) {
        Dispositif result = null;
        if (dispositif != null) {
            if (plateforme == null) {

                // A null plateforme means the device goes into the unassigned pool; it is added
                // before numbering, so the scan below also sees it.
                IPlateformeDAO dao = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
                dao.ajouteDispositifNonAffectes(dispositif);
                // calcul de sla valeur du numero max
                // generation du numero du dispositif
                int numero = 1;
                // Number is one above the highest in the pool, e.g. existing 1, 4 and the new
                // device at 0 give 5; an empty pool gives 1.
                for (Dispositif dispo : dao.getDispositifNonAffectes()) {
                    if (dispo.getNumero() >= numero) {
                        numero = dispo.getNumero() + 1;
                    }
                }
                dispositif.setNumero(numero);
                result = dispositif;

            } else {
                plateforme.getDispositifs().add(dispositif);
                dispositif.setNumero(IdGeneratorService.getNextIdForDispositif(plateforme));
                result = dispositif;

                // Positioning is asked only when another device already shares the plateforme and
                // this one is spatialised.
                if (plateforme.getDispositifs().size() > 1 && DispositifUtil.isSpatialized(dispositif)) {
                    // on prend l'occasion de faire positionner les dispo
                    PositionnementGraphiqueDialog dlg = new PositionnementGraphiqueDialog(shell, plateforme, dispositif);
                    boolean pos = dlg.open();
                    if (!pos) {
                        // Cancelling undoes the addition, but the number already assigned stays on
                        // the device object.
                        plateforme.getDispositifs().remove(dispositif);
                        result = null;
                    }
                }

            }

        }
        return result;
    }

    /**
     * Cree les individus des parcelles unitaires individuelles du dispositif
     * 
     * @param newDispositif
     *            dispositif a peupler
     */
    private void peuplerPUs(Dispositif newDispositif) {
        // creation de la date unique a donner aux differents individus
        Date currentDate = Calendar.getInstance().getTime();
        // il faut trier les pu, de bas en haut et de gauche a droite

        final List<PuIndividuel> parcelles = new ArrayList<PuIndividuel>();
        // Insertion keeps the list ordered: a unit goes before the first sorted unit that is
        // neither further right nor higher, otherwise at the end.
        Parcours parcours = new Parcours() {
            @Override
            public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
                if (pu instanceof PuIndividuel) {
                    // insertion avant la premiere pu deja triee situee ni plus a droite ni plus haut

                    for (PuIndividuel trie : parcelles) {
                        if (pu.getX() <= trie.getX() && pu.getY() <= trie.getY()) {
                            parcelles.add(parcelles.indexOf(trie), (PuIndividuel) pu);
                            return;
                        }
                    }
                    parcelles.add((PuIndividuel) pu);
                }
            }
        };
        // The traversal is run with ascending mode off.
        parcours.setAscendant(false);
        // parcours du dispositif
        parcours.parcours(newDispositif);
        // initialisation du numero d'individu
        int numInd = 1;
        int i = 0;
        int x = 1;
        int y = 1;
        int xdeb = 1;
        int ydeb = 1;
        // Individual numbers run on across all units in sorted order, starting at 1, and all share
        // one appearance date.
        for (i = 0; i < parcelles.size(); i++) {
            PuIndividuel parcelle = parcelles.get(i);
            int nbIndParPU = parcelle.getNbIndividus();
            int longueurPU = parcelle.getNbIndividusParLigne();
            // la largeur est donnee par la partie entiere par exces du resultat de la division du nombre d'individu par la longueur i.e. par le nombre d'individus par rang

            int nbRangsParPU = (int) Math.ceil((double) parcelle.getNbIndividus() / parcelle.getNbIndividusParLigne());
            // calcul des coordonnees de la premiere case a partir des coordonnees de la PU

            xdeb = (parcelle.getX() - 1) * longueurPU + 1;
            // Example: 5 individuals at 2 per line give ceil(5/2)=3 rows; a unit at X=2, Y=3
            // starts at x=(2-1)*2+1=3, y=(3-1)*3+1=7.
            ydeb = (parcelle.getY() - 1) * nbRangsParPU + 1;
            x = xdeb;
            y = ydeb;
            // ajout des individus a partir de la premiere case et on va s'arreter des qu'on a fini d'ajouter les individus positionnes

            // cas "bureau" donc les parcelles occupent 1m2

            int nbInd = 0;
            // A zero row count would never advance, so the loop is skipped; a zero individual
            // count also creates nothing.
            while (!(nbRangsParPU == 0) && nbInd < nbIndParPU) {
                // ajout des cases d'un range de la parcelle
                for (int iy = 0; iy < nbRangsParPU; iy++) {
                    Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
                    individu.setX(x);
                    individu.setY(y);
                    individu.setNumero(numInd);
                    individu.setDateApparition(currentDate);
                    numInd++;
                    parcelles.get(i).getIndividus().add(individu);
                    // on met a jour les coords
                    nbInd++;
                    y++;
                    if (nbInd >= nbIndParPU) {
                        break;
                    }
                }
                // changement de range
                x++;
                // Each column fills y from ydeb upward for nbRangsParPU cells, then x moves right
                // and y restarts.
                y = ydeb;
            }
        }

    }

}
