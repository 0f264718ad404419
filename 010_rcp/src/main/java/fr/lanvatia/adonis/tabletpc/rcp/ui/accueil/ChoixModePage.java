/*
 * Wizard page where the user picks the tablet's working mode from seven radio buttons. Each time
 * the page is shown it scans the project root for adonis.xml files, loads each one and sorts the
 * loaded resources into per-mode lists, so an option is only enabled if at least one resource
 * supports it. Selecting a radio validates the page, sets the wizard's mode and passes the
 * matching list to the project choice or management page. getNextPage then routes the user: the
 * four entry modes go through authentication when no current user instance exists, while transfers
 * and management go straight to their own pages.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.DaoXmlRessourceException;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The page is its own selection listener for every radio, so all choices are handled by
 * widgetSelected.
 */
public class ChoixModePage extends WizardPage implements SelectionListener {

	private Button btnNouvelleSaisie;
	private Button btnRepriseSaisie;
	private Button btnSaisirIdentites;
	private Button btnControleDispositifs;
	private Button btnTransfertDepuisBureau;
	private Button btnTransfertVersBureau;
	private Button btnGestionInterne;

	/**
	 * Holds all seven radios and is only used to register the listener and by validatePage.
	 * Insertion order puts Spatialisation first, which has no effect because validation only asks
	 * whether any radio is selected.
	 */
	private final ArrayList<Button> listRadio = new ArrayList<Button>();

	/**
	 * The four mode lists are rebuilt in setVisible, and one resource can appear in several of
	 * them. They stay empty until the page is first shown.
	 */
	private List<AdonisFileResource> listFileRessourceSaisie = new ArrayList<AdonisFileResource>();
	private List<AdonisFileResource> listFileRessourceRepriseSaisie = new ArrayList<AdonisFileResource>();
	private List<AdonisFileResource> listFileRessourceSpatialisation = new ArrayList<AdonisFileResource>();
	private List<AdonisFileResource> listFileRessourceControle = new ArrayList<AdonisFileResource>();
	/**
	 * Every resource that loaded, whatever its modes. It goes to the authentication and management
	 * pages and enables the management option.
	 */
	private List<AdonisFileResource> listFileResource = new ArrayList<AdonisFileResource>();

