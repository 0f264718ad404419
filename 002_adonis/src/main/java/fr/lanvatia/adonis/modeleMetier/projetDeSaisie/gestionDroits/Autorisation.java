package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class Autorisation extends EObjectImpl implements EObject
{
/**
     * The cached value of the '{@link #getVariables() <em>Variables</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVariables()
     * @generated
     * @ordered
     */
    protected EList<Variable> variables;

    /**
     * The cached value of the '{@link #getGroupes() <em>Groupes</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGroupes()
     * @generated
     * @ordered
     */
    protected EList<Groupe> groupes;

    /**
     * The cached value of the '{@link #getTests() <em>Tests</em>}' reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getTests()
     * @generated
     * @ordered
     */
    protected EList<Test> tests;

    /**
     * The default value of the '{@link #getModifiable() <em>Modifiable</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getModifiable()
     * @generated
     * @ordered
     */
    protected static final String MODIFIABLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModifiable() <em>Modifiable</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getModifiable()
     * @generated
     * @ordered
     */
    protected String modifiable = MODIFIABLE_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected Autorisation()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return GestionDroitsPackage.Literals.AUTORISATION;
    }

    /**
     * Returns the value of the '<em><b>Variables</b></em>' reference list. The list contents are of type
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable}. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Variables</em>' reference list.
     * @model
     * @generated
     */
    public EList<Variable> getVariables()
    {
        if( variables == null )
        {
            variables = new EObjectResolvingEList<Variable>( Variable.class,
                    this, 0 );
        }
        return variables;
    }

    /**
     * Returns the value of the '<em><b>Modifiable</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Modifiable</em>' attribute.
     * @see #setModifiable(String)
     * @model
     * @generated
     */
    public String getModifiable()
    {
        return modifiable;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.Autorisation#getModifiable
     * <em>Modifiable</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param newModifiable
     *            the new value of the '<em>Modifiable</em>' attribute.
     * @see #getModifiable()
     * @generated
     */
    public void setModifiable( String newModifiable )
    {
        String oldModifiable = modifiable;
        modifiable = newModifiable;
        if( eNotificationRequired() )
        {
            eNotify( new ENotificationImpl( this, Notification.SET, 3, oldModifiable, modifiable ) );
        }
    }

    /**
     * Returns the value of the '<em><b>Groupes</b></em>' reference list. The list contents are of type
     * {@link fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Groupes</em>' reference list.
     * @model
     * @generated
     */
    public EList<Groupe> getGroupes()
    {
        if( groupes == null )
        {
            groupes = new EObjectResolvingEList<Groupe>( Groupe.class, this,
                    1 );
        }
        return groupes;
    }

    /**
     * Returns the value of the '<em><b>Tests</b></em>' reference list. The list contents are of type
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Tests</em>' reference list.
     * @model
     * @generated
     */
    public EList<Test> getTests()
    {
        if( tests == null )
        {
            tests = new EObjectResolvingEList<Test>( Test.class, this,
                    2 );
        }
        return tests;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings( "unchecked" )
    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType )
    {
        switch( featureID )
        {
            case 0 :
                return getVariables();
            case 1 :
                return getGroupes();
            case 2 :
                return getTests();
            case 3 :
                return getModifiable();
        }
        return super.eGet( featureID, resolve, coreType );
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings( "unchecked" )
    @Override
    public void eSet( int featureID, Object newValue )
    {
        switch( featureID )
        {
            case 0 :
                getVariables().clear();
                getVariables().addAll( (Collection<? extends Variable>)newValue );
                return;
            case 1 :
                getGroupes().clear();
                getGroupes().addAll( (Collection<? extends Groupe>)newValue );
                return;
            case 2 :
                getTests().clear();
                getTests().addAll( (Collection<? extends Test>)newValue );
                return;
            case 3 :
                setModifiable( (String)newValue );
                return;
        }
        super.eSet( featureID, newValue );
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset( int featureID )
    {
        switch( featureID )
        {
            case 0 :
                getVariables().clear();
                return;
            case 1 :
                getGroupes().clear();
                return;
            case 2 :
                getTests().clear();
                return;
            case 3 :
                setModifiable( MODIFIABLE_EDEFAULT );
                return;
        }
        super.eUnset( featureID );
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet( int featureID )
    {
        switch( featureID )
        {
            case 0 :
                return variables != null && !variables.isEmpty();
            case 1 :
                return groupes != null && !groupes.isEmpty();
            case 2 :
                return tests != null && !tests.isEmpty();
            case 3 :
                return MODIFIABLE_EDEFAULT == null ? modifiable != null
                        : !MODIFIABLE_EDEFAULT.equals( modifiable );
        }
        return super.eIsSet( featureID );
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString()
    {
        if( eIsProxy() )
            return super.toString();

        StringBuffer result = new StringBuffer( super.toString() );
        result.append( " (modifiable: " );
        result.append( modifiable );
        result.append( ')' );
        return result.toString();
    }

} // Autorisation
