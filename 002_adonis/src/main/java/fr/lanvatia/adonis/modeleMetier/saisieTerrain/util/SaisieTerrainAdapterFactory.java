package fr.lanvatia.adonis.modeleMetier.saisieTerrain.util;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 *        The <b>Adapter Factory</b> for the model.
 *        It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage
 * @generated
 */
public class SaisieTerrainAdapterFactory extends AdapterFactoryImpl {
    /**
     * <!-- begin-user-doc -->
     *        The cached model package.
     * <!-- end-user-doc -->
     * @generated
     */
    protected static SaisieTerrainPackage modelPackage;
    /**
     * <!-- begin-user-doc -->
     *        Creates an instance of the adapter factory.
     * <!-- end-user-doc -->
     * @generated
     */
    public SaisieTerrainAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = SaisieTerrainPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns whether this factory is applicable for the type of the object.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     *        The switch that delegates to the <code>createXXX</code> methods.
     * <!-- end-user-doc -->
     * @generated
     */
    protected SaisieTerrainSwitch<Adapter> modelSwitch =
        new SaisieTerrainSwitch<Adapter>() {
            @Override
            public Adapter caseMesureVariableAlphanumerique(MesureVariableAlphanumerique object) {
                return createMesureVariableAlphanumeriqueAdapter();
            }
            @Override
            public Adapter caseMesureVariableBooleen(MesureVariableBooleen object) {
                return createMesureVariableBooleenAdapter();
            }
            @Override
            public Adapter caseMesureVariableDate(MesureVariableDate object) {
                return createMesureVariableDateAdapter();
            }
            @Override
            public Adapter caseMesureVariableEntiere(MesureVariableEntiere object) {
                return createMesureVariableEntiereAdapter();
            }
            @Override
            public Adapter caseMesureVariableHeure(MesureVariableHeure object) {
                return createMesureVariableHeureAdapter();
            }
            @Override
            public Adapter caseMesureVariableReel(MesureVariableReel object) {
                return createMesureVariableReelAdapter();
            }
            @Override
            public Adapter caseSaisie(Saisie object) {
                return createSaisieAdapter();
            }
            @Override
            public Adapter caseSession(Session object) {
                return createSessionAdapter();
            }
            @Override
            public Adapter caseRaccourci(Raccourci object) {
                return createRaccourciAdapter();
            }
            @Override
            public Adapter caseMesureVariable(MesureVariable object) {
                return createMesureVariableAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * <!-- begin-user-doc -->
     *        Creates an adapter for the <code>target</code>.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique <em>Variable Alphanumerique</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique
     * @generated
     */
    public Adapter createMesureVariableAlphanumeriqueAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen <em>Variable Booleen</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen
     * @generated
     */
    public Adapter createMesureVariableBooleenAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate <em>Variable Date</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate
     * @generated
     */
    public Adapter createMesureVariableDateAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere <em>Variable Entiere</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere
     * @generated
     */
    public Adapter createMesureVariableEntiereAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure <em>Variable Heure</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure
     * @generated
     */
    public Adapter createMesureVariableHeureAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel <em>Variable Reel</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel
     * @generated
     */
    public Adapter createMesureVariableReelAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie <em>Saisie</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie
     * @generated
     */
    public Adapter createSaisieAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session <em>Session</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session
     * @generated
     */
    public Adapter createSessionAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci <em>Raccourci</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci
     * @generated
     */
    public Adapter createRaccourciAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable <em>Mesure Variable</em>}'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null so that we can easily ignore cases;
     *        it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable
     * @generated
     */
    public Adapter createMesureVariableAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Creates a new adapter for the default case.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     *        This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
