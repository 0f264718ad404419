/*
 * Models a piece of equipment as an EMF object with four string attributes (nom, appareil,
 * fabriquant, type), one Driver reference and a list of VariableSemiAuto references that are
 * referenced, not contained. Attribute setters store the value and notify listeners with their
 * feature ID. setDriver first asks the old and new Driver to update their side of the link, then
 * stores the new driver and sends every collected notification in one dispatch. The reflective
 * eGet, eSet, eUnset and eIsSet switches map feature IDs 0 to 5 onto these accessors.
 * eInverseRemove clears the driver when the other side detaches.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class Materiel extends EObjectImpl implements EObject {
      // Feature IDs: 0 driver, 1 variables, 2 nom, 3 appareil, 4 fabriquant, 5 type
      protected Driver driver;

      /**
       * Created lazily by getVariables and null until first accessed.
       */
      protected EList<VariableSemiAuto> variables;

      protected String nom;
      protected String appareil;
      protected String fabriquant;
      protected String type;

      /**
       * All four string defaults are null, so eIsSet reports each attribute as set exactly when it
       * is non-null, even for an empty string.
       */
      protected static final String NOM_EDEFAULT = null;
      protected static final String APPAREIL_EDEFAULT = null;
      protected static final String FABRIQUANT_EDEFAULT = null;

      protected static final String TYPE_EDEFAULT = null;

      /**
       * Protected, so only subclasses and same-package classes can create instances.
       */
      protected Materiel() {
            super();
            this.nom = NOM_EDEFAULT;
            this.appareil = APPAREIL_EDEFAULT;
            this.fabriquant = FABRIQUANT_EDEFAULT;
            this.type = TYPE_EDEFAULT;
      }

      @Override
      protected EClass eStaticClass() {
            return VariablesPackage.Literals.MATERIEL;
      }

      public String getNom() {
            return this.nom;
      }

      public void setNom(String newNom) {
            String oldNom = this.nom;
            this.nom = newNom;
            if (this.eNotificationRequired()) {
                  // Feature ID 2, as nom comes after driver (0) and variables (1) in this class's
                  // numbering.
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNom, this.nom));
            }
      }

      public String getAppareil() {
            return this.appareil;
      }

      public void setAppareil(String newAppareil) {
            String oldAppareil = this.appareil;
            this.appareil = newAppareil;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAppareil,
                                                     this.appareil));
            }
      }

      public String getFabriquant() {
            return this.fabriquant;
      }

      public void setFabriquant(String newFabriquant) {
            String oldFabriquant = this.fabriquant;
            this.fabriquant = newFabriquant;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFabriquant,
                                                     this.fabriquant));
            }
      }

      public String getType() {
            return this.type;
      }

      public void setType(String newType) {
            String oldType = this.type;
            this.type = newType;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 5, oldType, this.type));
            }
      }

      public Driver getDriver() {
            return this.driver;
      }

      /**
       * A low-level assignment used by setDriver and eInverseRemove that changes only this side of
       * the link and calls no inverse methods. When listeners exist, the SET notification becomes
       * the chain if msgs was null, otherwise it is added to msgs. The caller must dispatch the
       * returned chain.
       */
      public NotificationChain basicSetDriver(Driver newDriver, NotificationChain msgs) {
            Driver oldDriver = this.driver;
            this.driver = newDriver;
            if (this.eNotificationRequired()) {
                  ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0,
                                                                         oldDriver, newDriver);
                  if (msgs == null) {
                        msgs = notification;
                  } else {
                        msgs.add(notification);
                  }
            }
            return msgs;
      }

      public void setDriver(Driver newDriver) {
            // Order matters here: the current driver is told to drop its side, then the new one is
            // told to add its side, and only then does basicSetDriver change the field. All
            // notifications queued in msgs go out together in the final dispatch.
            if (newDriver != this.driver) {
                  NotificationChain msgs = null;
                  if (this.driver != null) {
                        // Asks the outgoing driver to drop its side of the link, passing this
                        // object and appending any notifications to msgs.
                        msgs = ((InternalEObject) this.driver).eInverseRemove(this, -1, null, msgs);
                  }
                  if (newDriver != null) {
                        msgs = ((InternalEObject) newDriver).eInverseAdd(this, -1, null, msgs);
                  }
                  msgs = this.basicSetDriver(newDriver, msgs);
                  if (msgs != null) msgs.dispatch();
            } else if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 0, newDriver, newDriver));
            }
      }

      public EList<VariableSemiAuto> getVariables() {
            // EObjectResolvingEList holds references without containing them, so adding a
            // VariableSemiAuto leaves its container unchanged, and proxies are resolved when read
            // from the list.
            if (this.variables == null) {
                  this.variables = new EObjectResolvingEList<VariableSemiAuto>(VariableSemiAuto.class, this,
                                                                               1);
            }
            return this.variables;
      }

      @Override
      public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
            // When the driver link is removed from the other end (feature 0), only this side is
            // cleared through basicSetDriver, so no inverse call bounces back. Other IDs go to
            // EObjectImpl.
            switch (featureID) {
                  case 0:
                        return this.basicSetDriver(null, msgs);
            }
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }

      @Override
      public Object eGet(int featureID, boolean resolve, boolean coreType) {
            switch (featureID) {
                  case 0:
                        // The driver is returned as stored, and the resolve flag is not consulted.
                        return this.getDriver();
                  case 1:
                        return this.getVariables();
                  case 2:
                        return this.getNom();
                  case 3:
                        return this.getAppareil();
                  case 4:
                        return this.getFabriquant();
                  case 5:
                        return this.getType();
            }
            return super.eGet(featureID, resolve, coreType);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void eSet(int featureID, Object newValue) {
            switch (featureID) {
                  case 0:
                        // Goes through setDriver so the inverse updates run; a non-Driver newValue
                        // throws ClassCastException.
                        this.setDriver((Driver) newValue);
                        return;
                  case 1:
                        // Replaces the list contents: it is cleared, then all elements of the
                        // collection are added, and the referenced objects keep their own
                        // containers.
                        this.getVariables().clear();
                        this.getVariables().addAll((Collection<? extends VariableSemiAuto>) newValue);
                        return;
                  case 2:
                        this.setNom((String) newValue);
                        return;
                  case 3:
                        this.setAppareil((String) newValue);
                        return;
                  case 4:
                        this.setFabriquant((String) newValue);
                        return;
                  case 5:
                        this.setType((String) newValue);
                        return;
            }
            super.eSet(featureID, newValue);
      }

      @Override
      public void eUnset(int featureID) {
            switch (featureID) {
                  case 0:
                        // Routes through setDriver(null), so the old driver is still told to drop
                        // its side before the field becomes null.
                        this.setDriver((Driver) null);
                        return;
                  case 1:
                        this.getVariables().clear();
                        return;
                  case 2:
                        this.setNom(NOM_EDEFAULT);
                        return;
                  case 3:
                        this.setAppareil(APPAREIL_EDEFAULT);
                        return;
                  case 4:
                        this.setFabriquant(FABRIQUANT_EDEFAULT);
                        return;
                  case 5:
                        this.setType(TYPE_EDEFAULT);
                        return;
            }
            super.eUnset(featureID);
      }

      @Override
      public boolean eIsSet(int featureID) {
            switch (featureID) {
                  case 0:
                        // The driver has no default to compare against; it is set exactly when
                        // non-null.
                        return this.driver != null;
                  case 1:
                        // Set only when the list exists and is non-empty.
                        return this.variables != null && !this.variables.isEmpty();
                  case 2:
                        return NOM_EDEFAULT == null ? this.nom != null : !NOM_EDEFAULT.equals(this.nom);
                  case 3:
                        return APPAREIL_EDEFAULT == null ? this.appareil != null : !APPAREIL_EDEFAULT.equals(this.appareil);
                  case 4:
                        return FABRIQUANT_EDEFAULT == null ? this.fabriquant != null : !FABRIQUANT_EDEFAULT.equals(this.fabriquant);
                  case 5:
                        return TYPE_EDEFAULT == null ? this.type != null : !TYPE_EDEFAULT.equals(this.type);
            }
            return super.eIsSet(featureID);
      }

      @Override
      public String toString() {
            // An unresolved proxy prints only the base description.
            if (this.eIsProxy()) return super.toString();

            // Only the string attributes are printed, and driver and variables are omitted, e.g.
            // "(nom: X, appareil: null, fabriquant: null, type: null)".
            StringBuffer result = new StringBuffer(super.toString());
            result.append(" (nom: ");
            result.append(this.nom);
            result.append(", appareil: ");
            result.append(this.appareil);
            result.append(", fabriquant: ");
            result.append(this.fabriquant);
            result.append(", type: ");
            result.append(this.type);
            result.append(')');
            return result.toString();
      }

} //Materiel
