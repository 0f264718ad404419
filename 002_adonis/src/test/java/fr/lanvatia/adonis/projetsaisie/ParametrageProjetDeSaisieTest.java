package fr.lanvatia.adonis.projetsaisie;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.projetsaisie.activerbanctests.handler.ActiverBancTestsHandler;
import fr.lanvatia.adonis.projetsaisie.parametrageavertissements.handler.ParametrageAvertissementsHandler;
import fr.lanvatia.adonis.projetsaisie.parametragedroitsterrain.handler.ParametrageDroitsTerrainHandler;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.handler.AddMetadonneeHandler;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.MetadonneeWizard;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages.MetadonneeEditPage;
import fr.lanvatia.adonis.tabletpc.common.CommonActivator;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ZoneSaisieUtil;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

/**
 * Paramétrage d'un projet de saisie : métadonnée à saisir ajoutée (B-PDS-6) et modifiée (B-PDS-7),
 * avertissements (B-PDS-8), droits d'accès sur le terrain (B-PDS-9), et les refus du banc de tests (B-PDS-10), sur
 * le petit site H2 de BureauSansEquinox, et sa validation, qui lit adonisUmpc.ini comme sur le terrain.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement ; les boîtes sont remplies par un minuteur du Display, puis validées par leur
 * bouton par défaut. La modification d'une métadonnée finit par rafraîchir la vue Propriétés du workbench :
 * son assistant est ouvert comme le handler l'ouvre et son résultat, que le handler recopie, est lu. Le
 * dialogue des droits lie ses cases par data binding, dans le Realm du Display que le workbench pose. Le banc de
 * tests écrit sa copie du projet dans l'emplacement d'instance et prépare son gestionnaire de saisie ; sa page de
 * saisie, qui demande l'atelier, ne s'ouvre pas : la validation est jouée sur le gestionnaire qu'il a préparé.
 */
class ParametrageProjetDeSaisieTest {

