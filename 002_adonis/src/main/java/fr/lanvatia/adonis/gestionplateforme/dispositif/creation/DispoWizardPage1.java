package fr.lanvatia.adonis.gestionplateforme.dispositif.creation;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.control.validator.AdonisStringPatternValidator;
import fr.lanvatia.adonis.core.util.ui.PiecesJointesDialog;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.gestionmotcle.add.AddMotCleDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

/**
 * @class DispoWizardPage1.java
 * @brief Premiere page du Wizard permettant de définir les informations générales du dispositif (nom, date de creation, protocole...)
 */
@SuppressWarnings("restriction")
public class DispoWizardPage1 extends WizardPage {

	private static final String MSG_PAGE = "Merci de renseigner les informations générales necessaires à la création d'un dispositif.";
	private static final String MSG_ERREUR_NOM = "Merci de renseigner le Nom du dispositif. Il doit être unique au sein de sa plateforme." ;
	private static final String MSG_ERREUR_DATE = "Attention, date invalide." ;
	private static final String MSG_ERREUR_PROTOCOLE = "Merci de renseigner un Protocole associé au dispositif." ;
	private static final String MSG_ERREUR_ALGORITHME = "L'Algorithme de répartition des traitements n'existe pas dans votre version d'Adonis." ;
	private static final String MSG_ERREUR_SPATIALISATION = "Merci de choisir un mode de spatialisation." ;

	private static final String SPATIAL_BUREAU = "Bureau" ;
	private static final String SPATIAL_TERRAIN = "Terrain" ;

	private Text nomDispoTxt ;
	private DateTime dateCreationTxt ;
	private Text createurTxt;
	public static enum TypePU {surfacique, individuel};

	// Protocole selectionné
	private Protocole protocoleSelected = null ;
	// Plateforme sur laquelle est associée le dispositif
	private Plateforme plateformeSelected = null ;
	// Algorithme selectionné
	private Algorithme algorithmeSelected = null ;
	// Spatialisation selectionnée
	private String spatialisation = "" ;

	// Type de parcelles unitaires
	private TypePU typePU = TypePU.individuel;

	//Pièces jointes
	private Button btnPiecesJointes;
	private List<PiecesJointes> piecesJointes = new ArrayList<PiecesJointes>();
	private List<String> motscles = new ArrayList<String>();



	/**
	 * @brief Constructeur DispoWizardPage1
	 * @param pageName
	 * @param pageTitle
	 */
	protected DispoWizardPage1(String pageName, String pageTitle) {
		super(pageName);
		setTitle(pageTitle);
		setMessage(MSG_PAGE);
		setPageComplete(false);
	}


	/**
	 * @brief	Valide la page courante.
	 * @details	L'utilisteur peut passer à l'étape suivante quand : le nom du dispositif est unique et non vide, une date valide est renseignée.
	 */
	private void validate() {
		// Checked first, so an empty or duplicate name hides every other error. The name is
		// trimmed before the uniqueness check, so " A" and "A" collide.
		if ((getNomDispo() == null) || getNomDispo().trim().isEmpty() || nomNonUnique(getNomDispo().trim())) {
			setErrorMessage(MSG_ERREUR_NOM);
			setPageComplete(false);
		} else if (getDateCreation() == null) {
			setErrorMessage(MSG_ERREUR_DATE);
			setPageComplete(false);
		} else if (getProtocole() == null) {
			setErrorMessage(MSG_ERREUR_PROTOCOLE);
			setPageComplete(false);
		} else if (getAlgorithme() == null) {
				setErrorMessage(MSG_ERREUR_ALGORITHME);
				setPageComplete(false);
		} else if (spatialisation.isEmpty()) {
			setErrorMessage(MSG_ERREUR_SPATIALISATION);
			setPageComplete(false);
		} else {
			// Reached only when name, date, protocol, algorithm and spatialisation are all set.
			// The page type of the unit plots is not checked, because it always has a value.
			setPageComplete(true);
			setErrorMessage(null);
			setMessage("Le bouton suivant déclenche l'algorithme de tirage");
		}
	}

	/**
	 * @brief	Verification du caractère unique du nom d'un dispositif.
	 * @param @nom	Nom du dispositif a tester.
	 * @return			Vrai - s'il y a deja un dispositif de cette plateforme qui a le meme nom.
	 * 					Faux - sinon.
	 */
	private boolean nomNonUnique(final String nom) {
		// Uniqueness is scoped to the current platform; with no platform set, the result depends
		// on how DispositifUtil handles null.
		return DispositifUtil.nomNonUnique(getPlateforme(), nom);
	}


