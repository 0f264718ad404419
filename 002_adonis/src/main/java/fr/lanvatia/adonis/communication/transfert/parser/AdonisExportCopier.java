/*
 * Copies EMF objects for export: containment trees are copied deeply and values of other
 * references are set aside. Each copy call routes non-containment references to copyRef, which
 * only records their target objects in objectsRef. copyAllRefObject then copies the recorded
 * objects that have not been copied yet, as a separate pass. References typed as Plateforme are
 * skipped unless the reference is required.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class AdonisExportCopier extends EcoreUtil.Copier {
	private static final long serialVersionUID = 1L;

	/**
	 * Targets of non-containment references met during copy, kept until copyAllRefObject takes
	 * them.
	 */
	private Set<EObject> objectsRef = new HashSet<EObject>();

	/**
	 * Reference types that are skipped when the reference is optional; the constructor adds only
	 * the Plateforme class.
	 */
	private final Set<EClassifier> refClassiferToIgnore;
	
	public AdonisExportCopier() {
		super();
		refClassiferToIgnore = new HashSet<EClassifier>();
		refClassiferToIgnore.add(PlateformePackage.eINSTANCE.getPlateforme());
	}
	
	/**
	 * The set is swapped before the loop, so references met while copying land in a fresh set; one
	 * call copies only one level of referenced objects.
	 */
	public Set<EObject> copyAllRefObject() {
		Set<EObject> objectsRefCopie = new HashSet<EObject>();

		Set<EObject> objectsRefWork = objectsRef;
		objectsRef = new HashSet<EObject>();
		for (EObject obj : objectsRefWork) {
			// Skips objects already copied (keys) and objects that are themselves copies (values).
			if (!containsKey(obj) && !containsValue(obj)) {
				objectsRefCopie.add(copy(obj));
			}
		}
		return objectsRefCopie;
	}

	@Override
	public EObject copy(EObject eObject) {
		if (eObject == null) {
			return null;
		}
		EObject copyEObject = createCopy(eObject);
		// The mapping is stored before the features are walked, so later lookups by containsKey
		// see this object as already copied.
		put(eObject, copyEObject);
		
		EClass eClass = eObject.eClass();
		int size = eClass.getFeatureCount();
		for (int i = 0; i < size; ++i) {
			EStructuralFeature eStructuralFeature =	eClass.getEStructuralFeature(i);
			if (eStructuralFeature.isChangeable()
					&& !eStructuralFeature.isDerived()) {
				if (eStructuralFeature instanceof EAttribute) {
					copyAttribute((EAttribute) eStructuralFeature, eObject, copyEObject);
				} else {
					EReference eReference = (EReference) eStructuralFeature;
					if (eReference.isContainment()) {
						copyContainment(eReference, eObject, copyEObject);
					} 
					else {
						copyRef(eReference, eObject, copyEObject);
					}
				}
			}
		}
		
		copyProxyURI(eObject, copyEObject);
		
		return copyEObject;
	}

	
	@SuppressWarnings("unchecked")
	protected void copyRef(EReference eReference, EObject eObject,
			EObject copyEObject) {
		EClassifier classifier = eReference.getEType();
		// The reference must be set; a required reference is queued even when its type is in the
		// ignore set.
		if (((eObject.eIsSet(eReference)) && (eReference.isRequired() || !refClassiferToIgnore
				.contains(classifier)))) {
			if (eReference.isMany()) {
				List<EObject> source = (List<EObject>) eObject.eGet(eReference);
				// Many-valued targets are queued without the already-copied check;
				// copyAllRefObject filters them later.
				objectsRef.addAll(source);
			} else {
				EObject childEObject = (EObject) eObject.eGet(eReference);
				if ((!containsKey(childEObject)) && (!containsValue(childEObject))) {
					objectsRef.add(childEObject);
				}
			}
		}
	}
	
}
