/*
 * Adapts one model object from each generated factory through the composed adapter factory and
 * checks what the explorers and Properties view use: a non-empty label, an icon URL yielding at
 * least one byte, and at least one property descriptor. For each object the first settable String
 * attribute is written through its descriptor and read back from the model, and the user's label
 * is then checked to follow that value. The second test pins the labels AdonisLabelProvider builds
 * from the fields of three types.
 */
package fr.lanvatia.adonis.core.rcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.jupiter.api.Test;

/**
 * La fabrique composée des explorateurs et de la vue Propriétés donne, pour un objet de chaque paquet, un libellé,
 * une icône et des propriétés ; une propriété texte posée par son descripteur change le modèle et le libellé suit.
 */
class AdonisAdapterFactoryTest {

	@Test
	void libelleIconeEtProprietesDeChaquePaquet() throws Exception {
		final ComposedAdapterFactory fabrique = AdonisAdapterFactory.getAdapterFactory();
		// Twelve objects, one or two per factory; the order matters because index 9, the
		// Utilisateur, is checked again after the loop.
		final List<EObject> objets = List.of(PlateformeFactory.eINSTANCE.createPlateforme(),
				ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble(), GraphiqueFactory.eINSTANCE.createZoneDeTexte(),
				ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie(), CheminementFactory.eINSTANCE.createCheminement(),
				VariablesFactory.eINSTANCE.createVariable(), ProtocoleFactory.eINSTANCE.createProtocole(),
				SaisieTerrainFactory.eINSTANCE.createSaisie(), SiteFactory.eINSTANCE.createMotCle(),
				UtilisateurFactory.eINSTANCE.createUtilisateur(), UtilisateurFactory.eINSTANCE.createGroupe(),
				VerrouillageFactory.eINSTANCE.createVerrou());
		for (final EObject objet : objets) {
			// The EClass name is every assertion message, so a failure names the type, and it is
			// the suffix of the value written below.
			final String classe = objet.eClass().getName();
			final IItemLabelProvider libelle = (IItemLabelProvider) fabrique.adapt(objet, IItemLabelProvider.class);
			final IItemPropertySource source = (IItemPropertySource) fabrique.adapt(objet, IItemPropertySource.class);
			assertNotNull(libelle, classe);
			assertNotNull(source, classe);
			assertFalse(libelle.getText(objet).isEmpty(), classe);
			// getImage returns Object; the cast expects the item providers to return a URL,
			// reading one byte proves the icon resource exists, and try-with-resources closes the
			// stream.
			try (InputStream icone = ((URL) libelle.getImage(objet)).openStream()) {
				assertTrue(icone.read() >= 0, classe);
			}
			final List<IItemPropertyDescriptor> descripteurs = source.getPropertyDescriptors(objet);
			assertFalse(descripteurs.isEmpty(), classe);
			for (final IItemPropertyDescriptor d : descripteurs) {
				final EStructuralFeature f = (EStructuralFeature) d.getFeature(objet);
				// Only a String attribute the descriptor allows to set is written, and the break
				// stops at the first one, so each object gets at most one change.
				if (f instanceof EAttribute && f.getEType().getInstanceClass() == String.class && d.canSetProperty(objet)) {
					d.setPropertyValue(objet, "Essai " + classe);
					assertEquals("Essai " + classe, objet.eGet(f), classe);
					break;
				}
			}
		}
		final EObject utilisateur = objets.get(9);
		// Expected text is the type name followed by the value the loop wrote, Essai Utilisateur,
		// so the label is built from the current model value.
		assertEquals("Utilisateur Essai Utilisateur",
				((IItemLabelProvider) fabrique.adapt(utilisateur, IItemLabelProvider.class)).getText(utilisateur));
	}

	/** Une section de cheminement, une métadonnée à saisir et une pièce jointe ont un libellé, pas leur toString. */
	@Test
	void libellesDesSectionsMetadonneesEtPiecesJointes() {
		final SectionCheminement section = CheminementFactory.eINSTANCE.createSectionCheminement();
		section.setName("Nord");
		final MetadonneeASaisir metadonnee = ProjetDeSaisieFactory.eINSTANCE.createMetadonneeASaisir();
		metadonnee.getCategories().add("observation");
		metadonnee.setTypeUniteParcours(TypeUniteParcours.INDIVIDU);
		metadonnee.setNature(NatureMetadonnee.TEXTE);
		final PiecesJointes piece = ConceptsDeBaseFactory.eINSTANCE.createPiecesJointes();
		piece.setNomFichier("plan.pdf");
		// Each expected label is the class name split into words, e.g. SectionCheminement gives
		// Section Cheminement, then the object's own value.
		assertEquals("Section Cheminement Nord", AdonisLabelProvider.getInstance().getText(section));
		// For a metadata item the category comes first, then the unit type in parentheses and the
		// nature in lower case within brackets.
		assertEquals("Metadonnee A Saisir observation (INDIVIDU) [texte]", AdonisLabelProvider.getInstance().getText(metadonnee));
		assertEquals("Pieces Jointes plan.pdf", AdonisLabelProvider.getInstance().getText(piece));
	}
}
