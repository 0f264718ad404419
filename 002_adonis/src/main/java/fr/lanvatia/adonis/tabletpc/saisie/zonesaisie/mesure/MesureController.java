/*
 * Links one measurement of a variable on a business object to an SWT input widget. createWidget
 * builds the widget that matches the variable's type and registers this controller as its
 * observer. Each change then flows through update and setMesureValue into the measurement. Before
 * an overwrite, archiveSiBesoin checks whether the value came from another session and, if the
 * user agrees, saves the old value as session metadata. Negative entries and '-' keystrokes become
 * state codes, and subclasses decide how the measurement or its state code is displayed.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ConverterService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.service.AcquisitionService;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.AlphanumeriqueWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.BooleanWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.DateWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.EntierWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.HeureWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.ReelWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.WidgetWrapper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Controleur abstrait d'une mesure : cree le widget de saisie et gere la valeur et le code etat de la mesure.
 */
public abstract class MesureController implements Observer {

	/**
	 * Set once by the constructor and handed out through getAcquisitionService.
	 */
	protected AcquisitionService acquisitionService;

	/**
	 * Becomes true only in the instance createMesureVariable, and only when the factory returned a
	 * measurement.
	 */
	protected boolean mesureCreated  = false;
	/**
	 * Written only through setMesureModified, so every change of this flag also clears
	 * mesureTested.
	 */
	protected boolean mesureModified = false;
	/**
	 * Cleared each time mesureModified is set, so any new value or code marks the measurement as
	 * needing its tests again.
	 */
	protected boolean mesureTested = false;

	protected List<MesureController> voisins;
	/**
	 * No method in this class assigns these four fields. variable must be set before createWidget,
	 * and mesure before setMesureValue, archiveSiBesoin or updateCodeEtat.
	 */
	protected WidgetWrapper widget;
	protected Variable			variable;
	protected ObjetMetier		objetMetier;
	protected MesureVariable	mesure;
	
	protected boolean selectionEnabled = true;
	
	// Constructor
	
	protected MesureController(AcquisitionService acquisitionService) {
		this.acquisitionService = acquisitionService;
	}
	
	// Helpers
	
	protected void attacheInfoButton(Button infoButton) {
		// A null button is accepted and ignored, so views without an info button can still call
		// this.
		if (infoButton != null) {
			infoButton.addSelectionListener(new InfoBtnListener());
		}
	}
	
