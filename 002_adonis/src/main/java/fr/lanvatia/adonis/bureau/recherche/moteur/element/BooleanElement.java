package fr.lanvatia.adonis.bureau.recherche.moteur.element;

/**
 * Résultat booléen d'une condition ou d'un opérateur, empilé lors de l'évaluation d'une
 * expression de recherche
 */
public class BooleanElement extends Element
{
  /**
   * Fixed at construction, so an element never changes once pushed.
   */
  private final boolean value;

  public BooleanElement(boolean value)
  {
    this.value = value;
  }

  public boolean isValue()
  {
    return value;
  }

}
