/*
 * Defines four arithmetic operators as an EMF Enumerator, each carrying an integer value, a name
 * and a literal, with the name and literal identical here. Three static lookups map a literal, a
 * name or an integer back to a constant, and each returns null when nothing matches.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum OperateurDeTest implements Enumerator {
      ADDITION(0, "addition", "addition"),

      SOUSTRACTION(1, "soustraction", "soustraction"),

      MULTIPLICATION(2, "multiplication", "multiplication"),

      DIVISION(3, "division", "division");

      public final static int ADDITION_VALUE = 0;
      public final static int SOUSTRACTION_VALUE = 1;
      public final static int MULTIPLICATION_VALUE = 2;
      public final static int DIVISION_VALUE = 3;

      /**
       * Kept in value order 0 to 3, and the string lookups scan it linearly from the start.
       */
      private static final OperateurDeTest[] VALUES_ARRAY =
            new OperateurDeTest[] {
                  ADDITION,
                  SOUSTRACTION,
                  MULTIPLICATION,
                  DIVISION,
            };

      /**
       * A read-only view over the array, so mutating calls throw UnsupportedOperationException.
       */
      public static final List<OperateurDeTest> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

      /**
       * Matches against toString, which returns the literal, and the match is case-sensitive. For
       * example, get("division") returns DIVISION while get("Division") returns null. A null
       * literal also yields null.
       */
      public static OperateurDeTest get(String literal) {
            for (int i = 0; i < VALUES_ARRAY.length; ++i) {
                  OperateurDeTest result = VALUES_ARRAY[i];
                  if (result.toString().equals(literal)) {
                        return result;
                  }
            }
            return null;
      }

      public static OperateurDeTest getByName(String name) {
            for (int i = 0; i < VALUES_ARRAY.length; ++i) {
                  OperateurDeTest result = VALUES_ARRAY[i];
                  if (result.getName().equals(name)) {
                        return result;
                  }
            }
            return null;
      }

      /**
       * get(2) returns MULTIPLICATION; any value outside 0 to 3 returns null rather than throwing.
       */
      public static OperateurDeTest get(int value) {
            switch (value) {
                  case ADDITION_VALUE:
                        return ADDITION;
                  case SOUSTRACTION_VALUE:
                        return SOUSTRACTION;
                  case MULTIPLICATION_VALUE:
                        return MULTIPLICATION;
                  case DIVISION_VALUE:
                        return DIVISION;
            }
            return null;
      }

      private final int value;

      private final String name;

      private final String literal;

      private OperateurDeTest(int value, String name, String literal) {
            this.value = value;
            this.name = name;
            this.literal = literal;
      }

      @Override
      public int getValue() {
            return this.value;
      }

      @Override
      public String getName() {
            return this.name;
      }

      @Override
      public String getLiteral() {
            return this.literal;
      }

      @Override
      public String toString() {
            // Returning the literal rather than the constant name is what lets get(String) match
            // "addition" instead of "ADDITION".
            return this.literal;
      }
}
