/*
 * Checked exception that holds a message and, optionally, the line it concerns; toString puts that
 * line in brackets ahead of the message.
 */
package fr.lanvatia.adonis.importsaisie.controle;

public class ControlException extends Exception {

  private static final long serialVersionUID = 1L;
  private String message;
  private String ligne;

  public ControlException(String msg, String ligne) {
    message = msg;
    this.ligne = ligne;
  }
  
  @Override
  public String getMessage() {
    return message;
  }
  
  @Override
  public String toString() {
    String str;
    // Without a line, only the message is shown.
    if (ligne != null) {
      str = "[" + ligne + "] : " + message;
    } else {
      str = message;
    }
    return str;
  }
}