	/**
	 * Shared by the name and date fields so every key release re-runs the full page validation.
	 */
	private class ValidationListener implements Listener {
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event) {
			validate();
		}
	}


	/**
	 * @brief	Création des items de la page.
	 * @param @parent	Composite parent.
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 10;
		gridLayout.marginBottom = 10;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		GridData gdLayout = new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1);
		container.setLayoutData(gdLayout);


		/* Affichage de la plateforme */
		if(plateformeSelected != null){
			Label plateformeLabel = new Label(container, SWT.NONE);
			plateformeLabel.setText("Plateforme :");
			Text plateformeTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			GridData gdplateformeTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			plateformeTxt.setLayoutData(gdplateformeTxt);
			plateformeTxt.setText(plateformeSelected.getNom());
		}

		/*
		 * Nom du dispositif
		 */
		Label nomDispoLabel = new Label(container, SWT.NONE);
		nomDispoLabel.setText("Nom du dispositif * :");
		GridData gdNomDispoTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		AdonisStringPatternValidator nomDispoAspv = new AdonisStringPatternValidator(container, SWT.BORDER);
		nomDispoTxt = nomDispoAspv.getText();
		nomDispoTxt.setLayoutData(gdNomDispoTxt);
		// Validation runs on KeyUp only, so text changed by pasting with the mouse is not
		// validated until the next key press or combo change.
		nomDispoTxt.addListener(SWT.KeyUp, new ValidationListener());
		// Any whitespace fails the pattern, so names like "Essai 1" are rejected by the validator
		// field.
		nomDispoAspv.setPattern("^[\\S]*$");	// Le nom du dispositif ne peut pas contenir d'espace

		/**
		 * Nom du createur du parcellaire
		 */
		Label createurLabel = new Label(container, SWT.NONE);
		createurLabel.setText("Createur :");
		createurTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		createurTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		createurTxt.setText(UtilisateurCourant.getInstance().getNom() + " " + UtilisateurCourant.getInstance().getPrenom());

		/*
		 * Date de création
		 */
		Label dateLabel = new Label(container, SWT.NONE);
		dateLabel.setText("Date de création :");
		dateCreationTxt = new DateTime(container, SWT.BORDER);
		dateCreationTxt.setLayoutData((new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1)));
		// SWT months are 0-based like Calendar, so MONTH can be passed straight through.
		dateCreationTxt.setDate(Calendar.getInstance().get(Calendar.YEAR),
				Calendar.getInstance().get(Calendar.MONTH),
				Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		// Date changes made with the mouse or arrows do not fire KeyUp, so validation waits for
		// another event.
		dateCreationTxt.addListener(SWT.KeyUp, new ValidationListener());

		/*
		 * Protocole
		 */
		Label protocoleLabel = new Label(container, SWT.NONE);
		protocoleLabel.setText("Protocole * :");

		final ComboViewer protocoleComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		final Combo protocoleCombo = protocoleComboViewer.getCombo();
		protocoleCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		protocoleComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		protocoleComboViewer.setContentProvider(new ArrayContentProvider());
		Collection<Protocole> listeProtocole = SiteDAO.remplirListe(
				AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getProtocoles(), true);
		protocoleComboViewer.setInput(listeProtocole.toArray());
		// The extra empty string lets the user clear the protocol; the listener below treats any
		// non-Protocole selection as no protocol.
		protocoleComboViewer.add(new String()) ;	// Pour permettre de sélectionner un élément vide

		/*
		 * Algorithme
		 */
		Label algorithmeLabel = new Label(container, SWT.NONE);
		algorithmeLabel.setText("Algorithme :");
		final Text algoTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		algoTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		algoTxt.setText("");

		/*
		 * Choix de la spatialisation
		 */
		Label spatialisationLabel = new Label(container, SWT.NONE);
		spatialisationLabel.setText("Spatialisation * :");

		final ComboViewer spatialComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		final Combo	spatialCombo = spatialComboViewer.getCombo();
		spatialCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatialComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		spatialComboViewer.setContentProvider(new ArrayContentProvider());
		String[] input = new String[3] ;
		input[0] = "";
		input[1] = SPATIAL_BUREAU ;
		input[2] = SPATIAL_TERRAIN ;
		spatialComboViewer.setInput(input);
		// Starts on the empty entry so the user must choose; validate() rejects an empty
		// spatialisation.
		spatialComboViewer.setSelection(new StructuredSelection(""));

		/*
		 *  Choix de le type de Parcelles unitaires
		 */
		Label typePULabel = new Label(container, SWT.NONE);
		typePULabel.setText("Type de Parcelles Unitaires * :");

		final ComboViewer typePUComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		final Combo	typePUCombo = typePUComboViewer.getCombo();
		typePUCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		typePUComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		typePUComboViewer.setContentProvider(new ArrayContentProvider());
		typePUComboViewer.add(TypePU.individuel);
		typePUComboViewer.add(TypePU.surfacique);
		// individuel matches the field default, keeping widget and field in step until a listener
		// or the platform rule changes them.
		typePUComboViewer.setSelection(new StructuredSelection(TypePU.individuel));


		protocoleComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {

				IStructuredSelection selection = (IStructuredSelection)protocoleComboViewer.getSelection();
				if(selection != null && selection.getFirstElement() instanceof Protocole){
					protocoleSelected = (Protocole)selection.getFirstElement();

					// On recupere l'algorithme associé au protocole, si il existe, ou l'algorithme par défaut sinon
					if (protocoleSelected.getAlgorithmeTirage() != null) {
						algorithmeSelected = AlgorithmePluginManager.getInstance().getPlugin(protocoleSelected.getAlgorithmeTirage());
					} else {
						algorithmeSelected = AlgorithmePluginManager.getInstance().getPlugin(
								AlgorithmePluginManager.getInstance().getDefaultPluginName() );
					}

					if (algorithmeSelected != null) {
						algoTxt.setText(algorithmeSelected.getNom());

						/* Si l'algorithme n'est pas possible d'associer la spatialisation, on force la spatialisation en "Bureau" */
						if (! algorithmeSelected.isSpatialisable()) {
							spatialComboViewer.setInput(new String[]{SPATIAL_BUREAU});
							spatialComboViewer.setSelection(new StructuredSelection(SPATIAL_BUREAU));
						}
						else {
							// Restores the full list and reselects the previous choice, so
							// switching back from a non-spatialisable protocol keeps "Bureau"
							// rather than clearing it.
							spatialComboViewer.setInput(new String[]{"", SPATIAL_BUREAU, SPATIAL_TERRAIN});
							spatialComboViewer.setSelection(new StructuredSelection(spatialisation));
						}

					} else {
						MessageBox mb = new MessageBox(DispoWizardPage1.this.getShell(), SWT.ICON_ERROR | SWT.ABORT);
						mb.setText("Algorithme inconnu");
						mb.setMessage("L'algorithme selectionne lors de la création du protocole n'existe plus. Mettez à jour votre répertoire de Plugins Algorithme.");
						mb.open();
					}
				}
				else{
					protocoleSelected = null;
					algorithmeSelected = null ;
					algoTxt.setText("") ;
				}

				// Runs in every case, including after the error box, so page completeness always
				// reflects the new selection.
				validate();
			}
		} );

		/* Choix de la spatialisation */
		spatialComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {

				IStructuredSelection selection = (IStructuredSelection)spatialComboViewer.getSelection();
				// The empty entry is also a String, so choosing it sets the field to "" and
				// validate() rejects it.
				if(selection != null && selection.getFirstElement() instanceof String){
					spatialisation = (String)selection.getFirstElement();
				}
				validate();
			}
		});

		// Le type de parcelles unitaires est imposé par les dispositifs déjà présents sur la plateforme
		if(plateformeSelected != null && plateformeSelected.getDispositifs().size() != 0){
			if(plateformeSelected.getDispositifs().get(0).isPuSurfacique()){
				typePUComboViewer.setSelection(new StructuredSelection(TypePU.surfacique));
				typePU = TypePU.surfacique;
			}
			typePUCombo.setEnabled(false);
		} else {
			/* Choix de le type de Parcelles unitaires */
			typePUComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {

					IStructuredSelection selection = (IStructuredSelection)typePUComboViewer.getSelection();
					if(selection != null && selection.getFirstElement() instanceof TypePU){
						typePU = (TypePU)selection.getFirstElement();
					}
					validate();
				}
			});
		}

		// Placed after the listeners are attached so a protocol preset by setProtocole triggers
		// algorithm lookup, spatialisation setup and validation.
		if(protocoleSelected != null)
		{
			protocoleComboViewer.setSelection(new StructuredSelection(protocoleSelected));
		}

		/*
		 * Mots clés
		 */
		Label motsclesLbl = new Label(container, SWT.NONE);
		motsclesLbl.setText("Mots clés :");

		Button motsclesBtn = new Button(container, SWT.NONE);
		motsclesBtn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		motsclesBtn.setText("Mots clés");
		motsclesBtn.addMouseListener(new EditMotsClesMouseListener(container));

		/*
		 * Pièces jointes
		 */
		addButtonPiecesJointes(container);

		// Kept incomplete even when a protocol was preselected: the name is still empty at this
		// point.
		setPageComplete(false);
		setControl(container);
	}

	/**
	 * @brief	Methode getter de l'attribue nomDispoTxt.
	 * @return 	Attribut nomDispoTxt.
	 */
	public String getNomDispo() {
		return nomDispoTxt.getText();
	}
	/**
	 * @brief	Methode getter de l'attribue dateCreationTxt.
	 * @return 	Attribut dateCreationTxt.
	 */
	public Date getDateCreation() {
		// The DateTime parts are rebuilt as text, e.g. day 5, month index 2, year 2020 gives
		// "5/3/2020", parsed back at midnight local time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		try {
			return dateFormat.parse(dateCreationTxt.getDay() + "/" +
					(dateCreationTxt.getMonth()+1) + "/" +
					dateCreationTxt.getYear());
		} catch (ParseException e) {
			// Falls back to the current date and time rather than null.
			return new Date();
		}
	}
	/**
	 * @brief	Methode getter de l'attribue createurTxt.
	 * @return 	Attribut createurTxt.
	 */
	public Utilisateur getCreateur() {
		return UtilisateurCourant.getInstance();
	}

	/**
	 * @brief	Methode setter de l'attribue plateformeSelected.
	 * @param 					Attribut plateformeSelected.
	 */
	public void setPlateforme(Plateforme plateforme) {
		this.plateformeSelected = plateforme;
	}
	/**
	 * @brief	Methode getter de l'attribue plateformeSelected.
	 * @return 	Attribut plateformeSelected.
	 */
	public Plateforme getPlateforme() {
		return plateformeSelected;
	}
	/**
	 * @brief	Methode getter de l'attribue protocoleSelected.
	 * @return 	Attribut protocoleSelected.
	 */
	public Protocole getProtocole() {
		return protocoleSelected;
	}
	/**
	 * @brief	Methode setter de l'attribue protocoleSelected.
	 * @param 					Attribut protocoleSelected.
	 */
	public void setProtocole(Protocole protocole) {
		this.protocoleSelected = protocole ;
	}
	/**
	 * @brief	Methode getter de l'attribue algorithmeSelected.
	 * @return 	Attribut algorithmeSelected.
	 */
	public Algorithme getAlgorithme() {
		return algorithmeSelected ;
	}

	public List<PiecesJointes> getPiecesJointes() {
		return piecesJointes;
	}

	/**
	 * @brief	Methode getter de l'attribue motscles.
	 * @return 	Attribut motscles.
	 */
	public List<String> getMotscles() {
		return motscles;
	}

	/**
	 * @brief	Methode getter de l'attribue spatialisation.
	 * @return 	Attribut spatialisation.
	 */
	public TypeSpatialisation getSpatialisation() {
		// Anything other than "Terrain", including the empty value, maps to BUREAU; validate()
		// keeps the page from finishing with an empty value.
		TypeSpatialisation typeSpat ;
		if (SPATIAL_TERRAIN.equals(spatialisation)) typeSpat = TypeSpatialisation.TERRAIN ;
		else typeSpat = TypeSpatialisation.BUREAU ;

		return typeSpat ;
	}

	/**
	 * @brief	Methode getter de l'attribue typePU.
	 * @return 	Attribut typePU.
	 */
	public TypePU getTypePU(){
		return this.typePU;
	}

	/*
	 * Bouton des pièces jointes et son listener.
	 */
	private void addButtonPiecesJointes(final Composite container) {
		btnPiecesJointes = new Button(container, SWT.NONE);
		btnPiecesJointes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnPiecesJointes.setText("Pièces jointes...");
		btnPiecesJointes.setImage(IconsRegistry.IMG_ADD);
		btnPiecesJointes.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// ouvre la liste des pieces jointes en modification
				PiecesJointesDialog dialog = new PiecesJointesDialog(container.getShell(), piecesJointes, null);
				dialog.open();
				if(dialog.getReturnCode() == Dialog.OK) {
					// The list is replaced only on OK, so cancelling keeps the earlier
					// attachments. The dialog receives the current list on each opening.
					piecesJointes = dialog.getArrayListPiecesJointes();
				}
			}
		}) ;
	}


	/**
	 * Opens on mouse down rather than on selection, so keyboard activation of the button does not
	 * open the dialog.
	 */
	private final class EditMotsClesMouseListener extends MouseAdapter {
		private final Composite container;

		private EditMotsClesMouseListener(final Composite container) {
			this.container = container;
		}

		public void mouseDown(MouseEvent e) {
			AddMotCleDialog dialog = new AddMotCleDialog(container.getShell(), motscles, TypeMotCle.DISPOSITIF);
			dialog.open();
			if (dialog.getReturnCode() == Dialog.OK) {
				// Replaced only on OK; cancelling leaves the previous keywords.
				motscles = dialog.getArrayListMotsCles();
			}
		}
	}

}
