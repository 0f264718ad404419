/*
 * Declares the searchable fields of an export session. The constructor registers each query field
 * name in the inherited field map, together with a value type and a reflected accessor. Each
 * public accessor reads one value, or a list of values, out of a Session by walking from the
 * session to its saisie, the projet de saisie, its plateforme and its dispositifs. Single-valued
 * fields return a String or a Date. Multi-valued fields return a new list built on every call.
 * CritereExport passes an instance to its Critere superclass.
 */
package fr.lanvatia.adonis.saisies.export.recherche;

import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetExport extends Target {

	public TargetExport() {
		// Each lookup is by name with one Session parameter, so every accessor must stay public
		// with exactly that signature. Renaming one makes getMethod throw, the error is logged,
		// and that field and every field registered after it are missing from the map, while
		// earlier ones stay.
		try {

			Method m;

			// Every pairing below puts TypeAlphaNumerique with a String accessor, TypeDate with a
			// Date accessor and TypeMultiString with a List<String> accessor; each descriptor gets
			// an empty argument array.
			m = TargetExport.class.getMethod("getNomProjetDeSaisie", Session.class);
			mapChamp.put("PROJET_DE_SAISIE__NOM", new DescriptionChamp(new TypeAlphaNumerique(false), m, new Object[] {}));

			m = TargetExport.class.getMethod("getSaisieOperateur", Session.class);
			mapChamp.put("SAISIE__OPERATEUR", new DescriptionChamp(new TypeAlphaNumerique(false), m, new Object[] {}));

			m = TargetExport.class.getMethod("getSaisieDate", Session.class);
			mapChamp.put("SAISIE__DATE", new DescriptionChamp(new TypeDate(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getSaisieMetadonnee", Session.class);
			mapChamp.put("SAISIE__METADONNEE", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getVariableNomLong", Session.class);
			mapChamp.put("VARIABLE__NOM_LONG", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getVariableNomCourt", Session.class);
			mapChamp.put("VARIABLE__NOM_COURT", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getVariableMotCle", Session.class);
			mapChamp.put("VARIABLE__MOT_CLE", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getPfNom", Session.class);
			mapChamp.put("PLATEFORME__NOM", new DescriptionChamp(new TypeAlphaNumerique(false), m, new Object[] {}));

			m = TargetExport.class.getMethod("getPfNomSite", Session.class);
			mapChamp.put("PLATEFORME__NOM_SITE", new DescriptionChamp(new TypeAlphaNumerique(false), m, new Object[] {}));

			m = TargetExport.class.getMethod("getPfNomLieu", Session.class);
			mapChamp.put("PLATEFORME__NOM_LIEU", new DescriptionChamp(new TypeAlphaNumerique(false), m, new Object[] {}));

			m = TargetExport.class.getMethod("getPfCreation", Session.class);
			mapChamp.put("PLATEFORME__DATE_CREATION", new DescriptionChamp(new TypeDate(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispNom", Session.class);
			mapChamp.put("DISPOSITIF__NOM", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispCreateur", Session.class);
			mapChamp.put("DISPOSITIF__NOM_CREATEUR", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispMotCle", Session.class);
			mapChamp.put("DISPOSITIF__MOTS_CLES", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispProto", Session.class);
			mapChamp.put("DISPOSITIF__PROTOCOLE", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispTrt", Session.class);
			mapChamp.put("DISPOSITIF__TRAITEMENTS", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispMods", Session.class);
			mapChamp.put("DISPOSITIF__MODALITES", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

			m = TargetExport.class.getMethod("getDispFacts", Session.class);
			mapChamp.put("DISPOSITIF__FACTEURS", new DescriptionChamp(new TypeMultiString(), m, new Object[] {}));

		} catch (final SecurityException e) {
			SaisiesActivator.getLogger().logError(e);
		} catch (final NoSuchMethodException e) {
			SaisiesActivator.getLogger().logError(e);
		}
	}

	public String getNomProjetDeSaisie(final Session session) {
		return session.getSaisie().getProjetDeSaisie().getNom();
	}

	/**
	 * Operator text is the experimenter's family name, one space, then first name; nom X and
	 * prénom Y give "X Y".
	 */
	public String getSaisieOperateur(final Session session) {
		return session.getExperimentateur().getNom() + " " + session.getExperimentateur().getPrenom();
	}

	/**
	 * The session's start date serves as the saisie date.
	 */
	public Date getSaisieDate(final Session session) {
		return session.getDateDebut();
	}

	/**
	 * One entry per metadonnee, its donnee value; a session without metadata yields an empty list.
	 */
	public List<String> getSaisieMetadonnee(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Metadonnee meta : session.getMetadonnees())
			result.add(meta.getDonnee());
		return result;
	}

	/**
	 * The long name is read from getNom. The list holds one entry per variable of the session's
	 * saisie, so all sessions of the same saisie produce equal lists.
	 */
	public List<String> getVariableNomLong(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Variable var : session.getSaisie().getVariables())
			result.add(var.getNom());
		return result;
	}

	public List<String> getVariableNomCourt(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Variable var : session.getSaisie().getVariables())
			result.add(var.getNomCourt());
		return result;
	}

	/**
	 * Keywords of all variables are concatenated with addAll; two variables holding 3 and 2
	 * keywords yield 5 entries, with duplicates kept.
	 */
	public List<String> getVariableMotCle(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Variable var : session.getSaisie().getVariables())
			result.addAll(var.getMotsCles());
		return result;
	}

	/**
	 * The four plateforme fields share the chain session, saisie, projet de saisie, plateforme,
	 * and each level is read directly.
	 */
	public String getPfNom(final Session session) {
		return session.getSaisie().getProjetDeSaisie().getPlateforme().getNom();
	}

	public String getPfNomSite(final Session session) {
		return session.getSaisie().getProjetDeSaisie().getPlateforme().getNomSite();
	}

	public String getPfNomLieu(final Session session) {
		return session.getSaisie().getProjetDeSaisie().getPlateforme().getNomLieu();
	}

	public Date getPfCreation(final Session session) {
		return session.getSaisie().getProjetDeSaisie().getPlateforme().getDateCreation();
	}

	/**
	 * Dispositif fields iterate every dispositif of the saisie's project, so a project with no
	 * dispositif gives an empty list for each of them.
	 */
	public List<String> getDispNom(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			result.add(disp.getNom());
		return result;
	}

	/**
	 * Same "nom prénom" format as the operator field, once per dispositif creator.
	 */
	public List<String> getDispCreateur(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			result.add(disp.getCreateur().getNom() + " " + disp.getCreateur().getPrenom());
		return result;
	}

	public List<String> getDispMotCle(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			result.addAll(disp.getMotsCles());
		return result;
	}

	/**
	 * getProtocoles yields a single object here, so each dispositif adds exactly one protocol
	 * name.
	 */
	public List<String> getDispProto(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			result.add(disp.getProtocoles().getNom());
		return result;
	}

	/**
	 * Treatments of all dispositifs are flattened, each written as name, space, short name;
	 * dispositifs with 2 and 3 treatments give 5 entries.
	 */
	public List<String> getDispTrt(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			for (final Traitement trt : disp.getProtocoles().getTraitements())
				result.add(trt.getNom() + " " + trt.getNomCourt());
		return result;
	}

	/**
	 * Three nested levels: every modalite of every combination of every treatment of every
	 * dispositif. Two dispositifs, each with 2 treatments of 3 modalites, give 12 values, repeats
	 * included.
	 */
	public List<String> getDispMods(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			for (final Traitement trt : disp.getProtocoles().getTraitements())
				for (final Modalite mod : trt.getCombinaisons())
					result.add(mod.getValeur());
		return result;
	}

	/**
	 * Factor names come from each dispositif's protocol in dispositif order; a factor named in two
	 * dispositifs appears twice.
	 */
	public List<String> getDispFacts(final Session session) {
		final List<String> result = new ArrayList<String>();
		for (final Dispositif disp : session.getSaisie().getProjetDeSaisie().getDispositifs())
			for (final Facteur fact : disp.getProtocoles().getFacteurs())
				result.add(fact.getNom());
		return result;
	}

}
