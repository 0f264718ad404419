package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable Generatrice</b></em>': a variable that
 * owns the variables it generates, named from nomGenere with a numeric or alphabetic extension
 * and filled in the order given by parcours.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice#getVariablesGenerees <em>Variables Generees</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice#getParcours <em>Parcours</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice#getNomGenere <em>Nom Genere</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice#getExtension <em>Extension</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice#isDenombrementParIncrement <em>Denombrement Par Increment</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getVariableGeneratrice()
 * @model
 * @generated
 */
public class VariableGeneratrice extends Variable {
	/**
	 * The cached value of the '{@link #getVariablesGenerees() <em>Variables Generees</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Variable> variablesGenerees;

	/**
	 * The default value of the '{@link #getParcours() <em>Parcours</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final ParcoursGeneration PARCOURS_EDEFAULT = ParcoursGeneration.LINEAIRE_HORIZONTAL;

	/**
	 * @generated
	 * @ordered
	 */
	protected ParcoursGeneration parcours = PARCOURS_EDEFAULT;

	/**
	 * The default value of the '{@link #getNomGenere() <em>Nom Genere</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NOM_GENERE_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String nomGenere = NOM_GENERE_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtension() <em>Extension</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final TypeExtensionVariableGeneree EXTENSION_EDEFAULT = TypeExtensionVariableGeneree.NUMERIQUE;

	/**
	 * @generated
	 * @ordered
	 */
	protected TypeExtensionVariableGeneree extension = EXTENSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDenombrementParIncrement() <em>Denombrement Par Increment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean DENOMBREMENT_PAR_INCREMENT_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean denombrementParIncrement = DENOMBREMENT_PAR_INCREMENT_EDEFAULT;

	/**
	 * @generated
	 */
	protected VariableGeneratrice() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.VARIABLE_GENERATRICE;
	}

	/**
	 * Opposite of {@link Variable#getVariableGeneratrice()}: a variable added here gets this
	 * generatrice as its container.
	 * @generated
	 */
	public EList<Variable> getVariablesGenerees() {
		if (variablesGenerees == null) {
			variablesGenerees = new EObjectContainmentWithInverseEList<Variable>(Variable.class, this, 26, 2);
		}
		return variablesGenerees;
	}

	/**
	 * @generated
	 */
	public ParcoursGeneration getParcours() {
		return parcours;
	}

	/**
	 * @generated
	 */
	public void setParcours(ParcoursGeneration newParcours) {
		ParcoursGeneration oldParcours = parcours;
		parcours = newParcours == null ? PARCOURS_EDEFAULT : newParcours;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldParcours, parcours));
	}

	/**
	 * @generated
	 */
	public String getNomGenere() {
		return nomGenere;
	}

	/**
	 * @generated
	 */
	public void setNomGenere(String newNomGenere) {
		String oldNomGenere = nomGenere;
		nomGenere = newNomGenere;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldNomGenere, nomGenere));
	}

	/**
	 * @generated
	 */
	public TypeExtensionVariableGeneree getExtension() {
		return extension;
	}

	/**
	 * @generated
	 */
	public void setExtension(TypeExtensionVariableGeneree newExtension) {
		TypeExtensionVariableGeneree oldExtension = extension;
		extension = newExtension == null ? EXTENSION_EDEFAULT : newExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldExtension, extension));
	}

	/**
	 * @generated
	 */
	public boolean isDenombrementParIncrement() {
		return denombrementParIncrement;
	}

	/**
	 * @generated
	 */
	public void setDenombrementParIncrement(boolean newDenombrementParIncrement) {
		boolean oldDenombrementParIncrement = denombrementParIncrement;
		denombrementParIncrement = newDenombrementParIncrement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldDenombrementParIncrement, denombrementParIncrement));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 26:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getVariablesGenerees()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 26:
				return ((InternalEList<?>)getVariablesGenerees()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 26:
				return getVariablesGenerees();
			case 27:
				return getParcours();
			case 28:
				return getNomGenere();
			case 29:
				return getExtension();
			case 30:
				return isDenombrementParIncrement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 26:
				getVariablesGenerees().clear();
				getVariablesGenerees().addAll((Collection<? extends Variable>)newValue);
				return;
			case 27:
				setParcours((ParcoursGeneration)newValue);
				return;
			case 28:
				setNomGenere((String)newValue);
				return;
			case 29:
				setExtension((TypeExtensionVariableGeneree)newValue);
				return;
			case 30:
				setDenombrementParIncrement((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 26:
				getVariablesGenerees().clear();
				return;
			case 27:
				setParcours(PARCOURS_EDEFAULT);
				return;
			case 28:
				setNomGenere(NOM_GENERE_EDEFAULT);
				return;
			case 29:
				setExtension(EXTENSION_EDEFAULT);
				return;
			case 30:
				setDenombrementParIncrement(DENOMBREMENT_PAR_INCREMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 26:
				return variablesGenerees != null && !variablesGenerees.isEmpty();
			case 27:
				return parcours != PARCOURS_EDEFAULT;
			case 28:
				return NOM_GENERE_EDEFAULT == null ? nomGenere != null : !NOM_GENERE_EDEFAULT.equals(nomGenere);
			case 29:
				return extension != EXTENSION_EDEFAULT;
			case 30:
				return denombrementParIncrement != DENOMBREMENT_PAR_INCREMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parcours: ");
		result.append(parcours);
		result.append(", nomGenere: ");
		result.append(nomGenere);
		result.append(", extension: ");
		result.append(extension);
		result.append(", denombrementParIncrement: ");
		result.append(denombrementParIncrement);
		result.append(')');
		return result.toString();
	}

} //VariableGeneratrice
