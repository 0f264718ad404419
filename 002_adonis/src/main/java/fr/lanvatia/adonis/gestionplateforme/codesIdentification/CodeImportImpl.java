/*
 * Imports CSV rows of x, y and code and assigns each code to the individual or surface unit at
 * those coordinates within one dispositif. The constructor indexes the dispositif's objects by
 * position. It also indexes, by value, the codes already in use across the parent platform.
 * construire checks each row against those maps and stages accepted pairs in codes.
 * rattacheToModel later writes the staged codes onto the objects. Row errors are appended to the
 * error list of the ImportCsv passed to setImportCsv, so that object must be set before construire
 * reports any. prepare and validate do nothing.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl.Type;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeImportImpl implements ICreationObjetImport
{

    private static final String X_COL = "x";
    private static final String Y_COL = "y";
    private static final String CODE_COL = "code";

    private ImportCsv importcsv;

    /**
     * Staged assignments, applied only in rattacheToModel. A later accepted row for the same
     * object replaces that object's staged code.
     */
    private final Map<ObjetMetier, String> codes =
            new HashMap<ObjetMetier, String> ();
    /**
     * Coordonnees does not define equals or hashCode, so construire finds a position by scanning
     * the keys and comparing x and y. Two objects at the same position both stay in the map, and
     * the scan takes whichever it meets first.
     */
    private final Map<Coordonnees, ObjetMetier> indexer =
            new HashMap<Coordonnees, ObjetMetier> ();
    /**
     * Codes already held by an individual or surface unit of the platform, mapped to their holder.
     * When two objects share a code, the one visited last is kept.
     */
    private final Map<String, ObjetMetier> existingCodes =
            new HashMap<String, ObjetMetier> ();

    /**
     * Codes accepted so far in this import, checked by isCodeUnique.
     */
    private final List<String> setCode = new ArrayList<String> ();

    private class Coordonnees
    {
        public int x;
        public int y;

        public Coordonnees(int x, int y)
        {
            this.x = x;
            this.y = y;
        }
    }

    public CodeImportImpl(Dispositif disp)
    {
        // On construit la map qui associe les coordonnées au bon objet.
        Parcours parcours = new Parcours ()
        {
            @Override
            public void parcoursIndividu (Individu ind)
            {
                // Both individuals and surface units are indexed, so a row can target either kind.
                CodeImportImpl.this.indexer.put (new Coordonnees (ind.getX (),
                                                                  ind.getY ()),
                                                 ind);
            }

            @Override
            public void parcoursPuSurfacique (PuSurfacique pu)
            {
                CodeImportImpl.this.indexer.put (new Coordonnees (pu.getX (),
                                                                  pu.getY ()),
                                                 pu);
            }

        };
        parcours.setAscendant (false);
        parcours.parcours (disp);

        // parcours de la plateforme permet de construire la map qui associe les
        // identifiant déjà présent dans la plateforme à leur individu (ou PuSurfacique)
        if (disp.getPlateforme () != null)
        {
            // Runs only when the dispositif has a platform. Without one, existingCodes stays empty
            // and no row is rejected as already used.
            parcours = new Parcours ()
            {
                @Override
                public void parcoursIndividu (Individu ind)
                {
                    if (ind.getIdRfidCodeBarre () != null &&
                            !ind.getIdRfidCodeBarre ().isEmpty ())
                        CodeImportImpl.this.existingCodes.put (ind.getIdRfidCodeBarre (),
                                                               ind);
                }

                @Override
                public void parcoursPuSurfacique (PuSurfacique pu)
                {
                    if (pu.getIdRfidCodeBarre () != null &&
                            !pu.getIdRfidCodeBarre ().isEmpty ())
                        CodeImportImpl.this.existingCodes.put (pu.getIdRfidCodeBarre (),
                                                               pu);

                }
            };
            parcours.setAscendant (false);
            parcours.parcours (disp.getPlateforme ());
            System.out.println ("parcours fini");
        }

    }

    public SetColonnesRef getSetColonnesRef ()
    {

        SetColonnesRef cols = new SetColonnesRef ();
        // The three columns required by the import, with x and y typed as integers and the code as
        // a string.
        cols.add (X_COL, true, new TypeControl (Type.INTEGER, true));
        cols.add (Y_COL, true, new TypeControl (Type.INTEGER, true));

        cols.add (CODE_COL, true, new TypeControl (Type.STRING, true));

        return cols;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport#construire
     * (java.util.Map, int)
     */
    @Override
    public void construire (Map<String, String> row, int ligne)
    {
        try
        {
            // Values are trimmed before parsing, so " 12 " reads as 12. A non-numeric x or y
            // throws NumberFormatException, which is handled at the end of the method.
            int xValue = Integer.parseInt (row.get (X_COL).trim ());
            int yValue = Integer.parseInt (row.get (Y_COL).trim ());
            String codeValue = row.get (CODE_COL).trim ();

            // A code already in the platform is accepted only when its current holder belongs to
            // this dispositif and the row gives the same coordinates as that holder. This allows a
            // file to restate existing assignments.
            if (this.existingCodes.keySet ().contains (codeValue) &&
                    (!this.indexer.containsValue (this.existingCodes.get (codeValue)) ||
                            this.existingCodes.get (codeValue).getX () != xValue || this.existingCodes.get (codeValue).getY () != yValue))
            {
                // Example: if code A1 already belongs to an individual at (3,4) in this
                // dispositif, a row of 3,4,A1 passes this check. A row of 5,4,A1 ends here, as
                // does any row giving A1 when its holder lies outside this dispositif.
                this.importcsv.getListError ()
                        .add (new ImportError (
                                ligne,
                                "Le code " +
                                        codeValue +
                                        " est déjà utilisé dans la plateforme"));
                return;
            }

            // Linear scan over every indexed position. The first match ends the row, whether its
            // code is accepted or rejected.
            for (Coordonnees coord : this.indexer.keySet ())
            {
                if (coord.x == xValue && coord.y == yValue)
                {
                    // Uniqueness is checked only against codes accepted earlier in this file. If
                    // two rows for different positions both give B7, the second is rejected.
                    if (isCodeUnique (codeValue))
                    {

                        this.codes.put (this.indexer.get (coord), codeValue);
                        this.setCode.add (codeValue);
                    }
                    else
                    {
                        this.importcsv.getListError ()
                                .add (new ImportError (ligne,
                                        "L'identifiant doit être unique!"));

                    }
                    return;
                }
            }
            // Reached only when no indexed object has the row's coordinates.
            this.importcsv.getListError ()
                    .add (new ImportError (
                            ligne,
                            "Aucun individu/Pu surfacique n'existe aux coordonnées (" +
                                    xValue + "," + yValue + ")"));
        }
        catch (NumberFormatException e)
        {
            // The message quotes the raw x and y values as read, before trimming, even when only
            // one of them was malformed.
            this.importcsv.getListError ().add (new ImportError (ligne,
                    "Format incorrect : (" + row.get (X_COL) + "," +
                            row.get (Y_COL) + ")"));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport#prepare()
     */
    @Override
    public void prepare ()
    {
        // Nothing to do

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport#rattacheToModel
     * ()
     */
    @Override
    public void rattacheToModel ()
    {
        // Objects are modified only here, after every row has been checked. Each staged object
        // that is an Individu or a PuSurfacique receives its code.
        for (ObjetMetier obj : this.codes.keySet ())
        {
            if (obj instanceof Individu)
            {
                ((Individu) obj).setIdRfidCodeBarre (this.codes.get (obj));
            }
            if (obj instanceof PuSurfacique)
            {
                ((PuSurfacique) obj).setIdRfidCodeBarre (this.codes.get (obj));
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport#setImportCsv
     * (fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv)
     */
    @Override
    public void setImportCsv (ImportCsv impCsv)
    {
        this.importcsv = impCsv;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport#validate
     * (java.util.Collection)
     */
    @Override
    public String validate (Collection<String> selectedColumns)
    {
        // Nothing to do
        return null;
    }

    private boolean isCodeUnique (String code)
    {
        // True when no earlier row of this import has been accepted with the same code.
        boolean isUnique = true;
        if (this.setCode.contains (code))
            isUnique = false;
        return isUnique;
    }

}
