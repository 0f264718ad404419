/*
 * Enumerates five parity modes (odd, even, none, mark and space) as an EMF Enumerator, each with
 * an integer value, a name and an identical literal. Lookups by literal, by name or by integer
 * return the matching constant, or null when none matches.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Parity implements Enumerator {
      ODD(0, "odd", "odd"),

      EVEN(1, "even", "even"),

      NONE(2, "none", "none"),
      MARK(3, "mark", "mark"),
      SPACE(4, "space", "space");

      public final static int ODD_VALUE = 0;
      public final static int EVEN_VALUE = 1;
      public final static int NONE_VALUE = 2;
      public final static int MARK_VALUE = 3;
      public final static int SPACE_VALUE = 4;

      /**
       * Array order matches the values 0 to 4, and the string lookups scan it in that order.
       */
      private static final Parity[] VALUES_ARRAY =
            new Parity[] {
                  ODD,
                  EVEN,
                  NONE,
                  MARK,
                  SPACE,
            };

      /**
       * A read-only list view, so add or remove calls throw UnsupportedOperationException.
       */
      public static final List<Parity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

      public static Parity get(String literal) {
            for (int i = 0; i < VALUES_ARRAY.length; ++i) {
                  Parity result = VALUES_ARRAY[i];
                  if (result.toString().equals(literal)) {
                        return result;
                  }
            }
            return null;
      }

      /**
       * Matches on name, which equals the literal for every constant here, so getByName and
       * get(String) give the same result. For example, getByName("mark") returns MARK.
       */
      public static Parity getByName(String name) {
            for (int i = 0; i < VALUES_ARRAY.length; ++i) {
                  Parity result = VALUES_ARRAY[i];
                  if (result.getName().equals(name)) {
                        return result;
                  }
            }
            return null;
      }

      /**
       * get(4) returns SPACE; any value outside 0 to 4 returns null.
       */
      public static Parity get(int value) {
            switch (value) {
                  case ODD_VALUE:
                        return ODD;
                  case EVEN_VALUE:
                        return EVEN;
                  case NONE_VALUE:
                        return NONE;
                  case MARK_VALUE:
                        return MARK;
                  case SPACE_VALUE:
                        return SPACE;
            }
            return null;
      }

      private final int value;

      private final String name;

      private final String literal;

      private Parity(int value, String name, String literal) {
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
            // Returns the lowercase literal, e.g. "even", which is the text get(String) compares
            // against.
            return this.literal;
      }

}