	/**
	 * Builds the widget for the variable's type and subscribes this controller to it, so that
	 * widget notifications reach update. The numeric format is the maximum length for text and the
	 * number of decimals for reals, as the info dialog describes them.
	 */
	protected WidgetWrapper createWidget(Composite comp, String format) {
		
		WidgetWrapper result = null;
		// Stays 0 when the format is null, empty, a date format name or not a number. For example,
		// "3" gives 3 and "abc" gives 0.
		int formatInt = 0;
		
		// The date format names are not parsed. DateWidget receives the raw format string instead.
		if ((format != null) && (!format.isEmpty()) && (format != "quantieme") && (format != "jjmmaaaa")) {
			try {
				formatInt = Integer.parseInt(format);
			} catch (NumberFormatException e1) {
				formatInt = 0;
			}
		}
		// Set for boolean, date and time widgets, which get a '-' key shortcut that opens the
		// state-code service.
		boolean haveToHandleCodeEtat = false;
		
		// Only the alphanumeric case reads the value list; with a list, the widget is built around
		// it.
		ListeValeur liste = variable.getListevaleur();
		switch (variable.getTypeVariable()) {
		case ALPHANUMERIQUE:
			if (liste != null) {
				result = new AlphanumeriqueWidget(comp, formatInt, SWT.BORDER, liste);
			} else {
				result = new AlphanumeriqueWidget(comp, formatInt, SWT.BORDER);
			}
			break;
		case REEL: 
			// Reals use formatInt as the number of decimals; the integer widget below takes no
			// format.
			result = new ReelWidget(comp, formatInt, SWT.BORDER);
			break;
		case BOOLEEN: {
			result = new BooleanWidget(comp, SWT.BORDER);
			haveToHandleCodeEtat = true;
			break;
		}
		case ENTIERE:
			result = new EntierWidget(comp, SWT.BORDER);
			break;
		case DATE:
			result = new DateWidget(comp, SWT.BORDER, format);
			haveToHandleCodeEtat = true;
			break;
		case HEURE:
			result = new HeureWidget(comp, SWT.BORDER);
			haveToHandleCodeEtat = true;
			break;
		}
		if (haveToHandleCodeEtat) {
			result.getControl().addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.character == '-') {
						// A new service is created for each key press and is triggered as if its
						// selection had fired, with no event object.
						CodeEtatService codeService = new CodeEtatService(MesureController.this);
						codeService.widgetSelected(null);
					}
				}
			});
		}
		// Generating variables counted by increment get an extra key listener in AUTO mode.
		if (variable instanceof VariableGeneratrice) {
			if (((VariableGeneratrice) variable).isDenombrementParIncrement()){
				result.getControl().addKeyListener(new GeneratriceService(this, GeneratriceService.AUTO));
			}
		}
		
		if (result != null)
			result.addObserver(this);
		
		return result;
	}


	
	// Methodes
	protected MesureVariable createMesureVariable() {
		// Uses the controller's current object and variable, and raises mesureCreated only for a
		// non-null result. The result is returned, not stored in mesure.
		MesureVariable result = createMesureVariable(objetMetier, variable);
		if (result != null) {
			mesureCreated = true;
		}
		return result;
	}

	/**
	 * Creates the measurement through MesureUtil, then sets its starting state code. A dead object
	 * gets the "mort" code even for a date variable. Otherwise a date variable starts as missing
	 * data, and other types get no code.
	 */
	public static MesureVariable createMesureVariable(ObjetMetier objetMetier, Variable variable) {
		MesureVariable result;
		result = MesureUtil.createMesureVariable(objetMetier, variable);
		if (DispositifUtil.estMort(objetMetier)) {
			result.setCodeEtat(CodeEtatService.getCodeEtatMort());
		} else if (variable.getTypeVariable() == TypeVariable.DATE) {
			result.setCodeEtat(CodeEtatService.getCodeEtatDonneeManquante());
		}
		return result;
	}
	
	public void setWidgetMesureValue() {
		// Filling is wrapped in setIgnoreModification(true/false) so the widget's change handling
		// is suspended while it is filled from mesure.
		widget.setIgnoreModification(true);
		widget.fillControl(variable, mesure);
		widget.setIgnoreModification(false);
	}
	
	@Override
	public void update(Observable o, Object arg) {
		// Only widget notifications are handled; arg carries the value the widget produced.
		if (o instanceof WidgetWrapper) {
			setMesureValue(arg);
		}
	}
	
	/**
	 * The archive check runs before the write. If the user refuses to archive, the new value is
	 * dropped and the widget shows the old one again. MesureUtil reports whether the value really
	 * changed, and only then is the modified flag raised. Exceptions are logged, not rethrown.
	 */
	public void setMesureValue(Object val) {
		try {
			if (!archiveSiBesoin(true)) {
				return;
			}
			// This local shadows the field; the field changes only through setMesureModified.
			boolean mesureModified = MesureUtil.setMesureValue(mesure, val);
			if (mesureModified) {
				setMesureModified(true);
			}
		} catch (Exception e) {
			ActivatorSaisie.getLogger().logError(e);
		}
	}
	
	/**
	 * Returns true when the edit may go ahead. A measurement with no session, or one from the
	 * current session, passes untouched. One from another session whose code is "Donnée Manquante"
	 * is moved to the current session silently. Otherwise the old value is archived, after a
	 * question dialog when askArchive is true or directly when it is false. A refusal restores the
	 * widget and returns false.
	 */
	protected boolean archiveSiBesoin(boolean askArchive) {
		if ((mesure.getSession() != null) && (mesure.getSession() != SaisieManager.getInstance().getCurrentSession())) {
			// Si l'ancienne mesure a été saisie dans une autre session mais que c'est un code état "donnée manquante", on zappe l'archivage
			// en mettant à jour la session
			CodeEtat ce = mesure.getCodeEtat();
			if ((ce == null) || (!ce.getIntitule().equals("Donnée Manquante"))) {
				boolean isUserOk = true;
				if (askArchive) {
					isUserOk = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Modification", "Cette variable a été saisie dans une autre session.\n Souhaiter vous archiver l'ancienne valeur et en saisir une nouvelle?");
				}
				if (isUserOk) {
					// The old value and timestamp are read here, before the caller writes the new
					// value. That is why setMesureValue and setCodeEtatOnMesure call this first.
					Metadonnee metadonnee = ProjetDeSaisieFactory.eINSTANCE.createMetadonnee();
					metadonnee.setNom("AncienneValeur");
					metadonnee.setDate(mesure.getHorodatage());
					metadonnee.setMesureVariable(mesure);
					metadonnee.setNature(NatureMetadonnee.TEXTE);
					metadonnee.setDonnee("Ancienne valeur = " + getValeurMesureStr() + " - " + FormatUtil.getSimpleDateHeureFormat().format(mesure.getHorodatage()));
					metadonnee.getCategorie().add("Mesure");
					// The metadata goes into the current session, not into the session that
					// recorded the old value.
					SaisieManager.getInstance().getCurrentSession().getMetadonnees().add(metadonnee);
					// Once the measurement is moved to the current session, later edits in this
					// session skip archiving.
					mesure.setSession(SaisieManager.getInstance().getCurrentSession());
				} else {
					// The user's entry is rejected, so the widget is refilled from the unchanged
					// measurement.
					setWidgetMesureValue();
					return false;
				}
			} else {
				mesure.setSession(SaisieManager.getInstance().getCurrentSession());
			}
		}
		return true;
	}
	
	/**
	 * Utiliser pour archiver les mesures quand modification
	 */
	private String getValeurMesureStr() {
		return MesureUtil.getValeurMesureStr(mesure);
	}

	/**
	 * Turns a negative entry into a project state code. Strings are converted to int and floats
	 * are truncated. For example, "-2" becomes -2, and if a code numbered -2 exists, it is applied
	 * and the value is reset. A float of -1.7 becomes -1. Zero, positive values, unconvertible
	 * strings and unmatched codes leave everything unchanged.
	 */
	public void codeEtatSiBesoin(Object val) {
		try {
			if (val == null) {
				return;
			}
			int valeur = 0;
			if ((val instanceof String) && (!((String)val).isEmpty())) {
				try {
					// If conversion fails, val stays a String, valeur stays 0, and the method does
					// nothing further.
					val = ConverterService.convertToInt((String)val);
				} catch (ConverterService.ConversionException e3) {
				}
			}
			if (val instanceof Integer) {
				valeur = (Integer) val;
			} else if (val instanceof Float) {
				valeur = ((Float) val).intValue();
			}
			
			if (valeur < 0) {
				CodeEtat ce = null;
				// The first code whose number equals the value is used.
				for(CodeEtat ceBis : SaisieManager.getInstance().getCurrentProjetDeSaisie().getCodesEtats()) {
					if (ceBis.getCode() == valeur) {
						ce = ceBis;
						break;
					}
				}
				
				if (ce != null) {
					// The controller is passed along so the service can act back on this
					// measurement.
					CodeEtatService.updateCodeEtat(objetMetier, ce, Display.getCurrent().getActiveShell(), this);
					
					// On remet à 0 la valeur de la mesure
					if (mesure instanceof MesureVariableEntiere) {
						((MesureVariableEntiere) mesure).setValeur(0);
					} else if (mesure instanceof MesureVariableReel) {
						((MesureVariableReel) mesure).setValeur(0d);
					} else if (mesure instanceof MesureVariableAlphanumerique) {
						((MesureVariableAlphanumerique) mesure).setValeur("");
					}
					// The widget is refilled so it shows the reset value rather than the typed
					// negative number.
					setWidgetMesureValue();
				}
				// Negative values always end here, whether or not a code matched.
				return;
			}
		} catch (Exception e) {
			ActivatorSaisie.getLogger().logError(e);
		}
	}
	
	/**
	 * The object's code, if any, is copied onto the measurement first, which may trigger the
	 * archive check. The view is then chosen from the measurement's own code: its label text, or
	 * the normal input view. A code already on the measurement is kept when the object has none.
	 */
	public void updateCodeEtat(boolean askArchive) {
		if (objetMetier.getCodeEtat() != null) {
			setCodeEtatOnMesure(objetMetier.getCodeEtat(), askArchive);
		}
		if (mesure.getCodeEtat() != null) {
			switchViewCodeEtat(AdonisLabelProvider.getInstance().getText(mesure.getCodeEtat()));
		} else {
			switchViewMesure();
		}
	}

	protected abstract void switchViewMesure();


	protected abstract void switchViewCodeEtat(String text);

	/**
	 * The archive check runs only when the code object differs by reference. Setting the same code
	 * skips archiving but still stamps the current time and marks the measurement modified.
	 * Returns false only when the user refused to archive, in which case nothing changes.
	 */
	public boolean setCodeEtatOnMesure(CodeEtat code, boolean askArchive) {
		boolean doModif = true;
		if (mesure.getCodeEtat() != code) {
			doModif = archiveSiBesoin(askArchive);
		}
		if (doModif) {
			mesure.setCodeEtat(code);
			mesure.setHorodatage(new Date());
			setMesureModified(true);
		}
		return doModif;
	}
	
	/**
	 * A notation scale applies only to real, integer and alphanumeric variables that have one
	 * defined.
	 */
	protected boolean isEchelleNotationAvailable() {
		if (variable != null &&
				(variable.getTypeVariable() == TypeVariable.REEL
				|| variable.getTypeVariable() == TypeVariable.ENTIERE
				|| variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE
				) && variable.getEchelle() != null) {
			return true;
		}
		return false;
	}

	/**
	 * A value list applies only to alphanumeric variables that carry one.
	 */
	protected boolean isListeAlphaAvailable() {
		if (variable != null && 
				variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE
				&& variable.getListevaleur() != null) {
			return true;
		}
		return false;
	}

	// Accesseurs
	
	public boolean isMesureSaisie() {
		// Reports the modified flag, which setMesureModified can also reset to false.
		return mesureModified;
	}
	
	public void setMesureModified(boolean b) {
		mesureModified = b;
		// Any call, including one that sets the flag to false, clears the tested flag.
		setMesureTested(false);
	}

	public boolean isMesureCreated() {
		return mesureCreated;
	}
	
	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}

	public Variable getVariable() {
		return variable;
	}

	public MesureVariable getMesure() {
		return mesure;
	}

	public WidgetWrapper getWidget() {
		return widget;
	}
	
	public Control getWidgetControl() {
		// widget must already be assigned, since it is dereferenced without a check.
		return widget.getControl();
	}
	
	public List<MesureController> getVoisins() {
		return voisins;
	}

	public void setVoisins(List<MesureController> voisins) {
		this.voisins = voisins;
	}
	
	public AcquisitionService getAcquisitionService() {
		return acquisitionService;
	}

	public boolean isMesureTested() {
		return mesureTested;
	}

	public void setMesureTested(boolean mesureTested) {
		this.mesureTested = mesureTested;
	}

	public abstract void setEnabled(boolean enabled);

	public abstract AbstractMesureComposite getView();

	/**
	 * Text controls are simply emptied. Date and time controls are reset to the current instant,
	 * and that instant is also written to the measurement. Other control kinds are left as they
	 * are.
	 */
	public void effacerValeurZoneSaisie() {
		Control widgetControl = getWidgetControl();
		// This local shadows the field with the same object returned by getMesure.
		MesureVariable mesure = getMesure();
		if (widgetControl instanceof Text) {
			((Text) widgetControl).setText("");
		} else if (widgetControl instanceof DateTime) {
			// Remet la date (et l'heure pour une mesure d'heure) a l'instant courant
			GregorianCalendar now = new GregorianCalendar(TimeZone.getDefault());
			now.setTime(new Date());
			((DateTime) widgetControl).setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
			if (mesure instanceof MesureVariableHeure) {
				((DateTime) widgetControl).setHours(now.get(Calendar.HOUR_OF_DAY));
				((DateTime) widgetControl).setMinutes(now.get(Calendar.MINUTE));
			}
			// The full current Date, including time, goes through setMesureValue and therefore
			// through the archive check.
			setMesureValue(now.getTime());
		}
	}

	// Classes internes

	/**
	 * Ecouteur de bouton d'information qui donne quelques renseignements supplementaires sur la
	 * variable.
	 */
	private class InfoBtnListener extends SelectionAdapter {
        /**
         * Builds a plain-text summary of the variable: name, preloaded flag, unit, type, format,
         * comment and each test with its bounds. It then shows the summary in an information
         * dialog.
         */
        @Override
        public void widgetSelected(SelectionEvent e) {
            String infos = "VARIABLE ";
            infos += getVariable().getNom();
            if (getVariable().isPrechargee()) {
            	infos += " (Préchargée)";
            }
            if ((getVariable().getUnite() != null) && (!getVariable().getUnite().isEmpty())) {
            	infos += " (" + getVariable().getUnite() + ")";
            }
            infos += "\nType : ";
            infos += getVariable().getTypeVariable().toString().toLowerCase();
            infos += "\n";
            // The format is described only for alphanumeric variables, as a maximum length, and
            // for reals, as decimals.
            String format = getVariable().getFormat();
            if ((format != null) && (!format.isEmpty())) {
            	if (getVariable().getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
            		infos += "\nNombre maximum de caractères : " + format;
            	} else if (getVariable().getTypeVariable() == TypeVariable.REEL) {
            		infos += "\nNombre de chiffre après la virgule : " + format;
            	}
            }
            if ((getVariable().getCommentaire() != null) && (!getVariable().getCommentaire().isEmpty())) {
            	infos += "\nCommentaire : ";
            	infos += getVariable().getCommentaire();
            }
            infos += "\n";
            if (getVariable().getTests().size() == 0) {
                infos += "\nAucun test.";
            } else {
                infos += "\nTests : ";
                for (int i = 0; i < getVariable().getTests().size(); i++) {
                    // Tests after the first are separated by " ; ", and each test's name line ends
                    // with a newline.
                    if (i > 0) {
                        infos += " ; ";
                    }
                    Test test = getVariable().getTests().get(i);
                    infos += test.getNom();
                    infos += " (" + test.getType().toString() + ")" + "\n";
                    if (test instanceof TestSurIntervalles) {
                        MinMax<?> limiteObligatoire = ((TestSurIntervalles) test).getLimiteObligatoire();
                        MinMax<?> limiteOptionnelle = ((TestSurIntervalles) test).getLimiteOptionnel();
                        // Bounds are printed only when both limits are of the same kind, both
                        // numeric or both dates. Mixed kinds print nothing beyond the test name.
                        if ((limiteObligatoire instanceof MinMaxDouble) &&
                                (limiteOptionnelle instanceof MinMaxDouble)) {
                        	double minObligatoire = ((MinMaxDouble) limiteObligatoire).getMinDouble();
                        	double maxObligatoire = ((MinMaxDouble) limiteObligatoire).getMaxDouble();
                        	double minOptionnelle = ((MinMaxDouble) limiteOptionnelle).getMinDouble();
                        	double maxOptionnelle = ((MinMaxDouble) limiteOptionnelle).getMaxDouble();
                            infos += "Intervalle autorisé : min "
                                    + minObligatoire + " | " + "max "
                                    + maxObligatoire + "\n";
                            infos += "Intervalle probable : min "
                                    + minOptionnelle + " | " + "max "
                                    + maxOptionnelle;
                        } else if ((limiteObligatoire instanceof MinMaxDate) &&
                                (limiteOptionnelle instanceof MinMaxDate)) {
                        	Date minObligatoire = ((MinMaxDate) limiteObligatoire).getMinDate();
                        	Date maxObligatoire = ((MinMaxDate) limiteObligatoire).getMaxDate();
                        	Date minOptionnelle = ((MinMaxDate) limiteOptionnelle).getMinDate();
                        	Date maxOptionnelle = ((MinMaxDate) limiteOptionnelle).getMaxDate();
                            // Date or time formatting is chosen from the type of the test's
                            // variable, not from this controller's variable.
                            if (test.getVariable().getTypeVariable() == TypeVariable.DATE) {
                                infos += "Intervalle autorisé : min "
                                        + FormatUtil.getSimpleDateFormat().format(minObligatoire)
                                        + " | " + "max "
                                        + FormatUtil.getSimpleDateFormat().format(maxObligatoire)
                                        + "\n";
                                infos += "Intervalle probable : min "
                                        + FormatUtil.getSimpleDateFormat().format(minOptionnelle)
                                        + " | " + "max "
                                        + FormatUtil.getSimpleDateFormat().format(maxOptionnelle);
                            } else if (test.getVariable().getTypeVariable() == TypeVariable.HEURE) {

                                infos += "Intervalle autorisé : min "
                                        + FormatUtil.getSimpleHeureFormat().format(minObligatoire)
                                        + " | " + "max "
                                        + FormatUtil.getSimpleHeureFormat().format(maxObligatoire)
                                        + "\n";
                                infos += "Intervalle probable : min "
                                        + FormatUtil.getSimpleHeureFormat().format(minOptionnelle)
                                        + " | " + "max "
                                        + FormatUtil.getSimpleHeureFormat().format(maxOptionnelle);
                            }
                        }
                    } else if (test instanceof TestCombinaisonEntreVariables) {
                        MinMax<?> limite;
                        limite = ((TestCombinaisonEntreVariables) test).getLimite();
                        if (limite instanceof MinMaxDouble) {
                        	double min = ((MinMaxDouble) limite).getMinDouble();
                        	double max = ((MinMaxDouble) limite).getMaxDouble();
                            infos += "Bornes : min " + min + " | max "
                                    + max + "\n";
                        } else if (limite instanceof MinMaxDate) {
                        	Date min = ((MinMaxDate) limite).getMinDate();
                        	Date max = ((MinMaxDate) limite).getMaxDate();
                            // These date bounds are printed with Date.toString, not with
                            // FormatUtil as the interval tests are.
                            infos += "Bornes : min " + min + " | max "
                                    + max + "\n";
                        }
                    } else if (test instanceof TestConditionnelEntreVariables) {
                        infos += "Test conditionnel\n";
                    } else if (test instanceof TestsDeComparaison) {
                        TestsDeComparaison testDeComparaison = (TestsDeComparaison) test;

                        // The allowed deviation is shown only when a comparison variable is set.
                        // Its minimum and maximum come from VariableUtil.
                        if (testDeComparaison.getVariableDeComparaison() != null) {
                            Comparable ecartMin = VariableUtil.getMinStr(testDeComparaison.getEcart());
                            Comparable ecartMax = VariableUtil.getMaxStr(testDeComparaison.getEcart());
                            infos += " - Ecart avec la variable '"
                                    + testDeComparaison.getVariableDeComparaison().getNom() + "':";
                            infos += " min :" + ecartMin + " | max "
                                    + ecartMax;
                        }
                        infos += "\n";
                    }
                }
            }

            // The dialog is parented to the shell of the controller's widget.
            MessageDialog.openInformation(widget.getControl().getShell(), "Informations", infos);
        }
    }

}
