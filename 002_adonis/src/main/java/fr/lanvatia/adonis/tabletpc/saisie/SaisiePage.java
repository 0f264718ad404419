/*
 * Builds and drives an SWT form page used to enter measurements on business objects located by
 * coordinates. createPartControl wraps a header form, which carries the title and the info or
 * error messages, around the managed form; FormPage then calls createFormContent, which fills the
 * body with a breadcrumb, a stack of coordinate-entry zones and a stack of entry zones. Validating
 * coordinates looks up an object through SaisieManager and checks it against the current user's
 * path. setObjetMetier then makes it the current object, warns with a sound when the move from the
 * previous object is a jump or a turn, and pushes the object to every zone. The page manager owns
 * the zone type and mode flags that the page reads, and start must run only after the controls
 * exist.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesImposees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesNum;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesXY;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.DeplacementCoords;
import fr.lanvatia.adonis.tabletpc.saisie.filariane.FilArianeControl;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.CaptureUtil;
import fr.lanvatia.adonis.tabletpc.saisie.service.MetaDonneesService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie.TypeZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AttenteCoordonneesComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ControleComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieTabulaireComposite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Form page that owns the widgets and forwards mode and state questions to its SaisiePageManager.
 */
public class SaisiePage extends FormPage implements SaisieWidget {

	private ScrolledForm scrolledForm;
	private Form form;
	private final String formTitle;

	private FormToolkit toolkit;

	private final SaisiePageManager pageManager;
	private FilArianeControl fildAriane;
	private Composite saisiePanel;
	private Composite header;
	private Form headerForm;
	private AbstractZoneSaisie saisieTab;

	/**
	 * One instance per coordinate type, all children of zoneCoordonneesComposite; the StackLayout
	 * shows only its topControl, but enable, disable and update loops reach every entry.
	 */
	private final Map<TypeZoneCoordonnees, AbstractZoneCoordonnees> mapZonesCoordonnees = new HashMap<TypeZoneCoordonnees, AbstractZoneCoordonnees>();
	private Composite zoneCoordonneesComposite;
	private StackLayout zoneCoordonneesStackLayout;

	/**
	 * Which keys exist depends on the manager's mode when createZoneSaisie runs;
	 * ATTENTE_COORDONNEES is always present, the others only in their modes.
	 */
	private final Map<TypeZoneSaisie, AbstractZoneSaisie> mapZonesSaisie = new HashMap<TypeZoneSaisie, AbstractZoneSaisie>();
	private Composite zoneSaisieComposite;
	private StackLayout zoneSaisieStackLayout;

	/**
	 * Static, so it is shared by all instances and holds whatever the most recently built page
	 * passed in; the static getter exposes it without a page reference.
	 */
	private static IGestionRaccourcis gestionRaccourcis;

	public static IGestionRaccourcis getGestionRaccourcis() {
		return gestionRaccourcis;
	}

	/**
	 * @param saisieFormEditor editeur auquel on ajoute une page.
	 * @param titre titre du formulaire
	 * @param tabTitre titre de l'onglet
	 */
	public SaisiePage(final FormEditor saisieFormEditor, final String titre, final String tabTitre,
			final IGestionRaccourcis aGestionRaccourcis, final AdonisUmpcMode modeUmpc) {
		super(saisieFormEditor, "saisiePage", tabTitre);
		this.formTitle = titre;
		// The manager is created and given its mode here, before any control exists, because
		// createZoneSaisie reads isInControleDispositifMode and isSpatialisationMode to decide
		// which zones to build.
		this.pageManager = new SaisiePageManager(this);
		this.pageManager.setSaisieMode(modeUmpc);
		// Overwrites the static value for every page, not just this one.
		gestionRaccourcis = aGestionRaccourcis;
	}

