package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.icons.TexturesRegistry;

import java.util.regex.Pattern;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

public class ColorUtil{

  /**
   * Gets the couleur.
   * 
   * @param couleur
   *          the couleur
   * @return the couleur
   */
  public static Color getColor( final String couleur ) {
    // Takes the first three digit groups after a non-digit prefix. For "RGB{10, 20, 30}",
    // splitting on non-digits gives ["", "10", "20", "30"].
    if( couleur == null ) {
      return null;
    }
    Color c = null;
    Pattern p = Pattern.compile( "[\\D]+" ); //$NON-NLS-1$
    String[] result = p.split( couleur );
    // the components are expected at indexes 1 to 3, after a leading non-digit prefix
    if( result.length > 3 ) {
      int r = Integer.parseInt( result[1] );
      int g = Integer.parseInt( result[2] );
      int b = Integer.parseInt( result[3] );
      c = getColor( r, g, b );
    }
    return c;
  }

  /**
   * Gets the couleur.
   * 
   * @param r
   *          the red
   * 
   * @param g
   *          the green
   * 
   * @param b
   *          the blue
   * @return the couleur
   */
  public static Color getColor( int r, int g, int b ) {
    // Each new Color holds a native resource and is created on the default device. The caller must
    // dispose it.
    Color c = null;
    RGB rgb = getRGB( r, g, b );
    if( rgb != null ) {
      c = new Color( null, rgb );
    }
    return c;
  }

  /**
   * Gets the rGB.
   * 
   * @param r
   *          the red
   * 
   * @param g
   *          the green
   * 
   * @param b
   *          the blue
   * @return the rGB
   */
  private static RGB getRGB( final int r, final int g, final int b ) {
    RGB rgb = null;
    // Any component outside 0..255 yields null rather than an exception.
    if( ( r >= 0 ) && ( r <= 255 ) && ( g >= 0 ) && ( g <= 255 ) && ( b >= 0 ) && ( b <= 255 ) ) {
      rgb = new RGB( r, g, b );
    }
    return rgb;
  }

  /**
   * Gets the texture.
   * 
   * @param motif
   *          the motif
   * @return the texture
   */
  public static Image getTexture( final String motif ) {
    return TexturesRegistry.get(motif);
  }
}
