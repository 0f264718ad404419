package fr.lanvatia.adonis.gestionutilisateurs.util;

import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Classe utilitaire de gestion des roles.
 * La description d'un role est donne a des fins d'affichage.
 * 
 */
public final class UserUtil {

	private static Map<TypeRole, String> typeRoleDesc;

	/**
	 * Constructor.
	 */
	private UserUtil() {
		// Classe utilitaire.
	}

	static {
		// A LinkedHashMap keeps insertion order, so getRoleDescriptions lists roles in the order
		// put below, e.g. for a combo box.
		typeRoleDesc = new LinkedHashMap<TypeRole, String>();
		typeRoleDesc.put(TypeRole.ADMINISTRATEUR_SITE, "Administrateur de site");
		typeRoleDesc.put(TypeRole.GESTIONNAIRE_PLATEFORME, "Gestionnaire de plateforme");
		typeRoleDesc.put(TypeRole.GESTIONNAIRE_EXPERIMENTATION, "Gestionnaire d'exp\u00e9rimentation");
		typeRoleDesc.put(TypeRole.EXPERIMENTATEUR, "Exp\u00e9rimentateur");
	}

	/**
	 * Retourne la description d'un role sous forme de chaine de caractere.
	 * 
	 * @param role
	 *            Role devant etre decrit.
	 * @return Description sous forme de chaine de caractere.
	 */
	public static String getRoleDescription(final TypeRole role) {
		// Returns null for a role absent from the map, including a null role.
		return typeRoleDesc.get(role);
	}

	/**
	 * Retourne l'ensemble des roles sous forme de chaine de caractere .
	 * 
	 * @return Ensemble des roles decrit sous forme de chaine de caractere.
	 */
	public static Collection<String> getRoleDescriptions() {
		// This is a live view of the map values, not a copy.
		return typeRoleDesc.values();
	}

	/**
	 * Retourne le role dont la description est passee en parametre.
	 * 
	 * @param roleDescription
	 *            Description du role.
	 * @return Role de l'utilisateur. <code>Null</code> si aucun role correspond
	 *         a la description.
	 */
	public static TypeRole getRole(final String roleDescription) {
		// Linear reverse lookup over the four entries; descriptions must stay unique or the first
		// match in insertion order wins.
		for (TypeRole currentRole : typeRoleDesc.keySet()) {
			// Comparing from the stored description means a null roleDescription just returns null
			// instead of throwing.
			if (typeRoleDesc.get(currentRole).equals(roleDescription)) {
				return currentRole;
			}
		}
		return null;
	}

}