	/**
	 * Adds the breadcrumb, then a stacked coordinate area holding the XY, numbered and imposed
	 * variants, with XY shown first.
	 */
	private void createZoneIdentification() {
		// ajout du contenu
		this.fildAriane = new FilArianeControl(this.saisiePanel, SWT.NONE, this);
		final GridData gdFilAriane = new GridData();
		gdFilAriane.verticalAlignment = SWT.FILL;
		gdFilAriane.horizontalIndent = 5;
		this.fildAriane.setLayoutData(gdFilAriane);
		this.toolkit.adapt(this.fildAriane, true, true);

		// Zone de saisie des coordonnees
		this.zoneCoordonneesComposite = this.toolkit.createComposite(this.saisiePanel);
		this.zoneCoordonneesComposite.setLayoutData(new GridData());
		this.zoneCoordonneesStackLayout = new StackLayout();
		this.zoneCoordonneesComposite.setLayout(this.zoneCoordonneesStackLayout);
		final CoordonneesXY coordXY = new CoordonneesXY(this.zoneCoordonneesComposite, SWT.NONE);
		// evenement de validation des coordonnees
		coordXY.addListener(CoordonneesXY.VALIDATE_LISTENER_KEY, new Listener() {
			public void handleEvent(final Event event) {
				if (coordXY.isEnabled()) {
					if (coordXY.getIncrX() == 0 && coordXY.getIncrY() == 0) {
						SaisiePage.this.validateCoordonnees();
					} else {
						SaisiePage.this.validateCoordonneesIncr();
					}
				}
			}
		});
		this.mapZonesCoordonnees.put(AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_XY, coordXY);
		final CoordonneesNum coordNum = new CoordonneesNum(this.zoneCoordonneesComposite, SWT.NONE);
		this.mapZonesCoordonnees.put(AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_NUM, coordNum);
		final CoordonneesImposees coordImposees = new CoordonneesImposees(this.zoneCoordonneesComposite, SWT.NONE, this.pageManager);
		this.mapZonesCoordonnees.put(AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_IMPOSEES, coordImposees);
		// XY is the default visible coordinate zone until switchZoneCoordonnees picks another.
		this.zoneCoordonneesStackLayout.topControl = coordXY;
		this.toolkit.adapt(this.zoneCoordonneesComposite, true, true);
		this.zoneCoordonneesComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_CYAN));
	}

	/**
	 * Builds the entry stack: the waiting zone always, then in control mode only the control zone,
	 * otherwise the form zone plus the tabular zone unless spatialisation mode is on. Returns the
	 * waiting zone, which start uses to load the current objects.
	 */
	private AbstractZoneSaisie createZoneSaisie() {
		// Zone de saisie
		this.zoneSaisieComposite = this.toolkit.createComposite(this.saisiePanel, SWT.NONE);
		this.zoneSaisieComposite.setLayoutData(new GridData(SWT.TOP, SWT.LEFT, false, false));

		this.zoneSaisieStackLayout = new StackLayout();
		this.zoneSaisieComposite.setLayout(this.zoneSaisieStackLayout);

		final AttenteCoordonneesComposite saisieAttente = new AttenteCoordonneesComposite(this.zoneSaisieComposite, this.toolkit, SWT.NONE, this);
		this.mapZonesSaisie.put(AbstractZoneSaisie.TypeZoneSaisie.ATTENTE_COORDONNEES, saisieAttente);

		if (!this.pageManager.isInControleDispositifMode()) {
			final SaisieFormulaireComposite saisieForm = new SaisieFormulaireComposite(this.zoneSaisieComposite, this.toolkit, SWT.NONE,
					this.pageManager);
			this.mapZonesSaisie.put(AbstractZoneSaisie.TypeZoneSaisie.SAISIE_FORMULAIRE, saisieForm);

			if (!this.pageManager.isSpatialisationMode()) {
				final SaisieTabulaireComposite saisieTab = new SaisieTabulaireComposite(this.zoneSaisieComposite, this.toolkit, SWT.NONE,
						this.pageManager);
				this.mapZonesSaisie.put(AbstractZoneSaisie.TypeZoneSaisie.SAISIE_TABULAIRE, saisieTab);
			}
		} else {
			final ControleComposite saisieControle = new ControleComposite(this.zoneSaisieComposite, this.toolkit, SWT.NONE, this.pageManager);
			this.mapZonesSaisie.put(AbstractZoneSaisie.TypeZoneSaisie.CONTROLE_DISPOSITIF, saisieControle);
		}

		// The page starts in the waiting state until coordinates are validated.
		this.zoneSaisieStackLayout.topControl = saisieAttente;
		this.zoneSaisieComposite.layout(true);
		this.toolkit.adapt(this.zoneSaisieComposite, true, true);

		return saisieAttente;
	}

	@Override
	public void createPartControl(final Composite parent) {

		// The header composite is the page's real part control: it holds the header form above the
		// managed form, which is why getPartControl returns it.
		this.header = new Composite(parent, SWT.NONE);
		final GridLayout hGl = new GridLayout(1, true);
		hGl.marginHeight = 0;
		hGl.marginWidth = 0;
		hGl.horizontalSpacing = 0;
		hGl.verticalSpacing = 0;
		this.header.setLayout(new GridLayout(1, true));

		this.headerForm = this.getEditor().getToolkit().createForm(this.header);
		this.headerForm.setData("__ignore_body__", Boolean.TRUE);
		final GridData gdHeaderForm = new GridData(SWT.FILL, SWT.TOP, true, false);
		this.headerForm.setLayoutData(gdHeaderForm);

		// le createParControl de la classe FormPage appelle createFormContent
		super.createPartControl(this.header);

		this.headerForm.setText(this.formTitle);
		// Lets the managed form take the space left under the header form in the one-column grid.
		this.getManagedForm().getForm().setLayoutData(new GridData(GridData.FILL_BOTH));

		this.toolkit.decorateFormHeading(this.headerForm);

	}

	@Override
	public Control getPartControl() {

		return this.header;
	}

	/**
	 * Create the contents of the page. Given Form is already prepared for
	 * creation of the children. Form size is defined by the editor. This
	 * implementation will layout the children according to GridLayout rules.
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {

		// The toolkit is taken first because every composite built below comes from it.
		this.toolkit = managedForm.getToolkit();
		this.scrolledForm = managedForm.getForm();
		// With expansion off, the content keeps its computed size and the scrolled form scrolls
		// when it is larger.
		this.scrolledForm.setExpandHorizontal(false);
		this.scrolledForm.setExpandVertical(false);

		this.form = this.scrolledForm.getForm();
		this.toolkit.decorateFormHeading(this.form);

		this.saisiePanel = this.toolkit.createComposite(this.form.getBody());
		final GridLayout gdSaisiePanel = new GridLayout();
		gdSaisiePanel.verticalSpacing = 0;
		gdSaisiePanel.marginHeight = 0;
		this.saisiePanel.setLayout(gdSaisiePanel);
		this.form.getBody().setLayout(new GridLayout());
		this.form.getBody().setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		// On positionne le menu
		this.pageManager.getMenuManager().addMenus();

		this.saisiePanel.setLayoutData(new GridData(GridData.FILL_BOTH));

		final FenetreSaisiePref fsp = SaisieManager.getInstance().getFenetreSaisiePreference();

		// on rajoute un listener surle focus de la zone principal du editor
		this.form.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent e) {
				SaisiePage.this.setFocus();
			}
		});
		this.saisiePanel.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent e) {
				SaisiePage.this.setFocus();
			}
		});
		// The one-column GridLayout places children in creation order, so creating the
		// identification zone first puts it on top; without preferences it goes on top by default.
		if (fsp == null || fsp.isZoneIdentificationEnHaut()) {
			this.createZoneIdentification();
			this.saisieTab = this.createZoneSaisie();
		} else {
			this.saisieTab = this.createZoneSaisie();
			this.createZoneIdentification();
		}
	}

	/** applique la suite du paramètres des préférences */
	public void start() {
		final FenetreSaisiePref fsp = SaisieManager.getInstance().getFenetreSaisiePreference();

		this.setMessageInfo("Saisie prête à demarrer");
		// ON indique au pageManager que la page est prête à recevoir les objetMetiers
		this.pageManager.begin();
		// On lance le chargement des objets courants
		this.saisieTab.setObjetsMetiersCourants();

		if (fsp != null && !fsp.isNiveauStandard()) {
			this.pageManager.getMenuManager().switchTypeZoneSaisie();
		}
		this.pageManager.setDemarrageEnCours(false);
		this.setFocus();
	}

	@Override
	public void setFocus() {
		// On donne d'abord le focus à la zone de saisie
		if (this.zoneSaisieStackLayout != null && this.zoneSaisieStackLayout.topControl != null) {
			this.zoneSaisieStackLayout.topControl.setFocus();
		} else {
			super.setFocus();
		}
	}

	public void setMessageError(final String message) {
		// A null message clears the header message by using IMessageProvider.NONE.
		this.headerForm.setMessage(message, message == null ? IMessageProvider.NONE : IMessageProvider.ERROR);
	}

	public void setMessageInfo(final String message) {
		if (this.headerForm != null) {
			// Skipped before createPartControl, when no header form exists yet.
			this.headerForm.setMessage(message, message == null ? IMessageProvider.NONE : IMessageProvider.INFORMATION);
		}
	}

	/** comme reflow mais fait aussi un layout */
	public void refresh() {
		// Lays out the breadcrumb and both stacks with all descendants, re-applies toolkit colours
		// to any widgets added since, then reflows the scrolled form so its size follows the new
		// content.
		this.fildAriane.layout(true);
		this.zoneCoordonneesComposite.layout(true, true);
		this.toolkit.adapt(this.zoneCoordonneesComposite, true, true);
		this.zoneSaisieComposite.layout(true, true);
		this.toolkit.adapt(this.zoneSaisieComposite, true, true);
		this.scrolledForm.reflow(true);
	}

	// ************************************************
	// ******** Partie sur la zone d'identification
	// ************************************************
	public void updateFilAriane() {
		if (this.fildAriane != null) {
			this.fildAriane.update();
			this.getManagedForm().reflow(true);
		}
	}

	public void showFilAriane() {
		this.fildAriane.setVisible(true);
		final GridData gridData = (GridData) this.fildAriane.getLayoutData();
		// exclude makes GridLayout give the hidden widget no space; the change shows only at the
		// next layout of the parent, for example through refresh.
		gridData.exclude = false;
	}

	public void hideFilAriane() {
		this.fildAriane.setVisible(false);
		final GridData gridData = (GridData) this.fildAriane.getLayoutData();
		gridData.exclude = true;
	}

	public void showZoneCoordonnees() {
		this.zoneCoordonneesComposite.setVisible(true);
		final GridData gridData = (GridData) this.zoneCoordonneesComposite.getLayoutData();
		gridData.exclude = false;
	}

	public void hideZoneCoordonnees() {
		this.zoneCoordonneesComposite.setVisible(false);
		final GridData gridData = (GridData) this.zoneCoordonneesComposite.getLayoutData();
		gridData.exclude = true;
	}

	public void enableZoneCoordonnees() {
		// Enables every coordinate zone, not only the one on top, so switching zones keeps the
		// state.
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			this.mapZonesCoordonnees.get(type).enable();
		}
	}

	public void enableIncrAutoZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			// Only the XY zone has an automatic increment, so the other types are skipped.
			if (type == AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_XY) {
				((CoordonneesXY) this.mapZonesCoordonnees.get(type)).enableIncrAuto();
			}
		}
	}

	public void disableZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			this.mapZonesCoordonnees.get(type).disable();
		}
	}

	public void disableIncrAutoZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			if (type == AbstractZoneCoordonnees.TypeZoneCoordonnees.COORDONNEES_XY) {
				((CoordonneesXY) this.mapZonesCoordonnees.get(type)).disableIncrAuto();
			}
		}
	}

	public void switchZoneSaisie(final TypeZoneSaisie nouveauType) {
		final AbstractZoneSaisie nouvelleZone = this.mapZonesSaisie.get(nouveauType);
		// StackLayout shows the new top control only when zoneSaisieComposite is laid out again;
		// this method does not trigger that layout itself.
		this.zoneSaisieStackLayout.topControl = nouvelleZone;

	}

	public void switchZoneCoordonnees(final TypeZoneCoordonnees nouveauType) {
		final AbstractZoneCoordonnees nouvelleZone = this.mapZonesCoordonnees.get(nouveauType);
		// Unknown types are ignored; otherwise the stack is switched and refresh lays it out at
		// once.
		if (nouvelleZone != null) {
			this.zoneCoordonneesStackLayout.topControl = nouvelleZone;
			refresh();
		}

	}

	/** Selectionne l'objet situé aux coordonnées saisies dans la zone de coordonnées courante. */
	public void validateCoordonnees() {
		// On commence par determiner l'objet portant ces coordonnees
		final AbstractZoneCoordonnees zoneCoords = (AbstractZoneCoordonnees) this.zoneCoordonneesStackLayout.topControl;
		ObjetMetier obj = null;
		if (zoneCoords instanceof CoordonneesXY) {
			obj = SaisieManager.getInstance().getObjetMetier(((CoordonneesXY) zoneCoords).getX(), ((CoordonneesXY) zoneCoords).getY());
		} else if (zoneCoords instanceof CoordonneesNum) {
			obj = SaisieManager.getInstance().getObjetMetier(((CoordonneesNum) zoneCoords).getType(), ((CoordonneesNum) zoneCoords).getNum());
		}
		// On continue
		if (obj != null) {
			boolean canContinue = true;
			// On vérifie que l'objet appartient au cheminement
			final List<ObjetMetier> chem = CheminementService.getInstance().getCheminementForCurrentUser();
			// A null or empty path means no restriction, so any found object is accepted.
			if (chem != null && chem.size() > 0) {
				if (!chem.contains(obj)) {
					canContinue = false;
					this.setMessageError("L'objet ne fait pas parti du cheminement");
				}
			}
			// On vérifié que l'objet n'est pas une pu sans traitement
			if (canContinue && obj instanceof ParcelleUnitaire) {
				final ParcelleUnitaire pu = (ParcelleUnitaire) obj;
				// A unit plot with no treatment, or one named "Traitement Faux" in any case,
				// cannot take measurements.
				if (pu.getTraitement() == null || "Traitement Faux".equalsIgnoreCase(pu.getTraitement().getNom())) {
					this.setMessageError("Impossible de saisir des mesures sur une Parcelle sans traitement");
					canContinue = false;
				}
			}
			// si tout va bien
			if (canContinue) {
				// On choisit la zoneSaisie adequate
				if (this.pageManager.isInControleDispositifMode()) {
					this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.CONTROLE_DISPOSITIF);
				} else {
					this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.SAISIE_FORMULAIRE);
				}
				this.setObjetMetier(obj);
				// The manager then applies the chosen zone type to the page.
				this.pageManager.update();
			}
		} else {
			this.setMessageError("Aucun objet n'est présent à ces coordonnées");
		}
	}

	public void validateCoordonneesIncr() {
		// Only reached from the XY listener, so the visible zone is an XY zone here. The target is
		// the typed position plus the increments, e.g. X=4, incrX=-1, Y=2, incrY=0 gives (3,2).
		final CoordonneesXY coord = (CoordonneesXY) this.zoneCoordonneesStackLayout.topControl;
		final ObjetMetier obj = SaisieManager.getInstance().getObjetMetier(coord.getX() + coord.getIncrX(), coord.getY() + coord.getIncrY());
		// On continue
		if (obj != null) {
			boolean canContinue = true;
			// On vérifie que l'objet appartient au cheminement
			final List<ObjetMetier> chem = CheminementService.getInstance().getCheminementForCurrentUser();
			if (chem != null && chem.size() > 0) {
				if (!chem.contains(obj)) {
					canContinue = false;
					this.setMessageError("L'objet ne fait pas parti du cheminement");
				}
			}
			// On vérifié que l'objet n'est pas une pu sans traitement
			if (canContinue && obj instanceof ParcelleUnitaire) {
				final ParcelleUnitaire pu = (ParcelleUnitaire) obj;
				if (pu.getTraitement() == null || "Traitement Faux".equalsIgnoreCase(pu.getTraitement().getNom())) {
					this.setMessageError("Impossible de saisir des mesures sur une Parcelle sans traitement");
					canContinue = false;
				}
			}
			// si tout va bien
			if (canContinue) {
				// On choisit la zoneSaisie adequate
				if (this.pageManager.isInControleDispositifMode()) {
					this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.CONTROLE_DISPOSITIF);
				} else {
					this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.SAISIE_FORMULAIRE);
				}
				this.setObjetMetier(obj);
				this.pageManager.update();
			} else {
				// Unlike validateCoordonnees, a rejected object sends the page back to the waiting
				// zone.
				this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
				this.pageManager.update();
			}
		} else {
			this.setMessageError("Aucun objet n'est présent à ces coordonnées");
			// A missing object leaves the form zone for the waiting zone; other zone types stay as
			// they are.
			if (this.pageManager.getTypeZoneSaisie() == TypeZoneSaisie.SAISIE_FORMULAIRE) {
				this.pageManager.setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
				this.pageManager.update();
			}
		}
	}

	public void setTypeUniteParcours(final TypeUniteParcours niveau) {
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			this.mapZonesCoordonnees.get(type).setTypeUniteParcours(niveau);
		}
	}

	public void setCoordonnees(final ObjetMetier obj) {
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			this.mapZonesCoordonnees.get(type).setCoordonnees(obj);
		}
	}

	public void setNiveauUniteDeParcours(final TypeUniteParcours niveauUniteDeParcours) {
		for (final TypeZoneSaisie type : this.mapZonesSaisie.keySet()) {
			this.mapZonesSaisie.get(type).updateContent(niveauUniteDeParcours);
		}
	}

	/**
	 * Makes obj the current object; callers choose the zone type beforehand because it is read
	 * here.
	 */
	public void setObjetMetier(final ObjetMetier obj) {
		// On interdit la selection d'objet si celui ci est nul
		if (obj == null) {
			this.setMessageError("Aucun objet n'est présent à ces coordonnées");
			return;
		}

		// On indique à tout les composites qu'on l'objet a changé
		for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
			// Every zone's move indicator is cleared first, and set again below only when a jump
			// or turn is detected.
			this.mapZonesCoordonnees.get(type).setDeplacementCoords(null);
		}

		// On determine si l'objet suivant est hors de portée du précédent
		final List<ObjetMetier> cheminement = CheminementService.getInstance().getCheminementForCurrentUser();

		final AbstractZoneSaisie.TypeZoneSaisie typeZoneSaisie = this.pageManager.getTypeZoneSaisie();
		// The move check runs only with a path and outside the waiting zone.
		if (cheminement != null && typeZoneSaisie != TypeZoneSaisie.ATTENTE_COORDONNEES) {
			ObjetMetier objPrec = null;
			ObjetMetier objPrec2 = null;
			// On ne tient pas compte des types d'objet en controle de dispositif
			final boolean controleMode = typeZoneSaisie == AbstractZoneSaisie.TypeZoneSaisie.CONTROLE_DISPOSITIF;
			final List<Variable> variables = SaisieManager.getInstance().getVariablesFromCurrentSaisie();
			// indexOf returns -1 for an object outside the path, which makes the start index
			// negative, so no previous object is found and no warning is given.
			final int currentIndex = cheminement.indexOf(obj);
			if ((currentIndex - 1) >= 0) {
				// Walks backwards and keeps the two nearest individuals or surface plots; outside
				// control mode, only levels concerned by the current input's variables count.
				for (int i = currentIndex - 1; i >= 0; i--) {
					final ObjetMetier o = cheminement.get(i);
					if (controleMode || VariableUtil.isVariableConcerned(variables, DispositifUtil.getTypeUniteParcours(o))) {
						if (o instanceof Individu || o instanceof PuSurfacique) {
							if (objPrec == null) {
								objPrec = o;
							} else if (objPrec2 == null) {
								objPrec2 = o;
								break;
							}
						}
					}
				}
			}
			if (objPrec != null) {
				boolean chgmt = false;
				final int dx = obj.getX() - objPrec.getX();
				final int dy = obj.getY() - objPrec.getY();
				// A change is flagged on a diagonal step, on a step of more than one cell on an
				// axis, or on a turn: with previous (2,3) and current (2,4), a second-previous of
				// (1,3) differs on both axes and is a turn, while (2,2) is a straight line and is
				// not.
				if (dx != 0 && dy != 0) {
					chgmt = true;
				} else if (dx > 1 || dx < -1 || dy > 1 || dy < -1) {
					chgmt = true;
				} else if (objPrec2 != null) {
					if ((obj.getX() - objPrec2.getX()) != 0 && (obj.getY() - objPrec2.getY()) != 0) {
						chgmt = true;
					}
				}
				if (chgmt) {
					// The move from the previous object to the new one goes to every coordinate
					// zone, and a sound is played.
					final DeplacementCoords coords = new DeplacementCoords(objPrec.getX(), objPrec.getY(), obj.getX(), obj.getY());
					for (final TypeZoneCoordonnees type : this.mapZonesCoordonnees.keySet()) {
						this.mapZonesCoordonnees.get(type).setDeplacementCoords(coords);
					}
					this.playSound();
				}
			}
		}

		// On calcule les métadonnées lors du changement d'objet
		MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), obj);
		SaisieManager.getInstance().setObjetMetierCurrent(obj);

		this.updateFilAriane();
		// The breadcrumb, coordinates and entry zones are refreshed only after the new current
		// object is set.
		this.setCoordonnees(obj);
		// Puis on indique à tout les composites que le contenu a changé
		for (final TypeZoneSaisie type : this.mapZonesSaisie.keySet()) {
			this.mapZonesSaisie.get(type).updateContent(obj);
		}

		// On positionne le titre du message de la page
		if (!this.pageManager.isInControleDispositifMode()) {
			// The header shows the object's simple class name and label, prefixed by the entry or
			// control mode.
			this.setMessageInfo("Saisie : " + obj.getClass().getSimpleName() + " " + AdonisLabelProvider.getInstance().getText(obj));
		} else {
			this.setMessageInfo("Contrôle : " + obj.getClass().getSimpleName() + " " + AdonisLabelProvider.getInstance().getText(obj));
		}
	}

	private void playSound() {
		// Plays the project's direction warning: a beep when none is set or when its type is BEEP,
		// an MP3 when it is SON_MP3, and nothing for any other type.
		final Avertissement avertissement = SaisieManager.getInstance().getCurrentProjetDeSaisie().getAvertissementDirection();
		if (avertissement != null) {
			final TypeAvertissement typeAvertissement = avertissement.getTypeAvertissement();
			switch (typeAvertissement) {
			case BEEP:
				Display.getCurrent().beep();
				break;

			case SON_MP3:
				final String fichierSon = avertissement.getFichierMp3();
				// The file name and project name are read on the UI thread; only the path building
				// and playback run on the new thread, so the UI does not wait for the sound.
				final String pdsName = SaisieManager.getInstance().getCurrentProjetDeSaisie().getNom();
				final Runnable runnable = new Runnable() {
					public void run() {
						final String pdsPath = References.getPathProjetSaisieDir(pdsName);
						// The file is looked up in the "sons" folder of the project's directory.
						CaptureUtil.playAudio(pdsPath + References.SEPARATOR + "sons" + References.SEPARATOR + fichierSon);
					}
				};
				final Thread lectureSon = new Thread(runnable);
				lectureSon.start();
				break;
			default:
				break;
			}
		} else {
			Display.getCurrent().beep();
		}
	}

	public AbstractZoneSaisie getZoneSaisie() {
		// Returns the zone for the manager's current type; it is null for a type not built in the
		// current mode.
		return this.mapZonesSaisie.get(this.pageManager.getTypeZoneSaisie());
	}

	public SaisiePageManager getPageManager() {
		return this.pageManager;
	}

	/** @see SaisiePage#getShell() */
	private Form getForm() {
		return this.form;
	}

	public Shell getShell() {
		return this.getForm().getShell();
	}

	/**
	 * @return l'IToolBarManager du formulaire de la page.
	 */
	public IToolBarManager getToolBarManager() {
		// Null before createPartControl has built the header form.
		if (this.headerForm == null) {
			return null;
		}
		return this.headerForm.getToolBarManager();
	}

	@Override
	public void codeAssociation() {
		this.getPageManager().codeAssociation();
	}

	public AbstractZoneCoordonnees getZoneCoordonnees() {
		// Returns the visible coordinate zone; it starts as XY and changes through
		// switchZoneCoordonnees.
		return (AbstractZoneCoordonnees) this.zoneCoordonneesStackLayout.topControl;
	}

	public void notifyPageThatOriginIsGraphicalPage() {
		// Sets a flag on the manager when the page is reached from the graphical page.
		this.pageManager.setFromGraphicalPage(true);
	}

}
