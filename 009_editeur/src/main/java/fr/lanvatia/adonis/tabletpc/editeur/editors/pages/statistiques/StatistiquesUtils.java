/*
 * Builds the statistics table input from the given sessions. Every measure of the selected
 * variable is grouped under the object it belongs to at the requested integration level, with one
 * WrapperStatistiques per distinct object. Each wrapper then derives its place in the hierarchy
 * from that object and computes its figures from the grouped measures.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatistiquesUtils
{
   
   /**
    * Returns a List<WrapperStatistiques> typed as Object. niveauIntegration must be non-null, and
    * only "Dispo", "Bloc", "PU" or "Traitement" give a grouping object; any other value leaves obj
    * null.
    */
   public static Object getInputForStatistiquesTable(List<Session> sessions, Variable variableSelected, String niveauIntegration)
   {
      List<WrapperStatistiques> result = new ArrayList<WrapperStatistiques>();
      Map<Object, WrapperStatistiques> mapObjWrapper = new HashMap<Object, WrapperStatistiques>();
      for (Session session : sessions)
      {
         for (MesureVariable mesure : session.getMesureVariables())
         {
            if (mesure.getVariable().equals(variableSelected))
            {
               ObjetMetier objetCourant = mesure.getObjetMetier();
               Object obj = null;
               if (niveauIntegration.equals("Dispo"))
                  obj = DispositifUtil.getDispositifFrom(objetCourant);
               else if (niveauIntegration.equals("Bloc"))
                  obj = DispositifUtil.getParent(objetCourant, Bloc.class);
               else if (niveauIntegration.equals("PU"))
               {
                  obj = DispositifUtil.getParent(objetCourant, ParcelleUnitaire.class);
               }
               else if (niveauIntegration.equals("Traitement"))
               {
                  // Only individus and parcelles unitaires lead to a traitement; measures on other
                  // objects keep obj null.
                  if (objetCourant instanceof Individu)
                  {
                     ParcelleUnitaire pu = ((Individu)objetCourant).getParcelleUnitaire();
                     obj = pu.getTraitement();
                  }
                  else if (objetCourant instanceof ParcelleUnitaire)
                  {
                     obj = ((ParcelleUnitaire)objetCourant).getTraitement();
                  }
               }

               // HashMap accepts a null key, so all measures left with obj null share one wrapper
               // that has no business object.
               WrapperStatistiques wrapper = mapObjWrapper.get(obj);
               if (wrapper == null)
               {
                  wrapper = new WrapperStatistiques();
                  mapObjWrapper.put(obj, wrapper);
                  wrapper.setObjetMetier(obj);
               }
               List<MesureVariable> lMesureSameVar = wrapper.getMapVarMesure().get(mesure.getVariable());
               if (lMesureSameVar == null)
               {
                  lMesureSameVar = new ArrayList<MesureVariable>();
                  wrapper.getMapVarMesure().put(mesure.getVariable(), lMesureSameVar);
               }
               // A measure met again, for instance one listed in more than one session, is added
               // once only (equals-based check), so effectif and the statistics count it once.
               if (!lMesureSameVar.contains(mesure))
                  lMesureSameVar.add(mesure);
            }
         }

      }

      // Rows come out in the HashMap's iteration order, which is unspecified.
      List<WrapperStatistiques> inputWrapped = new ArrayList<WrapperStatistiques>(mapObjWrapper.values());
      result.addAll(inputWrapped);

      return result;
   }

   /**
    * Constructeur
    */
   private StatistiquesUtils()
   {
   }
   
}
