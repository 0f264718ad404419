/*
 * Label provider for individual rows that adds the optional-field columns. For an Individu, a
 * column whose title equals an optional field's name shows that field's value; this check runs
 * before the fixed columns and the first name match wins. Every other case falls back to the base
 * provider.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;

import java.util.List;

public class IndividusColumnLabelProvider extends ObjetMetierColumnLabelProvider
{
   private final List<ChampOptionnel> champsOptionnels;

   public IndividusColumnLabelProvider(String name, int index, List<ChampOptionnel> champs)
   {
      super(name, index);
      champsOptionnels = champs;
   }

   @Override
   public Object getValue(Object element)
   {
      if (element instanceof Individu)
      {
         for (ChampOptionnel champ : champsOptionnels)
         {
            if (champ.getNom().equals(columnName))
               return ChampsOptionnelsUtil.getChamp(champ, (Individu) element);
         }
      }

      return super.getValue(element);
   }
}
