/*
 * Models one entry of a rating scale: a display text, an image string and an integer value.
 * Setters store the value and notify attached listeners with feature IDs 0 (texte), 1 (image) and
 * 2 (valeur), the same IDs the reflective switches use. A Notation can be held in
 * EchelleNotation's containment list, which then becomes its container.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class Notation extends EObjectImpl implements EObject {

      // Feature IDs: 0 texte, 1 image, 2 valeur
      protected String texte;

      protected String image;

      protected int valeur;

      protected static final String TEXTE_EDEFAULT = null;

      protected static final String IMAGE_EDEFAULT = null;

      /**
       * Because the default is 0, a Notation whose value is explicitly 0 reports eIsSet false for
       * feature 2.
       */
      protected static final int VALEUR_EDEFAULT = 0;

      /**
       * Protected, so only subclasses and same-package classes can create instances.
       */
      protected Notation() {
            super();
            this.texte = TEXTE_EDEFAULT;
            this.image = IMAGE_EDEFAULT;
            this.valeur = VALEUR_EDEFAULT;
      }

      @Override
      protected EClass eStaticClass() {
            return VariablesPackage.Literals.NOTATION;
      }

      public String getTexte() {
            return this.texte;
      }

      public void setTexte(String newTexte) {
            String oldTexte = this.texte;
            this.texte = newTexte;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTexte, this.texte));
            }
      }

      public String getImage() {
            return this.image;
      }

      public void setImage(String newImage) {
            String oldImage = this.image;
            this.image = newImage;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldImage, this.image));
            }
      }

      public int getValeur() {
            return this.valeur;
      }

      public void setValeur(int newValeur) {
            int oldValeur = this.valeur;
            // The value is stored as given, and no comparison with any scale's minimum or maximum
            // is made here.
            this.valeur = newValeur;
            if (this.eNotificationRequired()) {
                  this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValeur, this.valeur));
            }
      }

      @Override
      public Object eGet(int featureID, boolean resolve, boolean coreType) {
            switch (featureID) {
                  case 0:
                        return this.getTexte();
                  case 1:
                        return this.getImage();
                  case 2:
                        // Boxes explicitly with Integer.valueOf, the same result autoboxing gives
                        // in the other classes.
                        return Integer.valueOf(this.getValeur());
            }
            return super.eGet(featureID, resolve, coreType);
      }

      @Override
      public void eSet(int featureID, Object newValue) {
            switch (featureID) {
                  case 0:
                        this.setTexte((String) newValue);
                        return;
                  case 1:
                        this.setImage((String) newValue);
                        return;
                  case 2:
                        // intValue on a null newValue throws NullPointerException, and a
                        // non-Integer value throws ClassCastException.
                        this.setValeur(((Integer) newValue).intValue());
                        return;
            }
            super.eSet(featureID, newValue);
      }

      @Override
      public void eUnset(int featureID) {
            switch (featureID) {
                  case 0:
                        this.setTexte(TEXTE_EDEFAULT);
                        return;
                  case 1:
                        this.setImage(IMAGE_EDEFAULT);
                        return;
                  case 2:
                        // Resetting to the default 0 makes eIsSet report feature 2 as unset again.
                        this.setValeur(VALEUR_EDEFAULT);
                        return;
            }
            super.eUnset(featureID);
      }

      @Override
      public boolean eIsSet(int featureID) {
            switch (featureID) {
                  case 0:
                        // Both string defaults are null, so texte and image count as set whenever
                        // they are non-null.
                        return TEXTE_EDEFAULT == null ? this.texte != null : !TEXTE_EDEFAULT.equals(this.texte);
                  case 1:
                        return IMAGE_EDEFAULT == null ? this.image != null : !IMAGE_EDEFAULT.equals(this.image);
                  case 2:
                        return this.valeur != VALEUR_EDEFAULT;
            }
            return super.eIsSet(featureID);
      }

      @Override
      public String toString() {
            // An unresolved proxy prints only the base description.
            if (this.eIsProxy()) return super.toString();

            // Appends the three attributes, e.g. "(texte: Bon, image: null, valeur: 3)".
            StringBuffer result = new StringBuffer(super.toString());
            result.append(" (texte: ");
            result.append(this.texte);
            result.append(", image: ");
            result.append(this.image);
            result.append(", valeur: ");
            result.append(this.valeur);
            result.append(')');
            return result.toString();
      }

}
