/*
 * Turns a search string such as NOM = toto ET NON(POIDS < 500) into a list of elements in postfix
 * order, then evaluates that list against one object. parse reads one operand, which is a
 * parenthesised group, a NON(...) group or a field/operator/value triple. When a logical operator
 * follows, parse reads the rest of the string first and appends the operator after it. Groups go
 * to a fresh Parser whose list is spliced in. findObject needs parse to have run: it walks the
 * same list with a stack and turns each Condition into a Boolean through reflection.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur;

import fr.lanvatia.adonis.bureau.recherche.moteur.comparaison.OperateurComparaisonManager;
import fr.lanvatia.adonis.bureau.recherche.moteur.condition.Condition;
import fr.lanvatia.adonis.bureau.recherche.moteur.element.BooleanElement;
import fr.lanvatia.adonis.bureau.recherche.moteur.element.Element;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.logique.Operateur;
import fr.lanvatia.adonis.bureau.recherche.moteur.logique.OperateurBinaire;
import fr.lanvatia.adonis.bureau.recherche.moteur.logique.OperateurUnitaire;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.Type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Parser pour les recherches
 */
public class Parser
{
  /**
   * Postfix output: operands come before the operator that combines them; recursive parse calls on
   * this instance all append here, while nested groups build their own list.
   */
  private final List<Element> elements = new ArrayList<Element>();
  private DescriptionChamp descriptionChamp;

  /**
   * Offset of the next unread character; the recursive parse call uses it to cut off what is
   * already read, and it is not reset afterwards, so another top-level parse on the same instance
   * starts at the leftover offset.
   */
  private int currentI = 0;
  private Target target = null;

  public Parser(Target target) {
    this.target = target;
  }

  /**
   * Example: A ET B OU C gives [A], then recurses on B OU C giving [A, B, C, OU], then appends ET,
   * so operators group to the right with no precedence: A ET (B OU C).
   */
  public List<Element> parse(String entree)
      throws Exception
  {
    entree = entree.substring(currentI).trim();
    entree = entree.replace("\r\n", " ");
    entree = entree.replace("\n", " ");
    currentI = 0;

    if (entree.startsWith("("))
    {
      parseParentheseOuvrante(entree);
    }
    else if (entree.startsWith("NON("))
    {
      parseNon(entree);
    }
    else
    {
      parseExpressionSimple(entree);
    }

    // A condition whose value reaches the end leaves currentI on the last index; after a closing
    // group currentI is past the end instead, and the space search below then returns -1.
    if (currentI == entree.length()-1)
    {
      return elements;
    }

    currentI++;

    int i = entree.indexOf(' ', currentI);
    while (i == currentI)
    {
      currentI++;
      i = entree.indexOf(' ', currentI);
    }

    if (i == -1)
    {
      return elements;
    }

    String operateurLogique = entree.substring(currentI, i);
    if (operateurLogique == null)
    {
      return elements;
    }

    OperateurBinaire operateurBinaire = Operateur.getOperateurLogiqueBinaire(operateurLogique);

    if (operateurBinaire == null)
    {
      throw new RechercheException("Opérateur logique '"+operateurLogique+"' inconnu");
    }

    // Cas ou l'expression se termine par opérateur;
    if (i == entree.length()-1)
    {
      throw new RechercheException("Pas de test derrière l'opérateur logique '"+operateurLogique+"'");
    }

    // The right-hand side goes into the shared list before the operator, which keeps the order
    // postfix.
    currentI = i + 1;
    parse(entree);

    elements.add(operateurBinaire);

    return elements;
  }

  /*
   * A appeler si l'entrée commence par:
   * Exemple: (NOM = toto ET POIDS < 500)
   */
  private void parseParentheseOuvrante(String entree)
    throws Exception
  {
    int i = computePositionParentheseFermante(entree);
    // A separate Parser keeps the group's offset and list apart; its list is added whole, so the
    // group acts as one operand.
    List<Element> newElements = new Parser(this.target).parse(entree.substring(1, i));
    elements.addAll(newElements);
    currentI = i + 1;
  }

