/*
 * Builds the text and counts shown on a synthesis sheet for one field entry (Saisie), read through
 * a shared singleton. The entry and a list of image blobs sit in static fields set by setSaisie
 * and setBlobImages. Every getter reads the entry's project, sessions and measures on each call.
 * Most counts walk sessions, then measures, and collect distinct business objects in sets; the
 * per-object ones rely on fillObjetsMetiers, which fills four cached sets once per instance.
 * Callers should call reset and then setSaisie before any getter, because changing only the entry
 * does not rebuild the caches.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.sql.Blob;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cette classe retourne uniquement des informations sur une saisie pour la fiche de synthèse
 */
public class SaisieMock extends InfoSystemeMock
{
    /**
     * Created when the class loads, so init always sees a null instance at that point and builds a
     * fresh one.
     */
    private static SaisieMock instance = init();

    /**
     * Shared by every instance; the getters dereference it without a null check, so it must be set
     * before any of them runs.
     */
    private static Saisie saisie;

    /**
     * Image blobs handed over by the caller and returned unchanged by getImage; reset clears them.
     */
    private static List<Blob> blobs;

    /**
     * Objects whose first measure in the entry is not a missing value; filled by
     * fillObjetsMetiers.
     */
    private Set<ObjetMetier> objetsSaisis;

    /**
     * Distinct objects carrying at least one measure, in first-seen order; a non-null value marks
     * all four cached sets as filled.
     */
    private Set<ObjetMetier> objetsMetiersDansSaisie;

    /**
     * Measured objects plus all their ancestors up to the platform, which is excluded.
     */
    private Set<ObjetMetier> objetsMetiersAvecParentDansSaisie;

    /**
     * Objects whose first measure carries a state code that DispositifUtil.estMort treats as dead.
     */
    private Set<ObjetMetier> objetsMortsSaisie;

    /**
     * Replaces the singleton so the four lazy sets start empty again, and drops the entry and the
     * blobs; setSaisie must follow before any getter is used.
     */
    public static SaisieMock reset()
    {
        instance = new SaisieMock();
        blobs = null;
        saisie = null;
        return instance;
    }

    /**
     * Only called by the static initializer, where instance is still null.
     */
    private static SaisieMock init()
    {
        if (instance == null)
            return new SaisieMock();
        else
            return instance;
    }

    public static SaisieMock getInstance()
    {
        return instance;
    }

    public static void setSaisie(Saisie s)
    {
        saisie = s;
    }

    /**
     * Returns a dash when the entry has no project.
     */
    public String getNomProjet()
    {
        ProjetDeSaisie proj = saisie.getProjetDeSaisie();
        if (proj == null)
            return "-";
        else
            return proj.getNom();
    }

    /**
     * Formats the result as the platform name followed by its creator's name in parentheses; a
     * dash stands for a missing project or platform.
     */
    public String getNomPlateforme()
    {
        ProjetDeSaisie proj = saisie.getProjetDeSaisie();
        if (proj == null)
            return "-";
        Plateforme pl = proj.getPlateforme();
        if (pl == null)
            return "-";
        else
            return pl.getNom() + " (" + pl.getCreateur().getNom() + ")";
    }

    /**
     * Joins the devices as name (creator) with comma separators; an empty device list yields a
     * dash.
     */
    public String getNomDispositifs()
    {
        ProjetDeSaisie proj = saisie.getProjetDeSaisie();
        if (proj == null)
            return "-";
        StringBuffer dispos = new StringBuffer();
        for (Dispositif dispo : proj.getDispositifs())
        {
            if (dispos.length() > 0)
                dispos.append(", ");
            dispos.append(dispo.getNom()).append(" (").append(dispo.getCreateur().getNom()).append(")");
        }
        if (dispos.length() == 0)
            dispos.append("-");
        return dispos.toString();

    }

