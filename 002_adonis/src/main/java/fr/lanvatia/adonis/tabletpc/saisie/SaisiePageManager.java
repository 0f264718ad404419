/*
 * Runs the data-entry page for field measurements. It picks the current business object, the
 * active entry zone (waiting for coordinates, form, table or device control), the route type (free
 * or computed) and the level of the route unit, and pushes those choices to a SaisieWidget and,
 * for a SaisiePage, to its menu. The three state fields typeZoneSaisie, typeCheminement and
 * niveauUniteDeParcours are shared by every method, together with the SaisieManager and
 * CheminementService singletons. The usual order is: the constructor scans the project's
 * dispositifs, begin() chooses the current object and the starting modes, and then the navigation
 * methods change state and end with update(), which rebuilds the menus and widget zones from those
 * fields. The barcode and RFID dialogs find an object by walking each dispositif with a local
 * Parcours subclass that stops at the first object whose code matches.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import static fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_IMPOSEES;
import static fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_NUM;
import static fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_XY;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.AdonisCodebarreDialog;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.CheminementService.TypeCheminement;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesXY;
import fr.lanvatia.adonis.tabletpc.saisie.menu.MenuManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.MetaDonneesService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie.TypeZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieTabulaireComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Holds no list of objects of its own: the current object lives in SaisieManager and the route
 * cursor in CheminementService, so this class only changes modes and calls them in the right
 * order.
 */
public class SaisiePageManager implements ISaisiePageManager
{
    /**
     * The view this manager drives; set once in the constructor and never replaced.
     */
    private final SaisieWidget 			  saisieWidget;
    /**
     * Page id passed to the editor's setActivePage in validerSaisie, to go back to the graphical
     * page after a validation.
     */
    public static final String ID_GRAPHIQUE_PAGE = "graphiquePage";

    /** the menu manager */
    private MenuManager                   menuManager;
    /** the current type of zone saisie */
    private TypeZoneSaisie      		  typeZoneSaisie;
    /** the current type of cheminement */
    private TypeCheminement     		  typeCheminement;
    /** the current type of parcours unit **/
    private TypeUniteParcours             niveauUniteDeParcours;
    /** if true an input dialog for codebarre is displayed **/
    private boolean                       identification = false;
    /**
     * Set to true by the constructor if any dispositif of the current project has surface units;
     * it makes begin() start at PARCELLE, lets update() show XY coordinates at PARCELLE level and
     * changes the wording of the identification error.
     */
    private boolean 						surfacique=false;
    /**
     * Set to true by the constructor if any dispositif has at least one sub-block; in this class
     * it is only read and written through its accessors.
     */
    private boolean						hasSousBlocs = false;
    /**
     * Working mode: CONTROLE makes isInControleDispositifMode() true and
     * SAISIE_IDENTITE_WITH_SAISIE makes isSpatialisationMode() true; the default SAISIE makes both
     * false.
     */
    private AdonisUmpcMode                modeUmpc = AdonisUmpcMode.SAISIE;
    /**
     * Starts true; only setDemarrageEnCours changes it and only isDemarrageEnCours reads it here.
     */
    private boolean demarrageEncours = true;
    /** is a validation currently processed **/
    private boolean                       validationEnCours = false;
    /**
     * When true, validerSaisie clears it and switches the editor back to the graphical page after
     * a free-route validation.
     */
    private boolean isFromGraphicalPage;

    /**
     * Needs SaisieManager to already hold a current projet de saisie. The two flags are only ever
     * raised inside the loop, so a single matching dispositif is enough to set each one.
     */
    public SaisiePageManager(SaisieWidget saisieWidget)
    {
        for(Dispositif d: SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs())
        {
        	if(DispositifUtil.estDansDispositifPuSurfacique(d))
        	{
        		surfacique=true;
        	}
        	if(DispositifUtil.getSousBlocs(d).size()>0)
            {
        		hasSousBlocs=true;
            }
        }
        this.saisieWidget = saisieWidget;
        // Only a SaisiePage gets a MenuManager; for any other widget menuManager stays null, which
        // is why the menu calls in update() and begin() sit behind the same instanceof test.
        if (saisieWidget instanceof SaisiePage)
        {
            menuManager = new MenuManager(this);
        }
    }

