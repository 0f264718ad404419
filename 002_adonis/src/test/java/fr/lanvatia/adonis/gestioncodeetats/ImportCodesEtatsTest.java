/*
 * Checks that importing library state codes into a data-entry project copies only those whose code
 * or label is not already in the project. The test builds an H2 site, then adds a project and four
 * library codes in one domain transaction. It sets the wizard's selection and the handler's fields
 * by reflection, then runs the handler's executeCommande inside a RecordingCommand on the domain's
 * command stack. Finally it checks the project's codes and that the library is unchanged.
 */
package fr.lanvatia.adonis.gestioncodeetats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestioncodeetats.handler.ImportCodesEtatsHandler;
import fr.lanvatia.adonis.gestioncodeetats.wizard.importcodesetats.ImportCodesEtatsWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-CE-3 : codes états de la bibliothèque importés dans un projet de saisie, sans ceux dont le code ou l'intitulé
 * (casse et é/è confondus) y est déjà, sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du programme : l'assistant d'import (sa liste à deux colonnes demande le bundle des icônes) ; le choix qu'il
 * rend est posé dans l'assistant et le handler comme preExecution les laisse, puis executeCommande est jouée dans
 * une RecordingCommand du domaine comme AbstractAdonisHandler.execute la joue.
 */
class ImportCodesEtatsTest {

	@Test
	void codesDeLaBibliothequeCopiesSaufCeuxDejaDansLeProjet() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("importcodes" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Codes");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		final CodeEtat gel = code(-1, "Gel");
		final CodeEtat grele = code(-2, "Grêle");
		final CodeEtat secheresse = code(-3, "Sécheresse");
		final CodeEtat mort = code(-4, "Mort");
		// The project, the library codes and the project's own codes are all added inside one
		// write transaction on the domain, committed below.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		site.getProjetSaisieDAO().ajouteProjet(projet);
		site.getBibliotheque().getCodeEtats().addAll(List.of(gel, grele, secheresse, mort));
		// The project already holds code -1 and the label "secheresse", so Gel clashes on its code
		// and Sécheresse on its label once case and accents are ignored.
		projet.getCodesEtats().addAll(List.of(code(-1, "Gelée"), code(-9, "secheresse")));
		transaction.commit();

		final ImportCodesEtatsWizard assistant = new ImportCodesEtatsWizard(projet);
		// Mort is left out of the selection, so it must not be imported even though nothing
		// clashes with it.
		poser(ImportCodesEtatsWizard.class, assistant, "codesEtatsSelected", List.of(gel, grele, secheresse));
		final ImportCodesEtatsHandler handler = new ImportCodesEtatsHandler();
		poser(ImportCodesEtatsHandler.class, handler, "codeEtatWizard", assistant);
		poser(ImportCodesEtatsHandler.class, handler, "projetDeSaisie", projet);
		// executeCommande is declared on AbstractAdonisHandler, so it is looked up on that class
		// rather than on the subclass.
		final Method executeCommande = AbstractAdonisHandler.class.getDeclaredMethod("executeCommande", List.class, ExecutionEvent.class);
		executeCommande.setAccessible(true);
		// Executed as a RecordingCommand on the domain's command stack so the handler's model
		// changes run inside a write transaction.
		BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
			@Override
			protected void doExecute() {
				try {
					// Empty selection and null event: the handler takes its inputs from the fields
					// set above.
					executeCommande.invoke(handler, Collections.emptyList(), null);
				} catch (ReflectiveOperationException e) {
					// doExecute cannot throw checked exceptions, so reflection failures are
					// rethrown unchecked.
					throw new IllegalStateException(e);
				}
			}
		});
		assertEquals(List.of("Gelée", "secheresse", "Grêle"), projet.getCodesEtats().stream().map(CodeEtat::getIntitule).toList(),
				"Gel a un code pris, Sécheresse un intitulé pris");
		// The imported Grêle is a different object from the library's one.
		assertNotSame(grele, projet.getCodesEtats().get(2));
		assertEquals(4, site.getBibliotheque().getCodeEtats().size());
	}

	private static CodeEtat code(final int code, final String intitule) {
		final CodeEtat codeEtat = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		codeEtat.setCode(code);
		codeEtat.setIntitule(intitule);
		codeEtat.setSignification("");
		return codeEtat;
	}

	/**
	 * getDeclaredField only finds fields declared on that exact class, hence the class is passed
	 * explicitly.
	 */
	private static void poser(final Class<?> classe, final Object objet, final String champ, final Object valeur) throws Exception {
		final Field f = classe.getDeclaredField(champ);
		f.setAccessible(true);
		f.set(objet, valeur);
	}
}
