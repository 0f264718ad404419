/*
 * Holds one parsed comparison as an element of the postfix list: the field's description, the
 * comparison Method resolved on the field's type, and the value to compare with. findObject reads
 * all three to produce one Boolean.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.condition;

import fr.lanvatia.adonis.bureau.recherche.moteur.element.Element;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;

import java.lang.reflect.Method;

/**
 * Condition (exemple "NOMBRE = 3")
 */
public class Condition extends Element
{
  private DescriptionChamp descriptionChamp;
  private Method operateurComparaison;
  /**
   * The parser stores the raw string from the query here; it is lowercased through toString only
   * when evaluated.
   */
  private Object value;

  public Condition(DescriptionChamp descriptionChamp, Method operateurComparaison, Object value)
  {
    this.descriptionChamp = descriptionChamp;
    this.operateurComparaison = operateurComparaison;
    this.value = value;
  }

  public DescriptionChamp getDescriptionChamp()
  {
    return descriptionChamp;
  }

  public void setDescriptionChamp(DescriptionChamp descriptionChamp)
  {
    this.descriptionChamp = descriptionChamp;
  }

  public Method getOperateurComparaison()
  {
    return operateurComparaison;
  }

  public void setOperateurComparaison(Method operateurComparaison)
  {
    this.operateurComparaison = operateurComparaison;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

}
