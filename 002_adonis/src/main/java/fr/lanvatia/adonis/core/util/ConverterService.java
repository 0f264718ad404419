package fr.lanvatia.adonis.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ConverterService {

  /**
   * The Class ConversionException. Exception générée lors d'un problème de
   * conversion
   */
  public static class ConversionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new conversion exception.
     */
    public ConversionException() {
      super();
    }

    /**
     * Instantiates a new conversion exception.
     * 
     * @param message
     *          the message
     */
    public ConversionException( final String message ) {
      super( message );
    }

  }

  /**
   * Convertir en booléen.
   * 
   * @param s
   *          the s
   * @return true s'il l'expression peut être évalué en "vrai"
   * @throws ConversionException
   *           the conversion exception si le boléen ne peut être évalué
   */
  public static boolean convertToBoolean( final String s ) throws ConversionException {
    try {
      // Matching is exact and case-sensitive: "True" or "OUI" fail. A null input also fails.
      if( "true".equals( s ) || "1".equals( s ) || "yes".equals( s ) || "vrai".equals( s ) || "oui".equals( s ) ) {//$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
        return true;
      }
      if( "false".equals( s ) || "0".equals( s ) || "no".equals( s ) || "faux".equals( s ) || "non".equals( s ) ) {//$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
        return false;
      }
      throw new ConversionException();
    } catch( Exception e ) {
      throw new ConversionException( "Impossible de convertir la valeur booléenne " + s + " les valeurs possibles sont: 0, 1 - vrai, faux - oui, non JJ/MM/AA" );//$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Convertir en entier.
   * 
   * @param s
   *          the s
   * @return l'entier
   * @throws ConversionException
   *           the conversion exception
   */
  public static int convertToInt( final String s ) throws ConversionException {
    try {
      return Integer.parseInt( s );
    } catch( Exception e ) {
      throw new ConversionException( "Impossible de convertir l'entier " + s );//$NON-NLS-1$
    }
  }

  /**
   * Convertir en réel.
   * 
   * @param s
   *          the s
   * @return le réel
   * @throws ConversionException
   *           Se produit si la chaine de caractère ne peut pas être convertie
   *           en réel
   */
  public static double convertToFloat( String s ) throws ConversionException {
    // Commas become dots and ASCII letters are stripped, so "12,5kg" parses as 12.5.
    s = s.replace( ",", "." );
    s = s.replaceAll( "[a-zA-Z]", "" );
    System.out.println( s );
    try {
      return Double.parseDouble( s );
    } catch( Exception e ) {
      throw new ConversionException( "Impossible de convertir le réel" + s );//$NON-NLS-1$
    }
  }

  /**
   * Convertir en date: doit être dans le format <i>jj </i> / <i>mm </i> / <i>aa
   * </i>.
   * 
   * @param s
   *          the s
   * @return the date
   * @throws ConversionException
   *           the conversion exception
   */
  public static Date convertToDate( String s ) throws ConversionException {
    try {
      // A 'T' after the first character is treated as an ISO-style timestamp and handed to
      // FormatUtil.
      if( s.indexOf( 'T' ) > 0 ) {
        return FormatUtil.parseStringToDate( s );
      }
      // Two-digit years follow SimpleDateFormat's rule of placing them within 80 years before and
      // 20 years after the current date.
      SimpleDateFormat dateFormat = new SimpleDateFormat( "dd/MM/yy" ); //$NON-NLS-1$
      // Input containing a colon is parsed as a time only, which gives a date on the epoch day.
      // Otherwise dashes are accepted as separators, e.g. "01-02-03" becomes "01/02/03".
      if( s.contains( ":" ) ) {
        dateFormat = new SimpleDateFormat( "HH:mm" );
      } else {
        s = s.replaceAll( "-", "/" );
      }
      // Strict parsing refuses an impossible date such as 31/02/20 instead of rolling it over.
      dateFormat.setLenient( false );
      return dateFormat.parse( s );
    } catch( Exception e ) {
      throw new ConversionException( "Impossible de convertir la date " + s + " le format attendu est: \n  JJ/MM/AA pour la date\n  HH:mm pour l'heure" );//$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  private ConverterService() {
    super();
  }
}