    /**
     * Initialise l'objet courant s'il n'est pas deja renseigne
     */
    public void initObjetCourant()
    {
    	// Tries sources in a fixed order and stops at the first non-null one: the last individual
    	// or surface unit entered, then (at the office) the object with the lowest coordinates,
    	// then the object of the last measure of the newest session that has measures, then the
    	// first object of the user's route, then the lowest-coordinate object. If every source is
    	// null, the current object stays null.
    	if(SaisieManager.getInstance().getObjetMetierCurrent()!=null)
        {
        	// Objet courant deja rempli on ne fait rien
        	return;
        }
        // On passe sur le dernier individu ou la derniere PU surfacique saisi
        ObjetMetier obj = SaisieManager.getInstance().getLastIndividuPuSurfacique();

        if(obj!=null)
        {
        	// MetaDonneesService.compute gets the previous current object, which was null when
        	// tested above, and the new one, before the switch happens; the same pattern repeats
        	// for each later source.
        	MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), obj);
        	SaisieManager.getInstance().setObjetMetierCurrent(obj);
        	return;
        }

        // At the office the lowest-coordinate object is set directly without computing metadata,
        // and it may be null.
        if(SaisieManager.getInstance().isAuBureau())
        {
        	// Objet courant on peut faire la saisie en mode libre (on est au bureau)
            obj=SaisieManager.getInstance().getLowerCoordObjetMetier();
            SaisieManager.getInstance().setObjetMetierCurrent(obj);
            return;
        }

        // On est sur le terrain, Recherche de la derniere session etc...
        //Si pas de dernier objets rentré, remonte à la derniere session

    	EList<Session> listSessions = SaisieManager.getInstance().getCurrentSaisie().getSessions();
    	// Walks the sessions from newest to oldest and keeps the first one that has measures. For
    	// example, with sessions [s0 with 3 measures, s1 with none], i=1 is skipped and i=0 gives
    	// the object of s0's measure at index 2.
    	for (int i=listSessions.size()-1;i>=0;i--)
    	{
    		Session lastSession = listSessions.get(i);
    		if(lastSession.getMesureVariables().size()>0)
    		{
    			MesureVariable lastMesureVariable = lastSession.getMesureVariables().get(lastSession.getMesureVariables().size()-1);
    			obj=lastMesureVariable.getObjetMetier();
    			break;
    		}
    	}

        if(obj!=null)
        {
        	MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), obj);
        	SaisieManager.getInstance().setObjetMetierCurrent(obj);
        	return;
        }
        // Ou au premier objet du cheminement si aucune session n'a ete commencee
        List<ObjetMetier> chem = CheminementService.getInstance().getCheminementForCurrentUser();

        // A null or empty route falls through to the last fallback.
        if(chem != null && chem.size()>0)
        {
        	MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), chem.get(0));
        	SaisieManager.getInstance().setObjetMetierCurrent(chem.get(0));
        	return;
        }

        //Si pas de dernier objets rentré ni d'objets dans le cheminement, premier objet du dispositif alors
        obj=SaisieManager.getInstance().getLowerCoordObjetMetier();

        // If this is also null the method ends with no current object, and begin() tries the
        // lowest-coordinate object again.
        if(obj!=null)
        {
            MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), obj);
            SaisieManager.getInstance().setObjetMetierCurrent(obj);
            return;
        }
    }

    /**
     * Initialisation de la page
     */
    public void begin()
    {
    	// The current object must be chosen first, because the later branches read it from
    	// SaisieManager.
    	initObjetCourant();

        // Every start is in free route and waiting for coordinates; the computed route is only
        // entered through the menu's switchCheminements below.
        setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
        setTypeCheminement(TypeCheminement.CHEMINEMENT_LIBRE);

        // Surface projects start at the parcel level, all others at the individual level;
        // setNiveauUniteDeParcours also copies the level into SaisieManager.
        if(surfacique)
        {
        	setNiveauUniteDeParcours(TypeUniteParcours.PARCELLE);
        }else
        {
        	setNiveauUniteDeParcours(TypeUniteParcours.INDIVIDU);
        }

        // A non-empty route that is not flagged as computed-free makes the menu switch routes. For
        // a widget other than SaisiePage this branch does nothing, so no update() runs here.
        if (CheminementService.getInstance().getCheminementForCurrentUser() != null
            && !CheminementService.getInstance().getCheminementForCurrentUser().isEmpty()
            && !CheminementService.getInstance().isCheminementCalculeLibre())
        {
            // propose(+selectionne) le cheminement par defaut
            if (saisieWidget instanceof SaisiePage)
            {
                menuManager.switchCheminements();
                saisieWidget.getZoneSaisie().setFocusOnLastSelectedControl();
            }
        }
        else
        {
            // Last chance to get a current object when initObjetCourant left it null.
            if(SaisieManager.getInstance().getObjetMetierCurrent()==null)
            {
                SaisieManager.getInstance().setObjetMetierCurrent(SaisieManager.getInstance().getLowerCoordObjetMetier());
            }

            if(typeZoneSaisie!=TypeZoneSaisie.ATTENTE_COORDONNEES)
            {
                currentObjetMetier(SaisieManager.getInstance().getObjetMetierCurrent());
            }
            // Draws the page in the state chosen above, with code association allowed.
            update(false);
        }

    }

    /**
     * Same as update(false): the code association dialog may open if the other conditions hold.
     */
    public void update()
    {
        update(false);
    }


    /**
     * Update widget display
     */
    public void update(boolean disableCodeAssociation)
    {

        // Menu items are set only for a SaisiePage. For each zone type it enables or disables zone
        // switching, metadata, level change and barcode activation; the table disables barcode
        // activation.
        if (saisieWidget instanceof SaisiePage)
        {
            if (typeZoneSaisie == TypeZoneSaisie.ATTENTE_COORDONNEES)
            {
                if(this.isInControleDispositifMode() )
                {
                    menuManager.disableTypeZoneSaisie();
                    menuManager.disableChangementNiveau();
                    menuManager.disableMetadonnees();
                }
                else
                {
                    menuManager.enableTypeZoneSaisie();
                    menuManager.enableMetadonnees();
                }
                menuManager.enableChangementNiveau();
                menuManager.enableActivationCodeBarre();
            }
            else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_FORMULAIRE)
            {
                menuManager.enableTypeZoneSaisie();
                menuManager.enableMetadonnees();
                menuManager.enableActivationCodeBarre();
                menuManager.disableChangementNiveau();
            }
            else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_TABULAIRE)
            {
                menuManager.enableTypeZoneSaisie();
                menuManager.enableMetadonnees();
                menuManager.disableActivationCodeBarre();
                // In the table, the level can only be changed when the route is free; a computed
                // route fixes the level.
                if (typeCheminement == TypeCheminement.CHEMINEMENT_CALCULE)
                {
                    menuManager.disableChangementNiveau();
                }
                else
                {
                    menuManager.enableChangementNiveau();
                }
            }
            else if(typeZoneSaisie==TypeZoneSaisie.CONTROLE_DISPOSITIF)
            {
                menuManager.disableTypeZoneSaisie();
                menuManager.disableChangementNiveau();
                menuManager.disableMetadonnees();
            }

            // The manual save item is enabled only when automatic saving is off.
            if (!AdonisUmpcProperties.getAdonisUmpcProperties().isSauvegardeAutoActive())
            {
                menuManager.enableSauvegardeSaisie();
            }
            else
            {
                menuManager.disableSauvegardeSaisie();
            }
        }

        // The breadcrumb trail is hidden only while waiting for coordinates; every other zone type
        // shows it.
        if (typeZoneSaisie == TypeZoneSaisie.ATTENTE_COORDONNEES)
        {
            saisieWidget.hideFilAriane();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_FORMULAIRE)
        {
            saisieWidget.showFilAriane();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_TABULAIRE)
        {
            saisieWidget.showFilAriane();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.CONTROLE_DISPOSITIF)
        {
            saisieWidget.showFilAriane();
        }

        // Picks the coordinate zone: a computed route shows imposed coordinates, INDIVIDU level
        // (or PARCELLE in a surface project) shows X/Y, and every other case shows a number. For
        // example, a project without surface units at PARCELLE level gets COORDONNEES_NUM.
        if (typeCheminement == TypeCheminement.CHEMINEMENT_CALCULE)
        {
            saisieWidget.switchZoneCoordonnees(COORDONNEES_IMPOSEES);
        }
        else if (niveauUniteDeParcours == TypeUniteParcours.INDIVIDU
        		|| (niveauUniteDeParcours== TypeUniteParcours.PARCELLE && surfacique))
        {
            saisieWidget.switchZoneCoordonnees(COORDONNEES_XY);
        }
        else
        {
            saisieWidget.switchZoneCoordonnees(COORDONNEES_NUM);
        }
        saisieWidget.setTypeUniteParcours(niveauUniteDeParcours);

        // In free route the coordinates shown are those of the ancestor that
        // DispositifUtil.getParent finds for the current level, e.g. the parcel of the current
        // individual at PARCELLE level; if this gives null, the coordinates are left as they were.
        ObjetMetier obj = SaisieManager.getInstance().getObjetMetierCurrent();
        if (typeCheminement == TypeCheminement.CHEMINEMENT_LIBRE && obj != null)
        {
        	obj = DispositifUtil.getParent(obj,
                DispositifUtil.getTypeObjetMetier(niveauUniteDeParcours));
        }
        if (obj != null)
        {
            saisieWidget.setCoordonnees(obj);
        }

        // Waiting for coordinates keeps the zone editable with auto-increment; a form in free
        // route only turns off auto-increment, while a computed route, the table and device
        // control make the zone read-only, and the table also hides it.
        if (typeZoneSaisie == TypeZoneSaisie.ATTENTE_COORDONNEES)
        {
            saisieWidget.enableIncrAutoZoneCoordonnees();
            saisieWidget.showZoneCoordonnees();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_FORMULAIRE)
        {

            if (typeCheminement == TypeCheminement.CHEMINEMENT_LIBRE)
            {
                saisieWidget.disableIncrAutoZoneCoordonnees();
            }
            else
            {
                saisieWidget.disableZoneCoordonnees();
            }
            saisieWidget.showZoneCoordonnees();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.SAISIE_TABULAIRE)
        {
            saisieWidget.disableZoneCoordonnees();
            saisieWidget.hideZoneCoordonnees();
        }
        else if (typeZoneSaisie == TypeZoneSaisie.CONTROLE_DISPOSITIF)
        {
            saisieWidget.disableZoneCoordonnees();
            saisieWidget.showZoneCoordonnees();
        }

        // Only the table needs the level pushed to the widget, so that it lists objects of that
        // level.
        if (typeZoneSaisie == TypeZoneSaisie.SAISIE_TABULAIRE)
        {
            saisieWidget.setNiveauUniteDeParcours(niveauUniteDeParcours);
        }

        // The zone switch and refresh come after the coordinates and level are set, so the
        // refreshed widget shows the new values.
        saisieWidget.switchZoneSaisie(typeZoneSaisie);
        saisieWidget.refresh();

        // With identification on, each return to waiting for coordinates opens the scan dialog at
        // once.
        if (identification && typeZoneSaisie == TypeZoneSaisie.ATTENTE_COORDONNEES)
        {
            codeIdentification();
        }

        // Association is offered only in the form zone when SaisieManager asks for it;
        // previousObjetMetier passes true to skip it when moving backwards.
        if (!disableCodeAssociation && SaisieManager.getInstance().isAssociationCodeIdentite()
            && typeZoneSaisie == TypeZoneSaisie.SAISIE_FORMULAIRE)
        {
            codeAssociation();
            saisieWidget.updateFilAriane();
        }
    }

    /**
     * Identification par champ de saisie
     */
    public void codeIdentification()
    {
        // Loops on the scan dialog until the user cancels or an object has been found and shown.
        // message is changed before the search so that a failed scan reopens the dialog with an
        // error text; a hit leaves obj set, so the next pass returns.
        ObjetMetier obj = null;
        String message = "Veuillez scanner l'individu ou la PU.";
        do
        {
            if(obj==null)
            {
                InputDialog dialog= new AdonisCodebarreDialog(saisieWidget.getShell(), "Identification par code barre ou rfid", message, "");
                if ( dialog.open() == InputDialog.OK)
                {
                    // Built ahead of the search: if no object matches, this is the text shown when
                    // the dialog reopens.
                    message = "L'identifiant " + dialog.getValue()+" ne correspond à ";
                    if (surfacique)
                    {
                        message+="aucune PuSurfacique.";
                    }
                    else
                    {
                        message+="aucun individu.";
                    }
                    message+="\nVeuillez scanner l'individu ou la PU.";
                    // recherche de l'individu+on passe sur le niveau d'unité de parcours courant
                    class Parcoureur extends Parcours
                    {
                        ObjetMetier internalObj = null;

                        public void parcoursPuSurfacique(PuSurfacique pu)
                        {
                            traiteCode(pu, pu.getIdRfidCodeBarre());
                        }

                        public void parcoursIndividu(Individu ind)
                        {
                            traiteCode(ind, ind.getIdRfidCodeBarre());
                        }

                        private void traiteCode(ObjetMetier objet, String code)
                        {
                            if (code != null && code.equals(dialog.getValue()))
                            {
                                internalObj = objet; //on recupere l objet qui va bien
                                setStopParcours(true); // on arrete la recherche
                            }
                        }
                    };
                    Parcoureur parcours = new Parcoureur();
                    parcours.setAscendant(false);
                    // Dispositifs are searched in project order and the first one that yields a
                    // match wins; the same visitor is reused and its result is kept once set.
                    for(Dispositif d: SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs())
                    {
                        parcours.parcours(d);
                        if(parcours.internalObj!=null)
                        {
                            obj=parcours.internalObj;
                            break;
                        }
                    }

                    if ( obj != null )
                    {
                        // Climbs from the scanned object to its ancestor at the current route
                        // level, e.g. a scanned individual becomes its parcel at PARCELLE level;
                        // if no ancestor has that level, obj ends up null and is treated as not
                        // found.
                        while (obj != null && DispositifUtil.getTypeUniteParcours(obj) != niveauUniteDeParcours)
                        {
                            obj = DispositifUtil.getParent(obj);
                        }

                        message = "Niveau de parcours : " + niveauUniteDeParcours;
                    }

                    if (obj!=null)
                    {
                        // Outside device control the zone becomes the form unless the table is
                        // open, and the object is then checked for existing measures and route
                        // membership.
                        if( !isInControleDispositifMode() )
                        {
                            if ( typeZoneSaisie != TypeZoneSaisie.SAISIE_TABULAIRE )
                            {
                                typeZoneSaisie = TypeZoneSaisie.SAISIE_FORMULAIRE;
                            }

                            //Affichage des dialogues si on repasse sur une zone deja saisie
                            Collection<List<MesureVariable>> mesures = SaisieManager.getInstance().getMapObjetsMetiers().get(obj).values();
                            int i=0;
                            for(List<MesureVariable> mes:mesures)
                            {
                                i+=mes.size();
                            }

                            if( i>0)
                            {
                                // Declining re-entry resets obj and the prompt, so the loop asks
                                // for another code.
                                boolean resaisir = MessageDialog.openQuestion(saisieWidget.getShell(), "Objet déjà saisi", "Objet déjà saisi, voulez vous ressaisir les données?");
                                if( !resaisir )
                                {
                                    // je reformule le message
                                    message = "Veuillez scanner l'individu ou la PU.";
                                    // et je demande à rentrer a nouveau l'identifiant
                                    obj = null; continue;
                                }
                            }

                            CheminementService cheminementServiceInstance = CheminementService.getInstance();
                            // When the route is flagged as computed-free, only objects in the
                            // user's route are accepted; others show an error and reopen the
                            // dialog.
                            if (cheminementServiceInstance.isCheminementCalculeLibre() && !cheminementServiceInstance.getCheminementForCurrentUser().contains(obj))
                            {
                                saisieWidget.setMessageError("L'objet ne fait pas parti du cheminement");
                                // je reformule le message
                                message = "Veuillez scanner l'individu ou la PU.";
                                // et je demande à rentrer a nouveau l'identifiant
                                obj = null; continue;
                            }


                        }
                        else
                        {
                            // In device control the zone is always the control zone and the
                            // measure and route checks are skipped.
                            typeZoneSaisie=TypeZoneSaisie.CONTROLE_DISPOSITIF;
                        }
                    }
                    // Runs even when obj is null, so a failed scan clears the widget's object
                    // before the dialog reopens.
                    saisieWidget.setObjetMetier(obj);
                    update(false);
                }
                else //on a appuye sur annuler
                    return;
            }
            else
                return;
        }
        while (true);
    }

    /**
     * Identification de l'objet courant
     */
    public void codeAssociation()
    {
        // Only individuals and surface units can carry a code; for any other object, or none,
        // nothing happens.
        ObjetMetier obj = SaisieManager.getInstance().getObjetMetierCurrent();
        if (obj instanceof Individu || obj instanceof PuSurfacique)
        {
            String message = null;
            if (obj instanceof Individu && ((Individu) obj).getIdRfidCodeBarre() != null)
            {
                message = ((Individu) obj).getIdRfidCodeBarre();
            }
            else if (obj instanceof PuSurfacique && ((PuSurfacique) obj)
                .getIdRfidCodeBarre() != null)
            {
                message = ((PuSurfacique) obj).getIdRfidCodeBarre();
            }

            // An object without a code gets the placeholder text. An object that already has a
            // code is not offered again while identification mode is on, since checkId already
            // checks it.
            if (message == null)
            {
                message = "Aucun code";
            }
            else if (identification)
            {
                return;
            }
            String titre = "Associer le code à l'individu ";
            if (obj instanceof PuSurfacique)
            {
                titre = "Associer le code à la PuSurfacique ";
            }

            titre += "(X=" + obj.getX() + ", Y=" + obj.getY() + ")";

            InputDialog dialog=new AdonisCodebarreDialog(saisieWidget.getShell(),  "Association par code barre ou rfid", titre, message);
            if ( dialog.open() == InputDialog.OK)
            {

                // Keeping the placeholder text (in any case) leaves the object unchanged.
                if (!dialog.getValue().equalsIgnoreCase("Aucun code"))
                {
                    // recherche de l'individu+on passe sur le niveau d'unité de parcours courant
                    class Parcoureur extends Parcours
                    {
                        ObjetMetier internalObj = null;

                        public void parcoursPuSurfacique(PuSurfacique pu)
                        {
                            if (pu.getIdRfidCodeBarre() != null && pu.getIdRfidCodeBarre()
                                .equals(dialog.getValue()))
                            {
                                internalObj = pu; //on recupere l objet qui va bien
                                setStopParcours(true); // on arrete la recherche
                            }
                        }

                        public void parcoursIndividu(Individu ind)
                        {
                            if (ind.getIdRfidCodeBarre() != null && ind.getIdRfidCodeBarre()
                                .equals(dialog.getValue()))
                            {
                                internalObj = ind; //on recupere l objet qui va bien
                                setStopParcours(true); // on arrete la recherche
                            }
                        }
                    }
                    Parcoureur parcours = new Parcoureur();
                    parcours.setAscendant(false);
                    ObjetMetier obj2 = null;
                    for(Dispositif d: SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs())
                    {
                        parcours.parcours(d);
                        // obj2 keeps the first match found, and the loop stops there.
                        if (obj2==null)
                            obj2 = parcours.internalObj;
                        if(obj2 != null)
                        {
                            break;
                        }
                    }


                    // An unused code is stored on the current object; a code already on this
                    // object only gets a confirmation; a code on another object gets an error and
                    // nothing is changed.
                    if (obj2 == null)
                    {
                        if (obj instanceof Individu)
                            ((Individu) obj).setIdRfidCodeBarre(dialog.getValue());
                        else if (obj instanceof PuSurfacique)
                            ((PuSurfacique) obj).setIdRfidCodeBarre(dialog.getValue());
                    }
                    else if (obj2 == obj)
                    {
                        MessageDialog.openInformation(saisieWidget.getShell(),
                            "Association Ok", "Le code " + dialog.getValue()
                                + " correspond bien à l'élément courant.");
                    }
                    else
                    {
                        MessageDialog.openError(saisieWidget.getShell(), "Erreur d'association",
                            "Le code " + dialog.getValue() + " existe déjà.");
                    }
                }
            }
        }
    }

    /**
     * Returns true and informs the user when everything has been entered, or when a route exists
     * and the current object has no successor in it; returns false otherwise. Device-control and
     * spatialisation modes always get false and no dialog.
     */
    @Override
    public boolean checkFinDeSaisie()
    {
        boolean finDeSaisie = false;

        if (!isInControleDispositifMode() && !isSpatialisationMode() )
        {
            if (SaisieManager.getInstance().checkTousObjetsSaisie())
            {
                finDeSaisie = true;
                // Metadata are computed for the current object with null as the next one, since
                // there is no further object.
                MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(),
                null);
                MessageDialog.openInformation(saisieWidget.getShell(), "Fin de saisie",
                    "Toutes les saisies ont été réalisées, vous pouvez clôturer le projet.");
            }
            else if (CheminementService.getInstance().getCheminementForCurrentUser() != null
                && !CheminementService.getInstance().existsNextObject(SaisieManager.getInstance()
                    .getObjetMetierCurrent()))
            {
                finDeSaisie = true;
                MessageDialog.openInformation(saisieWidget.getShell(), "Fin de saisie",
                    "Toutes les saisies n'ont pas été réalisées, "
                        + "si vous clôturez le projet un code d'état 'données manquantes' "
                        + "leur sera attribuées.");
            }
        }
        return finDeSaisie;
    }

    /**
     * Makes obj current: the zone becomes the form unless a form or table is already open, or the
     * control zone in device-control mode; the identity check runs, and the level follows obj's
     * type. A null obj means the route is finished. update() runs in both cases.
     */
    @Override
    public void currentObjetMetier(ObjetMetier obj)
    {
        if (obj != null)
        {

            if( !isInControleDispositifMode() && typeZoneSaisie != TypeZoneSaisie.SAISIE_FORMULAIRE
                && typeZoneSaisie != TypeZoneSaisie.SAISIE_TABULAIRE)
            {
                typeZoneSaisie = TypeZoneSaisie.SAISIE_FORMULAIRE;
            }
            else if( isInControleDispositifMode())
            {
                typeZoneSaisie = TypeZoneSaisie.CONTROLE_DISPOSITIF;
            }

            saisieWidget.setObjetMetier(obj);
            checkId(obj);

            // synchroniser le type de l'objetmetier en cours sur
            // le niveauUniteDeParcours
            setNiveauUniteDeParcours(DispositifUtil.getTypeUniteParcours(obj));
            // Only a SaisiePage has a menu; this keeps the level-change icon in step with the
            // object.
            if( menuManager != null )
            {
                // propager la signature de changement de niveau sur la barre de menu
                // (changement d'icone)
                menuManager.setChangementNiveau(getNiveauUniteDeParcours());
            }
        }
        else
        {
            checkFinDeSaisie();
            if(isInControleDispositifMode())
                MessageDialog.openInformation(saisieWidget.getShell(), "Fin de contrôle",
                    "Vous êtes à la fin du cheminement. Vous pouvez clôturer le projet.");
        }
        update(false);
    }

    /**
     * Moves to the next entry object; when none is left it checks whether entry is finished, then
     * redraws.
     */
    public void nextObjetMetier()
    {
        ObjetMetier obj = computeAndGoToNextObjetMetier();

        if (obj == null)
        {
            checkFinDeSaisie();
        }
        update(false);
    }



    /**
     * Advances the route cursor and returns the new object, or null at the end. Each getNextObject
     * call moves the cursor, so skipped objects are used up. Outside control mode, objects whose
     * level has no variable in the current saisie are skipped: with variables only at INDIVIDU
     * level and a route Bloc, Parcelle, Individu, the first two are passed over. The final menu
     * call needs menuManager, which exists only for a SaisiePage.
     */
    public ObjetMetier computeAndGoToNextObjetMetier()
    {
    	ObjetMetier obj = CheminementService.getInstance().getNextObject();

        if(this.isInControleDispositifMode())
        {
            // Device control only stops on individuals and surface units.
            typeZoneSaisie = TypeZoneSaisie.CONTROLE_DISPOSITIF;
            // on passe sur les individus seulement
            while (obj != null  && !(obj instanceof Individu)
                && !(obj instanceof PuSurfacique))
            {
                obj = CheminementService.getInstance().getNextObject();
            }
        }
        else
        {
            // destinee a segmenter au sein du cheminement les objets qui sont saisissables
            // (ne pas s'arreter sur des intermediaires)
            if ( typeZoneSaisie != TypeZoneSaisie.SAISIE_TABULAIRE )
            {
                typeZoneSaisie = TypeZoneSaisie.SAISIE_FORMULAIRE;
            }
            List<Variable> variables = SaisieManager.getInstance().getVariablesFromCurrentSaisie();
            while (obj != null
                && !VariableUtil.isVariableConcerned(variables, DispositifUtil.getTypeUniteParcours(obj)))
            {
                obj = CheminementService.getInstance().getNextObject();
            }
        }

        if (obj != null)
        {
            saisieWidget.setObjetMetier(obj);
            checkId(obj);
            setNiveauUniteDeParcours(DispositifUtil.getTypeUniteParcours(obj));
            menuManager.setChangementNiveau(getNiveauUniteDeParcours());
        }
        return obj;
    }

    /**
     * Mirror of computeAndGoToNextObjetMetier going backwards. When nothing earlier qualifies, the
     * widget keeps its object and shows a message, and the redraw skips code association.
     */
    public void previousObjetMetier()
    {
        if(this.isInControleDispositifMode())
        {
            typeZoneSaisie = TypeZoneSaisie.CONTROLE_DISPOSITIF;
        }
        else
        {
            if ( typeZoneSaisie != TypeZoneSaisie.SAISIE_TABULAIRE )
            {
                typeZoneSaisie = TypeZoneSaisie.SAISIE_FORMULAIRE;
            }
        }
        ObjetMetier obj = CheminementService.getInstance().getPreviousObject();

        if(!this.isInControleDispositifMode())
        {
            List<Variable> variables = SaisieManager.getInstance().getVariablesFromCurrentSaisie();
            while (obj != null
                && !VariableUtil.isVariableConcerned(variables, DispositifUtil.getTypeUniteParcours(obj)))
            {
                obj = CheminementService.getInstance().getPreviousObject();
            }
        }
        else
        {
            while (obj != null && !(obj instanceof Individu)
                && !(obj instanceof PuSurfacique))
            {
                obj = CheminementService.getInstance().getPreviousObject();
            }

        }

        if (obj != null)
        {
            saisieWidget.setObjetMetier(obj);
            checkId(obj);
            setNiveauUniteDeParcours(DispositifUtil.getTypeUniteParcours(obj));
            menuManager.setChangementNiveau(getNiveauUniteDeParcours());
        }
        else
        {
            saisieWidget.setMessageInfo("Début du cheminement atteint");
        }
        update(true);
    }

    /**
     * With identification on and a stored code, keeps asking for a scan until the scanned value
     * equals that code exactly or the user cancels. After the first mismatch the prompt names the
     * wrong value. Nothing happens for objects without a code.
     */
    private void checkId(ObjetMetier obj)
    {

        String id = null;
        if (obj instanceof Individu && ((Individu) obj).getIdRfidCodeBarre() != null
            && identification)
        {
            id = ((Individu) obj).getIdRfidCodeBarre();
        }
        else if (obj instanceof PuSurfacique && ((PuSurfacique) obj).getIdRfidCodeBarre() != null
            && identification)
        {
            id = ((PuSurfacique) obj).getIdRfidCodeBarre();
        }

        if (id != null)
        {
            String message = "Vérification de l'identité de l'individu (X=" + obj.getX() + ", Y="
                + obj.getY() + ", ID=" + id + ")";
            InputDialog dialog;
            do
            {
                dialog= new InputDialog(saisieWidget.getShell(), "Identification par code barre ou rfid", message, "",
                    null);
                if ( dialog.open() == InputDialog.OK)
                {
                    message = "L'identifiant "+ dialog.getValue()+" ne correspond pas à l'individu " + "(X="
                        + obj.getX() + ", Y=" + obj.getY() + ")";
                }
                else //appui sur annuler
                    return;
            }
            while (!id.equals(dialog.getValue()));
        }
    }

    /**
     * Toggles the route type. Computed to free only redraws. Free to computed happens only when
     * the user has a non-empty route: the cursor is moved to the current object if it is in the
     * route, otherwise the route's own current object is used. Non-qualifying objects are then
     * skipped as in computeAndGoToNextObjetMetier, and the result goes to currentObjetMetier,
     * where null ends the route.
     */
    public void switchCheminement()
    {
        if (getTypeCheminementCourant() == TypeCheminement.CHEMINEMENT_CALCULE)
        {
            setTypeCheminement(TypeCheminement.CHEMINEMENT_LIBRE);
            update(false);
        }
        else
        {
            List<ObjetMetier> chem = CheminementService.getInstance().getCheminementForCurrentUser();
            if (chem != null && !chem.isEmpty())
            {
                setTypeCheminement(TypeCheminement.CHEMINEMENT_CALCULE);
                // The widget's zone is switched before the cursor sync, so it matches the computed
                // route when currentObjetMetier redraws.
                saisieWidget.switchZoneSaisie(typeZoneSaisie);
                //Recuperation de l'objet courant
                ObjetMetier obj = SaisieManager.getInstance().getObjetMetierCurrent();
                if(chem.contains(obj))
                {
                    CheminementService.getInstance().setCurrentObject(obj);
                }
                else
                {
                    obj = CheminementService.getInstance().getCurrentObject();
                }

                if (!isInControleDispositifMode())
                {
                    List<Variable> variables = SaisieManager.getInstance().getVariablesFromCurrentSaisie();
                    while(obj != null
                        && !VariableUtil.isVariableConcerned(variables, DispositifUtil
                            .getTypeUniteParcours(obj)))
                    {
                        obj = CheminementService.getInstance().getNextObject();
                    }
                }
                else
                {
                    while(obj != null
                        && !(obj instanceof Individu || obj instanceof PuSurfacique))
                    {

                            obj = CheminementService.getInstance().getNextObject();

                    }
                }

                currentObjetMetier(obj);
            }
        }
    }

    // Stopper l'impression
    public void disablePrint()
    {
    	// Delegates to SaisieManager; this class keeps no print state.
    	SaisieManager.getInstance().disablePrint();
    }

    // Lancer l'impression
    public void enablePrint()
    {
    	SaisieManager.getInstance().enablePrint();
    }

    /**
     * In a computed route the table focus does not change the current object, since the cursor
     * decides it.
     */
    @Override
    public void focusTabGained(MesureController controller)
    {
    	// Si Session tabulaire et saisie libre, je change l'objet courant par celui du controleur
		if( getTypeZoneSaisie()== TypeZoneSaisie.SAISIE_TABULAIRE && getTypeCheminementCourant() == TypeCheminement.CHEMINEMENT_LIBRE)
    	{
    		// Metadata are computed from the old to the new current object before the switch, the
    		// same order used in initObjetCourant.
    		MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), controller.getObjetMetier());
    		SaisieManager.getInstance().setObjetMetierCurrent( controller.getObjetMetier() );
    		getSaisieWidget().updateFilAriane();
    	}
    }


    /**
     * After a save: a SaisieComposite goes back to waiting for coordinates, and a computed route
     * moves to the next object. A free route checks for end of entry, then either advances by the
     * X/Y increments or returns to waiting, and may return to the graphical page.
     */
    @Override
    public void validerSaisie()
    {
        getSaisieWidget().setMessageInfo("Saisie validée et sauvée");
        if (saisieWidget instanceof SaisieComposite)
        {
            setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
            update(false);
        }
        else
        {
            if (getTypeCheminementCourant() == TypeCheminement.CHEMINEMENT_CALCULE)
            {
                nextObjetMetier();
            }
            else
            {
                boolean finDeSaisie = checkFinDeSaisie();
                AbstractZoneCoordonnees coord = null;
                if (saisieWidget instanceof SaisiePage)
                {
                    coord = ((SaisiePage) saisieWidget).getZoneCoordonnees();
                }
                if (coord != null && coord instanceof CoordonneesXY)
                {
                    int x = ((CoordonneesXY) coord).getX();
                    int y = ((CoordonneesXY) coord).getY();
                    int incrX = ((CoordonneesXY) coord).getIncrX();
                    int incrY = ((CoordonneesXY) coord).getIncrY();
                    // With int arithmetic, x + incrX == x only when incrX is 0, so this branch
                    // means both increments are zero and there is nothing to advance to. For
                    // example, incrX=1 and incrY=0 instead goes to validateCoordonneesIncr.
                    if (x + incrX == x && y + incrY == y)
                    {
                        setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
                        update(false);
                    }
                    else if (saisieWidget instanceof SaisiePage)
                    {
                        ((SaisiePage) saisieWidget).validateCoordonneesIncr();
                    }
                }
                else
                {
                    setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
                    update(false);
                }
                // Going back to the graphical page needs a SaisiePage, a visible graph, unfinished
                // entry and the flag set by the graphical page; the flag is then cleared.
                if( saisieWidget instanceof SaisiePage )
                {
                    if( !SaisieManager.getInstance().getCurrentProjetDeSaisie().isGraphInvisible() )
                    {
                        if( !finDeSaisie )
                        {
                            if( isFromGraphicalPage() )
                            {
                                setFromGraphicalPage(false);
                                ((SaisiePage)saisieWidget).getEditor().setActivePage(ID_GRAPHIQUE_PAGE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public TypeZoneSaisie getTypeZoneSaisie()
    {
        return typeZoneSaisie;
    }

    /**
     * Besides storing the zone, moves the table's selection to the current object when the table
     * is chosen. Methods that assign typeZoneSaisie directly skip this positioning.
     */
    public void setTypeZoneSaisie(TypeZoneSaisie zoneSaisie)
    {
        this.typeZoneSaisie = zoneSaisie;
        if( this.typeZoneSaisie == TypeZoneSaisie.SAISIE_TABULAIRE && getSaisieWidget().getZoneSaisie() instanceof SaisieTabulaireComposite)
        {
        	SaisieTabulaireComposite tabCom = (SaisieTabulaireComposite)getSaisieWidget().getZoneSaisie();
        	tabCom.positionneSurObjectCourant(  SaisieManager.getInstance().getObjetMetierCurrent() );
        }
    }

    @Override
    public TypeCheminement getTypeCheminementCourant()
    {
        return typeCheminement;
    }

    public void setTypeCheminement(TypeCheminement typeCheminement)
    {
        this.typeCheminement = typeCheminement;
    }

    @Override
    public TypeUniteParcours getNiveauUniteDeParcours()
    {
        return niveauUniteDeParcours;
    }

    /**
     * Also copies the level into SaisieManager, so the level stored there follows every change
     * made through this setter.
     */
    public void setNiveauUniteDeParcours(TypeUniteParcours niveauUniteDeParcours)
    {
        this.niveauUniteDeParcours = niveauUniteDeParcours;
        SaisieManager.getInstance().setTypeUniteParcoursCurrent(niveauUniteDeParcours);
    }

    public boolean isIdentification()
    {
        return identification;
    }

    public void setIdentification(boolean identification)
    {
        this.identification = identification;
    }

    public boolean isSurfacique()
    {
        return surfacique;
    }

    public void setSurfacique(boolean surfacique)
    {
        this.surfacique = surfacique;
    }


    public boolean hasSousBlocs(){
		return hasSousBlocs;
	}

	public void setHasSousBlocs(boolean hasSousBlocs){
		this.hasSousBlocs=hasSousBlocs;
	}

    @Override
    public SaisieWidget getSaisieWidget()
    {
        return saisieWidget;
    }

    public MenuManager getMenuManager()
    {
        return menuManager;
    }

    @Override
    public boolean isValidationEnCours()
    {
        return validationEnCours;
    }

    @Override
    public void setValidationEnCours(boolean validationEnCours)
    {
        this.validationEnCours = validationEnCours;
    }

    public void setDemarrageEnCours(boolean value)
    {
        demarrageEncours = value;
    }

    /**
     * True only in CONTROLE mode; every other mode counts as data entry.
     */
    public boolean isInControleDispositifMode()
    {
        if( modeUmpc == AdonisUmpcMode.CONTROLE)
            return true;
        return false;
    }

    /**
     * True only in SAISIE_IDENTITE_WITH_SAISIE mode; checkFinDeSaisie uses it to skip its
     * end-of-entry checks.
     */
    public boolean isSpatialisationMode()
    {
        if( modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE)
            return true;
        return false;
    }


    @Override
    public boolean isDemarrageEnCours()
    {
        return demarrageEncours;
    }


    /**
     * Does not redraw; menus and zones show the new mode on the next update().
     */
    public void setSaisieMode(AdonisUmpcMode modeUmpc) {
        this.modeUmpc = modeUmpc;
    }

    public boolean isFromGraphicalPage() {
        return isFromGraphicalPage;
    }

    public void setFromGraphicalPage(boolean isFromGraphicalPage) {
        this.isFromGraphicalPage = isFromGraphicalPage;
    }
}
