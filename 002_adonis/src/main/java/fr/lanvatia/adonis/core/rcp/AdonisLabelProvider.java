/*
 * Produces the icons and labels shown for Adonis model objects, built on the EMF adapter-factory
 * label provider fed by the shared composed factory of AdonisAdapterFactory. getImage picks
 * state-dependent icons for a few types, then looks up an icon registered under the object's
 * runtime simple class name, then defers to the item providers. getText builds custom labels by
 * type and recurses into itself for nested values. It falls back to the trimmed item-provider
 * label for unmatched types or when any branch throws. A lazily created shared instance exists
 * alongside the public constructor.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.persistance.SiteDescription;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Adonis model
 */
public class AdonisLabelProvider extends AdapterFactoryLabelProvider {

	// Instance
	private static AdonisLabelProvider mInstance = null;

	/**
	 * Ctor
	 */
	public AdonisLabelProvider() {
		// Every instance is built on the same composed factory, so creating several providers does
		// not create new item-provider factories.
		super(AdonisAdapterFactory.getAdapterFactory());
	}
	
	/**
	 * Creates the shared instance on the first call and returns it from then on; mInstance is set
	 * nowhere else.
	 */
	public static AdonisLabelProvider getInstance() {
		if (mInstance == null) {
			mInstance = new AdonisLabelProvider();
		}
		return mInstance;
	}

	@Override
	public Image getImage(Object object) {

		if (object instanceof Dispositif) {

			// A validated state takes priority over the lock check; a dispositif that is neither
			// validated nor locked falls through to the registry lookup below.
			if (((Dispositif) object).getEtat() == EtatDispositif.VALIDE) {
				return IconsRegistry.IMG_DISPO_VALID;
			} else if (DispositifUtil.estVerrouille((Dispositif) object)) {
				return IconsRegistry.IMG_DISPO_VERROUILL;
			}

		} else if (object instanceof ProjetDeSaisie) {

			// Only EN_CREATION and TRANSFERER have dedicated icons here; any other state falls
			// through to the lookups below.
			if (((ProjetDeSaisie) object).getEtat() == ProjetDeSaisieEtat.EN_CREATION) {
				return IconsRegistry.IMG_PROJETSAISIE_CREATION;
			} else if (((ProjetDeSaisie) object).getEtat() == ProjetDeSaisieEtat.TRANSFERER) {
				return IconsRegistry.IMG_PROJETSAISIE_TRANSFERER;
			}

		} else if (object instanceof Metadonnee) {

			// Each of PHOTO, SON and TEXTE has two icons: a null objetMetier selects the terrain
			// variant, otherwise the other one is used; any other nature falls through.
			if (((Metadonnee) object).getNature().equals(NatureMetadonnee.PHOTO)) {

				if (((Metadonnee) object).getObjetMetier() == null) {
					return IconsRegistry.IMG_METADONNEE_TERRAIN_PHOTO;
				} else {
					return IconsRegistry.IMG_METADONNEE_PHOTO;
				}

			} else if (((Metadonnee) object).getNature().equals(NatureMetadonnee.SON)) {

				if (((Metadonnee) object).getObjetMetier() == null) {
					return IconsRegistry.IMG_METADONNEE_TERRAIN_SON;
				} else {
					return IconsRegistry.IMG_METADONNEE_SON;
				}

			} else if (((Metadonnee) object).getNature().equals(NatureMetadonnee.TEXTE)) {

				if (((Metadonnee) object).getObjetMetier() == null) {
					return IconsRegistry.IMG_METADONNEE_TERRAIN_TEXTE;
				} else {
					return IconsRegistry.IMG_METADONNEE_TEXTE;
				}

			}

		} else if (Anomalie.class.isInstance(object)) {
			// An anomaly shows the icon of the object it refers to, computed through the shared
			// instance.
			return getInstance().getImage(((Anomalie) object).getObjetMetier());
		}
		
		// The key is the runtime class's simple name, so an icon must be registered under the
		// concrete class name, which can differ from an interface name.
		Image img = IconsRegistry.getImageRegistry().get(object.getClass().getSimpleName());
        if (img != null) {
            return img;
        }

		// Last resort: the icon supplied by the matching item provider of the composed factory.
		return super.getImage(object);
	}

