package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.echelles.EchelleDialog;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * Le choix d'une valeur de mesure dans la zone de saisie du terrain : une note de l'échelle de notation dans
 * EchelleDialog (textes, images du dossier echelles du projet, valeurs ; le double clic choisit), mise dans la mesure
 * comme le bouton Echelle de la zone le fait ; une valeur de la liste de valeurs de la variable par ListeService
 * (valeurs proposées sur une ligne, la valeur passée ajoutée).
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet lu (son init demande le plan de travail), la vue de
 * la zone de saisie est la base AbstractMesureComposite des vues du terrain (les vues de mesure demandent le plan de
 * travail), l'emplacement de l'instance est un dossier ; la liste filtrée du choix dans la liste ne se remplit
 * qu'avec le plan de travail lancé, la valeur y est tapée.
 */
class ChoixDeValeurTest {

	/**
	 * A static temp folder shared by both tests; each test writes its project under its own name,
	 * Vigueur or Verse.
	 */
	@TempDir
	static File dossier;

	@Test
	void noteChoisieDansLEchelleAvecSesImages() throws Exception {
		final ProjetDeSaisie projet = demarrer("Vigueur");
		final File echelles = new File(References.getPathEchelleDir(projet));
		echelles.mkdirs();
		// An 8x8 image with a 24-bit direct palette (red mask 0xFF, green 0xFF00, blue 0xFF0000).
		// Every pixel is set to red, so any pixel sampled from the image shown in the dialog is
		// red.
		final ImageData rouge = new ImageData(8, 8, 24, new PaletteData(0xFF, 0xFF00, 0xFF0000));
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				rouge.setPixel(x, y, rouge.palette.getPixel(new RGB(255, 0, 0)));
			}
		}
		final ImageLoader png = new ImageLoader();
		png.data = new ImageData[] { rouge };
		png.save(new File(echelles, "forte.png").getPath(), SWT.IMAGE_PNG);
		final EchelleNotation echelle = VariablesFactory.eINSTANCE.createEchelleNotation();
		// Note 1 "faible" has no image and note 5 "forte" has forte.png, so the dialog must also
		// show a row without an image file.
		for (final int valeur : new int[] { 1, 5 }) {
			final Notation note = VariablesFactory.eINSTANCE.createNotation();
			note.setValeur(valeur);
			note.setTexte(valeur == 1 ? "faible" : "forte");
			note.setImage(valeur == 1 ? null : "forte.png");
			echelle.getNotations().add(note);
		}
		final Variable vigueur = variable(projet, "vig", TypeVariable.ENTIERE);
		vigueur.setEchelle(echelle);

		final Shell shell = new Shell(Display.getDefault());
		final List<String> vues = new ArrayList<String>();
		try {
			final EchelleDialog dialog = new EchelleDialog(shell, vigueur);
			ouvrir(s -> {
				final Table table = (Table) controle(s, Table.class, null);
				for (final TableItem item : table.getItems()) {
					final Image image = item.getImage(1);
					// Pixel (32, 32) needs an image at least 33 pixels wide in every row, the
					// imageless one included. Only the one loaded from forte.png is expected to be
					// red there.
					final RGB pixel = image.getImageData().palette.getRGB(image.getImageData().getPixel(32, 32));
					// Column 0 is the text and column 2 the value.
					vues.add(item.getText(0) + " " + item.getText(2) + (pixel.equals(new RGB(255, 0, 0)) ? " image" : ""));
				}
				table.setSelection(1);
				// Selecting row 1 and firing DefaultSelection stands for a double click on
				// "forte", which is expected to close the dialog with OK.
				table.notifyListeners(SWT.DefaultSelection, new Event()); // double clic
			}, dialog::open);
			assertEquals(Window.OK, dialog.getReturnCode());
			assertEquals(List.of("faible 1", "forte 5 image"), vues);
			assertEquals("forte", dialog.getNotationText());
			final Zone zone = new Zone(shell, vigueur);
			// The chosen value goes into the mesure first; setWidgetMesureValue then copies it to
			// the text field.
			zone.setMesureValue(dialog.getNotationValue()); // le bouton Echelle, variable non alphanumérique
			zone.setWidgetMesureValue();
			assertEquals(5, ((MesureVariableEntiere) zone.getMesure()).getValeur());
			assertEquals("5", ((Text) zone.getWidgetControl()).getText());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void valeurTapeeParmiLesValeursDeLaListe() throws Exception {
		final ProjetDeSaisie projet = demarrer("Verse");
		final ListeValeur liste = VariablesFactory.eINSTANCE.createListeValeur();
		// " Forte\n" carries surrounding whitespace; the expected proposals show it trimmed to
		// "Forte".
		liste.getValeurs().addAll(List.of("Moyenne", " Forte\n", "Nulle"));
		final Variable verse = variable(projet, "verse", TypeVariable.ALPHANUMERIQUE);
		verse.setListevaleur(liste);
		final Shell shell = new Shell(Display.getDefault());
		try {
			final Zone zone = new Zone(shell, verse);
			((MesureVariableAlphanumerique) zone.getMesure()).setValeur("Legere"); // la valeur passée
			final List<Object> proposees = new ArrayList<Object>();
			ouvrir(s -> {
				try {
					// fElements is private to ElementListSelectionDialog; the shell's data is that
					// dialog because ouvrir only acts on shells holding a Window.
					proposees.addAll(List.of((Object[]) champ(ElementListSelectionDialog.class, "fElements").get(s.getData())));
				} catch (final Exception e) {
					throw new IllegalStateException(e);
				}
				// la table filtrée se remplit par un travail du plan de travail : la valeur est tapée dans le filtre
				((Text) controle(s, Text.class, null)).setText("Forte");
				// Pressing OK with the typed filter puts "Forte" into the mesure and the text
				// field.
				controle(s, Button.class, IDialogConstants.OK_LABEL).notifyListeners(SWT.Selection, new Event());
			}, () -> new ListeService(zone).widgetSelected(null));
			assertEquals(List.of("Moyenne", "Forte", "Nulle", "Legere"), proposees);
			assertEquals("Forte", ((MesureVariableAlphanumerique) zone.getMesure()).getValeur());
			assertEquals("Forte", ((Text) zone.getWidgetControl()).getText());
		} finally {
			shell.dispose();
		}
	}

	/** Lance l'ouverture ; agit sur le dialogue ouvert dès qu'il est visible (le ferme si l'action échoue). */
	private static void ouvrir(final Consumer<Shell> action, final Runnable ouverture) {
		// ouverture.run blocks in the dialog's event loop, so the action can only run from a timer
		// firing inside that loop.
		final Display display = Display.getDefault();
		final Throwable[] erreur = { null };
		final Runnable agir = new Runnable() {
			@Override
			public void run() {
				// Polls every 100 ms until a visible shell holds a Window, acts on the first one
				// found, and then stops polling.
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof Window && s.isVisible()) {
						try {
							action.accept(s);
						} catch (final Throwable t) {
							// The dialog is closed on failure, so open returns and the error is
							// rethrown below instead of the test hanging.
							erreur[0] = t;
							((Window) s.getData()).close();
						}
						return;
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, agir);
		try {
			ouverture.run();
		} finally {
			// Cancels a still-pending poll when the dialog never showed or the opening threw.
			display.timerExec(-1, agir);
		}
		if (erreur[0] != null) {
			throw new AssertionError(erreur[0]);
		}
	}

	/** Le premier contrôle du type donné (et du texte donné, s'il y en a un) sous le composite. */
	private static Control controle(final Composite parent, final Class<?> type, final String texte) {
		for (final Control c : parent.getChildren()) {
			// A text is only meaningful for Button searches; the cast assumes type is Button
			// whenever texte is non-null.
			if (type.isInstance(c) && (texte == null || texte.equals(((Button) c).getText()))) {
				return c;
			}
			// Depth first, so the result is the first match in child order.
			if (c instanceof Composite) {
				final Control trouve = controle((Composite) c, type, texte);
				if (trouve != null) {
					return trouve;
				}
			}
		}
		return null;
	}

	private static Variable variable(final ProjetDeSaisie projet, final String nom, final TypeVariable type) {
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		// The same name serves as nom and nomCourt.
		v.setNom(nom);
		v.setNomCourt(nom);
		v.setTypeVariable(type);
		projet.getVariables().add(v);
		return v;
	}

	/** Une zone de saisie du terrain (contrôleur et widget du type de la variable) d'un individu. */
	private static final class Zone extends MesureController {
		private final AbstractMesureComposite vue;

		Zone(final Shell shell, final Variable v) {
			// A controller with no parent; the protected fields are then set directly.
			super(null);
			variable = v;
			objetMetier = PlateformeFactory.eINSTANCE.createIndividu();
			mesure = createMesureVariable();
			vue = new AbstractMesureComposite(shell, SWT.NONE) {
			};
			// The widget is created after the view exists because the view is its parent.
			widget = createWidget(vue, v.getFormat());
		}

		/**
		 * These view hooks do nothing; the tests read the mesure and the widget directly.
		 */
		@Override protected void switchViewMesure() { }
		@Override protected void switchViewCodeEtat(final String text) { }
		@Override public void setEnabled(final boolean enabled) { }
		@Override public AbstractMesureComposite getView() {
			return vue;
		}
	}

	/**
	 * L'emplacement de l'instance (le dossier du test) et SaisieManager, créé sans son constructeur, avec le projet
	 * du nom donné, écrit dans son dossier puis lu comme SaisieManager.init le lit.
	 */
	private static ProjetDeSaisie demarrer(final String nom) throws Exception {
		final BundleContext contexte = BureauSansEquinox.demarrerActivateurs(new DaoActivator(), new ActivatorSaisie());
		BureauSansEquinox.emplacementDInstance(contexte, dossier);
		System.setProperty("adonis.test.workspace", dossier.getPath());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		final String fichier = References.getPathProjetSaisieDir(projet) + References.ADONIS_FILE;
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier));
		resource.getContents().add(projet);
		resource.save(null);
		// SaisieManager.init : le projet lu par XmlDataSource.init (le dossier du projet, celui de ses ressources)
		final XmlDataSource donnees = new XmlDataSource();
		// The returned projet is the one read from the file, not the one created above, so callers
		// add their variables to the instance SaisieManager holds.
		donnees.init(AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier));
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final Object manager = ((sun.misc.Unsafe) f.get(null)).allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		champ(SaisieManager.class, "saisieManager").set(null, manager);
		return donnees.getProjetDeSaisieCurrent();
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
