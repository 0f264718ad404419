/*
 * Fills an H2 site once for all tests, then drives each search panel as a user would. Each test
 * types a query, fires the "Activer filtre" button, checks that the error label is empty and reads
 * the rows of the results table. remplir creates the first platform and D1. site() then adds the
 * second protocol, D2, both projects and one entry inside a single write transaction. Panels are
 * built in one shared Shell, which is disposed after the last test.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.CritereDispositif;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.TargetDispositif;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.CritereProjetDeSaisie;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.TargetProjetDeSaisie;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.CriteresProtocole;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.TargetProtocole;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.CritereSaisie;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.TargetSaisie;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les vues de recherche du bureau sur un petit site H2 (B-RCH-2 à 5) : le panneau de critères que crée chaque vue,
 * sa requête, « Activer filtre », puis les lignes de son tableau de résultats. Le site : P1 avec D1 (Proto1) et D2
 * (Proto2, facteur Azote), les projets Notation (D1, Hauteur) et Comptage (D2, Epis), une saisie de Notation. Hors du
 * bureau lancé : les panneaux sont dans un Shell, et IconsRegistry reçoit un bundle d'icônes sans fichiers.
 */
class RechercheTest {

	/**
	 * Shared parent of every panel; created in site() and disposed in fermer().
	 */
	private static Shell shell;
	/**
	 * D1's creation date, reused for every new object so the expected date columns can be computed
	 * from it.
	 */
	private static Date date;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		shell = new Shell(Display.getDefault());
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("siteRecherche", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// D1 is the first device that remplir created.
		final Dispositif d1 = plateforme.getDispositifs().get(0);
		// Must be set before projet() is called, since projet() reads this field.
		date = d1.getDateCreation();
		// Opens a read-write transaction (readOnly false); every addition up to the commit happens
		// inside it.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Protocole proto2 = ProtocoleFactory.eINSTANCE.createProtocole();
		proto2.setNom("Proto2");
		proto2.setCreateur(plateforme.getCreateur());
		proto2.setDateCreation(date);
		proto2.setAlgorithmeTirage("Sans tirage");
		final Facteur azote = ProtocoleFactory.eINSTANCE.createFacteur();
		azote.setNom("Azote");
		proto2.getFacteurs().add(azote);
		site.getPlateformeDAO().ajouteProtocole(proto2);
		final Dispositif d2 = PlateformeFactory.eINSTANCE.createDispositif();
		d2.setNom("D2");
		d2.setSource("essai");
		d2.setCreateur(plateforme.getCreateur());
		d2.setDateCreation(date);
		// D2 gets its own deep copy of Proto2, including the Azote factor, rather than the object
		// already passed to ajouteProtocole.
		d2.setProtocoles(EcoreUtil.copy(proto2));
		plateforme.getDispositifs().add(d2);
		// Notation links D1 with the variable Hauteur, and Comptage links D2 with the variable
		// Epis, so a variable or a device alone tells the two projects apart.
		final ProjetDeSaisie notation = projet(plateforme, d1, "Notation", "Hauteur");
		site.getProjetSaisieDAO().ajouteProjet(notation);
		site.getProjetSaisieDAO().ajouteProjet(projet(plateforme, d2, "Comptage", "Epis"));
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setCommentaire("matin");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(notation);
		saisie.setPlateforme(plateforme);
		saisie.setDateDebut(date);
		saisie.setDateFin(date);
		// The entry holds its own copy of the project's variable instead of the project's object.
		saisie.getVariables().add(EcoreUtil.copy(notation.getVariables().get(0)));
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(date);
		session.setDateFin(date);
		saisie.getSessions().add(session);
		// The entry belongs to Notation on P1. Its comment "matin" is the last column expected in
		// the saisie table.
		site.getSaisieDAO().addSaisie(saisie);
		transaction.commit();
	}

	@AfterAll
	static void fermer() {
		shell.dispose();
	}