	public ChoixModePage() {
		super("ChoixModePage");
		setTitle("Choix du Mode");
		setDescription("Merci de choisir le mode");
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));

		// The container is registered before children are added, so the wizard owns it even though
		// the layout is set afterwards.
		setControl(container);
		final GridLayout gl_container = new GridLayout(1, false);
		gl_container.verticalSpacing = 2;
		container.setLayout(gl_container);

		final Label lblVeuillezChoisirUne = new Label(container, SWT.NONE);
		lblVeuillezChoisirUne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1));
		lblVeuillezChoisirUne.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		lblVeuillezChoisirUne.setText("Veuillez choisir une des options suivantes :");

		btnNouvelleSaisie = new Button(container, SWT.RADIO);
		btnNouvelleSaisie.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnRadioButton = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		// Only the first radio gets a vertical indent, which spaces the group away from the prompt
		// label; the rest only share the 55 pixel horizontal indent.
		gdBtnRadioButton.verticalIndent = 20;
		gdBtnRadioButton.horizontalIndent = 55;
		btnNouvelleSaisie.setLayoutData(gdBtnRadioButton);
		btnNouvelleSaisie.setText("Nouvelle Saisie");

		btnRepriseSaisie = new Button(container, SWT.RADIO);
		btnRepriseSaisie.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnRepriseDunesaisieEn = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnRepriseDunesaisieEn.horizontalIndent = 55;
		btnRepriseSaisie.setLayoutData(gdBtnRepriseDunesaisieEn);
		btnRepriseSaisie.setText("Reprise d\'une saisie en cours");
		// This enabled state is provisional, because setVisible recomputes enablement from the
		// resource lists whenever the page is shown.
		btnRepriseSaisie.setEnabled(true);

		btnSaisirIdentites = new Button(container, SWT.RADIO);
		btnSaisirIdentites.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnSaisirDesIdentite = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnSaisirDesIdentite.horizontalIndent = 55;
		btnSaisirIdentites.setLayoutData(gdBtnSaisirDesIdentite);
		btnSaisirIdentites.setText("Spatialisation");
		btnSaisirIdentites.setEnabled(true);
		listRadio.add(btnSaisirIdentites);

		btnControleDispositifs = new Button(container, SWT.RADIO);
		btnControleDispositifs.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnContrleDesDispositifs = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnContrleDesDispositifs.horizontalIndent = 55;
		btnControleDispositifs.setLayoutData(gdBtnContrleDesDispositifs);
		btnControleDispositifs.setText("Contrôle des dispositifs");

		btnTransfertDepuisBureau = new Button(container, SWT.RADIO);
		btnTransfertDepuisBureau.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnTransfertDepuisBureau = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnTransfertDepuisBureau.horizontalIndent = 55;
		btnTransfertDepuisBureau.setLayoutData(gdBtnTransfertDepuisBureau);
		btnTransfertDepuisBureau.setText("Transfert depuis le bureau");

		btnTransfertVersBureau = new Button(container, SWT.RADIO);
		btnTransfertVersBureau.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnTransfertVersBureau = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnTransfertVersBureau.horizontalIndent = 55;
		btnTransfertVersBureau.setLayoutData(gdBtnTransfertVersBureau);
		btnTransfertVersBureau.setText("Transfert vers le bureau");

		btnGestionInterne = new Button(container, SWT.RADIO);
		btnGestionInterne.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		final GridData gdBtnGestionInterne = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gdBtnGestionInterne.horizontalIndent = 55;
		btnGestionInterne.setLayoutData(gdBtnGestionInterne);
		btnGestionInterne.setText("Gestion des Projets de Saisie");
		
		listRadio.add(btnNouvelleSaisie);
		listRadio.add(btnRepriseSaisie);
		listRadio.add(btnControleDispositifs);
		listRadio.add(btnTransfertDepuisBureau);
		listRadio.add(btnTransfertVersBureau);
		listRadio.add(btnGestionInterne);

		// Listeners are attached only after all radios are in the list, so no radio is missed.
		for (final Button radio : listRadio) {
			radio.addSelectionListener(this);
		}

		// Next stays disabled until a radio is selected, because only validatePage sets the page
		// complete.
		setPageComplete(false);
	}

	@Override
	public IWizardPage getNextPage() {
		// JFace's default next page is kept as the fallback when no branch below matches.
		IWizardPage nextPage = super.getNextPage();
		if (btnNouvelleSaisie.getSelection()) {
			// A null instance sends the user to authentication, which receives the full resource
			// list rather than the mode-specific one; otherwise project choice follows directly.
			if (UtilisateurCourant.getInstance() == null) {
				AuthentificationPage page = ((AccueilWizard) getWizard()).getAuthentificationPage();
				page.setAdonisFileResourceInput(listFileResource);
				nextPage = page;
			} else {
				nextPage = ((AccueilWizard) getWizard()).getChoixProjetSaisiePage();
			}
		} else if (btnTransfertDepuisBureau.getSelection()) {
			nextPage = ((AccueilWizard) getWizard()).getTransfertBureauVersTabletPage();
		} else if (btnTransfertVersBureau.getSelection()) {
			nextPage = ((AccueilWizard) getWizard()).getTransfertTabletVersBureauPage();
		} else if (btnSaisirIdentites.getSelection()) {
			if (UtilisateurCourant.getInstance() == null) {
				AuthentificationPage page = ((AccueilWizard) getWizard()).getAuthentificationPage();
				page.setAdonisFileResourceInput(listFileResource);
				nextPage = page;
			} else {
				nextPage = ((AccueilWizard) getWizard()).getChoixProjetSaisiePage();
			}
		} else if (btnControleDispositifs.getSelection()) {
			if (UtilisateurCourant.getInstance() == null) {
				AuthentificationPage page = ((AccueilWizard) getWizard()).getAuthentificationPage();
				page.setAdonisFileResourceInput(listFileResource);
				nextPage = page;
			} else {
				nextPage = ((AccueilWizard) getWizard()).getChoixProjetSaisiePage();
			}
		} else if (btnRepriseSaisie.getSelection()) {
			if (UtilisateurCourant.getInstance() == null) {
				AuthentificationPage page = ((AccueilWizard) getWizard()).getAuthentificationPage();
				page.setAdonisFileResourceInput(listFileResource);
				nextPage = page;
			} else {
				// Reprise takes the same route as the other entry modes. The list shown on the
				// project page was already set in widgetSelected.
				ChoixProjetDeSaisiePage page = ((AccueilWizard) getWizard()).getChoixProjetSaisiePage();
				nextPage = page;
			}
		} else if (btnGestionInterne.getSelection()) {
			// Management goes straight to its page with no check on the current user.
			GestionProjetDeSaisiePage page = ((AccueilWizard) getWizard()).getGestionPage();
			nextPage = page;
		}

		TabletRcpActivator.getLogger().logInfo("Next Page : " + nextPage.toString());
		return nextPage;
	}

	/**
	 * Scans the radios until one is found selected, then sets or clears the error message and page
	 * completion to match. It returns the same flag so callers can skip mode handling when nothing
	 * is selected.
	 */
	private boolean validatePage() {
		boolean found = false;
		int i = 0;
		// The loop stops at the first selected radio; with none selected it runs through all
		// seven.
		while (i < listRadio.size() && !found) {
			final Button radio = listRadio.get(i);
			if (radio.getSelection()) {
				found = true;
			}
			i++;
		}
		String msgErr = null;
		if (!found) {
			msgErr = "Veuillez sélectionner une des options";
		}
		// Passing null removes any earlier error message once a choice exists.
		setErrorMessage(msgErr);
		setPageComplete(found);
		return found;
	}

	/**
	 * The handler reads the current button states rather than the event source, so whichever radio
	 * fired, the mode always follows the radio that is selected.
	 */
	public void widgetSelected(SelectionEvent e) {
		final AccueilWizard wizard = (AccueilWizard) getWizard();

		if (validatePage()) {
			if (btnNouvelleSaisie.getSelection()) {
				wizard.setMode(AdonisUmpcMode.NOUVELLE_SAISIE);
				// Each entry mode hands the project choice page its own filtered list. For
				// example, a resource in both NOUVELLE_SAISIE and CONTROLE is offered under either
				// choice.
				wizard.getChoixProjetSaisiePage().setAdonisFileRessourceInput(listFileRessourceSaisie);
			} else if (btnTransfertDepuisBureau.getSelection()) {
				// Transfer modes only set the mode and pass no resource list.
				wizard.setMode(AdonisUmpcMode.TRANSFERT_FROM_PC);
			} else if (btnTransfertVersBureau.getSelection()) {
				wizard.setMode(AdonisUmpcMode.TRANSFERT_TO_PC);
			} else if (btnControleDispositifs.getSelection()) {
				wizard.setMode(AdonisUmpcMode.CONTROLE);
				wizard.getChoixProjetSaisiePage().setAdonisFileRessourceInput(listFileRessourceControle);
			} else if (btnSaisirIdentites.getSelection()) {
				wizard.setMode(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE);
				wizard.getChoixProjetSaisiePage().setAdonisFileRessourceInput(listFileRessourceSpatialisation);
			} else if (btnRepriseSaisie.getSelection()) {
				wizard.setMode(AdonisUmpcMode.REPRISE_SAISIE);
				wizard.getChoixProjetSaisiePage().setAdonisFileRessourceInput(listFileRessourceRepriseSaisie);
			} else if (btnGestionInterne.getSelection()) {
				wizard.setMode(AdonisUmpcMode.GESTION);
				// Management receives every loaded resource, unfiltered.
				wizard.getGestionPage().setAdonisFileResourceInput(listFileResource);
			}
		}
	}

	/**
	 * Default selection events need no extra handling, so they are ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void setVisible(boolean visible) {
		// The superclass call runs first, so visibility changes even if the scan below fails.
		super.setVisible(visible);

		if (visible) {
			ArrayList<File> listXmlFile = null;

			// Only files named adonis.xml under the project root are collected. If the scan
			// throws, the method logs and returns early, so the lists and button states from the
			// previous showing are kept.
			try {
				listXmlFile = FileUtil
						.getAllXmlFileFromDirectory(References.ADONIS_ROOT_PDS, "adonis.xml");
			}
			catch (Exception e) {
				TabletRcpActivator.getLogger().logError(e);
				return;
			}
			// liste de ressources saisie
			listFileRessourceSaisie = new ArrayList<AdonisFileResource>();
			// liste de ressources de reprise de saisie
			listFileRessourceRepriseSaisie = new ArrayList<AdonisFileResource>();
			// liste des ressources de spatialisation
			listFileRessourceSpatialisation = new ArrayList<AdonisFileResource>();
			// liste des ressources de controle
			listFileRessourceControle = new ArrayList<AdonisFileResource>();
			// liste de toutes les ressources
			listFileResource = new ArrayList<AdonisFileResource>();

			AdonisFileResource adonisFileResourceCurr = null;

			// The set is only used to test whether any file failed. The messages themselves are
			// built up in messageErr.
			final Set<File> incompatibleFile = new HashSet<File>();
			final StringBuilder messageErr = new StringBuilder();
			for (final File file : listXmlFile) {
				try {
					// A null result is skipped without any warning, and such a file counts in no
					// list.
					adonisFileResourceCurr = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFileFromWorkspace(file);

					if (adonisFileResourceCurr != null) {
						// These checks are independent ifs, not else-ifs, so a resource supporting
						// three modes is added to three lists and to the full list.
						if (adonisFileResourceCurr.isInMode(AdonisUmpcMode.NOUVELLE_SAISIE)) {
							listFileRessourceSaisie.add(adonisFileResourceCurr);
						}
						if (adonisFileResourceCurr.isInMode(AdonisUmpcMode.REPRISE_SAISIE)) {
							listFileRessourceRepriseSaisie.add(adonisFileResourceCurr);
						}
						if (adonisFileResourceCurr.isInMode(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE)) {
							listFileRessourceSpatialisation.add(adonisFileResourceCurr);
						}
						if (adonisFileResourceCurr.isInMode(AdonisUmpcMode.CONTROLE)) {
							listFileRessourceControle.add(adonisFileResourceCurr);
						}
						listFileResource.add(adonisFileResourceCurr);
					}
				}
				catch (DaoXmlRessourceException e) {
					// Only this DAO exception is collected. The message names the file's parent
					// directory, so a project folder that fails shows up as one line like "-folder
					// ne peux être ouvert."
					incompatibleFile.add(file);
					messageErr.append("-" + file.getParentFile().getName());
					messageErr.append(" ne peux être ouvert.\nCause:");
					messageErr.append(e.getMessage());
					messageErr.append("\n");

				}
			}

			// Failures are reported together in a single warning after the loop, so every readable
			// file is still loaded.
			if (incompatibleFile.size() > 0) {
				MessageDialog.openWarning(getShell(), "Erreur", messageErr.toString());
			}
		}

		// This also runs when the page is hidden, reusing the current lists. An option is enabled
		// only if its list has at least one resource, while the two transfer buttons are never
		// disabled here.
		btnNouvelleSaisie.setEnabled(listFileRessourceSaisie.size() != 0);
		btnRepriseSaisie.setEnabled(listFileRessourceRepriseSaisie.size() != 0);
		btnSaisirIdentites.setEnabled(listFileRessourceSpatialisation.size() != 0);
		btnControleDispositifs.setEnabled(listFileRessourceControle.size() != 0);
		btnGestionInterne.setEnabled(listFileResource.size() != 0);
	}
}
