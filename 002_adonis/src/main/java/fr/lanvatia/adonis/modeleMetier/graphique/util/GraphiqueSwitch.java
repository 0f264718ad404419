package fr.lanvatia.adonis.modeleMetier.graphique.util;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the
 * model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a
 * non-null result is returned, which is the result of the switch.
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage
 * @generated
 */
public class GraphiqueSwitch<T> {
	protected static GraphiquePackage modelPackage;

	public GraphiqueSwitch() {
		if (modelPackage == null) {
			modelPackage = GraphiquePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				ZoneDeTexte zoneDeTexte = (ZoneDeTexte)theEObject;
				T result = caseZoneDeTexte(zoneDeTexte);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				ConfigurationGraphique configurationGraphique = (ConfigurationGraphique)theEObject;
				T result = caseConfigurationGraphique(configurationGraphique);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				FlecheNord flecheNord = (FlecheNord)theEObject;
				T result = caseFlecheNord(flecheNord);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				StructureGraphique structureGraphique = (StructureGraphique)theEObject;
				T result = caseStructureGraphique(structureGraphique);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zone De Texte</em>'; null here.
	 * @generated
	 */
	public T caseZoneDeTexte(ZoneDeTexte object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configuration Graphique</em>'; null here.
	 * @generated
	 */
	public T caseConfigurationGraphique(ConfigurationGraphique object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fleche Nord</em>'; null here.
	 * @generated
	 */
	public T caseFlecheNord(FlecheNord object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Structure Graphique</em>'; null here.
	 * @generated
	 */
	public T caseStructureGraphique(StructureGraphique object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; null here, the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //GraphiqueSwitch
