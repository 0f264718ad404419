package fr.lanvatia.adonis.modeleMetier.graphique;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * Holds the colour and texture settings and the label lists of one graphical configuration as an
 * EMF object with 34 features numbered 0 to 33. The 20 String attributes come first in colour and
 * texture pairs, the label lists take 20 to 25 and 27 to 33, and the tooltip flag sits at 26
 * between them.
 */
public class ConfigurationGraphique extends EObjectImpl implements EObject {
	/**
     * The default value of the '{@link #getCouleurPlateforme() <em>Couleur Plateforme</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_PLATEFORME_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurPlateforme() <em>Couleur Plateforme</em>}' attribute.
     */
	protected String couleurPlateforme = COULEUR_PLATEFORME_EDEFAULT;
	/**
     * The default value of the '{@link #getTexturePlateforme() <em>Texture Plateforme</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_PLATEFORME_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTexturePlateforme() <em>Texture Plateforme</em>}' attribute.
     */
	protected String texturePlateforme = TEXTURE_PLATEFORME_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurDispositif() <em>Couleur Dispositif</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_DISPOSITIF_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurDispositif() <em>Couleur Dispositif</em>}' attribute.
     */
	protected String couleurDispositif = COULEUR_DISPOSITIF_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureDispositif() <em>Texture Dispositif</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_DISPOSITIF_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureDispositif() <em>Texture Dispositif</em>}' attribute.
     */
	protected String textureDispositif = TEXTURE_DISPOSITIF_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurBloc() <em>Couleur Bloc</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_BLOC_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurBloc() <em>Couleur Bloc</em>}' attribute.
     */
	protected String couleurBloc = COULEUR_BLOC_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureBloc() <em>Texture Bloc</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_BLOC_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureBloc() <em>Texture Bloc</em>}' attribute.
     */
	protected String textureBloc = TEXTURE_BLOC_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurSousBloc() <em>Couleur Sous Bloc</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_SOUS_BLOC_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurSousBloc() <em>Couleur Sous Bloc</em>}' attribute.
     */
	protected String couleurSousBloc = COULEUR_SOUS_BLOC_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureSousBloc() <em>Texture Sous Bloc</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_SOUS_BLOC_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureSousBloc() <em>Texture Sous Bloc</em>}' attribute.
     */
	protected String textureSousBloc = TEXTURE_SOUS_BLOC_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurPuIndividuel() <em>Couleur Pu Individuel</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_PU_INDIVIDUEL_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurPuIndividuel() <em>Couleur Pu Individuel</em>}' attribute.
     */
	protected String couleurPuIndividuel = COULEUR_PU_INDIVIDUEL_EDEFAULT;
	/**
     * The default value of the '{@link #getTexturePuIndividuel() <em>Texture Pu Individuel</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_PU_INDIVIDUEL_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTexturePuIndividuel() <em>Texture Pu Individuel</em>}' attribute.
     */
	protected String texturePuIndividuel = TEXTURE_PU_INDIVIDUEL_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurPuSurfacique() <em>Couleur Pu Surfacique</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_PU_SURFACIQUE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurPuSurfacique() <em>Couleur Pu Surfacique</em>}' attribute.
     */
	protected String couleurPuSurfacique = COULEUR_PU_SURFACIQUE_EDEFAULT;
	/**
     * The default value of the '{@link #getTexturePuSurfacique() <em>Texture Pu Surfacique</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_PU_SURFACIQUE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTexturePuSurfacique() <em>Texture Pu Surfacique</em>}' attribute.
     */
	protected String texturePuSurfacique = TEXTURE_PU_SURFACIQUE_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurPuAnomalie() <em>Couleur Pu Anomalie</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_PU_ANOMALIE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurPuAnomalie() <em>Couleur Pu Anomalie</em>}' attribute.
     */
	protected String couleurPuAnomalie = COULEUR_PU_ANOMALIE_EDEFAULT;
	/**
     * The default value of the '{@link #getTexturePuAnomalie() <em>Texture Pu Anomalie</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_PU_ANOMALIE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTexturePuAnomalie() <em>Texture Pu Anomalie</em>}' attribute.
     */
	protected String texturePuAnomalie = TEXTURE_PU_ANOMALIE_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurIndividu() <em>Couleur Individu</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_INDIVIDU_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurIndividu() <em>Couleur Individu</em>}' attribute.
     */
	protected String couleurIndividu = COULEUR_INDIVIDU_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureIndividu() <em>Texture Individu</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_INDIVIDU_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureIndividu() <em>Texture Individu</em>}' attribute.
     */
	protected String textureIndividu = TEXTURE_INDIVIDU_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurIndAnomalie() <em>Couleur Ind Anomalie</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_IND_ANOMALIE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurIndAnomalie() <em>Couleur Ind Anomalie</em>}' attribute.
     */
	protected String couleurIndAnomalie = COULEUR_IND_ANOMALIE_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureIndAnomalie() <em>Texture Ind Anomalie</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_IND_ANOMALIE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureIndAnomalie() <em>Texture Ind Anomalie</em>}' attribute.
     */
	protected String textureIndAnomalie = TEXTURE_IND_ANOMALIE_EDEFAULT;
	/**
     * The default value of the '{@link #getCouleurMailleVide() <em>Couleur Maille Vide</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String COULEUR_MAILLE_VIDE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getCouleurMailleVide() <em>Couleur Maille Vide</em>}' attribute.
     */
	protected String couleurMailleVide = COULEUR_MAILLE_VIDE_EDEFAULT;
	/**
     * The default value of the '{@link #getTextureMailleVide() <em>Texture Maille Vide</em>}' attribute.
     * <p>Default value is null</p>
     */
	protected static final String TEXTURE_MAILLE_VIDE_EDEFAULT = null;
	/**
     * The cached value of the '{@link #getTextureMailleVide() <em>Texture Maille Vide</em>}' attribute.
     */
	protected String textureMailleVide = TEXTURE_MAILLE_VIDE_EDEFAULT;
	/**
     * The cached value of the '{@link #getLabelsDispo() <em>Labels Dispo</em>}' attribute list.
     */
	protected EList<Labels> labelsDispo;
	/**
     * The cached value of the '{@link #getLabelsBloc() <em>Labels Bloc</em>}' attribute list.
     */
	protected EList<Labels> labelsBloc;
	/**
     * The cached value of the '{@link #getLabelsSousBloc() <em>Labels Sous Bloc</em>}' attribute list.
     */
	protected EList<Labels> labelsSousBloc;
	/**
     * The cached value of the '{@link #getLabelsPuIndividuel() <em>Labels Pu Individuel</em>}' attribute list.
     */
	protected EList<Labels> labelsPuIndividuel;
	/**
     * The cached value of the '{@link #getLabelsIndividu() <em>Labels Individu</em>}' attribute list.
     */
	protected EList<Labels> labelsIndividu;
	/**
     * The cached value of the '{@link #getLabelsPuSurfacique() <em>Labels Pu Surfacique</em>}' attribute list.
     */
	protected EList<Labels> labelsPuSurfacique;
	/**
     * The default value of the '{@link #isTooltipActive() <em>Tooltip Active</em>}' attribute.
     * <p>Default value is true</p>
     */
	protected static final boolean TOOLTIP_ACTIVE_EDEFAULT = true;
	/**
     * The cached value of the '{@link #isTooltipActive() <em>Tooltip Active</em>}' attribute.
     */
	protected boolean tooltipActive = TOOLTIP_ACTIVE_EDEFAULT;
	/**
     * The cached value of the '{@link #getLabelsCodeEtat() <em>Labels Code Etat</em>}' attribute list.
     */
	protected EList<Labels> labelsCodeEtat;
	/**
     * The cached value of the '{@link #getLabelsFacteur() <em>Labels Facteur</em>}' attribute list.
     */
	protected EList<Labels> labelsFacteur;
	/**
     * The cached value of the '{@link #getLabelsVarInd() <em>Labels Var Ind</em>}' attribute list.
     */
	protected EList<Labels> labelsVarInd;
	/**
     * The cached value of the '{@link #getLabelsMateriel() <em>Labels Materiel</em>}' attribute list.
     */
	protected EList<Labels> labelsMateriel;
	/**
     * The cached value of the '{@link #getLabelsProtocole() <em>Labels Protocole</em>}' attribute list.
     */
	protected EList<Labels> labelsProtocole;
	/**
     * The cached value of the '{@link #getLabelsProjetSaisie() <em>Labels Projet Saisie</em>}' attribute list.
     */
	protected EList<Labels> labelsProjetSaisie;
	/**
     * The cached value of the '{@link #getLabelsSaisie() <em>Labels Saisie</em>}' attribute list.
     */
	protected EList<Labels> labelsSaisie;

	/**
	 * Protected so that instances are made through the model's factory rather than directly.
	 */
	protected ConfigurationGraphique() {
		super();
	}

	/**
	 * Ties this class to its metamodel entry; the feature IDs used below are positions within that
	 * class.
	 */
	@Override
	protected EClass eStaticClass() {
		// Reflective access and serialization depend on this literal describing the same 34
		// features, in the same order, as the switches in this class.
		return GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE;
	}

	/**
     * Returns the value of the '<em><b>Couleur Plateforme</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Plateforme</em>' attribute.
     * @see #setCouleurPlateforme(String)
     */
	public String getCouleurPlateforme() {
		return couleurPlateforme;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurPlateforme
     * <em>Couleur Plateforme</em>}' attribute.
     * 
     * @param newCouleurPlateforme
     *            the new value of the '<em>Couleur Plateforme</em>' attribute.
     * @see #getCouleurPlateforme()
     */
	public void setCouleurPlateforme(String newCouleurPlateforme) {
		// The old value is kept before assignment so the notification can report both sides of the
		// change.
		String oldCouleurPlateforme = couleurPlateforme;
		couleurPlateforme = newCouleurPlateforme;
		// Notifications are built only when someone listens, so an unobserved object pays no
		// allocation cost. A notification is sent even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCouleurPlateforme,
					couleurPlateforme));
	}

	/**
     * Returns the value of the '<em><b>Texture Plateforme</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Plateforme</em>' attribute.
     * @see #setTexturePlateforme(String)
     */
	public String getTexturePlateforme() {
		return texturePlateforme;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTexturePlateforme
     * <em>Texture Plateforme</em>}' attribute.
     * 
     * @param newTexturePlateforme
     *            the new value of the '<em>Texture Plateforme</em>' attribute.
     * @see #getTexturePlateforme()
     */
	public void setTexturePlateforme(String newTexturePlateforme) {
		// Same pattern as the other setters: feature ID 1 here must match case 1 in the reflective
		// methods.
		String oldTexturePlateforme = texturePlateforme;
		texturePlateforme = newTexturePlateforme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTexturePlateforme,
					texturePlateforme));
	}

	/**
     * Returns the value of the '<em><b>Couleur Dispositif</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Dispositif</em>' attribute.
     * @see #setCouleurDispositif(String)
     */
	public String getCouleurDispositif() {
		return couleurDispositif;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurDispositif
     * <em>Couleur Dispositif</em>}' attribute.
     * 
     * @param newCouleurDispositif
     *            the new value of the '<em>Couleur Dispositif</em>' attribute.
     * @see #getCouleurDispositif()
     */
	public void setCouleurDispositif(String newCouleurDispositif) {
		String oldCouleurDispositif = couleurDispositif;
		couleurDispositif = newCouleurDispositif;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCouleurDispositif,
					couleurDispositif));
	}

	/**
     * Returns the value of the '<em><b>Texture Dispositif</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Dispositif</em>' attribute.
     * @see #setTextureDispositif(String)
     */
	public String getTextureDispositif() {
		return textureDispositif;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureDispositif
     * <em>Texture Dispositif</em>}' attribute.
     * 
     * @param newTextureDispositif
     *            the new value of the '<em>Texture Dispositif</em>' attribute.
     * @see #getTextureDispositif()
     */
	public void setTextureDispositif(String newTextureDispositif) {
		String oldTextureDispositif = textureDispositif;
		textureDispositif = newTextureDispositif;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTextureDispositif,
					textureDispositif));
	}

	/**
     * Returns the value of the '<em><b>Couleur Bloc</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Bloc</em>' attribute.
     * @see #setCouleurBloc(String)
     */
	public String getCouleurBloc() {
		return couleurBloc;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurBloc <em>Couleur
     * Bloc</em>}' attribute.
     * 
     * @param newCouleurBloc
     *            the new value of the '<em>Couleur Bloc</em>' attribute.
     * @see #getCouleurBloc()
     */
	public void setCouleurBloc(String newCouleurBloc) {
		String oldCouleurBloc = couleurBloc;
		couleurBloc = newCouleurBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCouleurBloc,
					couleurBloc));
	}

	/**
     * Returns the value of the '<em><b>Texture Bloc</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Bloc</em>' attribute.
     * @see #setTextureBloc(String)
     */
	public String getTextureBloc() {
		return textureBloc;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureBloc <em>Texture
     * Bloc</em>}' attribute.
     * 
     * @param newTextureBloc
     *            the new value of the '<em>Texture Bloc</em>' attribute.
     * @see #getTextureBloc()
     */
	public void setTextureBloc(String newTextureBloc) {
		String oldTextureBloc = textureBloc;
		textureBloc = newTextureBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTextureBloc,
					textureBloc));
	}

	/**
     * Returns the value of the '<em><b>Couleur Sous Bloc</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Sous Bloc</em>' attribute.
     * @see #setCouleurSousBloc(String)
     */
	public String getCouleurSousBloc() {
		return couleurSousBloc;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurSousBloc
     * <em>Couleur Sous Bloc</em>}' attribute.
     * 
     * @param newCouleurSousBloc
     *            the new value of the '<em>Couleur Sous Bloc</em>' attribute.
     * @see #getCouleurSousBloc()
     */
	public void setCouleurSousBloc(String newCouleurSousBloc) {
		String oldCouleurSousBloc = couleurSousBloc;
		couleurSousBloc = newCouleurSousBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCouleurSousBloc,
					couleurSousBloc));
	}

	/**
     * Returns the value of the '<em><b>Texture Sous Bloc</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Sous Bloc</em>' attribute.
     * @see #setTextureSousBloc(String)
     */
	public String getTextureSousBloc() {
		return textureSousBloc;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureSousBloc
     * <em>Texture Sous Bloc</em>}' attribute.
     * 
     * @param newTextureSousBloc
     *            the new value of the '<em>Texture Sous Bloc</em>' attribute.
     * @see #getTextureSousBloc()
     */
	public void setTextureSousBloc(String newTextureSousBloc) {
		String oldTextureSousBloc = textureSousBloc;
		textureSousBloc = newTextureSousBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTextureSousBloc,
					textureSousBloc));
	}

	/**
     * Returns the value of the '<em><b>Couleur Pu Individuel</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Pu Individuel</em>' attribute.
     * @see #setCouleurPuIndividuel(String)
     */
	public String getCouleurPuIndividuel() {
		return couleurPuIndividuel;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurPuIndividuel
     * <em>Couleur Pu Individuel</em>}' attribute.
     * 
     * @param newCouleurPuIndividuel
     *            the new value of the '<em>Couleur Pu Individuel</em>' attribute.
     * @see #getCouleurPuIndividuel()
     */
	public void setCouleurPuIndividuel(String newCouleurPuIndividuel) {
		String oldCouleurPuIndividuel = couleurPuIndividuel;
		couleurPuIndividuel = newCouleurPuIndividuel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldCouleurPuIndividuel, couleurPuIndividuel));
	}

	/**
     * Returns the value of the '<em><b>Texture Pu Individuel</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Pu Individuel</em>' attribute.
     * @see #setTexturePuIndividuel(String)
     */
	public String getTexturePuIndividuel() {
		return texturePuIndividuel;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTexturePuIndividuel
     * <em>Texture Pu Individuel</em>}' attribute.
     * 
     * @param newTexturePuIndividuel
     *            the new value of the '<em>Texture Pu Individuel</em>' attribute.
     * @see #getTexturePuIndividuel()
     */
	public void setTexturePuIndividuel(String newTexturePuIndividuel) {
		String oldTexturePuIndividuel = texturePuIndividuel;
		texturePuIndividuel = newTexturePuIndividuel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldTexturePuIndividuel, texturePuIndividuel));
	}

	/**
     * Returns the value of the '<em><b>Couleur Pu Surfacique</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Pu Surfacique</em>' attribute.
     * @see #setCouleurPuSurfacique(String)
     */
	public String getCouleurPuSurfacique() {
		return couleurPuSurfacique;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurPuSurfacique
     * <em>Couleur Pu Surfacique</em>}' attribute.
     * 
     * @param newCouleurPuSurfacique
     *            the new value of the '<em>Couleur Pu Surfacique</em>' attribute.
     * @see #getCouleurPuSurfacique()
     */
	public void setCouleurPuSurfacique(String newCouleurPuSurfacique) {
		String oldCouleurPuSurfacique = couleurPuSurfacique;
		couleurPuSurfacique = newCouleurPuSurfacique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldCouleurPuSurfacique, couleurPuSurfacique));
	}

	/**
     * Returns the value of the '<em><b>Texture Pu Surfacique</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Pu Surfacique</em>' attribute.
     * @see #setTexturePuSurfacique(String)
     */
	public String getTexturePuSurfacique() {
		return texturePuSurfacique;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTexturePuSurfacique
     * <em>Texture Pu Surfacique</em>}' attribute.
     * 
     * @param newTexturePuSurfacique
     *            the new value of the '<em>Texture Pu Surfacique</em>' attribute.
     * @see #getTexturePuSurfacique()
     */
	public void setTexturePuSurfacique(String newTexturePuSurfacique) {
		String oldTexturePuSurfacique = texturePuSurfacique;
		texturePuSurfacique = newTexturePuSurfacique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldTexturePuSurfacique, texturePuSurfacique));
	}

	/**
     * Returns the value of the '<em><b>Couleur Pu Anomalie</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Pu Anomalie</em>' attribute.
     * @see #setCouleurPuAnomalie(String)
     */
	public String getCouleurPuAnomalie() {
		return couleurPuAnomalie;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurPuAnomalie
     * <em>Couleur Pu Anomalie</em>}' attribute.
     * 
     * @param newCouleurPuAnomalie
     *            the new value of the '<em>Couleur Pu Anomalie</em>' attribute.
     * @see #getCouleurPuAnomalie()
     */
	public void setCouleurPuAnomalie(String newCouleurPuAnomalie) {
		String oldCouleurPuAnomalie = couleurPuAnomalie;
		couleurPuAnomalie = newCouleurPuAnomalie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldCouleurPuAnomalie, couleurPuAnomalie));
	}

	/**
     * Returns the value of the '<em><b>Texture Pu Anomalie</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Pu Anomalie</em>' attribute.
     * @see #setTexturePuAnomalie(String)
     */
	public String getTexturePuAnomalie() {
		return texturePuAnomalie;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTexturePuAnomalie
     * <em>Texture Pu Anomalie</em>}' attribute.
     * 
     * @param newTexturePuAnomalie
     *            the new value of the '<em>Texture Pu Anomalie</em>' attribute.
     * @see #getTexturePuAnomalie()
     */
	public void setTexturePuAnomalie(String newTexturePuAnomalie) {
		String oldTexturePuAnomalie = texturePuAnomalie;
		texturePuAnomalie = newTexturePuAnomalie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldTexturePuAnomalie, texturePuAnomalie));
	}

	/**
     * Returns the value of the '<em><b>Couleur Individu</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Individu</em>' attribute.
     * @see #setCouleurIndividu(String)
     */
	public String getCouleurIndividu() {
		return couleurIndividu;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurIndividu
     * <em>Couleur Individu</em>}' attribute.
     * 
     * @param newCouleurIndividu
     *            the new value of the '<em>Couleur Individu</em>' attribute.
     * @see #getCouleurIndividu()
     */
	public void setCouleurIndividu(String newCouleurIndividu) {
		String oldCouleurIndividu = couleurIndividu;
		couleurIndividu = newCouleurIndividu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCouleurIndividu,
					couleurIndividu));
	}

	/**
     * Returns the value of the '<em><b>Texture Individu</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Individu</em>' attribute.
     * @see #setTextureIndividu(String)
     */
	public String getTextureIndividu() {
		return textureIndividu;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureIndividu
     * <em>Texture Individu</em>}' attribute.
     * 
     * @param newTextureIndividu
     *            the new value of the '<em>Texture Individu</em>' attribute.
     * @see #getTextureIndividu()
     */
	public void setTextureIndividu(String newTextureIndividu) {
		String oldTextureIndividu = textureIndividu;
		textureIndividu = newTextureIndividu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldTextureIndividu, textureIndividu));
	}

	/**
     * Returns the value of the '<em><b>Couleur Ind Anomalie</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Ind Anomalie</em>' attribute.
     * @see #setCouleurIndAnomalie(String)
     */
	public String getCouleurIndAnomalie() {
		return couleurIndAnomalie;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurIndAnomalie
     * <em>Couleur Ind Anomalie</em>}' attribute.
     * 
     * @param newCouleurIndAnomalie
     *            the new value of the '<em>Couleur Ind Anomalie</em>' attribute.
     * @see #getCouleurIndAnomalie()
     */
	public void setCouleurIndAnomalie(String newCouleurIndAnomalie) {
		String oldCouleurIndAnomalie = couleurIndAnomalie;
		couleurIndAnomalie = newCouleurIndAnomalie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldCouleurIndAnomalie, couleurIndAnomalie));
	}

	/**
     * Returns the value of the '<em><b>Texture Ind Anomalie</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Ind Anomalie</em>' attribute.
     * @see #setTextureIndAnomalie(String)
     */
	public String getTextureIndAnomalie() {
		return textureIndAnomalie;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureIndAnomalie
     * <em>Texture Ind Anomalie</em>}' attribute.
     * 
     * @param newTextureIndAnomalie
     *            the new value of the '<em>Texture Ind Anomalie</em>' attribute.
     * @see #getTextureIndAnomalie()
     */
	public void setTextureIndAnomalie(String newTextureIndAnomalie) {
		String oldTextureIndAnomalie = textureIndAnomalie;
		textureIndAnomalie = newTextureIndAnomalie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldTextureIndAnomalie, textureIndAnomalie));
	}

	/**
     * Returns the value of the '<em><b>Couleur Maille Vide</b></em>' attribute.
     * 
     * @return the value of the '<em>Couleur Maille Vide</em>' attribute.
     * @see #setCouleurMailleVide(String)
     */
	public String getCouleurMailleVide() {
		return couleurMailleVide;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getCouleurMailleVide
     * <em>Couleur Maille Vide</em>}' attribute.
     * 
     * @param newCouleurMailleVide
     *            the new value of the '<em>Couleur Maille Vide</em>' attribute.
     * @see #getCouleurMailleVide()
     */
	public void setCouleurMailleVide(String newCouleurMailleVide) {
		String oldCouleurMailleVide = couleurMailleVide;
		couleurMailleVide = newCouleurMailleVide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldCouleurMailleVide, couleurMailleVide));
	}

	/**
     * Returns the value of the '<em><b>Texture Maille Vide</b></em>' attribute.
     * 
     * @return the value of the '<em>Texture Maille Vide</em>' attribute.
     * @see #setTextureMailleVide(String)
     */
	public String getTextureMailleVide() {
		return textureMailleVide;
	}

	/**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#getTextureMailleVide
     * <em>Texture Maille Vide</em>}' attribute.
     * 
     * @param newTextureMailleVide
     *            the new value of the '<em>Texture Maille Vide</em>' attribute.
     * @see #getTextureMailleVide()
     */
	public void setTextureMailleVide(String newTextureMailleVide) {
		String oldTextureMailleVide = textureMailleVide;
		textureMailleVide = newTextureMailleVide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					oldTextureMailleVide, textureMailleVide));
	}

	/**
     * Returns the value of the '<em><b>Labels Dispo</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Dispo</em>' attribute list.
     */
	public EList<Labels> getLabelsDispo() {
		// Created lazily on first access, so a configuration that never uses these labels holds
		// null here; code reading the field directly must allow for that, as eIsSet and toString
		// do.
		if (labelsDispo == null) {
			// The list is owned by this object and bound to feature ID 20, so changes made through
			// it send notifications for that feature. The double cast only adjusts the generic
			// type and does no conversion at run time.
			labelsDispo =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 20);
		}
		return labelsDispo;
	}

	/**
     * Returns the value of the '<em><b>Labels Bloc</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Bloc</em>' attribute list.
     */
	public EList<Labels> getLabelsBloc() {
		if (labelsBloc == null) {
			labelsBloc =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 21);
		}
		return labelsBloc;
	}

	/**
     * Returns the value of the '<em><b>Labels Sous Bloc</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Sous Bloc</em>' attribute list.
     */
	public EList<Labels> getLabelsSousBloc() {
		if (labelsSousBloc == null) {
			labelsSousBloc =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 22);
		}
		return labelsSousBloc;
	}

	/**
     * Returns the value of the '<em><b>Labels Pu Individuel</b></em>' attribute list. The
     * list contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Pu Individuel</em>' attribute list.
     */
	public EList<Labels> getLabelsPuIndividuel() {
		if (labelsPuIndividuel == null) {
			labelsPuIndividuel =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 23);
		}
		return labelsPuIndividuel;
	}

	/**
     * Returns the value of the '<em><b>Labels Individu</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Individu</em>' attribute list.
     */
	public EList<Labels> getLabelsIndividu() {
		if (labelsIndividu == null) {
			labelsIndividu =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 24);
		}
		return labelsIndividu;
	}

	/**
     * Returns the value of the '<em><b>Labels Pu Surfacique</b></em>' attribute list. The
     * list contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Pu Surfacique</em>' attribute list.
     */
	public EList<Labels> getLabelsPuSurfacique() {
		if (labelsPuSurfacique == null) {
			labelsPuSurfacique =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 25);
		}
		return labelsPuSurfacique;
	}

	/**
     * Returns the value of the '<em><b>Tooltip Active</b></em>' attribute. The default
     * value is <code>"true"</code>.
     * 
     * @return the value of the '<em>Tooltip Active</em>' attribute.
     * @see #setTooltipActive(boolean)
     */
	public boolean isTooltipActive() {
		// Defaults to true until set otherwise.
		return tooltipActive;
	}

	/**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique#isTooltipActive
     * <em>Tooltip Active</em>}' attribute.
     * 
     * @param newTooltipActive
     *            the new value of the '<em>Tooltip Active</em>' attribute.
     * @see #isTooltipActive()
     */
	public void setTooltipActive(boolean newTooltipActive) {
		// A primitive flag, so unlike the String attributes it can never be null.
		boolean oldTooltipActive = tooltipActive;
		tooltipActive = newTooltipActive;
		// Feature ID 26 here must stay in step with case 26 in the reflective methods.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldTooltipActive,
					tooltipActive));
	}

	/**
     * Returns the value of the '<em><b>Labels Code Etat</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Code Etat</em>' attribute list.
     */
	public EList<Labels> getLabelsCodeEtat() {
		if (labelsCodeEtat == null) {
			labelsCodeEtat =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 27);
		}
		return labelsCodeEtat;
	}

	/**
     * Returns the value of the '<em><b>Labels Facteur</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Facteur</em>' attribute list.
     */
	public EList<Labels> getLabelsFacteur() {
		if (labelsFacteur == null) {
			labelsFacteur =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 28);
		}
		return labelsFacteur;
	}

	/**
     * Returns the value of the '<em><b>Labels Var Ind</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Var Ind</em>' attribute list.
     */
	public EList<Labels> getLabelsVarInd() {
		if (labelsVarInd == null) {
			labelsVarInd =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 29);
		}
		return labelsVarInd;
	}

	/**
     * Returns the value of the '<em><b>Labels Materiel</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Materiel</em>' attribute list.
     */
	public EList<Labels> getLabelsMateriel() {
		if (labelsMateriel == null) {
			labelsMateriel =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 30);
		}
		return labelsMateriel;
	}

	/**
     * Returns the value of the '<em><b>Labels Protocole</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Protocole</em>' attribute list.
     */
	public EList<Labels> getLabelsProtocole() {
		if (labelsProtocole == null) {
			labelsProtocole =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 31);
		}
		return labelsProtocole;
	}

	/**
     * Returns the value of the '<em><b>Labels Projet Saisie</b></em>' attribute list. The
     * list contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Projet Saisie</em>' attribute list.
     */
	public EList<Labels> getLabelsProjetSaisie() {
		if (labelsProjetSaisie == null) {
			labelsProjetSaisie =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 32);
		}
		return labelsProjetSaisie;
	}

	/**
     * Returns the value of the '<em><b>Labels Saisie</b></em>' attribute list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.Labels}.
     * 
     * @return the value of the '<em>Labels Saisie</em>' attribute list.
     */
	public EList<Labels> getLabelsSaisie() {
		if (labelsSaisie == null) {
			labelsSaisie =
					(EList<Labels>) (EList<?>) new EDataTypeEList<Labels>(Labels.class,
							this, 33);
		}
		return labelsSaisie;
	}

	/**
     * Reflective read of a feature, by its feature ID.
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case number is the feature ID of one attribute and must match the ID the matching
		// setter passes to ENotificationImpl and the index the list getter passes to
		// EDataTypeEList; eSet, eUnset and eIsSet use the same numbering, so adding, removing or
		// reordering a feature means renumbering all five places together.
		switch (featureID) {
			case 0:
				return getCouleurPlateforme();
			case 1:
				return getTexturePlateforme();
			case 2:
				return getCouleurDispositif();
			case 3:
				return getTextureDispositif();
			case 4:
				return getCouleurBloc();
			case 5:
				return getTextureBloc();
			case 6:
				return getCouleurSousBloc();
			case 7:
				return getTextureSousBloc();
			case 8:
				return getCouleurPuIndividuel();
			case 9:
				return getTexturePuIndividuel();
			case 10:
				return getCouleurPuSurfacique();
			case 11:
				return getTexturePuSurfacique();
			case 12:
				return getCouleurPuAnomalie();
			case 13:
				return getTexturePuAnomalie();
			case 14:
				return getCouleurIndividu();
			case 15:
				return getTextureIndividu();
			case 16:
				return getCouleurIndAnomalie();
			case 17:
				return getTextureIndAnomalie();
			case 18:
				return getCouleurMailleVide();
			case 19:
				return getTextureMailleVide();
			case 20:
				return getLabelsDispo();
			case 21:
				return getLabelsBloc();
			case 22:
				return getLabelsSousBloc();
			case 23:
				return getLabelsPuIndividuel();
			case 24:
				return getLabelsIndividu();
			case 25:
				return getLabelsPuSurfacique();
			case 26:
				return isTooltipActive();
			case 27:
				return getLabelsCodeEtat();
			case 28:
				return getLabelsFacteur();
			case 29:
				return getLabelsVarInd();
			case 30:
				return getLabelsMateriel();
			case 31:
				return getLabelsProtocole();
			case 32:
				return getLabelsProjetSaisie();
			case 33:
				return getLabelsSaisie();
		}
		// Any ID outside 0 to 33 is passed to the superclass, which handles features this class
		// does not declare.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
     * Reflective write of a feature, by its feature ID; list features are replaced
     * by the given collection.
     */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Values arrive untyped, so each cast here assumes the caller passes the type the feature
		// declares; a wrong type throws ClassCastException before any field changes.
		switch (featureID) {
			case 0:
				setCouleurPlateforme((String) newValue);
				return;
			case 1:
				setTexturePlateforme((String) newValue);
				return;
			case 2:
				setCouleurDispositif((String) newValue);
				return;
			case 3:
				setTextureDispositif((String) newValue);
				return;
			case 4:
				setCouleurBloc((String) newValue);
				return;
			case 5:
				setTextureBloc((String) newValue);
				return;
			case 6:
				setCouleurSousBloc((String) newValue);
				return;
			case 7:
				setTextureSousBloc((String) newValue);
				return;
			case 8:
				setCouleurPuIndividuel((String) newValue);
				return;
			case 9:
				setTexturePuIndividuel((String) newValue);
				return;
			case 10:
				setCouleurPuSurfacique((String) newValue);
				return;
			case 11:
				setTexturePuSurfacique((String) newValue);
				return;
			case 12:
				setCouleurPuAnomalie((String) newValue);
				return;
			case 13:
				setTexturePuAnomalie((String) newValue);
				return;
			case 14:
				setCouleurIndividu((String) newValue);
				return;
			case 15:
				setTextureIndividu((String) newValue);
				return;
			case 16:
				setCouleurIndAnomalie((String) newValue);
				return;
			case 17:
				setTextureIndAnomalie((String) newValue);
				return;
			case 18:
				setCouleurMailleVide((String) newValue);
				return;
			case 19:
				setTextureMailleVide((String) newValue);
				return;
			// List features are not replaced by a new list object; the existing list is emptied
			// and refilled, so callers holding a reference from the getter see the new content. A
			// null newValue clears the list and then fails inside addAll, leaving it empty.
			case 20:
				getLabelsDispo().clear();
				getLabelsDispo().addAll((Collection<? extends Labels>) newValue);
				return;
			case 21:
				getLabelsBloc().clear();
				getLabelsBloc().addAll((Collection<? extends Labels>) newValue);
				return;
			case 22:
				getLabelsSousBloc().clear();
				getLabelsSousBloc().addAll((Collection<? extends Labels>) newValue);
				return;
			case 23:
				getLabelsPuIndividuel().clear();
				getLabelsPuIndividuel().addAll((Collection<? extends Labels>) newValue);
				return;
			case 24:
				getLabelsIndividu().clear();
				getLabelsIndividu().addAll((Collection<? extends Labels>) newValue);
				return;
			case 25:
				getLabelsPuSurfacique().clear();
				getLabelsPuSurfacique().addAll((Collection<? extends Labels>) newValue);
				return;
			// Unboxing the Boolean means a null newValue throws NullPointerException here instead
			// of resetting the flag; eUnset is the way to restore the default.
			case 26:
				setTooltipActive((Boolean) newValue);
				return;
			case 27:
				getLabelsCodeEtat().clear();
				getLabelsCodeEtat().addAll((Collection<? extends Labels>) newValue);
				return;
			case 28:
				getLabelsFacteur().clear();
				getLabelsFacteur().addAll((Collection<? extends Labels>) newValue);
				return;
			case 29:
				getLabelsVarInd().clear();
				getLabelsVarInd().addAll((Collection<? extends Labels>) newValue);
				return;
			case 30:
				getLabelsMateriel().clear();
				getLabelsMateriel().addAll((Collection<? extends Labels>) newValue);
				return;
			case 31:
				getLabelsProtocole().clear();
				getLabelsProtocole().addAll((Collection<? extends Labels>) newValue);
				return;
			case 32:
				getLabelsProjetSaisie().clear();
				getLabelsProjetSaisie().addAll((Collection<? extends Labels>) newValue);
				return;
			case 33:
				getLabelsSaisie().clear();
				getLabelsSaisie().addAll((Collection<? extends Labels>) newValue);
				return;
		}
		// Unknown feature IDs fall through to the superclass, which decides how to reject or
		// handle them.
		super.eSet(featureID, newValue);
	}

	/**
     * Resets a feature to its default value, by its feature ID.
     */
	@Override
	public void eUnset(int featureID) {
		// Unsetting restores the declared default through the normal setter, so listeners still
		// get a SET notification carrying the old and the default value.
		switch (featureID) {
			case 0:
				setCouleurPlateforme(COULEUR_PLATEFORME_EDEFAULT);
				return;
			case 1:
				setTexturePlateforme(TEXTURE_PLATEFORME_EDEFAULT);
				return;
			case 2:
				setCouleurDispositif(COULEUR_DISPOSITIF_EDEFAULT);
				return;
			case 3:
				setTextureDispositif(TEXTURE_DISPOSITIF_EDEFAULT);
				return;
			case 4:
				setCouleurBloc(COULEUR_BLOC_EDEFAULT);
				return;
			case 5:
				setTextureBloc(TEXTURE_BLOC_EDEFAULT);
				return;
			case 6:
				setCouleurSousBloc(COULEUR_SOUS_BLOC_EDEFAULT);
				return;
			case 7:
				setTextureSousBloc(TEXTURE_SOUS_BLOC_EDEFAULT);
				return;
			case 8:
				setCouleurPuIndividuel(COULEUR_PU_INDIVIDUEL_EDEFAULT);
				return;
			case 9:
				setTexturePuIndividuel(TEXTURE_PU_INDIVIDUEL_EDEFAULT);
				return;
			case 10:
				setCouleurPuSurfacique(COULEUR_PU_SURFACIQUE_EDEFAULT);
				return;
			case 11:
				setTexturePuSurfacique(TEXTURE_PU_SURFACIQUE_EDEFAULT);
				return;
			case 12:
				setCouleurPuAnomalie(COULEUR_PU_ANOMALIE_EDEFAULT);
				return;
			case 13:
				setTexturePuAnomalie(TEXTURE_PU_ANOMALIE_EDEFAULT);
				return;
			case 14:
				setCouleurIndividu(COULEUR_INDIVIDU_EDEFAULT);
				return;
			case 15:
				setTextureIndividu(TEXTURE_INDIVIDU_EDEFAULT);
				return;
			case 16:
				setCouleurIndAnomalie(COULEUR_IND_ANOMALIE_EDEFAULT);
				return;
			case 17:
				setTextureIndAnomalie(TEXTURE_IND_ANOMALIE_EDEFAULT);
				return;
			case 18:
				setCouleurMailleVide(COULEUR_MAILLE_VIDE_EDEFAULT);
				return;
			case 19:
				setTextureMailleVide(TEXTURE_MAILLE_VIDE_EDEFAULT);
				return;
			// For list features the default is an empty list; getting the list first means an
			// unset on a list never read before creates it just to clear it.
			case 20:
				getLabelsDispo().clear();
				return;
			case 21:
				getLabelsBloc().clear();
				return;
			case 22:
				getLabelsSousBloc().clear();
				return;
			case 23:
				getLabelsPuIndividuel().clear();
				return;
			case 24:
				getLabelsIndividu().clear();
				return;
			case 25:
				getLabelsPuSurfacique().clear();
				return;
			case 26:
				setTooltipActive(TOOLTIP_ACTIVE_EDEFAULT);
				return;
			case 27:
				getLabelsCodeEtat().clear();
				return;
			case 28:
				getLabelsFacteur().clear();
				return;
			case 29:
				getLabelsVarInd().clear();
				return;
			case 30:
				getLabelsMateriel().clear();
				return;
			case 31:
				getLabelsProtocole().clear();
				return;
			case 32:
				getLabelsProjetSaisie().clear();
				return;
			case 33:
				getLabelsSaisie().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
     * Tells whether a feature differs from its default value, by its feature ID.
     */
	@Override
	public boolean eIsSet(int featureID) {
		// The result must stay consistent with eUnset: after unsetting a feature, this returns
		// false for it.
		switch (featureID) {
			case 0:
				// Guards against a null default, which is the case for every String attribute
				// here; with null as default the attribute counts as set whenever it holds any
				// non-null value, including an empty string.
				return COULEUR_PLATEFORME_EDEFAULT == null ? couleurPlateforme != null
						: !COULEUR_PLATEFORME_EDEFAULT.equals(couleurPlateforme);
			case 1:
				return TEXTURE_PLATEFORME_EDEFAULT == null ? texturePlateforme != null
						: !TEXTURE_PLATEFORME_EDEFAULT.equals(texturePlateforme);
			case 2:
				return COULEUR_DISPOSITIF_EDEFAULT == null ? couleurDispositif != null
						: !COULEUR_DISPOSITIF_EDEFAULT.equals(couleurDispositif);
			case 3:
				return TEXTURE_DISPOSITIF_EDEFAULT == null ? textureDispositif != null
						: !TEXTURE_DISPOSITIF_EDEFAULT.equals(textureDispositif);
			case 4:
				return COULEUR_BLOC_EDEFAULT == null ? couleurBloc != null
						: !COULEUR_BLOC_EDEFAULT.equals(couleurBloc);
			case 5:
				return TEXTURE_BLOC_EDEFAULT == null ? textureBloc != null
						: !TEXTURE_BLOC_EDEFAULT.equals(textureBloc);
			case 6:
				return COULEUR_SOUS_BLOC_EDEFAULT == null ? couleurSousBloc != null
						: !COULEUR_SOUS_BLOC_EDEFAULT.equals(couleurSousBloc);
			case 7:
				return TEXTURE_SOUS_BLOC_EDEFAULT == null ? textureSousBloc != null
						: !TEXTURE_SOUS_BLOC_EDEFAULT.equals(textureSousBloc);
			case 8:
				return COULEUR_PU_INDIVIDUEL_EDEFAULT == null ? couleurPuIndividuel != null
						: !COULEUR_PU_INDIVIDUEL_EDEFAULT.equals(couleurPuIndividuel);
			case 9:
				return TEXTURE_PU_INDIVIDUEL_EDEFAULT == null ? texturePuIndividuel != null
						: !TEXTURE_PU_INDIVIDUEL_EDEFAULT.equals(texturePuIndividuel);
			case 10:
				return COULEUR_PU_SURFACIQUE_EDEFAULT == null ? couleurPuSurfacique != null
						: !COULEUR_PU_SURFACIQUE_EDEFAULT.equals(couleurPuSurfacique);
			case 11:
				return TEXTURE_PU_SURFACIQUE_EDEFAULT == null ? texturePuSurfacique != null
						: !TEXTURE_PU_SURFACIQUE_EDEFAULT.equals(texturePuSurfacique);
			case 12:
				return COULEUR_PU_ANOMALIE_EDEFAULT == null ? couleurPuAnomalie != null
						: !COULEUR_PU_ANOMALIE_EDEFAULT.equals(couleurPuAnomalie);
			case 13:
				return TEXTURE_PU_ANOMALIE_EDEFAULT == null ? texturePuAnomalie != null
						: !TEXTURE_PU_ANOMALIE_EDEFAULT.equals(texturePuAnomalie);
			case 14:
				return COULEUR_INDIVIDU_EDEFAULT == null ? couleurIndividu != null
						: !COULEUR_INDIVIDU_EDEFAULT.equals(couleurIndividu);
			case 15:
				return TEXTURE_INDIVIDU_EDEFAULT == null ? textureIndividu != null
						: !TEXTURE_INDIVIDU_EDEFAULT.equals(textureIndividu);
			case 16:
				return COULEUR_IND_ANOMALIE_EDEFAULT == null ? couleurIndAnomalie != null
						: !COULEUR_IND_ANOMALIE_EDEFAULT.equals(couleurIndAnomalie);
			case 17:
				return TEXTURE_IND_ANOMALIE_EDEFAULT == null ? textureIndAnomalie != null
						: !TEXTURE_IND_ANOMALIE_EDEFAULT.equals(textureIndAnomalie);
			case 18:
				return COULEUR_MAILLE_VIDE_EDEFAULT == null ? couleurMailleVide != null
						: !COULEUR_MAILLE_VIDE_EDEFAULT.equals(couleurMailleVide);
			case 19:
				return TEXTURE_MAILLE_VIDE_EDEFAULT == null ? textureMailleVide != null
						: !TEXTURE_MAILLE_VIDE_EDEFAULT.equals(textureMailleVide);
			// List fields are read directly rather than through the getter, so asking whether a
			// list is set never creates it; a list that was never touched or is empty counts as
			// unset.
			case 20:
				return labelsDispo != null && !labelsDispo.isEmpty();
			case 21:
				return labelsBloc != null && !labelsBloc.isEmpty();
			case 22:
				return labelsSousBloc != null && !labelsSousBloc.isEmpty();
			case 23:
				return labelsPuIndividuel != null && !labelsPuIndividuel.isEmpty();
			case 24:
				return labelsIndividu != null && !labelsIndividu.isEmpty();
			case 25:
				return labelsPuSurfacique != null && !labelsPuSurfacique.isEmpty();
			case 26:
				// The flag defaults to true, so only a value of false counts as set.
				return tooltipActive != TOOLTIP_ACTIVE_EDEFAULT;
			case 27:
				return labelsCodeEtat != null && !labelsCodeEtat.isEmpty();
			case 28:
				return labelsFacteur != null && !labelsFacteur.isEmpty();
			case 29:
				return labelsVarInd != null && !labelsVarInd.isEmpty();
			case 30:
				return labelsMateriel != null && !labelsMateriel.isEmpty();
			case 31:
				return labelsProtocole != null && !labelsProtocole.isEmpty();
			case 32:
				return labelsProjetSaisie != null && !labelsProjetSaisie.isEmpty();
			case 33:
				return labelsSaisie != null && !labelsSaisie.isEmpty();
		}
		// Unknown feature IDs are left to the superclass.
		return super.eIsSet(featureID);
	}

	/**
	 * Lists every attribute for debugging; a proxy prints only the superclass form because its own
	 * fields have not been loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Fields are read directly, so a label list never accessed prints as null rather than as
		// an empty list, and printing never creates one.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (couleurPlateforme: ");
		result.append(couleurPlateforme);
		result.append(", texturePlateforme: ");
		result.append(texturePlateforme);
		result.append(", couleurDispositif: ");
		result.append(couleurDispositif);
		result.append(", textureDispositif: ");
		result.append(textureDispositif);
		result.append(", couleurBloc: ");
		result.append(couleurBloc);
		result.append(", textureBloc: ");
		result.append(textureBloc);
		result.append(", couleurSousBloc: ");
		result.append(couleurSousBloc);
		result.append(", textureSousBloc: ");
		result.append(textureSousBloc);
		result.append(", couleurPuIndividuel: ");
		result.append(couleurPuIndividuel);
		result.append(", texturePuIndividuel: ");
		result.append(texturePuIndividuel);
		result.append(", couleurPuSurfacique: ");
		result.append(couleurPuSurfacique);
		result.append(", texturePuSurfacique: ");
		result.append(texturePuSurfacique);
		result.append(", couleurPuAnomalie: ");
		result.append(couleurPuAnomalie);
		result.append(", texturePuAnomalie: ");
		result.append(texturePuAnomalie);
		result.append(", couleurIndividu: ");
		result.append(couleurIndividu);
		result.append(", textureIndividu: ");
		result.append(textureIndividu);
		result.append(", couleurIndAnomalie: ");
		result.append(couleurIndAnomalie);
		result.append(", textureIndAnomalie: ");
		result.append(textureIndAnomalie);
		result.append(", couleurMailleVide: ");
		result.append(couleurMailleVide);
		result.append(", textureMailleVide: ");
		result.append(textureMailleVide);
		result.append(", labelsDispo: ");
		result.append(labelsDispo);
		result.append(", labelsBloc: ");
		result.append(labelsBloc);
		result.append(", labelsSousBloc: ");
		result.append(labelsSousBloc);
		result.append(", labelsPuIndividuel: ");
		result.append(labelsPuIndividuel);
		result.append(", labelsIndividu: ");
		result.append(labelsIndividu);
		result.append(", labelsPuSurfacique: ");
		result.append(labelsPuSurfacique);
		result.append(", tooltipActive: ");
		result.append(tooltipActive);
		result.append(", labelsCodeEtat: ");
		result.append(labelsCodeEtat);
		result.append(", labelsFacteur: ");
		result.append(labelsFacteur);
		result.append(", labelsVarInd: ");
		result.append(labelsVarInd);
		result.append(", labelsMateriel: ");
		result.append(labelsMateriel);
		result.append(", labelsProtocole: ");
		result.append(labelsProtocole);
		result.append(", labelsProjetSaisie: ");
		result.append(labelsProjetSaisie);
		result.append(", labelsSaisie: ");
		result.append(labelsSaisie);
		// The closing parenthesis matches the one opened in the first appended label.
		result.append(')');
		return result.toString();
	}

}
