/*
 * Models a named list of plain string values as an EMF object with two features, nom (ID 0) and
 * valeurs (ID 1). The setter and the reflective switches route through those IDs, and listeners
 * are notified only when eNotificationRequired reports one. Feature IDs are numbered per class,
 * which is why nom is 0 here but 1 in EchelleNotation.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class ListeValeur extends EObjectImpl implements EObject {
      // Feature IDs: 0 nom, 1 valeurs
      protected String nom;

      /**
       * The cached value of the 'valeurs' attribute list.
       * 
       * @see #getValeurs()
       */
      protected EList<String> valeurs;

      /**
       * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
       * 
       * @see #getNom()
       */
      protected static final String NOM_EDEFAULT = null;

      /**
       * Protected, so only subclasses and same-package classes can construct it.
       */
      protected ListeValeur() {
            super();
            this.nom = NOM_EDEFAULT;
      }

      @Override
      protected EClass eStaticClass() {
            return VariablesPackage.Literals.LISTE_VALEUR;
      }

      public String getNom() {
            return this.nom;
      }

      public void setNom(String newNom) {
            String oldNom = this.nom;
            this.nom = newNom;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldNom, this.nom));
            }
      }

      public EList<String> getValeurs() {
            // EDataTypeEList holds plain String values rather than contained objects, so no
            // container or inverse links are involved. Each add or remove on the list notifies
            // with feature ID 1.
            if (this.valeurs == null) {
                  this.valeurs = new EDataTypeEList<String>(String.class, this, 1);
            }
            return this.valeurs;
      }

      @Override
      public Object eGet(int featureID, boolean resolve, boolean coreType) {
            switch (featureID) {
                  case 0:
                        return this.getNom();
                  case 1:
                        return this.getValeurs();
            }
            return super.eGet(featureID, resolve, coreType);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void eSet(int featureID, Object newValue) {
            switch (featureID) {
                  case 0:
                        this.setNom((String) newValue);
                        return;
                  case 1:
                        // Replaces the whole list: it is cleared before the new values are added,
                        // so if addAll fails the old values are already lost.
                        this.getValeurs().clear();
                        this.getValeurs().addAll((Collection<? extends String>) newValue);
                        return;
            }
            super.eSet(featureID, newValue);
      }

      @Override
      public void eUnset(int featureID) {
            switch (featureID) {
                  case 0:
                        this.setNom(NOM_EDEFAULT);
                        return;
                  case 1:
                        // Clears in place; the list object survives, and eIsSet then reports it
                        // unset because it is empty.
                        this.getValeurs().clear();
                        return;
            }
            super.eUnset(featureID);
      }

      @Override
      public boolean eIsSet(int featureID) {
            switch (featureID) {
                  case 0:
                        // The default is null, so nom counts as set whenever it is non-null, an
                        // empty string included.
                        return NOM_EDEFAULT == null ? this.nom != null : !NOM_EDEFAULT.equals(this.nom);
                  case 1:
                        // Set only when the list has been created and holds at least one value.
                        return this.valeurs != null && !this.valeurs.isEmpty();
            }
            return super.eIsSet(featureID);
      }

      @Override
      public String toString() {
            if (this.eIsProxy()) return super.toString();

            // valeurs is printed with the list's own toString, or as "null" if never accessed,
            // e.g. "(nom: Couleurs, valeurs: [rouge, vert])".
            StringBuffer result = new StringBuffer(super.toString());
            result.append(" (nom: ");
            result.append(this.nom);
            result.append(", valeurs: ");
            result.append(this.valeurs);
            result.append(')');
            return result.toString();
      }

} //ListeValeur