	@Override
	public String getText(Object object) {
		// Null values reached through the chains below, such as a null texte or valeur, throw here
		// and land in the catch, which yields the default label.
		try {

			if (SiteDescription.class.isInstance(object)) {
				SiteDescription site = (SiteDescription) object;
		        // String.valueOf turns a null site name into the text null; a collaborative site
		        // Essai on base b1 gives Essai (b1, Collaboratif).
		        return new StringBuilder(String.valueOf(site.getNomSite()))
		                .append(" (")
		                .append(site.getNomDB())
		                .append(", ")
		                .append(
		                        site.isCollaboratif() ? "Collaboratif" : "Autonome")
		                .append(")").toString();
				
			} else if (Individu.class.isInstance(object)) {

				String result = super.getText(object);
				// Appends the getX and getY values to the default label, giving for example label
				// (3,4).
				result += " (" + ((Individu) object).getX() + "," + ((Individu) object).getY() + ")";
				return result;

			} else if (ZheAvecEpaisseur.class.isInstance(object)) {

				// Replaces the default label entirely with the nature name followed by (x,y).
				return ((ZheAvecEpaisseur) object).getNatureZhe().getNom()
						  + " (" + ((ZheAvecEpaisseur) object).getX() + ","
						  + ((ZheAvecEpaisseur) object).getY()
						  + ")";

			} else if (ParcelleUnitaire.class.isInstance(object)) {

				// With treatment short name T1 on a PuSurfacique whose values are 2 and 5, the
				// result is label [T1] (2,5); without a treatment the bracket part is omitted.
				String result = super.getText(object);
				if (((ParcelleUnitaire) object).getTraitement() != null) {
					result += " [" + ((ParcelleUnitaire) object).getTraitement().getNomCourt() + "]";
				}

				if (PuSurfacique.class.isInstance(object)) {
					result += " (" + ((PuSurfacique) object).getX() + "," + ((PuSurfacique) object).getY() + ")";
				}
				
				return result;

			} else if (SousBloc.class.isInstance(object)) {

				// These four container types return the item-provider label untrimmed, unlike the
				// final fallback.
				return super.getText(object);

			} else if (Bloc.class.isInstance(object)) {
				
				return super.getText(object);

			} else if (Dispositif.class.isInstance(object)) {
				
				return super.getText(object);

			} else if (Plateforme.class.isInstance(object)) {

				return super.getText(object);

			} else if (MetadonneeASaisir.class.isInstance(object)) {

				String result = super.getText(object);
				// Both parts go back through this method, so the unit type and the nature get
				// their own custom labels or the default one.
				result += " (" + getText(((MetadonneeASaisir) object).getTypeUniteParcours()) + ")";
				result += " [" + getText(((MetadonneeASaisir) object).getNature()) + "]";
				return result;

			} else if (Variable.class.isInstance(object)) {

				// This is the project-variable Variable imported above, not the print model class
				// of the same name; a semi-auto variable H with equipment M gives H (1/2 auto, M),
				// and without equipment it gives H (1/2 auto).
				String result = ((Variable) object).getNom();

				if (object instanceof VariableSemiAuto) {
					result += " (1/2 auto";
					if (((VariableSemiAuto) object).getMateriel() != null) {

						result += ", " + ((VariableSemiAuto) object).getMateriel().getNom() + ")";
					} else {
						result += ")";
					}
				} else if (object instanceof VariableGeneratrice) {
					result += " (g\u00e9n\u00e9ratrice)";
				} else {
					result += " (manuelle)";
				}
				return result;

			} else if (ZoneDeTexte.class.isInstance(object)) {

				String result = "Zone de texte : ";
				String txt = ((ZoneDeTexte) object).getTexte();
				// Texts longer than ten characters are cut to their first ten followed by ..., so
				// a 15-character text shows 10 characters plus the ellipsis.
				if (txt.length() > 10) {
					result += txt.substring(0, 10) + "...";
				} else {
					result += txt;
				}
				return result;

			} else if (ProjetDeSaisieEtat.class.isInstance(object)) {

				// Identity comparison suffices for enum constants; a state with no mapping leaves
				// the if chain and gets the default label.
				if (object == ProjetDeSaisieEtat.EN_CREATION) {
					return "Utilisable";
				} else if (object == ProjetDeSaisieEtat.ACORRIGER) {
					return "A v\u00e9rifier";
				} else if (object == ProjetDeSaisieEtat.TRANSFERER) {
					return "Transf\u00e9r\u00e9";
				}

			} else if (CheminementCalcule.class.isInstance(object)) {
			    
			    String result = "Cheminement : ";
			    // The user part comes from a recursive call, so it follows whatever rule this
			    // method applies to the user's type.
			    result +=  getText(((CheminementCalcule)object).getUtilisateur());
			    
			    return result;

			} else if (MotCle.class.isInstance(object)) {

				// The keyword's text is passed back into this method as a String, which matches no
				// branch and so goes out through the trimmed default path.
				return getText(((MotCle) object).getText());

			} else if (Traitement.class.isInstance(object)) {

				Traitement t = (Traitement) object;
				// A short name T1 and name N give [T1] N.
				return "[" + t.getNomCourt() + "] " + t.getNom();

			} else if (Facteur.class.isInstance(object)) {

				Facteur f = (Facteur) object;
				return "Facteur " + f.getNom();

			} else if (Modalite.class.isInstance(object)) {

				Modalite modalite = (Modalite) object;
				// A null valeur makes the StringBuilder constructor throw, which sends the label
				// to the default; a null or empty short name adds no suffix.
				StringBuilder result = new StringBuilder(modalite.getValeur());
				if (modalite.getNomCourt() != null && !modalite.getNomCourt().isEmpty()) {
					result.append(" (").append(modalite.getNomCourt()).append(")");
				}

				return result.toString();
			} else if (Note.class.isInstance(object)) {

				Note n = (Note) object;
				StringBuilder result = new StringBuilder();
				// Formats the creation date with FormatUtil's date-time format, then appends the
				// creator login, giving date | login.
				result.append(FormatUtil.getSimpleDateHeureFormat().format(n.getDateCreation()))
				      .append(" | ").append(n.getLoginCreateur());

				return result.toString();
			}

		} catch (Exception e) {
			// En cas d'erreur, on se rabat sur le libellé par défaut
		}
		// Reached for unmatched types, for enum states without a mapping and after any exception;
		// the item-provider label is stripped of leading and trailing whitespace.
		return super.getText(object).trim();
	}

}