  /*
   * A appeler si l'entrée commence par:
   * Exemple: NON(NOM = toto ET POIDS < 500)
   */
  private void parseNon(String entree)
      throws Exception {
    int i = computePositionParentheseFermante(entree);
    // Index 4 skips the characters NON( before the inner expression.
    List<Element> newElements = new Parser(this.target).parse(entree.substring(4, i));
    // Ajout des éléments de l'expression
    elements.addAll(newElements);
    // Puis de l'opérateur à la fin
    elements.add(Operateur.getOperateurLogiqueUnitaire("NON"));
    currentI = i + 1;
  }

  /**
   * Example: POIDS  < 500 ET ... gives field POIDS, with the extra space skipped. The operator <
   * maps to the method name inferieur and the value is 500. currentI is left on the space after
   * 500.
   */
  private void parseExpressionSimple(String expression)
      throws Exception
  {
    expression = expression.trim();
    int i = expression.indexOf(' ', currentI);
    if (i == -1)
      throw new RechercheException("La requête n'est pas finie");
    String champ = expression.substring(currentI, i).toUpperCase();

    i++;
    int j = expression.indexOf(' ', i);

    while (j == i)
    {
      i++;
      j = expression.indexOf(' ', i);
    }

    if (j == -1)
      throw new RechercheException("La requête n'est pas finie");
    String operateurComparaison = expression.substring(i, j).toUpperCase();

    String methodeOperateurComparaison = OperateurComparaisonManager.getOperateurComparaison(operateurComparaison);

    if (methodeOperateurComparaison == null)
    {
      throw new RechercheException("Opérateur de comparaison "+operateurComparaison+" inconnu");
    }

    j = j + 1;

    String value = null;
    // Valeur entre guillemets seulement si elle commence par un guillemet
    int k = expression.startsWith("'", j) ? j : -1;

    // A quote counts only right after the single space that follows the operator; with more spaces
    // this branch reads up to the next space, the quote included.
    if (k == -1)
    {
      k = expression.indexOf(' ', j);
      while (k == j)
      {
        j++;
        k = expression.indexOf(' ', j);
      }

      if (k == -1)
      {
        value = expression.substring(j);
      }
      else
      {
        value = expression.substring(j, k);
      }
    }
    else
    {
      // The value ends at the next quote, so it may hold spaces but no quote.
      int endQuote = expression.indexOf("'", j+1);

      if (endQuote == -1)
      {
        throw new RechercheException("Il manque un guillemet fermant");
      }

      value = expression.substring(j+1, endQuote);
      if (endQuote < expression.length()-1)
      {
        k = endQuote + 1;
      }
      else
      {
        k = -1;
      }
    }

    if (value == null)
    {
      throw new RechercheException("La requête n'est pas finie");
    }

    Method method = null;

    try
    {
      descriptionChamp = target.getDescriptionChamp(champ);

      if( descriptionChamp == null ){
        throw new RechercheException("Champ "+champ+" inconnu");
      }

      Type type = descriptionChamp.getType();

      if (type == null)
      {
        throw new RechercheException("Type du champ inconnu");
      }

      // The comparison must be a public method of the field type's runtime class taking (Object,
      // Object); if it is missing, the error is reported as a search error.
      method = type.getClass().getMethod(methodeOperateurComparaison, new Class[] { Object.class, Object.class } );

      if (method == null)
      {
        throw new RechercheException("Opérateur de comparaison "+operateurComparaison+" inconnu.");
      }
    }
    catch (SecurityException e)
    {
      throw new RechercheException("Erreur dans le traitement de la requête utilisateur (SecurityException)");
    }
    catch (NoSuchMethodException e)
    {
      throw new RechercheException("Erreur dans le traitement de la requête utilisateur (NoSuchMethodException)");
    }

    Condition condition = new Condition(descriptionChamp, method, value);
    elements.add(condition);

    // currentI is set to the last index exactly when the value ran to the end, the case parse
    // stops on.
    if (k == -1)
      currentI = expression.length()-1;
    else
      currentI = k;
  }

