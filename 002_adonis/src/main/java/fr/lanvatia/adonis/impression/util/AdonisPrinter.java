/*
 * Builds short plain-text summaries of a platform, a protocol or a device, one overload per type.
 * Each overload appends label/value pairs to a StringBuilder and ends every pair with two carriage
 * returns. Dates are printed as zero-padded day and month, then the four-digit year. No state is
 * shared between calls.
 */
package fr.lanvatia.adonis.impression.util;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdonisPrinter {

    /**
     * Private and empty so the class, which holds only static methods, cannot be instantiated.
     */
    private AdonisPrinter() {

    }

    public static String getFormattedText(Plateforme p) {
        // A new formatter is made on each call and kept local, because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$

        StringBuilder builder = new StringBuilder();
        builder.append("Nom:"); //$NON-NLS-1$
        builder.append(p.getNom());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Nom Lieu:"); //$NON-NLS-1$
        builder.append(p.getNomLieu());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Date de création:"); //$NON-NLS-1$
        // A null creation date makes format fail, so a platform must have one.
        builder.append(f.format(p.getDateCreation()));
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Nombre de dipositifs rattachés: "); //$NON-NLS-1$
        // Only the number of attached devices is printed, not their names.
        builder.append(p.getDispositifs().size());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Nom Site:"); //$NON-NLS-1$
        builder.append(p.getNomSite());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Date d'impression:"); //$NON-NLS-1$
        // The print date is the current system time when the text is built, in the default time
        // zone.
        builder.append(f.format(new Date()));
        builder.append("\r\r"); //$NON-NLS-1$

        return builder.toString();
    }

    public static String getFormattedText(Protocole p) {

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$

        StringBuilder builder = new StringBuilder();
        builder.append("Nom du Protocole:"); //$NON-NLS-1$
        builder.append(p.getNom());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Date de création:"); //$NON-NLS-1$
        builder.append(f.format(p.getDateCreation()));
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Nom du créateur:"); //$NON-NLS-1$
        // The creator's name is read directly, so a protocol without a creator cannot be printed.
        builder.append(p.getCreateur().getNom());
        builder.append("\r\r"); //$NON-NLS-1$
        String nbrFact = new StringBuilder("Nombre de Facteurs:").append(p.getFacteurs().size()).toString(); //$NON-NLS-1$
        builder.append(nbrFact);
        builder.append("\r\r"); //$NON-NLS-1$
        // One line per factor, in list order, giving only its modality count. For example, two
        // factors with 3 and 4 modalities give "Nombre de modalités: 3" then "Nombre de modalités:
        // 4", without the factor names.
        for (Facteur fact : p.getFacteurs()) {
           String modByFact = new StringBuilder("Nombre de modalités: ").append(fact.getModalites().size()).toString(); //$NON-NLS-1$
           builder.append(modByFact);
           builder.append("\r\r"); //$NON-NLS-1$
        }
        String nombreTraitement = new StringBuilder("Nombre de traitements: ").append(p.getTraitements().size()).toString(); //$NON-NLS-1$
        builder.append(nombreTraitement);
        builder.append("\r\r"); //$NON-NLS-1$

        return builder.toString();
    }
    
    /**
     * Prints only the device's name, creation date and creator name. It also reads the creator
     * directly, so the device must have one.
     */
    public static String getFormattedText(Dispositif d) {

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$

        StringBuilder builder = new StringBuilder();
        builder.append("Nom du Protocole:"); //$NON-NLS-1$
        builder.append(d.getNom());
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Date de création:"); //$NON-NLS-1$
        builder.append(f.format(d.getDateCreation()));
        builder.append("\r\r"); //$NON-NLS-1$
        builder.append("Nom du créateur:"); //$NON-NLS-1$
        builder.append(d.getCreateur().getNom());
        builder.append("\r\r"); //$NON-NLS-1$

        return builder.toString();
    }
}
