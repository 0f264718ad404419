/*
 * Gives the Eclipse property sheet a fixed order, per model type, for the rows of an edited
 * object. The constructor fills a map from each model type to its ordered feature list once, and
 * the two private helpers add the Modalite and Traitement lists at its end. compare reads the EMF
 * feature behind each row and asks ordrePour for the list of the most specific registered type of
 * the object. It then sorts the two rows by their positions in that list. Any pair of rows that
 * the list cannot place is handed to the base sorter.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

public class AdonisPropertySheetSorter extends PropertySheetSorter {
	/**
	 * Returns a negative number when entryA goes above entryB, zero for the same slot, and a
	 * positive number otherwise.
	 */
	@Override
	public int compare(final IPropertySheetEntry entryA, final IPropertySheetEntry entryB) {

		// Both rows must be Adonis entries whose descriptors are Adonis descriptors. For any other
		// kind of row, a nested test fails and control falls through to the base sorter.
		if (entryA instanceof AdonisPropertySheetEntry && entryB instanceof AdonisPropertySheetEntry) {
			final AdonisPropertySheetEntry propEntryA = (AdonisPropertySheetEntry) entryA;
			if (propEntryA.getThisDamnPropertyDescriptor() instanceof AdonisPropertyDescriptor) {
				final AdonisPropertyDescriptor descriptorA = (AdonisPropertyDescriptor) propEntryA.getThisDamnPropertyDescriptor();
				final Object objectA = descriptorA.getObject();
				// The item property descriptor gives the EMF feature edited by this row. The cast
				// throws ClassCastException if getFeature returns anything other than an
				// EStructuralFeature.
				final EStructuralFeature featureA = (EStructuralFeature) descriptorA.getItemPropertyDescriptor().getFeature(objectA);

				final AdonisPropertySheetEntry propEntryB = (AdonisPropertySheetEntry) entryB;
				if (propEntryB.getThisDamnPropertyDescriptor() instanceof AdonisPropertyDescriptor) {
					final AdonisPropertyDescriptor descriptorB = (AdonisPropertyDescriptor) propEntryB.getThisDamnPropertyDescriptor();
					final Object objectB = descriptorB.getObject();
					final EStructuralFeature featureB = (EStructuralFeature) descriptorB.getItemPropertyDescriptor().getFeature(objectB);

					// The lookup matches the runtime class against the registered types, using the
					// most specific one. Entries of two different classes are never compared by
					// position.
					if (objectA.getClass() == objectB.getClass()) {
						// ordrePour returns null when the class is assignable to none of the
						// registered types.
						final List<EStructuralFeature> attrOrdonnes = ordrePour(objectA.getClass());
						// A list is used only when it names both features. If either row shows a
						// feature that is absent from the list, the pair goes to the base sorter,
						// even when the other row's feature is listed.
						if (attrOrdonnes != null && attrOrdonnes.contains(featureA) && attrOrdonnes.contains(featureB)) {
							// The difference in position gives the order. For a Protocole, Nom is
							// at index 0 and Commentaire is at index 2, so 0 - 2 = -2 puts Nom
							// first. Indices stay below the list sizes, so the subtraction cannot
							// overflow.
							return attrOrdonnes.indexOf(featureA) - attrOrdonnes.indexOf(featureB);
						}
					}
				}
			}
		}
		// This is the fallback for every case the lists do not decide, using the ordering of
		// PropertySheetSorter.
		return super.compare(entryA, entryB);
	}

	/**
	 * Maps a model type to its display order, where a feature's index in the list is its rank in
	 * the sheet. ordrePour looks up keys by assignability, not by exact class, so a direct get on
	 * a runtime class that is not itself a key finds nothing.
	 */
	private final Map<Class<?>, List<EStructuralFeature>> ordre = new HashMap<>();

	/**
	 * Finds the registered type closest to classe in the type hierarchy and returns its list, or
	 * null when classe is assignable to none of the keys.
	 */
	private List<EStructuralFeature> ordrePour(final Class<?> classe) {
		Class<?> cle = null;
		for (final Class<?> candidat : ordre.keySet()) {
			// A key is taken when classe is assignable to it and it is more specific than the
			// current pick. For example, for a class assignable to both AbstractBloc and a
			// registered subtype of AbstractBloc, the subtype wins whichever of the two the loop
			// meets first. Among matching keys that are unrelated by inheritance, the first one
			// met in the HashMap's iteration order is kept, because neither is assignable from the
			// other.
			if (candidat.isAssignableFrom(classe) && (cle == null || cle.isAssignableFrom(candidat))) {
				cle = candidat;
			}
		}
		// Returns the stored list itself, not a copy.
		return cle == null ? null : ordre.get(cle);
	}

	/**
	 * Builds one ordered list per model type and registers it under that type. Each put follows a
	 * fresh ArrayList because the variable features is reused, and reusing a list would make two
	 * types share one mixed order.
	 */
	public AdonisPropertySheetSorter() {
		List<EStructuralFeature> features = new ArrayList<>();
		features.add(ProtocolePackage.eINSTANCE.getProtocole_Nom());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_Objectifs());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_Commentaire());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_PiecesJointes());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_Createur());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_DateCreation());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_NbRepetitionsTraitement());
		features.add(ProtocolePackage.eINSTANCE.getProtocole_AlgorithmeTirage());
		// With this list, a Protocole row for Createur (index 4) sorts above one for DateCreation
		// (index 5).
		ordre.put(Protocole.class, features);

		features = new ArrayList<>();
		features.add(PlateformePackage.eINSTANCE.getPlateforme_Nom());
		features.add(PlateformePackage.eINSTANCE.getPlateforme_NomLieu());
		features.add(PlateformePackage.eINSTANCE.getPlateforme_NomSite());
		features.add(PlateformePackage.eINSTANCE.getPlateforme_Createur());
		features.add(PlateformePackage.eINSTANCE.getPlateforme_DateCreation());
		// Commentaire and Numero come from the shared ConceptsDeBasePackage rather than
		// PlateformePackage, so they match rows whose feature is the ObjetMetier one. The same two
		// features appear in several lists below at different positions.
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(PlateformePackage.eINSTANCE.getPlateforme_PiecesJointes());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		ordre.put(Plateforme.class, features);

		features = new ArrayList<>();
		features.add(PlateformePackage.eINSTANCE.getDispositif_Nom());
		features.add(PlateformePackage.eINSTANCE.getDispositif_Createur());
		features.add(PlateformePackage.eINSTANCE.getDispositif_Gestionnaires());
		features.add(PlateformePackage.eINSTANCE.getDispositif_DateCreation());
		features.add(PlateformePackage.eINSTANCE.getDispositif_DateValidation());
		features.add(PlateformePackage.eINSTANCE.getDispositif_MotsCles());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(PlateformePackage.eINSTANCE.getDispositif_PiecesJointes());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		features.add(PlateformePackage.eINSTANCE.getDispositif_Source());
		features.add(PlateformePackage.eINSTANCE.getDispositif_Spatialisation());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_CreationManuelle());
		features.add(PlateformePackage.eINSTANCE.getDispositif_TypeIdentifiantRfidCodeBarre());
		features.add(PlateformePackage.eINSTANCE.getDispositif_Etat());
		// Dispositif has fourteen features. Numero is ninth, after the attachments, whereas the
		// block and unit lists put it first.
		ordre.put(Dispositif.class, features);

		features = new ArrayList<>();
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		// Keyed on the abstract type, so this list applies to every block class that has no more
		// specific list of its own.
		ordre.put(AbstractBloc.class, features);

		features = new ArrayList<>();
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Traitement());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(PlateformePackage.eINSTANCE.getPuIndividuel_NbIndividus());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_NombreDeRang());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_EspacementEntreRangs());
		features.add(PlateformePackage.eINSTANCE.getPuIndividuel_EspacementSurRang());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Densite());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Largeur());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Longueur());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_SurfaceTotale());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_SurfaceUtile());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D1());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D2());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D3());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D4());
		// PuIndividuel and PuSurfacique share the ParcelleUnitaire features but rank them
		// differently. Here Densite precedes Largeur, while for PuSurfacique it follows
		// SurfaceUtile, so the same feature can sort differently depending on the object's type.
		ordre.put(PuIndividuel.class, features);

		features = new ArrayList<>();
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Traitement());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_X());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Y());
		features.add(PlateformePackage.eINSTANCE.getPuSurfacique_IdRfidCodeBarre());
		features.add(PlateformePackage.eINSTANCE.getPuSurfacique_Mort());
		features.add(PlateformePackage.eINSTANCE.getPuSurfacique_DateApparition());
		features.add(PlateformePackage.eINSTANCE.getPuSurfacique_DateDisparition());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Largeur());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Longueur());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_SurfaceTotale());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_SurfaceUtile());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_Densite());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_NombreDeRang());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_EspacementEntreRangs());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D1());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D2());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D3());
		features.add(PlateformePackage.eINSTANCE.getParcelleUnitaire_D4());
		// Unlike the PuIndividuel list, this one places the ObjetMetier coordinates X and Y right
		// after Traitement.
		ordre.put(PuSurfacique.class, features);

		features = new ArrayList<>();
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_X());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Y());
		features.add(PlateformePackage.eINSTANCE.getIndividu_Etiquette());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(PlateformePackage.eINSTANCE.getIndividu_Mort());
		features.add(PlateformePackage.eINSTANCE.getIndividu_DateApparition());
		features.add(PlateformePackage.eINSTANCE.getIndividu_DateDisparition());
		features.add(PlateformePackage.eINSTANCE.getIndividu_IdRfidCodeBarre());
		features.add(PlateformePackage.eINSTANCE.getIndividu_Latitude());
		features.add(PlateformePackage.eINSTANCE.getIndividu_Longitude());
		// Individu rows start with Numero, X and Y, then Etiquette, and end with Latitude and
		// Longitude.
		ordre.put(Individu.class, features);

		features = new ArrayList<>();
		features.add(PlateformePackage.eINSTANCE.getZoneHorsExperimentation_NatureZhe());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_X());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Y());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire());
		features.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero());
		// This list puts the zone's NatureZhe first and Numero last.
		ordre.put(ZoneHorsExperimentation.class, features);

		features = new ArrayList<>();
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Nom());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_TypeSaisie());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Createur());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_DateCreation());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Plateforme());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Etat());
		features.add(ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Commentaire());
		ordre.put(ProjetDeSaisie.class, features);

		features = new ArrayList<>();
		features.add(VariablesPackage.eINSTANCE.getVariable_Nom());
		features.add(VariablesPackage.eINSTANCE.getVariable_NomCourt());
		features.add(VariablesPackage.eINSTANCE.getVariable_DateCreation());
		features.add(VariablesPackage.eINSTANCE.getVariable_DateDerniereModification());
		features.add(VariablesPackage.eINSTANCE.getVariable_MotsCles());
		features.add(VariablesPackage.eINSTANCE.getVariable_Commentaire());
		features.add(VariablesPackage.eINSTANCE.getVariable_TypeVariable());
		features.add(VariablesPackage.eINSTANCE.getVariable_Echelle());
		features.add(VariablesPackage.eINSTANCE.getVariable_Unite());
		features.add(VariablesPackage.eINSTANCE.getVariable_NbRepetitionSaisies());
		features.add(VariablesPackage.eINSTANCE.getVariable_UniteParcoursType());
		features.add(VariablesPackage.eINSTANCE.getVariable_Horodatage());
		features.add(VariablesPackage.eINSTANCE.getVariable_Prechargee());
		features.add(VariablesPackage.eINSTANCE.getVariable_Tests());
		// Variable has fourteen features. DateDerniereModification, which AdonisPropertySource
		// stamps on every other edit, is fourth.
		ordre.put(Variable.class, features);

		features = new ArrayList<>();
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_Nom());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_Plateforme());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_DateDebut());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_DateFin());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_ProjetDeSaisie());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_Commentaire());
		features.add(SaisieTerrainPackage.eINSTANCE.getSaisie_CheminementImpose());
		ordre.put(Saisie.class, features);

		// Each type has its own key, so the order of these two calls does not change the result. A
		// second put under the same key, however, would replace the earlier list.
		addModalityOrder();
		addTreatmentOrder();
	}

	/**
	 * Registers the four Traitement features in the same way as the lists built inline in the
	 * constructor.
	 */
	private void addTreatmentOrder() {
		final List<EStructuralFeature> features = new ArrayList<>();
		features.add(ProtocolePackage.eINSTANCE.getTraitement_Nom());
		features.add(ProtocolePackage.eINSTANCE.getTraitement_NomCourt());
		features.add(ProtocolePackage.eINSTANCE.getTraitement_NbRepetitions());
		features.add(ProtocolePackage.eINSTANCE.getTraitement_Combinaisons());
		ordre.put(Traitement.class, features);
	}

	/**
	 * Registers Modalite with Valeur first, then NomCourt and Identifiant.
	 */
	private void addModalityOrder() {
		final List<EStructuralFeature> features = new ArrayList<>();
		features.add(ProtocolePackage.eINSTANCE.getModalite_Valeur());
		features.add(ProtocolePackage.eINSTANCE.getModalite_NomCourt());
		features.add(ProtocolePackage.eINSTANCE.getModalite_Identifiant());
		ordre.put(Modalite.class, features);
	}
}
