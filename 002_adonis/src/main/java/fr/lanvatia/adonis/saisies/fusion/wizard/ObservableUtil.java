package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.List;
import java.util.Observable;

/**
 * Observable notifying its observers of a list of saisies
 */
public class ObservableUtil extends Observable
{
  
  /**
   * Default constructor
   */
  public ObservableUtil()
  {
    super();
  }

  /**
   * Marks this observable as changed and notifies its observers with the saisies
   * @param saisies
   */
  public void hasBeenChanged(final List<Saisie> saisies)
  {
    // setChanged is required, because notifyObservers does nothing unless the observable is marked
    // as changed.
    setChanged();
    notifyObservers(saisies);
  }
}
