/*
 * Holds one row of the statistics table: the object the measures were grouped under, the hierarchy
 * derived from it (dispositif, bloc, parcelle unitaire, traitement, individu) and the measures per
 * variable. setObjetMetier fills the hierarchy fields, and the other setters are private, so those
 * fields come only from that object. Figures are recomputed from mapVarMesure on every getter
 * call: getValeurs turns each uncoded measure into a double, and min, max, mean and standard
 * deviation are taken over that list. Callers fill mapVarMesure through its getter.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrapperStatistiques
{
   private Object objetMetier;

   private Dispositif dispositif;

   private Bloc bloc;

   private SousBloc sousBloc;

   private ParcelleUnitaire parcelleUnitaire;

   private Traitement traitement;

   private Individu individu;

   /**
    * Measures grouped by variable. The map is shared by reference through getMapVarMesure, which
    * is how StatistiquesUtils fills it.
    */
   private final Map<Variable, List<MesureVariable>> mapVarMesure = new HashMap<Variable, List<MesureVariable>>();

   /**
    * @return the effectif
    */
   public int getEffectif()
   {
      // Counts every measure, coded ones included, so the effectif can exceed the number of values
      // used by min, max, moy and ecart type.
      int effectif = 0;
      for (Variable var : mapVarMesure.keySet())
      {
         effectif += mapVarMesure.get(var).size();
      }
      return effectif;
   }

   /**
    * @return the somme
    */
   public double getSomme()
   {
      List<Double> valeurs = getValeurs();
      return calculeSomme(valeurs);
   }

   private static double calculeSomme(List<Double> valeurs)
   {
      double somme = 0;
      for (double val : valeurs)
         somme += val;
      return somme;
   }

   public List<Double> getCodeEtats()
   {
      return getValeurs(true);
   }

   public List<Double> getValeurs()
   {
      return getValeurs(false);
   }
   /**
    * With codeEtat true, returns the codes of coded measures; with false, returns the numeric
    * values of the others. A measure never lands in both lists.
    */
   private List<Double> getValeurs(boolean codeEtat)
   {
      List<Double> valeurs = new ArrayList<Double>();
      for (Variable var : mapVarMesure.keySet())
      {
         List<MesureVariable> lMesures = mapVarMesure.get(var);
         
         List<Notation> notations = null;
         // Notations come from the variable's scale, if it has one; without one, alphanumeric
         // measures produce no value.
         if (var.getEchelle() != null)
            notations = var.getEchelle().getNotations();
         
         for (MesureVariable mesure : lMesures)
         {
            // Les valeurs a ignorer sont juste celles codees  
            if (mesure.getCodeEtat() != null)
            {
               if (codeEtat)
                  valeurs.add(new Double(mesure.getCodeEtat().getCode()));
               continue;
            }
            if (codeEtat)
               continue;
            
            if (mesure instanceof MesureVariableEntiere)
            {
               valeurs.add(new Double(((MesureVariableEntiere)mesure).getValeur()));
            }
            else if (mesure instanceof MesureVariableReel)
            {
               valeurs.add(new Double(((MesureVariableReel)mesure).getValeur()));
            }
            else if (mesure instanceof MesureVariableBooleen)
            {
               valeurs.add(((MesureVariableBooleen)mesure).isValeur() ? 1. : 0.);
            }
            else if (mesure instanceof MesureVariableDate)
            {
               Date date = (Date) ((MesureVariableDate)mesure).getValeur().clone();
               // Sets the time fields on a copy, so the stored value keeps its time. Dates are
               // thus compared on the day only.
               date.setHours(0);
               date.setMinutes(0);
               date.setSeconds(0);
               // Integer division of the millisecond time keeps whole seconds since the epoch,
               // taken at local midnight of the measured day.
               valeurs.add(new Double(date.getTime() / 1000));
            }
            else if (mesure instanceof MesureVariableHeure)
            {
               // date en secondes
               valeurs.add(new Double(((MesureVariableHeure)mesure).getValeur().getTime() / 1000));
            }
            else if (notations != null && mesure instanceof MesureVariableAlphanumerique)
            {
               String val = ((MesureVariableAlphanumerique)mesure).getValeur();
               if (val != null)
               {
                  for (Notation notation : notations)
                  {
                     // A text value matches a notation by its label or by its numeric value as
                     // text. For example, with a notation labelled "Bon" of value 3, either "Bon"
                     // or "3" yields 3.0; a value matching no notation is skipped.
                     if (val.equals(notation.getTexte()) || val.equals(notation.getValeur() +""))
                     {
                        valeurs.add(new Double(notation.getValeur()));
                        break;
                     }
                  }
               }
               // Impossible de trouver une valeur
            }
         }
      }
      return valeurs;
   }

   /**
    * @return the min
    */
   public double getMin()
   {
      List<Double> valeurs = getValeurs();
      if (valeurs.size() == 0)
         return Double.NaN;
      // Starts at Double.MAX_VALUE. The empty case has already returned NaN, so the result is
      // always one of the values.
      double min = Double.MAX_VALUE;
      for (double val : valeurs)
      {
         if (val < min)
            min = val;
      }
      return min;
   }

   /**
    * @return the max
    */
   public double getMax()
   {
      List<Double> valeurs = getValeurs();
      if (valeurs.size() == 0)
         return Double.NaN;
      // Uses -Double.MAX_VALUE rather than Double.MIN_VALUE, because Double.MIN_VALUE is the
      // smallest positive double and would beat a list of only negative values.
      double max = -Double.MAX_VALUE;
      for (double val : valeurs)
      {
         if (val > max)
            max = val;
      }
      return max;
   }

   /**
    * @return the moy
    */
   public double getMoy()
   {
      List<Double> valeurs = getValeurs();
      double somme = calculeSomme(valeurs);
      // With no values this is 0/0, which gives NaN; formatValue shows that as an empty cell.
      return somme / valeurs.size();
   }

   /**
    * @return the ecartType
    */
   public double getEcartType()
   {
      double variance = 0.;
      List<Double> valeurs = getValeurs();
      double nombre = valeurs.size();
      // Fewer than two values give NaN, since the sample formula below divides by n - 1.
      if (nombre <= 1)
         return Double.NaN;
      double moy = getMoy();
      for (double val : valeurs)
      {
         variance += Math.pow(val - moy, 2);
      }
      // Sample standard deviation. For example, values 2 and 4 have mean 3 and squared deviations
      // summing to 2; dividing by 1 and taking the root gives about 1.41.
      nombre--;
      return Math.sqrt(variance / nombre);
   }

   /**
    * @return the individu
    */
   public Individu getIndividu()
   {
      return individu;
   }

   /**
    * @param individu the individu to set
    */
   private void setIndividu(Individu individu)
   {
      this.individu = individu;
   }

   /**
    * @return the objetMetier
    */
   public Object getObjetMetier()
   {
      return objetMetier;
   }

   /**
    * @param obj the objetMetier to set
    */
   public void setObjetMetier(Object obj)
   {
      this.objetMetier = obj;
      // A Traitement row gets only its traitement; the other hierarchy fields stay null.
      if (obj instanceof Traitement)
      {
         setTraitement((Traitement)obj);
      }
      else if (obj instanceof ObjetMetier)
      {
         Individu ind = null;
         ParcelleUnitaire pu = null;
         Bloc aBloc = null;
         Dispositif dispo = null;
         
         if (obj instanceof Individu)
         {
            ind = (Individu)obj;
            pu = ind.getParcelleUnitaire();
         }
         if (obj instanceof ParcelleUnitaire)
         {
            pu = (ParcelleUnitaire)obj;
         }
         else if (obj instanceof Bloc)
         {
            aBloc = (Bloc)obj;
         }
         else if (obj instanceof Dispositif)
         {
            dispo = (Dispositif)obj;
         }
         // On the Individu path, the individu's parcelle unitaire yields the traitement and the
         // bloc (found with DispositifUtil.getParent), and the bloc yields the dispositif, each
         // step feeding the next.
         if (ind != null)
         {
            setIndividu(ind);
            pu = ind.getParcelleUnitaire();
         }
         if (pu != null)
         {
            setParcelleUnitaire(pu);
            setTraitement(pu.getTraitement());
            aBloc = DispositifUtil.getParent(pu, Bloc.class);
         }
         if (aBloc != null)
         {
            setBloc(aBloc);
            dispo = aBloc.getDispositif();
         }
         // Always called, so a Dispositif row keeps its own dispositif, and an object of none of
         // these types leaves the dispositif null.
         setDispositif(dispo);
      }
   }

   /**
    * @return the dispositif
    */
   public Dispositif getDispositif()
   {
      return dispositif;
   }

   /**
    * @param dispositif the dispositif to set
    */
   private void setDispositif(Dispositif dispositif)
   {
      this.dispositif = dispositif;
   }

   /**
    * @return the bloc
    */
   public Bloc getBloc()
   {
      return bloc;
   }

   /**
    * @param bloc the bloc to set
    */
   private void setBloc(Bloc bloc)
   {
      this.bloc = bloc;
   }

   /**
    * @return the parcelleUnitaire
    */
   public ParcelleUnitaire getParcelleUnitaire()
   {
      return parcelleUnitaire;
   }

   /**
    * @param parcelleUnitaire the parcelleUnitaire to set
    */
   private void setParcelleUnitaire(ParcelleUnitaire parcelleUnitaire)
   {
      this.parcelleUnitaire = parcelleUnitaire;
   }

   /**
    * @return the traitement
    */
   public Traitement getTraitement()
   {
      return traitement;
   }

   /**
    * @param traitement the traitement to set
    */
   private void setTraitement(Traitement traitement)
   {
      this.traitement = traitement;
   }

   /**
    * @return the mapVarMesure
    */
   public Map<Variable, List<MesureVariable>> getMapVarMesure()
   {
      return mapVarMesure;
   }
}
