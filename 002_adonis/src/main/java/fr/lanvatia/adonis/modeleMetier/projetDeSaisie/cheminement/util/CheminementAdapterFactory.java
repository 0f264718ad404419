package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * 
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage
 * @generated
 */
public class CheminementAdapterFactory extends AdapterFactoryImpl
{
/**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static CheminementPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public CheminementAdapterFactory()
    {
        if( modelPackage == null )
        {
            modelPackage = CheminementPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This
     * implementation returns <code>true</code> if the object is either the model's package or is an
     * instance object of the model. <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType( Object object )
    {
        if( object == modelPackage )
        {
            return true;
        }
        if( object instanceof EObject )
        {
            if( ( (EObject)object ).eClass().getEPackage() == modelPackage )
            {
                return true;
            }
        }
        else
        {
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    protected CheminementSwitch<Adapter> modelSwitch = new CheminementSwitch<Adapter>()
                                                     {
                                                         public Adapter caseSectionCheminement(
                                                                 SectionCheminement object )
                                                         {
                                                             return createSectionCheminementAdapter();
                                                         }

                                                         public Adapter caseCheminement(
                                                                 Cheminement object )
                                                         {
                                                             return createCheminementAdapter();
                                                         }

                                                         public Adapter caseCheminementCalcule(
                                                                 CheminementCalcule object )
                                                         {
                                                             return createCheminementCalculeAdapter();
                                                         }

                                                         public Adapter defaultCase(
                                                                 EObject object )
                                                         {
                                                             return createEObjectAdapter();
                                                         }
                                                     };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter( Notifier target )
    {
        return modelSwitch.doSwitch( (EObject)target );
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement
     * <em>Section Cheminement</em>}'. <!-- begin-user-doc --> This default implementation returns null
     * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
     * the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement
     * @generated
     */
    public Adapter createSectionCheminementAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement <em>Cheminement</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * @generated
     */
    public Adapter createCheminementAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule
     * <em>Cheminement Calcule</em>}'. <!-- begin-user-doc --> This default implementation returns null
     * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
     * the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule
     * @generated
     */
    public Adapter createCheminementCalculeAdapter()
    {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
     * implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter()
    {
        return null;
    }

}