    /**
     * Tests for a generator before a semi-automatic variable; any other variable kind is reported
     * as independent.
     */
    public String getNatureVariable(Variable variable)
    {
        if (variable instanceof VariableGeneratrice)
            return "Génératrice";
        else
            if (variable instanceof VariableSemiAuto)
                return "Semi-Automatique";
            else
                return "Indépendante";
    }

    /**
     * Formats the start date as day/month/year, or returns Inconnue when it is unset; the Calendar
     * round trip leaves the instant unchanged.
     */
    public String getDateDebutSaisie()
    {

        Calendar date = Calendar.getInstance();
        Date dateDebut = saisie.getDateDebut();
        if (dateDebut == null)
            return "Inconnue";
        date.setTime(dateDebut);

        SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy");
        return dateformatter.format(date.getTime());
    }

    /**
     * Formats the same start instant with a literal H between hours and minutes, so 14:05 prints
     * as 14H05.
     */
    public String getHeureDebutSaisie()
    {
        Calendar date = Calendar.getInstance();
        Date dateDebut = saisie.getDateDebut();
        if (dateDebut == null)
            return "Inconnue";
        date.setTime(dateDebut);
        SimpleDateFormat dateformatter = new SimpleDateFormat("HH'H'mm");
        return dateformatter.format(date.getTime());
    }

    /**
     * Uses the same hour format as the start hour, but for the end date.
     */
    public String getHeureFinSaisie()
    {
        Calendar date = Calendar.getInstance();
        Date dateFin = saisie.getDateFin();
        if (dateFin == null)
            return "Inconnue";
        date.setTime(dateFin);
        SimpleDateFormat dateformatter = new SimpleDateFormat("HH'H'mm");
        return dateformatter.format(date.getTime());
    }

