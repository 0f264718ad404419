package fr.lanvatia.adonis.bureau.recherche.preferences;

/**
 * Requête de recherche enregistrée : son nom, son texte et le type d'objet recherché (l'un des
 * RequetePreferences.TYPEREQ_VALUES). Elle est écrite dans requetes.xml par RequetePreferences.
 */
public class Requete {

	private final String name;
	private final String content;
	private final String typeRequete;

	/**
	 * Values are kept as given, without checks. The object is immutable, so changing a query means
	 * building a new one.
	 */
	public Requete(String name, String content, String typeRequete) {
		this.name = name;
		this.content = content;
		this.typeRequete = typeRequete;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getTypeRequete() {
		return typeRequete;
	}
}
