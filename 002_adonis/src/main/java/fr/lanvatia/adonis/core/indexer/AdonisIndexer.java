/*
 * Collects the model objects of one or more dispositifs into per-type sets, so other code can look
 * objects up by type, by grid position, or by the unit level that a Saisie's variables target.
 * Construction does all the work. The Collection and Plateforme constructors walk dispositifs,
 * blocs, sous-blocs, parcelles and individus by hand, and also gather ZHE, traitements and the
 * individus' x and y values. The Iterable constructor instead hands the walk to a Parcours whose
 * callbacks fill only the dispositif, bloc, sous-bloc, parcelle and individu sets. The getters
 * return the sets themselves, not copies, and the position lookups scan those sets one element at
 * a time.
 */
package fr.lanvatia.adonis.core.indexer;

import fr.lanvatia.adonis.core.comparator.ObjetMetierComparator;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdonisIndexer {

  private final Set<Dispositif> setDispositif = new HashSet<Dispositif>();
  private final Set<Bloc> setBloc = new HashSet<Bloc>();
  private final Set<SousBloc> setSousBloc = new HashSet<SousBloc>();
  private final Set<ParcelleUnitaire> setPU = new HashSet<ParcelleUnitaire>();
  private final Set<Individu> setIndividu = new HashSet<Individu>();
  private final Set<Traitement> setTraitement = new HashSet<Traitement>();
  /**
   * These hold the distinct y and x coordinates of indexed individus and are filled only by
   * indexIndividu.
   */
  private final Set<Integer> setY = new HashSet<Integer>();
  private final Set<Integer> setX = new HashSet<Integer>();
  private final Set<ZheAvecEpaisseur> setZhe = new HashSet<ZheAvecEpaisseur>();
  /**
   * Takes the isPuSurfacique value of the last dispositif visited, so when several dispositifs are
   * indexed only the last one's setting remains; it is false when none is indexed.
   */
  private boolean isSurfacique;

  public boolean isSurfacique() {
    return isSurfacique;
  }

  /**
   * Permet de recuperer un individu se trouvant a la position donné
   * @param x numéro de ligne
   * @param y numero de colonne
   * @return l'individu ou null
   */
  public Individu getIndividu(int x, int y) {
    // Linear scan: if several individus share a position, whichever one the HashSet yields first
    // is returned.
    for (Individu ind : setIndividu) {
      if (ind.getX() == x && ind.getY() == y) {
        return ind;
      }
    }
    return null;
  }

  /**
   * Permet de recuperer une PU se trouvant à la position donné
   * @param x ligne
   * @param y colonne
   * @return la PU ou null
   */
  public ParcelleUnitaire getPuSufacique(int x, int y) {
    // Matches any indexed parcelle by position, whatever the value of isSurfacique.
    for (ParcelleUnitaire pu : setPU) {
      if (pu.getX() == x && pu.getY() == y) {
        return pu;
      }
    }
    return null;
  }

  /**
   * Permet de recuperer une ZHE se trouvant a la position donnée
   * @param x numero de ligne
   * @param y numero de colonne
   * @return la ZHE ou null
   */
  public ZheAvecEpaisseur getZHE(int x, int y) {
    for (ZheAvecEpaisseur zhe : setZhe) {
      if (zhe.getX() == x && zhe.getY() == y) {
        return zhe;
      }
    }
    return null;
  }

  /**
   * Permet de savoir si aucun individu ni aucune ZHE ne se trouve aux x y
   * @param x numero de ligne
   * @param y numero de colonne
   * @return true si l'emplacement est libre
   */
  public boolean isEmplacementLibre(int x, int y) {
    // Parcelles are not checked, so a position held only by a parcelle counts as free.
    if (getIndividu(x, y) == null && getZHE(x, y) == null) {
      return true;
    }
    return false;
  }

  /**
   * Ne Lance que l'indexeur des dispositifs avec tous leur enfants 
   * @param listDispo liste de dispositif à parcourir 
   */
  public AdonisIndexer(Collection<Dispositif> listDispo) {
    // Besides the dispositifs, this also gathers the ZHE of each dispositif and of every bloc,
    // sous-bloc and parcelle below it, plus traitements and individu coordinates.
    initIndexerDispos(listDispo);
  }

  /**
   * Initialise l'indexeur avec les dispositifs de la plateforme + les zhe lui appartenant
   * @param plateforme
   */
  public AdonisIndexer(Plateforme plateforme) {
    this.initIndexerDispos(plateforme.getDispositifs());
    // ZHE attached to the plateforme itself are added on top of those collected from its
    // dispositifs and their descendants.
    if (plateforme.getZheAvecEpaisseurs().size() > 0) {
      this.setZhe.addAll(plateforme.getZheAvecEpaisseurs());
    }
  }

  /**
   * Indexe les objets metier donnes a l'aide d'un parcours
   * @param objets
   */
  public AdonisIndexer(Iterable<ObjetMetier> objets) {
    // Anonymous traversal whose callbacks store each visited object in the enclosing indexer's
    // sets; this path gathers no ZHE, traitement or coordinate.
    Parcours parcours = new Parcours() {

      @Override
      public void parcoursDispositif(Dispositif disp) {
        // As in initIndexerDispos, the last dispositif visited decides isSurfacique.
        AdonisIndexer.this.isSurfacique = disp.isPuSurfacique();
        AdonisIndexer.this.setDispositif.add(disp);
      };

      @Override
      public void parcoursBloc(Bloc b) {
        AdonisIndexer.this.setBloc.add(b);
      };

      @Override
      public void parcoursSousBloc(SousBloc sb) {
        AdonisIndexer.this.setSousBloc.add(sb);
      };

      @Override
      public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
        AdonisIndexer.this.setPU.add(pu);
      };

      @Override
      public void parcoursIndividu(Individu ind) {
        AdonisIndexer.this.setIndividu.add(ind);
      };
    };
    parcours.setAscendant(true);

    // Every objet is walked with the same Parcours, and because the targets are sets, an object
    // reached from several roots is stored once.
    for (ObjetMetier objMetier : objets) {
      parcours.parcours(objMetier);
    }
  }

  private void initIndexerDispos(Collection<Dispositif> listDispo) {
    List<Dispositif> dispos = new ArrayList<Dispositif>();
    for (Dispositif d : listDispo) {
      this.isSurfacique = d.isPuSurfacique();
      indexBloc(d);
      if (d.getZheAvecEpaisseurs().size() > 0) {
        this.setZhe.addAll(d.getZheAvecEpaisseurs());
      }
    }
    dispos.addAll(listDispo);
    Collections.sort(dispos, new ObjetMetierComparator());
    setDispositif.addAll(dispos);
  }

  /**
   * Joins the index sets for every unit level that at least one variable of the saisie targets. A
   * level targeted by several variables is added once, and a null saisie gives an empty set.
   */
  public Set<ObjetMetier> getObjetMetierWithVariables(Saisie saisie) {
    final Set<ObjetMetier> setObjMetier = new HashSet<ObjetMetier>();
    if (saisie != null) {
      for (Variable v : saisie.getVariables()) {
        switch (v.getUniteParcoursType()) {
        case PARCELLE:
          setObjMetier.addAll(getSetPU());
          break;
        case BLOC:
          setObjMetier.addAll(getSetBloc());
          break;
        case SOUS_BLOC:
          setObjMetier.addAll(getSetSousBloc());
          break;
        case DISPOSITIF:
          setObjMetier.addAll(getSetDispositif());
          break;
        case INDIVIDU:
          setObjMetier.addAll(getSetIndividu());
          break;
        }
      }
    }

    return setObjMetier;
  }

  /**
   * Works like the one-argument version but keeps only the level equal to type, so the result is
   * either empty or the whole set for that level when some variable targets it.
   */
  public Set<ObjetMetier> getObjetMetierWithVariables(Saisie saisie, TypeUniteParcours type) {
    final Set<ObjetMetier> setObjMetier = new HashSet<ObjetMetier>();
    if (saisie != null) {
      for (Variable v : saisie.getVariables()) {
        switch (v.getUniteParcoursType()) {
        case PARCELLE:
          if (TypeUniteParcours.PARCELLE == type) {
            setObjMetier.addAll(getSetPU());
          }
          break;
        case BLOC:
          if (TypeUniteParcours.BLOC == type) {
            setObjMetier.addAll(getSetBloc());
          }
          break;
        case SOUS_BLOC:
          if (TypeUniteParcours.SOUS_BLOC == type) {
            setObjMetier.addAll(getSetSousBloc());
          }
          break;
        case DISPOSITIF:
          if (TypeUniteParcours.DISPOSITIF == type) {
            setObjMetier.addAll(getSetDispositif());
          }
          break;
        case INDIVIDU:
          if (TypeUniteParcours.INDIVIDU == type) {
            setObjMetier.addAll(getSetIndividu());
          }
          break;
        }
      }
    }

    return setObjMetier;
  }

  /**
   * The descendants and ZHE of each bloc are indexed before the blocs themselves are added.
   */
  private void indexBloc(Dispositif dispo) {
    List<Bloc> listBloc = new ArrayList<Bloc>();
    for (Bloc b : dispo.getBlocs()) {
      indexSousBlocAndPU(b);
      if (b.getZheAvecEpaisseurs().size() > 0) {
        this.setZhe.addAll(b.getZheAvecEpaisseurs());
      }
    }
    listBloc.addAll(dispo.getBlocs());
    Collections.sort(listBloc, new ObjetMetierComparator());
    setBloc.addAll(listBloc);
  }

  /**
   * The parcelles of each sous-bloc are handled first, then the final indexPu call handles the
   * parcelles attached directly to the bloc.
   */
  private void indexSousBlocAndPU(Bloc b) {
    List<SousBloc> listsB = new ArrayList<SousBloc>();
    for (SousBloc s : b.getSousBlocs()) {
      indexPu(s);
      if (s.getZheAvecEpaisseurs().size() > 0) {
        this.setZhe.addAll(s.getZheAvecEpaisseurs());
      }
    }

    listsB.addAll(b.getSousBlocs());
    Collections.sort(listsB, new ObjetMetierComparator());
    setSousBloc.addAll(listsB);
    indexPu(b);
  }

  /**
   * Accepts any AbstractBloc, so it serves both sous-blocs and blocs; each parcelle adds its
   * individus when it is a PuIndividuel, its traitement when that is non-null, and its ZHE.
   */
  private void indexPu(AbstractBloc abstractBloc) {
    List<ParcelleUnitaire> listPu = new ArrayList<ParcelleUnitaire>();

    for (ParcelleUnitaire pu : abstractBloc.getParcellesUnitaire()) {
      if (pu instanceof PuIndividuel) {
        indexIndividu((PuIndividuel) pu);
      }
      // Traitements are kept in a set, so a traitement shared by many parcelles appears once.
      if (pu.getTraitement() != null) {
        setTraitement.add(pu.getTraitement());
      }
      if (pu.getZheAvecEpaisseurs().size() > 0) {
        this.setZhe.addAll(pu.getZheAvecEpaisseurs());
      }
    }
    listPu.addAll(abstractBloc.getParcellesUnitaire());
    Collections.sort(listPu, new ObjetMetierComparator());
    setPU.addAll(listPu);
  }

  private void indexIndividu(PuIndividuel pu) {
    List<Individu> listInd = new ArrayList<Individu>();

    listInd.addAll(pu.getIndividus());
    Collections.sort(listInd, new ObjetMetierComparator());
    setIndividu.addAll(listInd);
    // Coordinates are recorded per individu, so setX and setY hold every row and column value in
    // use but not which pairs are occupied.
    for (Individu ind : pu.getIndividus()) {
      setX.add(ind.getX());
      setY.add(ind.getY());
    }
  }

  /**
   * @return the setDispositif
   */
  public Set<Dispositif> getSetDispositif() {
    return setDispositif;
  }

  /**
   * @return the setBloc
   */
  public Set<Bloc> getSetBloc() {
    return setBloc;
  }

  /**
   * @return the setSousBloc
   */
  public Set<SousBloc> getSetSousBloc() {
    return setSousBloc;
  }

  /**
   * @return the setPU
   */
  public Set<ParcelleUnitaire> getSetPU() {
    return setPU;
  }

  /**
   * @return the setIndividu
   */
  public Set<Individu> getSetIndividu() {
    return setIndividu;
  }

  public Set<Traitement> getSetTraitement() {
    return setTraitement;
  }

  /**
   * @return the setZhe
   */
  public Set<ZheAvecEpaisseur> getSetZHE() {
    return setZhe;
  }

  /**
   * @return la liste des Y possible en x,y
   */
  public Set<Integer> getSetY() {
    return setY;
  }

  /**
   * @return la liste des x possible en x,y
   */
  public Set<Integer> getSetX() {
    return setX;
  }

  /**
   * Dispatches on the runtime class of obj, so obj must not be null or getClass throws a
   * NullPointerException.
   */
  public Set<? extends ObjetMetier> getIndexerSetObjetMetier(ObjetMetier obj) {
    return getIndexerSetObjetMetier(obj.getClass());
  }

  /**
   * Dispositif, Bloc, SousBloc, Individu and ZheAvecEpaisseur need an exact class match, while any
   * ParcelleUnitaire subtype, such as PuIndividuel, maps to the parcelle set; any other class
   * returns null.
   */
  public Set<? extends ObjetMetier> getIndexerSetObjetMetier(Class<? extends ObjetMetier> classObj) {
    if (classObj == Dispositif.class) {
      return getSetDispositif();
    } else if (classObj == Bloc.class) {
      return getSetBloc();
    } else if (classObj == SousBloc.class) {
      return getSetSousBloc();
    } else if (ParcelleUnitaire.class.isAssignableFrom(classObj)) {
      return getSetPU();
    } else if (classObj == Individu.class) {
      return getSetIndividu();
    } else if (classObj == ZheAvecEpaisseur.class) {
      return getSetZHE();
    }
    return null;
  }
}
