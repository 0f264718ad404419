package fr.lanvatia.adonis.tabletpc.editeur.editors;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;
import fr.lanvatia.adonis.tabletpc.editeur.editors.commands.InterrompreCommand;
import fr.lanvatia.adonis.tabletpc.saisie.IGestionRaccourcis;
import fr.lanvatia.adonis.tabletpc.saisie.menu.MenuManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieTabulaireComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Classe singleton servant à gérer les raccourcis clavier de l'application Adonis.
 */
public final class RaccourciManager implements IGestionRaccourcis {
    
    private static RaccourciManager raccourciManager = null;
    private MenuManager menuManager;
    private SaisieFormEditor saisieFormEditor;
    
    
    /**
     * Retourne une instance de {@link RaccourciManager}.
     * 
     * @return l'instance unique de {@link RaccourciManager}.
     */
    public static RaccourciManager getInstance() {
        // Not synchronised; it is meant to be called from the UI thread only.
        if (raccourciManager == null) {
            raccourciManager = new RaccourciManager();
        }
        return raccourciManager;
    }
    
    private String getPressedKey(Event event) {
        String pressedKey = null;
        // Maps the SWT key code to the name used in configured shortcuts, e.g. F3 gives "F3" and
        // keypad 7 gives "7". Unlisted keys give null, which no shortcut key equals.
        if (event.keyCode >= SWT.F1 && event.keyCode <= SWT.F12) {
            // Touche de fonction
            pressedKey = "F" + (event.keyCode - SWT.F1 + 1);
        } else   if (event.keyCode >= SWT.KEYPAD_0 && event.keyCode <= SWT.KEYPAD_9) {
            // Chiffre du pavé numérique
            pressedKey = String.valueOf(event.keyCode - SWT.KEYPAD_0);
        } else  if ((event.keyCode >= 97 && event.keyCode <= 122) || (event.keyCode >= 48 && event.keyCode <= 57)) {
            pressedKey = Character.toString((char) event.keyCode).toUpperCase();
        } else if (event.keyCode == SWT.PAGE_UP) {
        	pressedKey = "PAGE_UP";
        } else if (event.keyCode == SWT.PAGE_DOWN) {
        	pressedKey = "PAGE_DOWN";
        } else if (event.keyCode == SWT.ARROW_LEFT) {
        	pressedKey = "ARROW_LEFT";
        } else if (event.keyCode == SWT.ARROW_RIGHT) {
        	pressedKey = "ARROW_RIGHT";
        } else if (event.keyCode == SWT.ARROW_UP) {
        	pressedKey = "ARROW_UP";
        } else if (event.keyCode == SWT.ARROW_DOWN) {
        	pressedKey = "ARROW_DOWN";
        }
        return pressedKey;
    }
    
    /** Indiquer si la combinaison de touche correspond au raccourci.
     * 
     * @param r Raccourci saisie
     * @param event Evénement clavier
     * @return boolean
     */
    public boolean doitExecuterRaccourci(Raccourci r, Event event) {
    	String raccourci = r.getRaccourciCfu1();
    	return doitExecuterRaccourci(raccourci, event);
    }
    
    

	private boolean doitExecuterRaccourci(String raccourci, Event event) {
		String pressedKey = getPressedKey(event);
		
        String raccourciStateMask = null;
        String raccourciKey = null;
        
        // An empty or null shortcut never matches, so an unset configuration does not fire on
        // every key.
        if ((raccourci == null) || (raccourci.length() == 0)) {
        	return false;
        }
    	
		if (raccourci.indexOf("+") != -1) {
            // Split at the first "+" only, so "CTRL+F5" gives mask "CTRL" and key "F5"; a second
            // "+" stays inside the key and never matches.
            raccourciStateMask = raccourci.substring(0, raccourci.indexOf("+"));
            raccourciKey = raccourci.substring(raccourci.indexOf("+") + 1, raccourci.length());
        } else {
            // Raccourci sans modificateur
            raccourciKey = raccourci;
        }
		
		if (raccourciStateMask != null) {
        	
        	// The modifier must match exactly: CTRL+SHIFT does not count as CTRL. Only CTRL and
        	// ALT prefixes can ever match; any other prefix makes the shortcut inert.
        	if ((raccourciStateMask.equalsIgnoreCase("CTRL") && (event.stateMask == SWT.CTRL)) || 
        		((raccourciStateMask.equalsIgnoreCase("ALT") && (event.stateMask == SWT.ALT)))) {
        		
                if (raccourciKey.equals(pressedKey)) {
                    return true;
                }           		
        	}
        } else {
            if (raccourciKey.equals(pressedKey)) {
                return true;
            }
        }

        return false;
	}
	
