/*
 * Computes the text of the optional fields that a Dispositif defines for an object of its layout.
 * getChamp works recursively: an enum field reads a value from the object or from an ancestor
 * found through DispositifUtil.getParent, and a composite field joins the texts of its children
 * with its separator. generateChampsOptionnels applies getChamp to each field of the enclosing
 * Dispositif and keys the results by field name. getValeursChamps returns separate values instead
 * of one joined string.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class ChampsOptionnelsUtil.
 */
public class ChampsOptionnelsUtil {

  /**
   * Gets the champ.
   * 
   * @param champ
   *          the champ
   * @param ind
   *          the individu
   * @return the valeur du champ
   */
  public static String getChamp( final AbstractChampOptionnel champ, final ObjetMetier ind ) {
    // A null object gives an empty string. A null field is matched by neither instanceof test and
    // also ends at the final empty return.
    if( ind == null ) {
      return ""; //$NON-NLS-1$
    }
    if( champ instanceof ChampOptionnelEnum ) {
      final TypeChampOptionnel type = ( (ChampOptionnelEnum)champ ).getChamp();
      switch( type ) {
        case X:
          return ind.getX() + ""; //$NON-NLS-1$
        case Y:
          return ind.getY() + ""; //$NON-NLS-1$
        case INDIVIDU:
          return ind.getNumero() + ""; //$NON-NLS-1$
        case PARCELLE:
          // Parcel, sub-block and block fields use the number of the nearest ancestor of that
          // class. The dispositif field uses the ancestor's name instead.
          final ParcelleUnitaire pu = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
          return pu.getNumero() + ""; //$NON-NLS-1$
        case SOUS_BLOC:
          final SousBloc sb = DispositifUtil.getParent( ind, SousBloc.class );
          return sb.getNumero() + ""; //$NON-NLS-1$
        case BLOC:
          final Bloc b = DispositifUtil.getParent( ind, Bloc.class );
          return b.getNumero() + ""; //$NON-NLS-1$
        case DISPOSITIF:
          final Dispositif d = DispositifUtil.getParent( ind, Dispositif.class );
          return d.getNom() + ""; //$NON-NLS-1$
        case TRAITEMENT:
          final ParcelleUnitaire pu2 = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
          return pu2.getTraitement().getNom() + ""; //$NON-NLS-1$
        case MODALITES:
          final ParcelleUnitaire pu3 = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
          String modalites = ""; //$NON-NLS-1$
          // Modality values are joined with single spaces: values A and B give "A B", and a
          // treatment with no combinations gives "".
          for( Modalite mod : pu3.getTraitement().getCombinaisons() ) {
            if( !modalites.isEmpty() ) {
              modalites += " "; //$NON-NLS-1$
            }
            modalites += mod.getValeur();
          }
          return modalites;
      }
    } else if( champ instanceof ChampOptionnel ) {
      String res = ""; //$NON-NLS-1$
      final String separateur = ( (ChampOptionnel)champ ).getSeparateur();
      // The separator goes only between non-empty accumulated text and the next child. With
      // separator "-" and children X=3, Y=5 the result is "3-5". If the first child yields "" and
      // the second "7", the result is "7" with no leading separator.
      for( AbstractChampOptionnel souschamp : ( (ChampOptionnel)champ ).getChamps() ) {
        if( !res.isEmpty() ) {
          res += separateur;
        }
        // The recursion lets composite fields nest to any depth.
        res += getChamp( souschamp, ind );
      }
      return res;
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Generate champs optionnels.
   * 
   * @param ind
   *          the individu
   * @return the map
   */
  public static Map<String, String> generateChampsOptionnels( final ObjetMetier ind ) {
    // A LinkedHashMap keeps the order of the Dispositif's fields. If two fields share a name, the
    // later value replaces the earlier one, but the entry keeps its first position.
    Map<String, String> result = new LinkedHashMap<String, String>();
    // Only Individu and PuSurfacique objects get values. Any other type, or a missing Dispositif
    // ancestor, yields an empty map.
    if( ind instanceof Individu || ind instanceof PuSurfacique ) {
      Dispositif dispositif = DispositifUtil.getParent( ind, Dispositif.class );
      if( dispositif != null ) {
        for( ChampOptionnel champ : dispositif.getChampsOptionnels() ) {
          String champResult = getChamp( champ, ind );
          result.put( champ.getNom(), champResult );
        }
        return result;
      } else {
        return result;
      }
    } else {
      return result;
    }
  }

  /**
   * Gets the valeurs champs.
   * 
   * @param champ
   *          the champ
   * @param ind
   *          the individu
   * @return the valeurs champs
   */
  public static List<String> getValeursChamps( final ChampOptionnel champ, final ObjetMetier ind ) {
    // Unlike getChamp, this method does not check for a null object and never applies separators.
    // It returns one entry per enum child and one entry per child of each composite child.
    List<String> retour = new ArrayList<String>();
    for( AbstractChampOptionnel ch : champ.getChamps() ) {
      if( ch instanceof ChampOptionnelEnum ) {
        final TypeChampOptionnel type = ( (ChampOptionnelEnum)ch ).getChamp();
        switch( type ) {
          case X:
            retour.add( ind.getX() + "" ); //$NON-NLS-1$
            break;
          case Y:
            retour.add( ind.getY() + "" ); //$NON-NLS-1$
            break;
          case INDIVIDU:
            retour.add( ind.getNumero() + "" ); //$NON-NLS-1$
            break;
          case PARCELLE:
            final ParcelleUnitaire pu = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
            retour.add( pu.getNumero() + "" ); //$NON-NLS-1$
            break;
          case SOUS_BLOC:
            final SousBloc sb = DispositifUtil.getParent( ind, SousBloc.class );
            retour.add( sb.getNumero() + "" ); //$NON-NLS-1$
            break;
          case BLOC:
            final Bloc b = DispositifUtil.getParent( ind, Bloc.class );
            retour.add( b.getNumero() + "" ); //$NON-NLS-1$
            break;
          case DISPOSITIF:
            final Dispositif d = DispositifUtil.getParent( ind, Dispositif.class );
            retour.add( d.getNom() + "" ); //$NON-NLS-1$
            break;
          case TRAITEMENT:
            final ParcelleUnitaire pu2 = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
            retour.add( pu2.getTraitement().getNom() + "" ); //$NON-NLS-1$
            break;
          case MODALITES:
            final ParcelleUnitaire pu3 = DispositifUtil.getParent( ind, ParcelleUnitaire.class );
            String modalites = ""; //$NON-NLS-1$
            for( Modalite mod : pu3.getTraitement().getCombinaisons() ) {
              if( !modalites.isEmpty() ) {
                modalites += " "; //$NON-NLS-1$
              }
              modalites += mod.getValeur();
            }
            retour.add( modalites );
            break;
        }
      } else if( ch instanceof ChampOptionnel ) {
        // Only one level is flattened. For the children [X, composite(Y, BLOC)] with x=3, y=5 and
        // block 2, the result is ["3", "5", "2"]. Deeper composites are still joined into one
        // entry by getChamp.
        for( AbstractChampOptionnel souschamp : ( (ChampOptionnel)ch ).getChamps() ) {
          retour.add( getChamp( souschamp, ind ) + "" );
        }
      }
    }
    return retour;
  }

}
