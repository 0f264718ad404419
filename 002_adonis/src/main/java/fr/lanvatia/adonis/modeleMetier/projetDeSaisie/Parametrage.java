package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Parametrage</b></em>'. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public class Parametrage extends EObjectImpl implements EObject {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected Parametrage() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ProjetDeSaisiePackage.Literals.PARAMETRAGE;
    }

} // Parametrage