	/** Boîtes fermées par repondre faute de bouton actif, ou ouvertes une fois les réponses données. */
	private static final List<String> inattendues = new ArrayList<>();
	/**
	 * Null until the first repondre call, which alone starts the timer chain; later calls only
	 * replace the answers.
	 */
	private static List<Consumer<Shell>> reponses;
	private static SiteDAOTeneoResource site;
	private static ProjetDeSaisie notation;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		// Set before the site is opened, so the site is created on H2.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		site = BureauSansEquinox.ouvrir(new SiteDescription("parametrage" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		notation = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		notation.setNom("Notation");
		notation.setTypeSaisie(TypeDeSaisie.SAISIE);
		notation.setCreateur(plateforme.getCreateur());
		notation.setDateCreation(new Date(0));
		notation.setPlateforme(plateforme);
		notation.getDispositifs().add(plateforme.getDispositifs().get(0));
		// comme à la création du projet (ProjetSaisieWizard)
		notation.setDroitUtilisateurAuthentifie(EcoreUtil.copy(site.getGestionUtilisateurDAO().getDroitUtilisateurAuthentifie()));
		notation.setDroitUtilisateurAutre(EcoreUtil.copy(site.getGestionUtilisateurDAO().getDroitUtilisateurAutre()));
		modifier(() -> site.getProjetSaisieDAO().ajouteProjet(notation));
	}

	@Test
	void metadonneeAjouteeAuProjetSelectionne() throws Exception {
		repondre(s -> {
			// Index 1 is the unit type, 2 the nature, 3 the categories and 4 the moment; combo 0
			// is left as it is.
			final List<Combo> combos = combos(s);
			choisir(combos.get(1), TypeUniteParcours.PARCELLE.toString());
			choisir(combos.get(2), NatureMetadonnee.PHOTO.toString());
			// Typed as comma-separated text, then notified, which yields two categories.
			combos.get(3).setText("mesure,observation");
			combos.get(3).notifyListeners(SWT.Selection, null);
			choisir(combos.get(4), "A la sortie de l'objet");
		});
		// The new metadata item is expected at this index, right after the existing ones.
		final int avant = notation.getMetadonneesASaisir().size();
		lancer(new AddMetadonneeHandler(), notation);
		assertEquals(List.of(), inattendues);
		final MetadonneeASaisir meta = notation.getMetadonneesASaisir().get(avant);
		assertEquals(List.of(TypeUniteParcours.PARCELLE, NatureMetadonnee.PHOTO), List.of(meta.getTypeUniteParcours(), meta.getNature()));
		assertEquals(List.of("mesure", "observation"), meta.getCategories());
		assertFalse(meta.isAvantSaisie());
		assertEquals("", meta.getPrefix());
	}

	@Test
	void metadonneeModifieeGardeCeQuOnNeTouchePas() throws Exception {
		final MetadonneeASaisir meta = ProjetDeSaisieFactory.eINSTANCE.createMetadonneeASaisir();
		meta.setNature(NatureMetadonnee.TEXTE);
		meta.setTypeUniteParcours(TypeUniteParcours.BLOC);
		meta.getCategories().addAll(List.of("événements", "difficulté"));
		meta.setAvantSaisie(false);
		meta.setCommentaire("avant");
		modifier(() -> notation.getMetadonneesASaisir().add(meta));

		// ce que fait EditMetadonneeHandler.preExecution
		final MetadonneeEditPage page = new MetadonneeEditPage(meta);
		page.setProjetDeSaisieSelected(notation);
		final MetadonneeWizard assistant = new MetadonneeWizard(page);
		// Skips read-only texts, so "après" goes into the first editable Text, the comment.
		repondre(s -> chercher(s, Text.class, true).setText("après"));
		// open blocks until the answer timer presses OK.
		assertEquals(Window.OK, new WizardDialog(null, assistant).open());
		assertEquals(List.of(), inattendues);
		final MetadonneeASaisir resultat = assistant.getMetadonneeASaisir();
		assertEquals("après", resultat.getCommentaire());
		assertEquals(List.of(NatureMetadonnee.TEXTE, TypeUniteParcours.BLOC), List.of(resultat.getNature(), resultat.getTypeUniteParcours()));
		assertEquals(List.of("événements", "difficulté"), resultat.getCategories());
		assertFalse(resultat.isAvantSaisie(), "toujours à la sortie de l'objet");
		assertEquals(notation, assistant.getProjetSaisieSelected());
	}

	@Test
	void avertissementSonoreDemandeUnSon() throws Exception {
		// Empty sound files are enough for the dialog to offer "Changement". The combo matches it
		// by substring.
		final File sons = new File(SiteUtil.getRepertoireSon());
		sons.mkdirs();
		new File(sons, "DIR_Changement.wav").createNewFile();
		new File(sons, "TEST_Echec1.wav").createNewFile();
		// The first answer leaves direction on sound without a file, which brings up the warning
		// box. The third answer, on the dialog again, picks the sound.
		repondre(s -> {
			final List<Combo> combos = combos(s);
			choisir(combos.get(0), "Message sonore");
			choisir(combos.get(2), "Icône");
		}, s -> { // « Veuillez sélectionner un son » : fermée par OK
		}, s -> choisir(combos(s).get(1), "Changement"));
		lancer(new ParametrageAvertissementsHandler(), notation);
		assertEquals(List.of(), inattendues);
		// A .wav file is still stored under the SON_MP3 type and in the Mp3 field.
		assertEquals(TypeAvertissement.SON_MP3, notation.getAvertissementDirection().getTypeAvertissement());
		assertEquals("DIR_Changement.wav", notation.getAvertissementDirection().getFichierMp3());
		assertEquals(TypeAvertissement.IMAGE, notation.getAvertissementTest().getTypeAvertissement());
		assertEquals(null, notation.getAvertissementTest().getFichierMp3());
	}

	@Test
	void droitsTerrainCochesParUtilisateur() throws Exception {
		// Read before the dialog so the assertions hold whatever the site defaults are.
		final boolean ajoutTestAuthentifie = notation.getDroitUtilisateurAuthentifie().isAddTest();
		final boolean replantageAutres = notation.getDroitUtilisateurAutre().isReplInd();
		repondre(s -> {
			// lignes par clé : addTest, addVar, chemImpALibre, replInd, ... ; colonnes authentifié, autres
			final List<Button> cases = new ArrayList<>();
			cases(s, cases);
			// Index = row × 2 + column. addTest for authenticated users is 0 × 2 + 0 = 0; replInd
			// for the others is 3 × 2 + 1 = 7.
			basculer(cases.get(0));
			basculer(cases.get(7));
		});
		// The boxes are bound by data binding, which needs a default Realm. The checked exception
		// of lancer is rethrown unchecked to fit the Runnable.
		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			try {
				lancer(new ParametrageDroitsTerrainHandler(), notation);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		assertEquals(List.of(), inattendues);
		assertEquals(!ajoutTestAuthentifie, notation.getDroitUtilisateurAuthentifie().isAddTest());
		assertEquals(!replantageAutres, notation.getDroitUtilisateurAutre().isReplInd());
		assertEquals(site.getGestionUtilisateurDAO().getDroitUtilisateurAutre().isAddTest(),
				notation.getDroitUtilisateurAutre().isAddTest(), "les autres droits ne bougent pas");
		// The project still has its own copy, not the site's rights object.
		assertTrue(notation.getDroitUtilisateurAutre() != site.getGestionUtilisateurDAO().getDroitUtilisateurAutre());
	}

	@Test
	void bancDeTestsRefuseSansVariableOuSurDesDispositifsNonSpatialises() throws Exception {
		final ProjetDeSaisie reperage = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		reperage.setNom("Repérage");
		reperage.setTypeSaisie(TypeDeSaisie.SPATIALISATION);
		reperage.getDispositifs().addAll(notation.getDispositifs()); // D1 n'est ni verrouillé ni spatialisé
		final List<String> messages = new ArrayList<>();
		// Each refusal opens a message box; only its title is recorded, and OK closes it.
		repondre(s -> messages.add(s.getText()));
		lancer(new ActiverBancTestsHandler(), reperage);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		reperage.getVariables().add(hauteur);
		repondre(s -> messages.add(s.getText()));
		lancer(new ActiverBancTestsHandler(), reperage);
		assertEquals(List.of(), inattendues);
		assertEquals(List.of("Banc de test", "Banc de test"), messages, "aucune variable, puis dispositif non spatialisé");
	}

	@Test
	void bancDeTestsValideCommeLeTerrain() throws Exception {
		// ce qu'Equinox donne au banc : l'emplacement de l'instance (la copie du projet) et l'emplacement d'état du plug-in
		final BundleContext contexte = BureauSansEquinox.demarrerActivateurs(new ProjetSaisieActivator(), new CommunicationActivator(),
				new DaoActivator(), new CommonActivator(), new ActivatorSaisie(), new CoreUtilActivator());
		// The adonis.test.workspace property must be set; without it, new File(null) throws.
		final File poste = new File(System.getProperty("adonis.test.workspace"));
		BureauSansEquinox.emplacementDInstance(contexte, poste);
		// Sets the private fields of the metadata area so the plug-in state location resolves
		// under the workspace. initialized is set to true so the location is kept as set.
		champ(DataArea.class, "location").set(MetaDataKeeper.getMetaArea(), IPath.fromOSString(poste.getPath()));
		champ(DataArea.class, "initialized").set(MetaDataKeeper.getMetaArea(), true);
		// Maps the xml extension to XMI so the copy of the project written by the bench can be
		// saved and read.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		modifier(() -> notation.getVariables().add(hauteur));

		// la page de saisie du banc demande l'atelier (boutons du fil d'Ariane) : sans lui, la boîte « Erreur »
		repondre(s -> {
		});
		lancer(new ActiverBancTestsHandler(), notation);
		assertEquals(List.of(), inattendues);
		assertEquals("Notation", SaisieManager.getInstance().getCurrentProjetDeSaisie().getNom());
		// Valider, sur le gestionnaire de saisie du banc, lit adonisUmpc.ini comme sur le terrain
		assertTrue(ZoneSaisieUtil.validerSaisie(new ArrayList<MesureController>(), true, false));
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}

	private static void basculer(final Button caseACocher) {
		// setSelection fires no event, so listeners are notified by hand.
		caseACocher.setSelection(!caseACocher.getSelection());
		caseACocher.notifyListeners(SWT.Selection, null);
	}

	private static void choisir(final Combo combo, final String texte) {
		// The first item containing the text wins. If none does, the failure lists the items.
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (combo.getItem(i).contains(texte)) {
				combo.select(i);
				combo.notifyListeners(SWT.Selection, null);
				return;
			}
		}
		throw new AssertionError(texte + " absent de " + List.of(combo.getItems()));
	}

	/**
	 * Répond aux boîtes qui s'ouvrent : la réponse suivante remplit la boîte, puis son bouton par défaut est pressé
	 * s'il est actif ; sinon la boîte est notée « OK grisé » et fermée. Une boîte ouverte une fois les réponses
	 * données est notée dans inattendues et fermée.
	 */
	@SafeVarargs
	private static void repondre(final Consumer<Shell>... actions) {
		final boolean premier = reponses == null;
		// Each call replaces any answers left over and clears inattendues.
		reponses = new ArrayList<>(List.of(actions));
		inattendues.clear();
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	/**
	 * Each tick handles at most one box: the most recent visible shell that has a default button.
	 */
	private static void repondreAuxBoites(final Display display) {
		display.timerExec(100, () -> {
			repondreAuxBoites(display); // réarmé d'abord : une boîte ouverte par le bouton pressé a aussi sa réponse
			final Shell[] shells = display.getShells();
			for (int i = shells.length - 1; i >= 0; i--) { // la dernière ouverte d'abord
				final Shell s = shells[i];
				if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					if (reponses.isEmpty()) {
						inattendues.add(s.getText());
						s.close();
					} else {
						reponses.remove(0).accept(s);
						if (ok.isEnabled()) {
							// Sent as a Selection event rather than a real click, so it works on a
							// shell that is not focused.
							ok.notifyListeners(SWT.Selection, null);
						} else {
							inattendues.add(s.getText() + " : OK grisé");
							s.close();
						}
					}
					break;
				}
			}
		});
	}

	private static List<Combo> combos(final Control c) {
		final List<Combo> combos = new ArrayList<>();
		ajouter(c, Combo.class, combos);
		return combos;
	}

	/**
	 * Keeps only CHECK-style buttons, in widget tree order.
	 */
	private static void cases(final Control c, final List<Button> cases) {
		final List<Button> boutons = new ArrayList<>();
		ajouter(c, Button.class, boutons);
		for (Button b : boutons) {
			if ((b.getStyle() & SWT.CHECK) != 0) {
				cases.add(b);
			}
		}
	}

	/**
	 * Depth-first pre-order, so the indexes used in the tests follow the widget tree order.
	 */
	private static <T> void ajouter(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				ajouter(enfant, type, trouves);
			}
		}
	}

	/** Le premier contrôle de ce type, modifiable si demandé. */
	private static <T extends Control> T chercher(final Control c, final Class<T> type, final boolean modifiable) {
		// Returns null when no control of this type, or no editable one, exists.
		final List<T> trouves = new ArrayList<>();
		ajouter(c, type, trouves);
		for (T t : trouves) {
			if (!modifiable || (t.getStyle() & SWT.READ_ONLY) == 0) {
				return t;
			}
		}
		return null;
	}
}