	/** Executer les fonctionnalités associées au raccourci.
	 * 
	 * @param f Fonctionnalités
	 * @param widget Widget source de la saisie
	 */
	public void executeFonction(Fonctionnalite f, Widget widget) {
		MesureController mesureController = null;
		// Evaluation de la fonctionnalité.
		switch (f.getValue()) {
		case 12: suspSaisie(); break;
		case 9: showMap(); break;
		case 10: showSaisie(); break;	
		case 11: showStats(); break;
		case 5: switchSaisie(); break;
		case 2:  toggleOnglet(1); break;
		case 3:  openMeta(); break;
		case 4: switchCheminement(); break;
		// Measurement features only run when the focused widget is a text field inside a
		// measurement composite within a form or table entry zone.
		case 6:	mesureController = this.getMesureControlerFromWidget(widget); if (mesureController != null) {acqSemiAuto(mesureController);}	; break;
		case 1:	mesureController = this.getMesureControlerFromWidget(widget); if (mesureController != null) {	nivSupVgen(mesureController); } ; break;
		case 7: switchCodeBarre(); break;
		case 8: switchCodeBarre(); break; // Idem
		default: break;
		}
	}
	
	private void traiteChangementOnglet(Event event) {
        // Forward and backward tab keys both wrap around at the ends.
        if (doitExecuterRaccourci("CTRL+PAGE_DOWN", event) || doitExecuterRaccourci("CTRL+ARROW_RIGHT", event)) {
        	this.toggleOnglet(1);
        } else if (doitExecuterRaccourci("CTRL+PAGE_UP", event) || doitExecuterRaccourci("CTRL+ARROW_LEFT", event)) {
        	this.toggleOnglet(-1);
        }
	}
	
	/** Verifier si le raccourci est une combinaison de touche 
	 * puis exécuter la fonctionnalité. 
	 * 
	 * @param r Raccourci à traiter
	 * @param event Evénement clavier
	 * @return boolean
	 */
	private boolean traitementRaccourci(Raccourci r, Event event) {
		if (doitExecuterRaccourci(r, event)) {
			this.executeFonction(r.getFonctionnalite(), event.widget);
			return true;
		}
		return false;
	}
    
    /**
     * Must be built on the UI thread, since Display.getCurrent() is null elsewhere. The filter is
     * installed once per singleton and is never removed.
     */
    private RaccourciManager() {
        super();
        /*
         * Filtre sur les touches enfoncées
         */
        Display.getCurrent().addFilter(SWT.KeyDown, new Listener() {
            public void handleEvent(Event event) {
            	
            	List<Raccourci> listRaccourcis = SaisieManager.getInstance().getRaccourcisClavier();
				boolean racccourcisTraite = false;
				// The first configured shortcut that matches wins; later ones with the same keys
				// are never run.
				for (Raccourci r : listRaccourcis) {
					// Ignorer la fonctionnalité de valeur 0.
					if (r.getFonctionnalite().getValue() == 0) {
						continue;
					}	
					racccourcisTraite = traitementRaccourci(r, event);
					if (racccourcisTraite) {
						break;
					}
				}
	            // Utiliser les fonctionnalités syst.
				if (!racccourcisTraite) {
					traiteChangementOnglet(event);
	            }
            }
        });
    }
    
    /** Augmenter le niveau de variant.
     * 
     * @param mc Controller Mesure
     */
    private void nivSupVgen(MesureController mc) {
    	// Augmenter le niveau de variant.
    	GeneratriceService gen = new GeneratriceService(mc, GeneratriceService.MANUEL);
        gen.openDialog(mc.getView().getShell(), false);
    }
    
    /** Acquérir une valeur sur la balance ou le pied à coulisse.
     * 
     * @param mc Controller
     */
    private void acqSemiAuto(MesureController mc) {
    	// Acquérir une info sur la balance ou pied à coulisse.
		if (mc.getAcquisitionService() != null) {
			mc.getAcquisitionService().performAcquisition(mc);
		}
    }

	/**
     * Menu d'action Suspendre.
     */
	private void suspSaisie() {
		InterrompreCommand ic = new InterrompreCommand();
        try {
            ic.execute(new ExecutionEvent());
        } catch (ExecutionException e) {
        	EditeurActivator.getLogger().logError(e);
        }
    }
    
