/*
 * Creates instances of the user model's classes and converts its three enumerated data types to
 * and from strings. The singleton eINSTANCE is fixed once, at class load, by init, which uses a
 * factory already registered for the package namespace URI and otherwise builds a new one. create,
 * createFromString and convertToString switch on the classifier IDs declared in UtilisateurPackage
 * and throw IllegalArgumentException for any ID they do not handle.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The factory for the user model. Classifier IDs 0 to 8 are classes (2, Action, is abstract),
 * 9 to 11 are the enumerated data types.
 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage
 */
public class UtilisateurFactory extends EFactoryImpl {
	/**
	 * The singleton instance of the factory.
	 */
	public static final UtilisateurFactory eINSTANCE = init();

	/**
	 * Returns the registered factory, or creates the default factory implementation.
	 */
	public static UtilisateurFactory init() {
		try {
			// A registered factory of another type makes this cast throw ClassCastException, which
			// the catch logs before falling back to a new instance.
			UtilisateurFactory theUtilisateurFactory = (UtilisateurFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/utilisateur.ecore");
			if (theUtilisateurFactory != null) {
				return theUtilisateurFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered for the URI or the lookup failed.
		return new UtilisateurFactory();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public UtilisateurFactory() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// ACTION (ID 2) has no case, so asking for the abstract Action class reaches default and
		// throws, as do the enum IDs 9 to 11.
		switch (eClass.getClassifierID()) {
			case UtilisateurPackage.PREFERENCES: return createPreferences();
			case UtilisateurPackage.GROUPE: return createGroupe();
			case UtilisateurPackage.ACTION_PROTOCOLE: return createActionProtocole();
			case UtilisateurPackage.ACTION_PLATEFORME: return createActionPlateforme();
			case UtilisateurPackage.ACTION_DISPOSITIF: return createActionDispositif();
			case UtilisateurPackage.ACTION_PROJET_SAISIE: return createActionProjetSaisie();
			case UtilisateurPackage.DROIT_TERRAIN: return createDroitTerrain();
			case UtilisateurPackage.UTILISATEUR: return createUtilisateur();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each enum is parsed by its own create...FromString helper, which fails on unknown text
		// instead of returning null.
		switch (eDataType.getClassifierID()) {
			case UtilisateurPackage.TYPE_ROLE:
				return createTypeRoleFromString(eDataType, initialValue);
			case UtilisateurPackage.TYPE_ACTION:
				return createTypeActionFromString(eDataType, initialValue);
			case UtilisateurPackage.ENTITE:
				return createEntiteFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case UtilisateurPackage.TYPE_ROLE:
			case UtilisateurPackage.TYPE_ACTION:
			case UtilisateurPackage.ENTITE:
				// Null converts to null; any other value becomes its toString().
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method only calls the constructor, so new objects hold their class defaults,
	 * e.g. a new Utilisateur has role EXPERIMENTATEUR and no rights list yet.
	 */
	public Preferences createPreferences() {
		Preferences preferences = new Preferences();
		return preferences;
	}

	public Groupe createGroupe() {
		Groupe groupe = new Groupe();
		return groupe;
	}

	public ActionProtocole createActionProtocole() {
		ActionProtocole actionProtocole = new ActionProtocole();
		return actionProtocole;
	}

	public ActionPlateforme createActionPlateforme() {
		ActionPlateforme actionPlateforme = new ActionPlateforme();
		return actionPlateforme;
	}

	public ActionDispositif createActionDispositif() {
		ActionDispositif actionDispositif = new ActionDispositif();
		return actionDispositif;
	}

	public ActionProjetSaisie createActionProjetSaisie() {
		ActionProjetSaisie actionProjetSaisie = new ActionProjetSaisie();
		return actionProjetSaisie;
	}

	public DroitTerrain createDroitTerrain() {
		DroitTerrain droitTerrain = new DroitTerrain();
		return droitTerrain;
	}

	public Utilisateur createUtilisateur() {
		Utilisateur utilisateur = new Utilisateur();
		return utilisateur;
	}

	public TypeRole createTypeRoleFromString(EDataType eDataType, String initialValue) {
		TypeRole result = TypeRole.get(initialValue);
		// For unknown text such as "x" with the TypeRole data type, this throws with the message
		// "The value 'x' is not a valid enumerator of 'TypeRole'".
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public TypeAction createTypeActionFromString(EDataType eDataType, String initialValue) {
		TypeAction result = TypeAction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public Entite createEntiteFromString(EDataType eDataType, String initialValue) {
		Entite result = Entite.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Returns the package supported by this factory.
	 */
	public UtilisateurPackage getUtilisateurPackage() {
		// Returns the package this factory is attached to; UtilisateurPackage's constructor passes
		// eINSTANCE, so the cast holds for the singleton.
		return (UtilisateurPackage)getEPackage();
	}

	/**
	 * @deprecated use {@link UtilisateurPackage#eINSTANCE}.
	 */
	@Deprecated
	public static UtilisateurPackage getPackage() {
		// Static route to the package singleton; the first access loads UtilisateurPackage and
		// runs its init.
		return UtilisateurPackage.eINSTANCE;
	}

} //UtilisateurFactory
