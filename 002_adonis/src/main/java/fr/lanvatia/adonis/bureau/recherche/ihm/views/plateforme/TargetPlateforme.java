package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Target avec les champs souhaités pour les plateformes.
 *
 */
public class TargetPlateforme
    extends Target {

  /**
   * Constructeur de la classe TargetPlateforme
   */
  public TargetPlateforme() {
    // Each field name that a query can use maps to a value type and to one of the public getters
    // below, looked up by reflection. A getter must stay public with this exact name and a single
    // Plateforme parameter, or getMethod fails.
    try {
      Method m = TargetPlateforme.class.getMethod( "getNomPlateforme", Plateforme.class );
      this.mapChamp.put( "NOMPLATEFORME", new DescriptionChamp( new TypeAlphaNumerique( false ), m ) );
      m = TargetPlateforme.class.getMethod( "getNomCreateur", Plateforme.class );
      this.mapChamp.put( "NOMCREATEUR", new DescriptionChamp( new TypeAlphaNumerique( false ), m ) );
      m = TargetPlateforme.class.getMethod( "getDateCreation", Plateforme.class );
      this.mapChamp.put( "DATECREATION", new DescriptionChamp( new TypeDate(), m ) );
      m = TargetPlateforme.class.getMethod( "getNomSite", Plateforme.class );
      this.mapChamp.put( "NOMSITE", new DescriptionChamp( new TypeAlphaNumerique( false ), m ) );
      m = TargetPlateforme.class.getMethod( "getNomLieu", Plateforme.class );
      this.mapChamp.put( "NOMLIEU", new DescriptionChamp( new TypeAlphaNumerique( false ), m ) );
      m = TargetPlateforme.class.getMethod( "getMotsCles", Plateforme.class );
      // The keywords and device names are lists, so they use the multi-value type rather than the
      // alphanumeric one.
      this.mapChamp.put( "MOTCLE", new DescriptionChamp( new TypeMultiString(), m ) );
      m = TargetPlateforme.class.getMethod( "getCommentaire", Plateforme.class );
      this.mapChamp.put( "COMMENTAIRE", new DescriptionChamp( new TypeAlphaNumerique( false ), m ) );
      m = TargetPlateforme.class.getMethod( "getNomDispositif", Plateforme.class );
      this.mapChamp.put( "NOMDISPOSITIF", new DescriptionChamp( new TypeMultiString(), m ) );
      Method method = TargetPlateforme.class.getMethod( "getNomModalites", Plateforme.class );
      this.mapChamp.put( "NOM_COURT_MODALITE", new DescriptionChamp( new TypeMultiString(), method ) );
      Method method1 = TargetPlateforme.class.getMethod( "getIdentifiantModalites", Plateforme.class );
      this.mapChamp.put( "IDENTIFIANT_MODALITE", new DescriptionChamp( new TypeMultiString(), method1 ) );
    } catch( SecurityException e ) {
      // A missing getter only prints the trace; fields registered before it stay usable and the
      // ones after it are never added.
      e.printStackTrace();
    } catch( NoSuchMethodException e ) {
      e.printStackTrace();
    }
  }

  /**
   * Retourne le nom de la plateforme
   *
   * @param pf
   *          La plateforme.
   * @return le Nom
   */

  public String getNomPlateforme( final Plateforme pf ) {
    return pf.getNom();
  }

  /**
   * Retourne le nom du créateur de la plateforme
   *
   * @param pf
   *          La plateforme.
   * @return le nom du créateur, ou null s'il n'y en a pas
   */
  public String getNomCreateur( Plateforme pf ) {
    // The creator is optional; null is returned and logged rather than throwing.
    Utilisateur utilisateur = pf.getCreateur();
    if( utilisateur == null ) {
      CoreUtilActivator.getLogger().logInfo( "UTILISATEUR IS NULL" );
      return null;
    }
    return utilisateur.getNom();
  }

  /**
   * Retourne la date de creation de la plateforme
   *
   * @param pf
   *          La plateforme.
   * @return la date de creation
   */
  public Date getDateCreation( Plateforme pf ) {
    return pf.getDateCreation();
  }

  /**
   * Retourne le nom du site auquel est liée la plateforme
   *
   * @param pf
   *          La plateforme.
   * @return retourne le nom du site
   */
  public String getNomSite( Plateforme pf ) {
    return pf.getNomSite();
  }

  /**
   * Retourne le Lieu de la plateforme.
   *
   * @param pf
   *          La plateforme.
   * @return retourne le nom du lieu
   */
  public String getNomLieu( Plateforme pf ) {
    return pf.getNomLieu();
  }

  /**
   * Retourne les mots clé d'une plateforme.
   *
   * @param plateforme
   *          La plateforme.
   * @return retourne les mots clés des dispositifs de la plateforme
   */
  public List<String> getMotsCles( Plateforme plateforme ) {
    // Gathers the keywords of all devices into one list; duplicates across devices are kept.
    List<Dispositif> dispos = plateforme.getDispositifs();
    List<String> motsCles = new ArrayList<String>();
    for( Dispositif dispo : dispos ) {
      motsCles.addAll( dispo.getMotsCles() );
    }
    return motsCles;
  }

  /**
   * Retourne le commentaire de l'objet.
   *
   * @param pf
   *          La plateforme.
   * @return retourne le commentaire
   */
  public String getCommentaire( Plateforme pf ) {
    return pf.getCommentaire();
  }

  /**
   * Retourne les noms des dispositifs associés à la plateforme.
   *
   * @param plateforme
   *          La plateforme.
   * @return retourne les noms des dispositifs
   */
  public List<String> getNomDispositif( Plateforme plateforme ) {
    List<Dispositif> dispos = plateforme.getDispositifs();
    List<String> noms = new ArrayList<String>();
    // One name per device, in device order; null names are added as they are.
    for( Dispositif dispo : dispos ) {
      noms.add( dispo.getNom() );
    }
    return noms;
  }

  /**
   * Retourne les noms courts non vides des modalités des protocoles des dispositifs de la plateforme.
   *
   * @param plateforme
   *          La plateforme.
   * @return les noms courts des modalités
   */
  public List<String> getNomModalites( Plateforme plateforme ) {
    List<String> nomModalites = new ArrayList<String>();
    // Unlike the other getters, a null platform, a null device list or a missing protocol here
    // gives an empty list instead of an exception.
    if( plateforme != null ) {
      EList<Dispositif> dispositifs = plateforme.getDispositifs();
      if( dispositifs != null ) {
        for( Dispositif dispositif : dispositifs ) {
          Protocole protocole = dispositif.getProtocoles();
          if( protocole != null ) {
            List<Facteur> facteurs = protocole.getFacteurs();
            for( Facteur fact : facteurs ) {
              List<Modalite> modalites = fact.getModalites();
              for( Modalite modalite : modalites ) {
                // Blank short names are skipped, so "  " is not indexed, while "A1" is kept
                // without trimming.
                if( modalite.getNomCourt() != null && !modalite.getNomCourt().trim().isEmpty() ) {
                  nomModalites.add( modalite.getNomCourt() );
                }
              }
            }
          }

        }
      }
    }
    return nomModalites;
  }

  /**
   * Retourne les identifiants non vides des modalités des protocoles des dispositifs de la plateforme.
   *
   * @param plateforme
   *          La plateforme.
   * @return les identifiants des modalités
   */
  public List<String> getIdentifiantModalites( Plateforme plateforme ) {
    List<String> identifiantModalites = new ArrayList<String>();
    if( plateforme != null ) {
      EList<Dispositif> dispositifs = plateforme.getDispositifs();
      if( dispositifs != null ) {
        for( Dispositif dispositif : dispositifs ) {
          Protocole protocole = dispositif.getProtocoles();
          if( protocole != null ) {
            List<Facteur> facteurs = protocole.getFacteurs();
            for( Facteur fact : facteurs ) {
              List<Modalite> modalites = fact.getModalites();
              for( Modalite modalite : modalites ) {
                // Same filter as for short names: null or whitespace-only identifiers are left
                // out, and kept values are not trimmed.
                if( modalite.getIdentifiant() != null && !modalite.getIdentifiant().trim().isEmpty() ) {
                  identifiantModalites.add( modalite.getIdentifiant() );
                }
              }
            }
          }

        }
      }
    }
    return identifiantModalites;

  }
}
