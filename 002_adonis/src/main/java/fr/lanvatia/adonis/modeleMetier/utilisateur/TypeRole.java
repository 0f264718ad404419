/*
 * Defines four literals valued 0 to 3, each with a name equal to its literal. They can be resolved
 * three ways, each returning null on a miss: by literal via toString, by name, or by integer
 * through a switch over the _VALUE constants.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Roles of a user, from the narrowest to the broadest; the first literal is the default of
 * Utilisateur.role.
 */
public enum TypeRole implements Enumerator {
	EXPERIMENTATEUR(0, "experimentateur", "experimentateur"), GESTIONNAIRE_EXPERIMENTATION(1,
			"gestionnaireExperimentation", "gestionnaireExperimentation"), GESTIONNAIRE_PLATEFORME(2,
			"gestionnairePlateforme", "gestionnairePlateforme"), ADMINISTRATEUR_SITE(3, "administrateurSite",
			"administrateurSite");

	public static final int EXPERIMENTATEUR_VALUE = 0;

	public static final int GESTIONNAIRE_EXPERIMENTATION_VALUE = 1;

	public static final int GESTIONNAIRE_PLATEFORME_VALUE = 2;

	public static final int ADMINISTRATEUR_SITE_VALUE = 3;

	/**
	 * Array order follows the values, so VALUES.get(3) and get(3) both give ADMINISTRATEUR_SITE.
	 */
	private static final TypeRole[] VALUES_ARRAY = new TypeRole[] {EXPERIMENTATEUR, GESTIONNAIRE_EXPERIMENTATION,
		GESTIONNAIRE_PLATEFORME, ADMINISTRATEUR_SITE,};

	public static final List<TypeRole> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Exact, case-sensitive comparison: "gestionnairePlateforme" yields GESTIONNAIRE_PLATEFORME,
	 * while "GESTIONNAIRE_PLATEFORME", the constant's Java name, yields null.
	 */
	public static TypeRole get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeRole result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Since names and literals are equal here, this gives the same result as get(String) for every
	 * input.
	 */
	public static TypeRole getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeRole result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeRole get(final int value) {
		// Any integer outside 0 to 3, such as 4, matches no case and ends in null.
		switch (value) {
			case EXPERIMENTATEUR_VALUE:
				return EXPERIMENTATEUR;
			case GESTIONNAIRE_EXPERIMENTATION_VALUE:
				return GESTIONNAIRE_EXPERIMENTATION;
			case GESTIONNAIRE_PLATEFORME_VALUE:
				return GESTIONNAIRE_PLATEFORME;
			case ADMINISTRATEUR_SITE_VALUE:
				return ADMINISTRATEUR_SITE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeRole(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * get(String) depends on this returning the literal; changing it would change which strings
	 * that lookup accepts.
	 */
	@Override
	public String toString() {
		return literal;
	}

} // TypeRole
