/*
 * Static helpers for the variables of a data-entry project (ProjetDeSaisie). They copy and delete
 * the image files of notation scales, find the object that owns a scale, list, entry or project,
 * and duplicate a value list or a variable into a project. They also pick a Format for each
 * variable type. Image copying goes from a variable down through its generated variables to each
 * notation, with the shared scale directory from SiteUtil at one end and a directory chosen by the
 * caller at the other. The methods that open MessageDialog use Display.getCurrent(), so they must
 * be called on the SWT UI thread.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.io.File;
import java.io.IOException;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class VariableUtil {

  /**
   * Copies the variable's own scale images first, then calls itself for each generated variable,
   * so nested generator trees are covered. An IOException from the variable's own scale stops the
   * walk before the generated variables are tried.
   */
  public static void copyEchelle(Variable var, String destination, boolean inverseCopie)
      throws IOException {

    if (var.getEchelle() != null) copyEchelle(var.getEchelle(), destination, inverseCopie);

    if (var instanceof VariableGeneratrice) {
      VariableGeneratrice vargen = (VariableGeneratrice) var;
      for (Variable varGeneree : vargen.getVariablesGenerees())
        copyEchelle(varGeneree, destination, inverseCopie);
    }
  }

  /**
   * Copy tous les fichiers images vers la localisation souhaitée
   * 
   * @param echelle
   * @param destination
   * @throws IOException
   */
  public static void copyEchelle(EchelleNotation echelle, String destination, boolean inverseCopie)
      throws IOException {

    if (echelle == null) return;

    // Holds the most recently caught failure, so one broken image does not stop the other
    // notations. It is rethrown only after every notation has been tried.
    IOException firstIOException = null;
    for (Notation notation : echelle.getNotations())
      try {
        copyNotation(notation, destination, inverseCopie);
      }
      catch (IOException e) {
        firstIOException = e;
      }

    if (firstIOException != null) throw firstIOException;
  }

  public static void copyNotation(Notation notation, String destination, boolean inverseCopie)
      throws IOException {

    // By default files go from the shared scale directory to destination. With inverseCopie the
    // two ends swap, so images come from destination back into the scale directory. The file name
    // is the same on both sides.
    String repertoireSource = SiteUtil.getEchelleNotationPath();
    String repertoireDestination = destination;

    if (inverseCopie) {
      repertoireDestination = repertoireSource;
      repertoireSource = destination;
    }

    // Notations whose image is null or empty have no file, and nothing is copied for them.
    if (notation.getImage() != null && !notation.getImage().isEmpty())
      FileUtil.copyFile(repertoireSource + File.separator + notation.getImage(),
          repertoireDestination + File.separator + notation.getImage());
  }

  /**
   * Si une image a été attaché à la notation reourne le path complet, sinon retrun null
   * 
   * @param notation
   * @return
   */
  public static String getImage(Notation notation) {
    // The path is built the same way as in copyNotation, so an image copied there is found here.
    if (notation.getImage() != null && !notation.getImage().isEmpty())
      return SiteUtil.getEchelleNotationPath() + File.separator + notation.getImage();

    return null;
  }

  /**
   * Deletes only the image files in the shared scale directory. The notations keep their image
   * names in the model, and a null scale does nothing.
   */
  public static void deleteNotationsImages(EchelleNotation echelleNotation) {
    if (echelleNotation == null) return;

    for (Notation notation : echelleNotation.getNotations()) {
      String imgName = notation.getImage();
      if (imgName != null && !imgName.isEmpty())
        FileUtil.deleteFile(SiteUtil.getEchelleNotationPath() + File.separator + imgName);
    }
  }

  public static Variable getVariable(EchelleNotation echelleNotation) {
    EObject parent = echelleNotation.eContainer();
    // Returns null when the scale has no container or its EMF container is not a Variable.
    if (parent == null || !(parent instanceof Variable)) return null;

    return (Variable) parent;
  }

  public static Variable getVariable(ListeValeur listeValeur) {
    EObject parent = listeValeur.eContainer();

    if (parent == null || !(parent instanceof Variable)) return null;

    return (Variable) parent;
  }

  /**
   * Returns true at the first variable whose traversal unit matches, and false for an empty list.
   */
  public static boolean isVariableConcerned(List<Variable> variables, TypeUniteParcours unite) {
    for (Variable var : variables)
      if (var.getUniteParcoursType() == unite) return true;

    return false;
  }

  /**
   * Orders variables by getOrdre, ascending. Equal orders compare as 0, so a stable sort keeps
   * their input order.
   */
  public static class VariableOrderComparator implements Comparator<Variable> {
    public int compare(Variable v1, Variable v2) {
      if (v1.getOrdre() > v2.getOrdre()) return 1;
      if (v1.getOrdre() < v2.getOrdre()) return -1;

      return 0;
    }
  };

  /**
   * Duplique une liste de valeurs et l'associe à la variable passée en paramètre
   * 
   * @param listval
   * @param var
   */
  public static void copyListe(ListeValeur listval, Variable var) {

    ListeValeur listEx = var.getListevaleur();
    // An existing list is never replaced: the user gets an error and the variable is left
    // unchanged.
    if (listEx != null) {
      MessageDialog.openError(Display.getCurrent().getActiveShell(), "Opération impossible",
          "Cette variable possède déjà une liste");

      return;
    }

    // Only these four types are refused. Any other TypeVariable, for example HEURE, accepts a
    // list.
    if (var.getTypeVariable().equals(TypeVariable.BOOLEEN)
        || var.getTypeVariable().equals(TypeVariable.DATE)
        || var.getTypeVariable().equals(TypeVariable.ENTIERE)
        || var.getTypeVariable().equals(TypeVariable.REEL)) {
      MessageDialog.openError(Display.getCurrent().getActiveShell(), "Opération impossible",
          "Une liste ne peut être rattachée qu'à une variable de type alphanumérique");

      return;
    }

    // EcoreUtil.copy deep-copies the list and its contained objects, so the source list stays with
    // its own owner.
    ListeValeur newListVal = EcoreUtil.copy(listval);
    var.setListevaleur(newListVal);
  }

  /**
   * Returns the copy after adding it to pds. Returns null when the copy is refused or when the
   * user cancels after the images fail to copy.
   */
  public static Variable copyVariable(Variable var, ProjetDeSaisie pds) {
    // teste s'il l'on crée un double apparent
    for (Variable v : pds.getVariables())
      if ((var == v) || var.getNom().equals(v.getNom())) {
        // A match is either the same object or an exact name match. For example, copying "Hauteur"
        // into a project that already holds "Hauteur" is refused.
        MessageDialog.openError(Display.getCurrent().getActiveShell(), "Opération impossible",
            "Une variable identique ou de même nom existe déjà dans le projet de saisie");
        return null;
      }

    Variable newVar = EcoreUtil.copy(var);
    if (var instanceof VariableSemiAuto) {
      VariableSemiAuto newVarSemi = (VariableSemiAuto) newVar;
      VariableSemiAuto varSemi = (VariableSemiAuto) var;

      // When the target project is a different one, the copy must point to equipment in that
      // project. An existing equipment is reused if it has the same name and an EcoreUtil.equals
      // driver; otherwise the source equipment is copied. Within the same project the copy shares
      // the original equipment.
      if (pds != var.getProjetDeSaisie()) {
        Materiel materielCopie = null;
        Materiel materielOrigine = varSemi.getMateriel();
        for (Materiel materiel : pds.getMateriel())
          if (materielOrigine.getNom().equals(materiel.getNom())
              && EcoreUtil.equals(materielOrigine.getDriver(), materiel.getDriver())) {
            materielCopie = materiel;
            break;
          }

        if (materielCopie == null) {
          materielCopie = EcoreUtil.copy(varSemi.getMateriel());
          // The copied equipment would otherwise list copies of the source project's variables.
          // Clearing it leaves only the new variable, which is added below.
          materielCopie.getVariables().clear();
          pds.getMateriel().add(materielCopie);
        }

        // Both ends of the equipment–variable link are set, so each side sees the other.
        materielCopie.getVariables().add(newVarSemi);
        newVarSemi.setMateriel(materielCopie);
      }
      else newVarSemi.setMateriel(varSemi.getMateriel());
    }

    // The copy gets the current time as its modification date. Its tests and connected-variable
    // links are not carried over.
    newVar.setDateDerniereModification(Calendar.getInstance().getTime());
    newVar.getTests().clear();
    newVar.getVariableConnectee().clear();

    // enlève le pointeur si l'on duplique une variable généré
    newVar.setVariableGeneratrice(null);

    try {
      copyEchelle(var, SiteUtil.getEchelleNotationPath(), false);
    }
    catch (IOException e) {
      // If the user declines, null is returned before the copy joins pds.getVariables(). Equipment
      // already added to pds above stays there.
      if (!MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Attention",
          "Impossible de copier les fichiers images associés à l'echelle. Voulez vous quand même continuer ?"))
        return null;
    }

    // The traversal unit is adjusted before the variable is added to the project.
    // ProjetSaisieUtil.setOrdreMax then runs once the variable is in the list.
    changeUniteParcoursSiBesoin(newVar, pds);

    pds.getVariables().add(newVar);

    ProjetSaisieUtil.setOrdreMax(pds, newVar);

    return newVar;
  }

  /**
   * INDIVIDU becomes PARCELLE when the platform's first device reports surface-based units, and
   * generated variables are handled the same way. get(0) requires the platform to have at least
   * one device.
   */
  public static void changeUniteParcoursSiBesoin(Variable var, ProjetDeSaisie pds) {
    TypeUniteParcours type = var.getUniteParcoursType();

    if (type == TypeUniteParcours.INDIVIDU
        && pds.getPlateforme().getDispositifs().get(0).isPuSurfacique())
      var.setUniteParcoursType(TypeUniteParcours.PARCELLE);

    if (var instanceof VariableGeneratrice) {
      VariableGeneratrice varGen = (VariableGeneratrice) var;
      for (Variable varGeneree : varGen.getVariablesGenerees())
        changeUniteParcoursSiBesoin(varGeneree, pds);
    }
  }

  /**
   * Walks up the generator chain until a variable holds its own Saisie. Returns null if no
   * variable in the chain holds one.
   */
  public static Saisie getSaisie(Variable var) {
    if (var.getSaisie() != null) return var.getSaisie();

    if (var.getVariableGeneratrice() != null) return getSaisie(var.getVariableGeneratrice());

    return null;
  }

  /**
   * Same upward walk as getSaisie, stopping at the first variable attached to a project.
   */
  public static ProjetDeSaisie getProjetDeSaisie(Variable var) {
    if (var.getProjetDeSaisie() != null) return var.getProjetDeSaisie();

    if (var.getVariableGeneratrice() != null) return getProjetDeSaisie(var.getVariableGeneratrice());

    return null;
  }

  /**
   * An operator without a symbol here gives an empty string. A null operator throws, because a
   * switch on an enum dereferences it.
   */
  public static String getOperateurStr(OperateurDeTest operateur) {

    switch (operateur) {
      case ADDITION:
        return "+";
      case SOUSTRACTION:
        return "-";
      case MULTIPLICATION:
        return "*";
      case DIVISION:
        return "/";
    }
    return "";
  }

  /**
   * Returns a Double or a Date, not a string, depending on the MinMax subtype. Any other subtype
   * gives null. getMaxStr follows the same rule.
   */
  public static Comparable getMinStr(MinMax limit) {
    if (limit instanceof MinMaxDouble) return ((MinMaxDouble) limit).getMinDouble();
    if (limit instanceof MinMaxDate) return ((MinMaxDate) limit).getMinDate();

    return null;
  }

  public static Comparable getMaxStr(MinMax limit) {
    if (limit instanceof MinMaxDouble) return ((MinMaxDouble) limit).getMaxDouble();
    if (limit instanceof MinMaxDate) return ((MinMaxDate) limit).getMaxDate();

    return null;
  }

  public static Format getFormatter(Variable var) {
    return getFormatter(var.getTypeVariable());
  }

  public static Format getFormatter(TypeVariable typeVar) {
    // This default is always replaced, because every branch below assigns format.
    Format format = new MessageFormat("{0}");
    if (typeVar == TypeVariable.REEL) {
      format = NumberFormat.getInstance();
    }
    else if (typeVar == TypeVariable.ENTIERE) {
      format = NumberFormat.getIntegerInstance();
    }
    else if (typeVar == TypeVariable.DATE) {
      format = FormatUtil.getSimpleDateFormat();
    }
    else if (typeVar == TypeVariable.HEURE) {
      format = FormatUtil.getSimpleHeureFormat();
    }
    else {
      // For any other type (alphanumeric, boolean and so on), formatting uses toString and parsing
      // returns the input string unchanged.
      format = new Format() {
        private static final long serialVersionUID = 1L;

        @Override
        public StringBuffer format(Object paramObject, StringBuffer paramStringBuffer,
            FieldPosition paramFieldPosition) {
          return new StringBuffer(paramObject.toString());
        }

        @Override
        public Object parseObject(String paramString, ParsePosition paramParsePosition) {
          return paramString;
        }
      };
    }

    return format;
  }

  /**
   * Returns true only when the state code's label is exactly "Donnée Manquante". A measure with no
   * state code is not missing data.
   */
  public static boolean isDonneesManquantes(MesureVariable mesure) {
    if (mesure.getCodeEtat() == null) return false;

    return "Donnée Manquante".equals(mesure.getCodeEtat().getIntitule());
  }
}