    /**
     * Counts every stored entry returned by the DAO whose project is the very same object as this
     * entry's, compared by reference, so the current entry is included if the DAO returns it.
     */
    public int getNbSaisie()
    {
        int nb = 0;
        for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies())
        {
            if (s.getProjetDeSaisie() == saisie.getProjetDeSaisie())
            {
                nb++;
            }
        }
        return nb;
    }

    /**
     * Builds a label from the number of distinct experimenters across sessions, then appends a
     * suffix based on the number of computed paths; an entry with no sessions gives a dash.
     */
    public String getTypeSaisie()
    {
        StringBuffer type = new StringBuffer();
        // A session with no experimenter adds null here, and null counts as one more distinct
        // user.
        Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
        for (Session ses : saisie.getSessions())
        {
            utilisateurs.add(ses.getExperimentateur());
        }
        if (utilisateurs.size() == 0)
            return "-";
        if (utilisateurs.size() == 1)
            type.append("Mono EXP");
        else
            type.append("Multi EXP");

        // Zero computed paths add nothing, one adds a fixed text, and more add a plural text,
        // written directly after the experimenter part.
        switch (saisie.getProjetDeSaisie().getCheminementCalcules().size())
        {
            case 0:
                type.append("");
                break;
            case 1:
                type.append("1 cheminement");
                break;
            default:
                type.append("+cheminements");
                break;
        }
        return type.toString();
    }

    /**
     * Unlike getTypeSaisie, this skips sessions without an experimenter; names from the label
     * provider are joined with CRLF, and no experimenters give an empty string.
     */
    public String getNomExperimentateur()
    {
        String exps = "";
        Set<Utilisateur> experimentateurs = new HashSet<Utilisateur>();

        for (Session session : saisie.getSessions())
        {
            if (session.getExperimentateur() != null)
            {
                experimentateurs.add(session.getExperimentateur());
            }
        }
        for (Utilisateur exp : experimentateurs)
        {
            if (!exps.isEmpty())
            {
                exps += "\r\n";
            }
            exps += AdonisLabelProvider.getInstance().getText(exp);
        }
        return exps;
    }

    public String getEtatSaisie()
    {
        return saisie.getStatusSaisie().getName();
    }

    public String getCommentaireSaisie()
    {
        return saisie.getCommentaire();
    }

    /**
     * Groups sessions by experimenter, with null allowed as a key, then prints for each user the
     * name (or a dash), the session count and the session end times in parentheses.
     */
    public String getSessions()
    {

        Map<Utilisateur, List<Session>> userSession = new HashMap<Utilisateur, List<Session>>();
        for (Session ses : saisie.getSessions())
        {

            // The first session of a user creates that user's list and later ones are appended, so
            // sessions keep their order within each user.
            if (!userSession.containsKey(ses.getExperimentateur()))
            {
                List<Session> listeSessions = new ArrayList<Session>();
                listeSessions.add(ses);
                userSession.put(ses.getExperimentateur(), listeSessions);
            }
            else
            {
                userSession.get(ses.getExperimentateur()).add(ses);
            }
        }
        StringBuffer lines = new StringBuffer();

        // Iterates a HashMap, so the order of the users in the text is not fixed.
        for (Utilisateur u : userSession.keySet())
        {
            if (lines.length() > 0)
                lines.append(",");
            lines.append(u == null ? "-" : u.getNom());
            lines.append(", ");
            lines.append(userSession.get(u).size());
            // For a user with two sessions the block reads the name, then 2 sessions:, a CRLF,
            // then (end1 ; end2) and a CRLF; a session without an end date still gets its
            // separator but no text.
            lines.append(" sessions:\r\n(");
            int count = 0;
            for (Session s : userSession.get(u))
            {
                if (count > 0)
                    lines.append(" ; ");
                if (s.getDateFin() != null)
                {
                    lines.append(FormatUtil.getSimpleDateHeureFormat().format(s.getDateFin()));
                }
                count++;
            }
            lines.append(")\r\n");
        }
        if (lines.length() == 0)
        {
            lines.append("-");
        }

        return lines.toString();
    }

    /**
     * Reports imposé when the project has computed paths or path sections, or when any session has
     * its own computed path; otherwise reports libre.
     */
    public String getCheminement()
    {
        String chemin = "libre";
        if (saisie.getProjetDeSaisie().getCheminementCalcules().size() > 0 || !saisie.getProjetDeSaisie().getSectionCheminements().isEmpty())
        {
            chemin = "imposé";
        }
        else
        {
            for (Session session : saisie.getSessions())
            {
                if (session.getCheminementCalcule() != null)
                {
                    chemin = "imposé";
                    break;
                }
            }
        }
        return chemin;
    }

    /**
     * Gives the days between start and end, rounded up: a 36 hour gap is 1.5 days and prints 2
     * jour(s), while equal dates give 0.
     */
    public String getDuree()
    {
        // A missing start or end date makes Calendar.setTime throw, and the catch turns that into
        // Inconnue.
        try
        {
            Calendar fin = Calendar.getInstance();
            fin.setTime(saisie.getDateFin());

            Calendar debut = Calendar.getInstance();
            debut.setTime(saisie.getDateDebut());

            long diffMillis = fin.getTimeInMillis() - debut.getTimeInMillis();
            long days = (long) Math.ceil((diffMillis / 1000f / 60f / 60f / 24f));
            return days + " jour(s)";
        }
        catch (Exception e)
        {
            return "Inconnue";
        }
    }

    /**
     * For each variable of the entry, including the variables generated from it, counts the
     * distinct objects with a real value and the distinct objects with any measure.
     */
    public List<VariableTemp> getVariables()
    {
        // Builds a flattened list in which each entry variable is followed depth-first by its
        // generated descendants.
        List<Variable> variables = new ArrayList<Variable>();
        for (Variable variable : saisie.getVariables())
        {
            variables.add(variable);
            getVariablesGenerees(variables, variable);
        }

        List<VariableTemp> variablesTemp = new ArrayList<VariableTemp>();

        for (Variable variable : variables)
        {
            VariableTemp temp = new VariableTemp(variable);

            Set<ObjetMetier> objetsMetiersSaisis = new LinkedHashSet<ObjetMetier>();
            Set<ObjetMetier> objetsMetiersAvecMesure = new LinkedHashSet<ObjetMetier>();
            for (Session session : saisie.getSessions())
            {
                for (MesureVariable mesure : session.getMesureVariables())
                {
                    // Variables are matched by reference, so a measure counts only toward the
                    // exact variable object it points to.
                    if (mesure.getVariable() == variable)
                    {
                        ObjetMetier objetMetier = mesure.getObjetMetier();
                        // If object A has one missing and one real measure and object B has only
                        // missing ones, the variable gets 1 value entered out of 2 to enter.
                        if (!VariableUtil.isDonneesManquantes(mesure) && !objetsMetiersSaisis.contains(objetMetier))
                        {
                            objetsMetiersSaisis.add(objetMetier);
                        }
                        if (!objetsMetiersAvecMesure.contains(objetMetier))
                        {
                            objetsMetiersAvecMesure.add(objetMetier);
                        }
                    }
                }
            }

            temp.setNbValeursSaisies(objetsMetiersSaisis.size());
            temp.setNbValeursASaisir(objetsMetiersAvecMesure.size());

            variablesTemp.add(temp);
        }
        return variablesTemp;
    }

    /**
     * Tells whether the project holds a variable with the same name, short name, type and unit
     * type, searching generated variables as well.
     */
    public boolean creeeAuBureau(Variable variable)
    {
        List<Variable> variables = saisie.getProjetDeSaisie().getVariables();
        return creeeAuBureauImpl(variables, variable);
    }

    /**
     * Scans one level completely before recursing into the generators found at that level, and
     * returns true on the first match; an empty list gives false.
     */
    private boolean creeeAuBureauImpl(List<Variable> variables, Variable variableAComparer)
    {
        List<VariableGeneratrice> varGen = new ArrayList<VariableGeneratrice>();
        for (Variable v : variables)
        {
            if (v.getNom().equals(variableAComparer.getNom()) && v.getNomCourt().equals(variableAComparer.getNomCourt())
                            && v.getTypeVariable() == variableAComparer.getTypeVariable() && v.getUniteParcoursType() == variableAComparer.getUniteParcoursType())
            {
                return true;
            }
            else
            {
                if (v instanceof VariableGeneratrice)
                {
                    varGen.add((VariableGeneratrice) v);
                }
            }
        }
        for (VariableGeneratrice vgen : varGen)
        {
            if (creeeAuBureauImpl(vgen.getVariablesGenerees(), variableAComparer))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends generated variables depth-first, each followed by its own generated ones; a variable
     * that is not a generator adds nothing.
     */
    private void getVariablesGenerees(List<Variable> variables, Variable variable)
    {
        if (variable instanceof VariableGeneratrice)
        {
            for (Variable generee : ((VariableGeneratrice) variable).getVariablesGenerees())
            {
                variables.add(generee);
                getVariablesGenerees(variables, generee);
            }
        }
        else
            return;
    }

    public Saisie getSaisie()
    {
        return saisie;
    }

    /**
     * Returns the number of distinct objects that carry at least one measure in the entry.
     */
    public int getNbObjetsConcernes()
    {
        fillObjetsMetiers();
        return objetsMetiersDansSaisie.size();
    }

    /**
     * Counts the measured objects whose unit type equals the variable's, compared by reference.
     */
    public int getNbObjetsConcernes(Variable v)
    {
        fillObjetsMetiers();
        int nb = 0;
        for (ObjetMetier obj : objetsMetiersDansSaisie)
        {
            if (v.getUniteParcoursType() == DispositifUtil.getTypeUniteParcours(obj))
            {
                nb++;
            }
        }
        return nb;
    }

    /**
     * Counts objects only when the path is imposed by the project, using the same test as
     * getCheminement; a free path returns 0 even when sessions hold measures, and paths set only
     * on sessions do not count here.
     */
    public int getNbObjetsInclus()
    {
        Set<ObjetMetier> objets = new HashSet<ObjetMetier>();

        if (saisie.getProjetDeSaisie().getCheminementCalcules().size() > 0 || !saisie.getProjetDeSaisie().getSectionCheminements().isEmpty())
        {
            for (Session session : saisie.getSessions())
            {
                for (MesureVariable mesure : session.getMesureVariables())
                {
                    objets.add(mesure.getObjetMetier());
                }
            }
        }

        return objets.size();
    }

    /**
     * Tests each measured object's own state through DispositifUtil, unlike
     * getNbObjetsMortsSaisie, which looks at the state code of the object's first measure.
     */
    public int getNbObjetsMorts()
    {
        fillObjetsMetiers();
        int nbMort = 0;
        for (ObjetMetier objMetier : objetsMetiersDansSaisie)
        {
            if (DispositifUtil.estMort(objMetier))
            {
                nbMort++;
            }
        }
        return nbMort;
    }

    public int getNbObjetsSaisis()
    {
        fillObjetsMetiers();
        return objetsSaisis.size();
    }

    /**
     * Counts distinct objects measured at least once with a variable that expects more than one
     * repetition.
     */
    public int getNbObjetsSaisieRepetees()
    {

        Set<ObjetMetier> objetsSaisisRepetes = new HashSet<ObjetMetier>();

        for (Session session : saisie.getSessions())
        {
            for (MesureVariable mesure : session.getMesureVariables())
            {
                if (mesure.getVariable().getNbRepetitionSaisies() > 1)
                {
                    objetsSaisisRepetes.add(mesure.getObjetMetier());
                }
            }
        }
        return objetsSaisisRepetes.size();
    }

    /**
     * Counts distinct objects having at least one missing measure, not the number of missing
     * measures.
     */
    public int getNbDonneesManquantes()
    {
        Set<ObjetMetier> objetsDonneesManquantes = new HashSet<ObjetMetier>();
        for (Session session : saisie.getSessions())
        {
            for (MesureVariable mesure : session.getMesureVariables())
            {

                if (VariableUtil.isDonneesManquantes(mesure))
                {
                    objetsDonneesManquantes.add(mesure.getObjetMetier());
                }
            }
        }
        return objetsDonneesManquantes.size();
    }

    /**
     * Tallies state codes by object kind; each distinct code becomes one result entry, in HashMap
     * order.
     */
    public List<CodeEtatTemp> getCodeEtat()
    {
        Map<Integer, CodeEtatTemp> codeEtatsMap = new HashMap<Integer, CodeEtatTemp>();
        Map<Integer, HashSet<ObjetMetier>> codeEtatObjet = new HashMap<Integer, HashSet<ObjetMetier>>();
        for (Session session : saisie.getSessions())
        {
            for (MesureVariable mesure : session.getMesureVariables())
            {
                CodeEtat codeEtat = mesure.getCodeEtat();
                if (codeEtat != null)
                {
                    boolean add = true;
                    // A propagating code is counted once per object: two measures on the same
                    // object with the same propagating code add 1, while a code with no
                    // propagation adds one per measure.
                    if (codeEtat.getPropagation() != CodeEtatPropagation.AUCUN)
                    {
                        HashSet<ObjetMetier> objetsAssocies = codeEtatObjet.get(mesure.getCodeEtat().getCode());
                        if (objetsAssocies == null)
                        {
                            objetsAssocies = new HashSet<ObjetMetier>();
                            codeEtatObjet.put(codeEtat.getCode(), objetsAssocies);
                        }
                        if (objetsAssocies.contains(mesure.getObjetMetier()))
                        {
                            // l'objet métier a déjà été compté
                            add = false;
                        }
                        else
                        {
                            objetsAssocies.add(mesure.getObjetMetier());
                        }
                    }
                    if (add)
                    {
                        CodeEtatTemp temp = codeEtatsMap.get(mesure.getCodeEtat().getCode());
                        if (temp == null)
                        {
                            temp = new CodeEtatTemp(codeEtat.getCode(), codeEtat.getIntitule());
                            codeEtatsMap.put(codeEtat.getCode(), temp);
                        }

                        // Individuals and surface plots share the individual counter; other object
                        // kinds, such as sub-blocks, create the code entry without raising any
                        // counter.
                        if (mesure.getObjetMetier() instanceof Individu || mesure.getObjetMetier() instanceof PuSurfacique)
                        {
                            temp.setNbInd(temp.getNbInd() + 1);
                        }
                        else
                            if (mesure.getObjetMetier() instanceof Bloc)
                            {
                                temp.setNbBloc(temp.getNbBloc() + 1);
                            }
                            else
                                if (mesure.getObjetMetier() instanceof Dispositif)
                                {
                                    temp.setNbDispo(temp.getNbDispo() + 1);
                                }
                    }
                }
            }
        }
        return new ArrayList<CodeEtatTemp>(codeEtatsMap.values());

    }

    /**
     * Returns the size of the list of failed tests kept by the entry.
     */
    public int getNbTestsForces()
    {
        return saisie.getTestsEchoues().size();
    }

    public int getNbObjetsMortsSaisie()
    {
        fillObjetsMetiers();
        return objetsMortsSaisie.size();
    }

    /**
     * Subtracts the objects whose first value is real from all measured objects, floored at zero.
     */
    public int getNbObjetsNonSaisis()
    {
        int nb = getNbObjetsConcernes() - getNbObjetsSaisis();
        if (nb < 0)
        {
            nb = 0;
        }
        return nb;
    }

    /**
     * Counts objects that appear in more than one measure across all sessions, whatever the
     * variable; each contains check on a list scans it linearly.
     */
    public int getNbObjetsSaisieMultiple()
    {
        List<ObjetMetier> saisiesMultiples = new ArrayList<ObjetMetier>();
        List<ObjetMetier> dejaSaisies = new ArrayList<ObjetMetier>();

        for (Session session : saisie.getSessions())
        {

            for (MesureVariable mesure : session.getMesureVariables())
            {
                if (dejaSaisies.contains(mesure.getObjetMetier()))
                {
                    if (!saisiesMultiples.contains(mesure.getObjetMetier()))
                    {
                        saisiesMultiples.add(mesure.getObjetMetier());
                    }
                }
                else
                {
                    dejaSaisies.add(mesure.getObjetMetier());
                }
            }
        }
        return saisiesMultiples.size();
    }

    /**
     * Each pair below maps a unit type for the to-enter count to the object class used for the
     * entered count.
     */
    public int getNbMetaIndASaisir()
    {
        return getNbMetaASaisir(TypeUniteParcours.INDIVIDU);
    }

    public int getNbMetaIndSaisie()
    {
        return getNbMetaSaisie(Individu.class);
    }

    public int getNbMetaPUASaisir()
    {
        return getNbMetaASaisir(TypeUniteParcours.PARCELLE);
    }

    public int getNbMetaPUSaisie()
    {
        return getNbMetaSaisie(ParcelleUnitaire.class);
    }

    public int getNbMetaSBASaisir()
    {
        return getNbMetaASaisir(TypeUniteParcours.SOUS_BLOC);
    }

    public int getNbMetaSBSaisie()
    {
        return getNbMetaSaisie(SousBloc.class);
    }

    public int getNbMetaBlocASaisir()
    {
        return getNbMetaASaisir(TypeUniteParcours.BLOC);
    }

    public int getNbMetaBlocSaisie()
    {
        return getNbMetaSaisie(Bloc.class);
    }

    public int getNbMetaDispoASaisir()
    {
        return getNbMetaASaisir(TypeUniteParcours.DISPOSITIF);
    }

    public int getNbMetaDispoSaisie()
    {
        return getNbMetaSaisie(Dispositif.class);
    }

    /**
     * Renvoie le nombre de métadonnée à saisir pour les variables de type
     * typeUnite
     */
    private int getNbMetaASaisir(TypeUniteParcours typeUnite)
    {
        // For each measured object or ancestor of this unit type, counts every metadata request of
        // that type that either applies to all objects (null or empty list) or names this object;
        // with 3 individuals, one general request and one request naming a single individual, the
        // result is 3 + 1 = 4.
        fillObjetsMetiers();
        int nb = 0;
        for (ObjetMetier objASaisir : objetsMetiersAvecParentDansSaisie)
        {
            if (DispositifUtil.getTypeUniteParcours(objASaisir) == typeUnite)
            {
                for (MetadonneeASaisir mas : saisie.getProjetDeSaisie().getMetadonneesASaisir())
                {
                    if (typeUnite == mas.getTypeUniteParcours())
                    {
                        if ((mas.getObjetMetier() == null || mas.getObjetMetier().isEmpty()) || mas.getObjetMetier().contains(objASaisir))
                        {
                            nb++;
                        }
                    }
                }
            }
        }
        return nb;
    }

    /**
     * Counts metadata entries, not distinct objects, whose own object, or failing that the object
     * of their measure, is an instance of the class, subclasses included.
     */
    private int getNbMetaSaisie(Class<? extends ObjetMetier> classof)
    {
        int nb = 0;
        ObjetMetier objMetier = null;
        for (Session session : saisie.getSessions())
        {
            for (Metadonnee metadonnee : session.getMetadonnees())
            {
                objMetier = metadonnee.getObjetMetier();
                if (objMetier == null && metadonnee.getMesureVariable() != null)
                {
                    objMetier = metadonnee.getMesureVariable().getObjetMetier();
                }
                if (objMetier != null && classof.isInstance(objMetier))
                {
                    nb++;
                }
            }
        }
        return nb;
    }

    /**
     * Returns the shared list as is, which is null after reset until setBlobImages is called.
     */
    public static List<Blob> getImage()
    {
        return blobs;
    }

    public static void setBlobImages(List<Blob> blob)
    {
        blobs = blob;
    }

    /**
     * Fills the four sets once, on the first call after reset, from the entry's sessions in order;
     * later calls return at once.
     */
    private void fillObjetsMetiers()
    {
        if (objetsMetiersDansSaisie != null)
            return;

        objetsMetiersAvecParentDansSaisie = new LinkedHashSet<ObjetMetier>();
        objetsMetiersDansSaisie = new LinkedHashSet<ObjetMetier>();
        objetsSaisis = new LinkedHashSet<ObjetMetier>();
        objetsMortsSaisie = new LinkedHashSet<ObjetMetier>();
        for (Session session : saisie.getSessions())
        {
            for (MesureVariable mesure : session.getMesureVariables())
            {
                ObjetMetier objetMetier = mesure.getObjetMetier();
                // Only the first measure of each object decides whether it counts as entered or
                // dead; later measures on that object are skipped.
                if (!objetsMetiersDansSaisie.contains(objetMetier))
                {
                    if (!VariableUtil.isDonneesManquantes(mesure))
                        objetsSaisis.add(objetMetier);
                    if (DispositifUtil.estMort(mesure.getCodeEtat()))
                    {
                        objetsMortsSaisie.add(objetMetier);
                    }
                    objetsMetiersDansSaisie.add(objetMetier);
                    // on ajoute le parent et on rémonte les parents
                    ObjetMetier objToAdd = objetMetier;
                    // on ne prend pas en compte les plateformes
                    while (objToAdd != null && !(objToAdd instanceof Plateforme))
                    {
                        // Walks up through the parents until reaching null or a platform, so the
                        // set holds the object and every ancestor below the platform.
                        objetsMetiersAvecParentDansSaisie.add(objToAdd);
                        objToAdd = DispositifUtil.getParent(objToAdd);
                    }
                }
            }
        }
    }
}
