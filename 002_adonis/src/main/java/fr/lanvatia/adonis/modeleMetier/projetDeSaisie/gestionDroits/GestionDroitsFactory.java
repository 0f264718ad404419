package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage
 * @generated
 */
public class GestionDroitsFactory extends EFactoryImpl
{
/**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final GestionDroitsFactory eINSTANCE = GestionDroitsFactory.init();

    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    public static GestionDroitsFactory init()
    {
        try
        {
            GestionDroitsFactory theGestionDroitsFactory = (GestionDroitsFactory)EPackage.Registry.INSTANCE
                    .getEFactory( "http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore" );
            if( theGestionDroitsFactory != null )
            {
                return theGestionDroitsFactory;
            }
        }
        catch( Exception exception )
        {
            EcorePlugin.INSTANCE.log( exception );
        }
        return new GestionDroitsFactory();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public GestionDroitsFactory()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EObject create( EClass eClass )
    {
        switch( eClass.getClassifierID() )
        {
            case 0 :
                return createSectionAutorisation();
            case 1 :
                return createAutorisation();
            default :
                throw new IllegalArgumentException( "The class '" + eClass.getName()
                        + "' is not a valid classifier" );
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Autorisation createAutorisation()
    {
        Autorisation autorisation = new Autorisation();
        return autorisation;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public SectionAutorisation createSectionAutorisation()
    {
        SectionAutorisation sectionAutorisation = new SectionAutorisation();
        return sectionAutorisation;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public GestionDroitsPackage getGestionDroitsPackage()
    {
        return (GestionDroitsPackage)getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @deprecated
     * @generated
     */
    @Deprecated
    public static GestionDroitsPackage getPackage()
    {
        return GestionDroitsPackage.eINSTANCE;
    }

} // GestionDroitsFactory