  /**
   * Evaluates the postfix list with a stack. Each Condition pushes a Boolean, each operator pops
   * its operands and pushes the result, and the last value popped is the answer. With an empty
   * list, that final pop on the empty ArrayDeque throws NoSuchElementException.
   */
  public boolean findObject(Object object)
    throws RechercheException
  {
    ArrayDeque<Element> pileExecution = new ArrayDeque<Element>();

    pileExecution.clear();

    for (Element element : elements)
    {
      if (element instanceof Condition)
      {
        Condition condition = (Condition)element;

        // Récupérer la valeur de l'objet avec X liste d'arguments (Appel de la Méthode),
        // position de l'objet dans la liste + test d'égalité
        Method method = condition.getDescriptionChamp().getMethod();

        Object objResult = null;
        Object[] args = condition.getDescriptionChamp().getArgs();
        try
        {
          if( args == null || args.length == 0 )
          {
            // The accessor runs on the Target, with the searched object as first argument,
            // followed by any extra arguments the field declares.
            objResult = method.invoke(target, object);
          }
          else
          {
            Object[] arguments = new Object[args.length+1];
            arguments[0] = object;
            for (int i = 0; i < args.length; i++)
            {
              arguments[i+1] = args[i];
            }
            objResult = method.invoke(target, arguments);
          }
        }
        catch (IllegalAccessException e)
        {
          e.printStackTrace();
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (IllegalArgumentException)");
        }
        catch (InvocationTargetException e)
        {
          e.printStackTrace();
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (InvocationTargetException - Méthode : "+method.getName()+")");
        }
        catch (SecurityException e)
        {
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (SecurityException - Méthode : "+method.getName()+")");
        }

        // Appliquer l'opérateur de comparaison & tester la condition.
        // Comparaison (string, int, date, boolean...)
        Method operateurComparaison = condition.getOperateurComparaison();
        Boolean result = null;
        try
        {
          // A null field value makes the condition false for every operator.
          if( objResult == null ){
            result = false;
          }else{
            // Only the query value is lowercased; the value read from the object goes to the
            // comparison unchanged.
            result = (Boolean)operateurComparaison.invoke(condition.getDescriptionChamp().getType(), new Object[] {objResult, condition.getValue().toString().toLowerCase()});
          }
        }
        catch (IllegalArgumentException e)
        {
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (IllegalArgumentException)");
        }
        catch (IllegalAccessException e)
        {
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (IllegalAccessException)");
        }
        catch (InvocationTargetException e)
        {
          throw new RechercheException("Erreur dans le traitement de la requête utilisateur (InvocationTargetException - Méthode : "+operateurComparaison.getName()+")");
        }

        // Empiler le résultat d'un Boolean
        pileExecution.push(new BooleanElement(result));
      }
      else if (element instanceof OperateurBinaire)
      {
        OperateurBinaire operateurBinaire = (OperateurBinaire)element;
        // The right operand was pushed last, so b1 is the right-hand result and b2 the left.
        Boolean b1 = ((BooleanElement) pileExecution.pop()).isValue();
        Boolean b2 = ((BooleanElement) pileExecution.pop()).isValue();
        Boolean result = operateurBinaire.evaluate(b1, b2);
        pileExecution.push(new BooleanElement(result));
      }
      else if (element instanceof OperateurUnitaire)
      {
        OperateurUnitaire operateurUnitaire = (OperateurUnitaire)element;
        Boolean b1 = ((BooleanElement) pileExecution.pop()).isValue();
        Boolean result = operateurUnitaire.evaluate(b1);
        pileExecution.push(new BooleanElement(result));
      }
    }

    // Déempiler le résultat final.
    return ((BooleanElement) pileExecution.pop()).isValue();
  }

  /**
   * Returns the index of the ')' matching the first '(' (code points 40 and 41), taking whichever
   * parenthesis comes next and raising or lowering the level. Example: (A = 1 ET (B = 2)) starts
   * at level 1. The '(' at 10 raises it to 2, the ')' at 16 lowers it to 1, and the ')' at 17
   * lowers it to 0, so 17 is returned.
   */
  private int computePositionParentheseFermante(String entree)
    throws Exception
  {
    int i = 0;
    int j = 0;

    int lastI = entree.indexOf(40)+1; // Permet d'éviter le traitement des Parenthèses Ouvrantes

    int niveauParenthese = 1; // La parenthèse ouvrante trouvée plus haut

    do
    {
      i = entree.indexOf(41, lastI);
      if (i == -1)
      {
        throw new Exception("Parenthèse fermante manquante");
      }

      j = entree.indexOf(40, lastI);
      if (j == -1)
      {
        niveauParenthese--;
        lastI = i + 1;
      }
      else if (j < i)
      {
        niveauParenthese++;
        lastI = j + 1;
      } else {
        niveauParenthese--;
        lastI = i + 1;
      }
    } while (niveauParenthese != 0);

    return i;
  }
}
