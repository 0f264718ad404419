/*
 * Models a rating scale as an EMF object with a name, an integer minimum and maximum, an exclusive
 * flag and a contained list of Notation entries. Each setter stores the new value first. It then
 * emits a SET notification carrying the feature ID and the old and new values, but only when
 * eNotificationRequired reports a listener. The reflective methods eGet, eSet, eUnset and eIsSet
 * switch on those same feature IDs, so the number in each case and in each notification must stay
 * in step with the EClass returned by eStaticClass. IDs not handled here fall through to
 * EObjectImpl.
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Extending EObjectImpl supplies adapters, containment and reflective plumbing from the EMF
 * runtime, so this class only adds fields and the feature-ID switches.
 */
public class EchelleNotation extends EObjectImpl implements EObject {
      // Feature IDs: 0 notations, 1 nom, 2 valeurMin, 3 valeurMax, 4 exclusif
      protected EList<Notation> notations;

      protected String nom;
      protected int valeurMin;
      protected int valeurMax;
      protected boolean exclusif;

      /**
       * These defaults are used by the constructor, eUnset and eIsSet, and eIsSet treats a field
       * as set only when it differs from its default. So explicitly setting valeurMin to 0 still
       * reads as unset.
       */
      protected static final String NOM_EDEFAULT = null;
      protected static final int VALEUR_MIN_EDEFAULT = 0;
      protected static final int VALEUR_MAX_EDEFAULT = 0;
      protected static final boolean EXCLUSIF_EDEFAULT = false;

      /**
       * Protected, so only subclasses and classes in this package can create instances.
       */
      protected EchelleNotation() {
            super();
            this.nom = NOM_EDEFAULT;
            this.valeurMin = VALEUR_MIN_EDEFAULT;
            this.valeurMax = VALEUR_MAX_EDEFAULT;
            this.exclusif = EXCLUSIF_EDEFAULT;
      }

      @Override
      protected EClass eStaticClass() {
            return VariablesPackage.Literals.ECHELLE_NOTATION;
      }

      public String getNom() {
            return this.nom;
      }

      public void setNom(String newNom) {
            String oldNom = this.nom;
            this.nom = newNom;
            // The old value is captured before assignment so the notification can carry both
            // values. A SET is sent even when the new name equals the old one.
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNom, this.nom));
            }
      }

      public int getValeurMin() {
            return this.valeurMin;
      }

      public void setValeurMin(int newValeurMin) {
            int oldValeurMin = this.valeurMin;
            this.valeurMin = newValeurMin;
            if (this.eNotificationRequired()) {
                  // The value is stored as given, and no comparison with valeurMax is made here.
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 2,
                                                     oldValeurMin, this.valeurMin));
            }
      }

      public int getValeurMax() {
            return this.valeurMax;
      }

      public void setValeurMax(int newValeurMax) {
            int oldValeurMax = this.valeurMax;
            this.valeurMax = newValeurMax;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 3,
                                                     oldValeurMax, this.valeurMax));
            }
      }

      public EList<Notation> getNotations() {
            // EObjectContainmentEList makes this scale the container of every Notation added.
            // Adding a Notation that another object contains moves it here, and removing it clears
            // its container. The 0 passed ties list notifications to the notations feature.
            if (this.notations == null) {
                  this.notations = new EObjectContainmentEList<Notation>(Notation.class, this,
                                                                         0);
            }
            return this.notations;
      }

      public boolean isExclusif() {
            return this.exclusif;
      }

      public void setExclusif(boolean newExclusif) {
            boolean oldExclusif = this.exclusif;
            this.exclusif = newExclusif;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 4,
                                                     oldExclusif, this.exclusif));
            }
      }

      @Override
      public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
            // The runtime calls this when a contained Notation is detached from the other side,
            // for example when it is moved to another container. basicRemove drops it from the
            // list without starting another inverse call and appends its notification to msgs.
            switch (featureID) {
                  case 0:
                        return ((InternalEList<?>) this.getNotations()).basicRemove(otherEnd, msgs);
            }
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }

      @Override
      public Object eGet(int featureID, boolean resolve, boolean coreType) {
            // The primitive features come back boxed, valeurMin and valeurMax as Integer and
            // exclusif as Boolean. The resolve and coreType flags are not used for these IDs.
            switch (featureID) {
                  case 0:
                        return this.getNotations();
                  case 1:
                        return this.getNom();
                  case 2:
                        return this.getValeurMin();
                  case 3:
                        return this.getValeurMax();
                  case 4:
                        return this.isExclusif();
            }
            return super.eGet(featureID, resolve, coreType);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void eSet(int featureID, Object newValue) {
            switch (featureID) {
                  case 0:
                        // Replaces rather than appends: the list is cleared first, then every
                        // element of the given collection is added and becomes contained by this
                        // scale. If adding fails, the old entries are already gone.
                        this.getNotations().clear();
                        this.getNotations().addAll((Collection<? extends Notation>) newValue);
                        return;
                  case 1:
                        this.setNom((String) newValue);
                        return;
                  case 2:
                        // The unboxing cast throws NullPointerException for a null newValue and
                        // ClassCastException for a non-Integer.
                        this.setValeurMin((Integer) newValue);
                        return;
                  case 3:
                        this.setValeurMax((Integer) newValue);
                        return;
                  case 4:
                        this.setExclusif((Boolean) newValue);
                        return;
            }
            super.eSet(featureID, newValue);
      }

      @Override
      public void eUnset(int featureID) {
            switch (featureID) {
                  case 0:
                        // Clearing keeps the list object itself, and eIsSet also checks emptiness,
                        // so the feature reads as unset afterwards.
                        this.getNotations().clear();
                        return;
                  case 1:
                        this.setNom(NOM_EDEFAULT);
                        return;
                  case 2:
                        this.setValeurMin(VALEUR_MIN_EDEFAULT);
                        return;
                  case 3:
                        this.setValeurMax(VALEUR_MAX_EDEFAULT);
                        return;
                  case 4:
                        this.setExclusif(EXCLUSIF_EDEFAULT);
                        return;
            }
            super.eUnset(featureID);
      }

      @Override
      public boolean eIsSet(int featureID) {
            switch (featureID) {
                  case 0:
                        // The list counts as set only if it exists and holds at least one element.
                        return this.notations != null && !this.notations.isEmpty();
                  case 1:
                        // With a null default, nom is set exactly when it is non-null; the equals
                        // branch would only apply to a non-null default.
                        return NOM_EDEFAULT == null ? this.nom != null : !NOM_EDEFAULT.equals(this.nom);
                  case 2:
                        return this.valeurMin != VALEUR_MIN_EDEFAULT;
                  case 3:
                        return this.valeurMax != VALEUR_MAX_EDEFAULT;
                  case 4:
                        return this.exclusif != EXCLUSIF_EDEFAULT;
            }
            return super.eIsSet(featureID);
      }

      @Override
      public String toString() {
            // An unresolved proxy prints only the base description and skips its attributes.
            if (this.eIsProxy()) return super.toString();

            // The notations list is left out, and only the four attributes are appended, e.g. "...
            // (nom: Echelle1, valeurMin: 0, valeurMax: 5, exclusif: false)".
            StringBuffer result = new StringBuffer(super.toString());
            result.append(" (nom: ");
            result.append(this.nom);
            result.append(", valeurMin: ");
            result.append(this.valeurMin);
            result.append(", valeurMax: ");
            result.append(this.valeurMax);
            result.append(", exclusif: ");
            result.append(this.exclusif);
            result.append(')');
            return result.toString();
      }

} //EchelleNotation
