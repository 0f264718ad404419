package fr.lanvatia.adonis.core.util;

public final class AdonisTypeUtil {

  /**
   * Fonction check si le type passé en paramètres est un entier.
   */
  public static boolean isEntier( final String val ) {
    // Any value Integer.valueOf rejects (null, blank, decimal, or outside the int range) gives
    // false.
    boolean isEntier = true;
    try {
      Integer.valueOf( val );
    } catch( Exception e ) {
      isEntier = false;

    }
    return isEntier;
  }

  /**
   * Fonction check si le type passé en paramètres est un réel.
   */
  public static boolean isReel( String val ) {
    boolean isReel = true;
    try {
      // A comma decimal separator is accepted: "3,5" is tested as "3.5". A null input makes
      // replace throw, so the result is false.
      val = val.replace( ",", "." );
      Float.valueOf( val );
    } catch( Exception e ) {
      isReel = false;

    }
    return isReel;
  }

  private AdonisTypeUtil() {
    super();
  }
}