    /**
     * Menu d'action Switch Cheminement.
     */
    private void switchCheminement() {
        // menuManager and saisieFormEditor must be set through their setters before any shortcut
        // fires.
        menuManager.btnSwitchCheminement();
    }

    /**
     * Menu d'action Saisie.
     */
    private void showSaisie() {
        // Falls back to the first page when no page has the id "saisiePage".
        if (saisieFormEditor.setActivePage("saisiePage") == null) {
            saisieFormEditor.setActivePage(0);
        }    
    }
    
    /**
     * Menu d'action Stats.
     */
    private void showStats() {
        saisieFormEditor.setActivePage("Statistiques");
    }

    /**
     * Menu d'action Map.
     */
    private void showMap() {
        saisieFormEditor.setActivePage("idG");
    }
    
    
    /**
     * Changer d'onglet selon le pas donné, en bouclant aux extrémités.
     */
    private void toggleOnglet(int step) {
        int indiceCourant = saisieFormEditor.getActivePage();
        int nbPages = saisieFormEditor.getPageCount();
        
        // With 3 pages, step 1 from page 2 gives 3, which wraps to 0; step -1 from page 0 wraps to
        // 2.
        indiceCourant = indiceCourant + step;
        
        if (indiceCourant < 0) {
        	indiceCourant = nbPages - 1;
        }
        
        if (indiceCourant >= nbPages) {
        	indiceCourant = 0;
        }
        
        saisieFormEditor.setActivePage(indiceCourant);
        
    }
    
    /**
     * Menu d'action Switch Saisie.
     */
    private void switchSaisie() {
        menuManager.switchTypeZoneSaisie();    
    }
    
    /**
     * Menu d'action Open Meta.
     */
    private void openMeta() {
    	menuManager.saisirMetadonnee();
        
    }
    
    /**
     * Menu d'action switch code à barres.
     */
    private void switchCodeBarre() {
    	menuManager.toggleActivationCodeBarre();
    }
    
    /**
     * Récupérer le parent AbstractMesureComposite.
     * 
     * @param parent Equipement graphique
     * @return AbstractMesureComposite
     */
    private AbstractMesureComposite getMesureCompositeParent(Composite parent) {
    	AbstractMesureComposite mesureFormComposite = null;
    	
    	// Walks up the parent chain and returns the nearest ancestor of the type, or null at the
    	// top.
    	while ((parent != null) && (mesureFormComposite == null)) {
    		if ((mesureFormComposite == null) && (parent instanceof AbstractMesureComposite)) {
    			mesureFormComposite = (AbstractMesureComposite) parent;
    		}
    		parent = parent.getParent();
    	}
    	
    	return mesureFormComposite;
    }
    
    /**
     * Récupérer le parent AbstractZoneSaisie.
     * 
     * @param parent Equipement graphique
     * @return AbstractZoneSaisie
     */
    private AbstractZoneSaisie getSaisieFormulaireTabulaireCompositeParent(Composite parent) {
    	AbstractZoneSaisie saisieForm = null;
    	
    	while ((parent != null) && (saisieForm == null)) {
    		// Only the form and table composites count as entry zones, not other
    		// AbstractZoneSaisie subclasses.
    		if ((saisieForm == null) && ((parent instanceof SaisieFormulaireComposite) || (parent instanceof SaisieTabulaireComposite))) {
    			saisieForm = (AbstractZoneSaisie) parent;
    		}
    		parent = parent.getParent();
    	}
    	
    	return saisieForm;
    }
    /**
     * Récupérer un contrôleur de mesure du widget source.
     * 
     * @param widget Widget source
     * @return MesureController
     */
    private MesureController getMesureControlerFromWidget(Widget widget) {
    	if (widget instanceof Text) {	
    		Composite parent = ((Text) widget).getParent();
    		
    		AbstractMesureComposite mesureComposite = getMesureCompositeParent(parent);
    		
    		AbstractZoneSaisie zoneSaisie = getSaisieFormulaireTabulaireCompositeParent(parent);

    		if ((mesureComposite != null) && (zoneSaisie != null)) {
        		// Fouiller dans la liste des contrôleurs.
        		return zoneSaisie.getMesureControlerFromMesureComposite(mesureComposite);
    		}
    	}
		return null;
    }

	/**
	 * @param menuManager the menuManager to set
	 */
	public void setMenuManager(MenuManager menuManager) {
		this.menuManager = menuManager;
	}

	/**
	 * @param saisieFormEditor the saisieFormEditor to set
	 */
	public void setSaisieFormEditor(SaisieFormEditor saisieFormEditor) {
		this.saisieFormEditor = saisieFormEditor;
	}
}
