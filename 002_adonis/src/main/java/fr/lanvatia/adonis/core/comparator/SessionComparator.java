package fr.lanvatia.adonis.core.comparator;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.Comparator;

/**
 * Comparator de {@link Session}, tri par leur date de debut
 */
public class SessionComparator implements Comparator<Session>{

   
    
    public int compare(Session session1, Session session2) {

        // A null start date on the first session throws NullPointerException; sessions are sorted
        // oldest first.
        return session1.getDateDebut().compareTo(session2.getDateDebut());
        
    }

    

}