	@Test
	void dispositifsSelonLeProtocole() {
		// The lower-case "proto2" still finds Proto2, and only D2 uses that protocol.
		assertEquals(List.of("D2|Proto2|Dupont"),
				chercher(new CritereDispositif(shell, SWT.NONE, new TargetDispositif()), "NOMPROTOCOLE = proto2"));
	}

	@Test
	void protocolesSelonLeFacteur() {
		// The date column is expected in dd/MM/yyyy form, built from the shared creation date.
		assertEquals(List.of("Proto2|Jean Dupont|" + new java.text.SimpleDateFormat("dd/MM/yyyy").format(date)),
				chercher(new CriteresProtocole(shell, SWT.NONE, new TargetProtocole()), "NOMFACTEUR = azote"));
	}

	@Test
	void projetsDeSaisieSelonLaVariableEtLeDispositif() {
		final CritereProjetDeSaisie critere = new CritereProjetDeSaisie(shell, SWT.NONE, new TargetProjetDeSaisie());
		// The same panel is reused: the first query should return only Comptage, which holds Epis,
		// and the second only Notation, the project on D1 and P1.
		assertEquals(List.of("Comptage|" + FormatUtil.parseDateToString(date)), chercher(critere, "NOMVARIABLE = Epis"));
		assertEquals(List.of("Notation|" + FormatUtil.parseDateToString(date)),
				chercher(critere, "DISPOSITIF = D1 ET PLATEFORME = P1"));
	}

	@Test
	void saisiesSelonLaVariableEtLeDispositif() {
		// Style 0 is the same value as SWT.NONE.
		final CritereSaisie critere = new CritereSaisie(shell, 0, new TargetSaisie());
		assertEquals(List.of("P1|" + FormatUtil.parseDateToString(date) + "|matin"),
				chercher(critere, "NOMVARIABLE = Hauteur ET NOMDISPOSITIF = D1"));
		// No entry uses D2, so the table is empty and the error label stays empty too.
		assertEquals(List.of(), chercher(critere, "NOMDISPOSITIF = D2"));
	}

	/** Tape la requête, active le filtre et rend les lignes du tableau des résultats (colonnes jointes par |). */
	private static List<String> chercher(final Critere critere, final String requete) {
		// txtRequete and erreurs are read directly because this test shares Critere's package.
		critere.txtRequete.setText(requete);
		final List<Control> controles = new ArrayList<Control>();
		// Flattens every descendant of the panel, so the button and the table are found at any
		// depth.
		tous(critere, controles);
		for (final Control c : controles) {
			if (c instanceof Button && "Activer filtre".equals(((Button) c).getText())) {
				// Fires the selection listeners of each matching button without a real click; the
				// null event data is acceptable to notifyListeners.
				c.notifyListeners(SWT.Selection, null);
			}
		}
		// A non-empty error label means the query was rejected, so the row check would be
		// meaningless.
		assertEquals("", critere.erreurs.getText());
		final List<String> lignes = new ArrayList<String>();
		for (final Control c : controles) {
			// Every table contributes rows. Cells are joined with |, so the cells "D2", "Proto2"
			// and a third value give "D2|Proto2|" followed by that value.
			if (c instanceof Table) {
				for (final TableItem item : ((Table) c).getItems()) {
					final StringBuilder ligne = new StringBuilder(item.getText(0));
					for (int i = 1; i < ((Table) c).getColumnCount(); i++) {
						ligne.append('|').append(item.getText(i));
					}
					lignes.add(ligne.toString());
				}
			}
		}
		return lignes;
	}

	/**
	 * Depth-first walk that adds each parent before its children.
	 */
	private static void tous(final Composite composite, final List<Control> controles) {
		for (final Control c : composite.getChildren()) {
			controles.add(c);
			if (c instanceof Composite) {
				tous((Composite) c, controles);
			}
		}
	}

	private static ProjetDeSaisie projet(final Plateforme plateforme, final Dispositif dispositif, final String nom,
			final String variable) {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(date);
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(variable);
		// The short name is the first letter, so "Hauteur" gives "H"; an empty name would throw
		// here.
		v.setNomCourt(variable.substring(0, 1));
		v.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(v);
		return projet;
	}

}
