/*
 * Builds typed field measurements for the import. Each create method gets a blank measurement of
 * the matching kind from SaisieTerrainFactory.eINSTANCE, links it to the variable, stamps it with
 * the current time, stores the value and attaches it to the business object it describes. One
 * shared instance is reached through iNSTANCE, which is set when the class loads.
 */
package fr.lanvatia.adonis.importsaisie.factory;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;

import java.util.Date;

/**
 * Factory qui permet de créer des mesures de variables typées.
 */
public class MesureVarTypeFactory {

  /**
   * Instance of MesureVarTypeFactory
   */
  public static MesureVarTypeFactory iNSTANCE = init();

  /**
   * Retourne l'instance unique, en la créant si besoin
   */
  public static MesureVarTypeFactory init() {
    // While the class is loading, iNSTANCE is still null here, so the static initializer's call to
    // init creates the instance; later calls return that same object.
    if (iNSTANCE == null) {
      iNSTANCE = new MesureVarTypeFactory();
    }
    return iNSTANCE;
  }

  /**
   * Crée une MesureVariableAlphanumerique
   */
  public MesureVariableAlphanumerique createMesureVariableAlphanumerique(Variable var,
      String valeur, ObjetMetier obj) {
    MesureVariableAlphanumerique mesureVar =
        SaisieTerrainFactory.eINSTANCE.createMesureVariableAlphanumerique();
    mesureVar.setVariable(var);
    // The timestamp is the moment the measurement object is built, not a time read from the
    // imported data; the same holds for every create method below.
    mesureVar.setHorodatage(new Date());
    mesureVar.setValeur(valeur);
    // Links the measurement to the object it was taken on; obj is stored as given, with no null
    // check here.
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }

  /**
   * Crée une MesureVariableReel
   */
  public MesureVariableReel createMesureVariableReel(Variable var, float valeur, ObjetMetier obj) {
    MesureVariableReel mesureVar = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
    mesureVar.setVariable(var);
    mesureVar.setHorodatage(new Date());
    // The value is kept as a float, so a real number with more precision than float holds is
    // rounded here.
    mesureVar.setValeur(valeur);
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }

  /**
   * Crée une MesureVariableBooleen
   */
  public MesureVariableBooleen createMesureVariableBooleen(Variable var, boolean valeur,
      ObjetMetier obj) {
    MesureVariableBooleen mesureVar = SaisieTerrainFactory.eINSTANCE.createMesureVariableBooleen();
    mesureVar.setVariable(var);
    mesureVar.setHorodatage(new Date());
    mesureVar.setValeur(valeur);
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }

  /**
   * Crée une MesureVariableDate
   */
  public MesureVariableDate createMesureVariableDate(Variable var, Date valeur, ObjetMetier obj) {
    MesureVariableDate mesureVar = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
    mesureVar.setVariable(var);
    mesureVar.setHorodatage(new Date());
    // Date and time measurements both take a java.util.Date; the two methods differ only in the
    // kind of measurement they create.
    mesureVar.setValeur(valeur);
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }

  /**
   * Crée une MesureVariableHeure
   */
  public MesureVariableHeure createMesureVariableHeure(Variable var, Date valeur, ObjetMetier obj) {
    MesureVariableHeure mesureVar = SaisieTerrainFactory.eINSTANCE.createMesureVariableHeure();
    mesureVar.setVariable(var);
    mesureVar.setHorodatage(new Date());
    mesureVar.setValeur(valeur);
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }

  /**
   * Crée une MesureVariableEntiere
   */
  public MesureVariableEntiere createMesureVariableEntiere(Variable var, int valeur, ObjetMetier obj) {
    MesureVariableEntiere mesureVar = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
    mesureVar.setVariable(var);
    mesureVar.setHorodatage(new Date());
    mesureVar.setValeur(valeur);
    mesureVar.setObjetMetier(obj);
    return mesureVar;
  }
}
