package fr.lanvatia.adonis.impression.util;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

/**
 * <pre>
 * La Classe Feuille.java est une classe utilitaire permet de remplir les données d'une cellule du tableau.
 *
 *
 * </pre>
 */
public class Feuille {

	/**
	 * Every field starts as an empty string. A field that a constructor does not assign stays
	 * empty in the printed cell.
	 */
	private String x = ""; //$NON-NLS-1$

	private String y = ""; //$NON-NLS-1$

	private String id = ""; //$NON-NLS-1$

	private String puid = ""; //$NON-NLS-1$

	private String sousblocid = ""; //$NON-NLS-1$

	private String blocid = ""; //$NON-NLS-1$

	private String traitement = ""; //$NON-NLS-1$

	private String facteur1 = ""; //$NON-NLS-1$

	private String facteur2 = ""; //$NON-NLS-1$

	private String facteur3 = ""; //$NON-NLS-1$

	/**
	 * Instancie la feuille pour les individus.
	 *
	 * @param ind
	 *            l'individu a introduire dans la feuille
	 */
	public Feuille(Individu ind) {
		x = String.valueOf((ind.getX()));
		y = String.valueOf((ind.getY()));
		// A null id is mapped to an empty string by hand, because String.valueOf on a null object
		// gives the text "null".
		if (ind.getIdRfidCodeBarre() == null) {
			id = ""; //$NON-NLS-1$
		} else {
			id = String.valueOf((ind.getIdRfidCodeBarre()));
		}
		ParcelleUnitaire pu = ind.getParcelleUnitaire();
		// The parcelle unitaire and its bloc must be non-null, since they are dereferenced without
		// any check.
		puid = String.valueOf((pu.getNumero()));
		// A SousBloc gives its own number as sousblocid and its parent bloc's number as blocid.
		// Any other bloc fills only blocid, and sousblocid stays empty.
		if (pu.getAbstractBloc() instanceof SousBloc) {
			sousblocid = String.valueOf((pu.getAbstractBloc().getNumero()));
			blocid = String.valueOf(((SousBloc) pu.getAbstractBloc()).getBloc().getNumero());
		} else {
			blocid = String.valueOf(pu.getAbstractBloc().getNumero());
		}
		if (pu.getTraitement() != null) {
			traitement = pu.getTraitement().getNom();
			// Only the first three combinations become facteur1 to facteur3, and later ones are
			// ignored. Each element read must be a Modalite, or the cast throws
			// ClassCastException.
			if (pu.getTraitement().getCombinaisons().size() > 0) {
				facteur1 = pu.getTraitement().getCombinaisons().get(0).getValeur();
			}
			if (pu.getTraitement().getCombinaisons().size() > 1) {
				facteur2 = pu.getTraitement().getCombinaisons().get(1).getValeur();
			}
			if (pu.getTraitement().getCombinaisons().size() > 2) {
				facteur3 = pu.getTraitement().getCombinaisons().get(2).getValeur();
			}
		}
	}

	/**
	 * Instanciate a new feuille.
	 *
	 * @param pu
	 *            the Pu
	 */
	public Feuille(PuSurfacique pu) {
		x = String.valueOf((pu.getX()));
		y = String.valueOf((pu.getY()));
		if (pu.getIdRfidCodeBarre() == null) {
			id = ""; //$NON-NLS-1$
		} else {
			id = String.valueOf((pu.getIdRfidCodeBarre()));
		}

		// For a PuSurfacique, puid is never assigned, so it stays empty.
		if (pu.getAbstractBloc() instanceof SousBloc) {
			sousblocid = String.valueOf((pu.getAbstractBloc().getNumero()));
			blocid = String.valueOf(((SousBloc) pu.getAbstractBloc()).getBloc().getNumero());
		} else {
			blocid = String.valueOf(pu.getAbstractBloc().getNumero());
		}
		if (pu.getTraitement() != null) {
			traitement = pu.getTraitement().getNom();
			if (pu.getTraitement().getCombinaisons().size() > 0) {
				facteur1 = pu.getTraitement().getCombinaisons().get(0).getValeur();
			}
			if (pu.getTraitement().getCombinaisons().size() > 1) {
				facteur2 = pu.getTraitement().getCombinaisons().get(1).getValeur();
			}
			if (pu.getTraitement().getCombinaisons().size() > 2) {
				facteur3 = pu.getTraitement().getCombinaisons().get(2).getValeur();
			}
		}
	}

	/**
	 * Instancie une nouvelle feuille pour les ZHE
	 *
	 * @param zhe la ZHE qui va être introduite dans la feuille
	 */
	public Feuille(ZheAvecEpaisseur zhe) {
		x = String.valueOf((zhe.getX()));
		y = String.valueOf((zhe.getY()));
		// For a ZHE the id column holds the ZHE number, not an RFID or barcode. The traitement and
		// facteur columns stay empty.
		id = String.valueOf((zhe.getNumero()));
		// The unite de parcours sets as many levels as it has: a ParcelleUnitaire sets puid,
		// sousblocid and blocid; a SousBloc sets sousblocid and blocid; a Bloc sets only blocid.
		// Any other type leaves all three empty.
		if (zhe.getUniteDeParcours() instanceof ParcelleUnitaire) {

			ParcelleUnitaire pu = (ParcelleUnitaire) zhe.getUniteDeParcours();
			puid = String.valueOf((pu.getNumero()));

			if (pu.getAbstractBloc() instanceof SousBloc) {
				sousblocid = String.valueOf((pu.getAbstractBloc().getNumero()));
				blocid = String.valueOf(((SousBloc) pu.getAbstractBloc()).getBloc().getNumero());
			} else {
				blocid = String.valueOf(pu.getAbstractBloc().getNumero());
			}
		} else if (zhe.getUniteDeParcours() instanceof SousBloc) {
			sousblocid = String.valueOf(zhe.getUniteDeParcours().getNumero());
			blocid = String.valueOf(((SousBloc) zhe.getUniteDeParcours()).getBloc().getNumero());
		} else if (zhe.getUniteDeParcours() instanceof Bloc) {
			blocid = String.valueOf(zhe.getUniteDeParcours().getNumero());
		}
	}

	/**
	 * Gets the x.
	 *
	 * @return the x
	 */
	public String getX() {
		return x;
	}

	/**
	 * Gets the y.
	 *
	 * @return the y
	 */
	public String getY() {
		return y;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets the puid.
	 *
	 * @return the puid
	 */
	public String getPuid() {
		return puid;
	}

	/**
	 * Gets the sousblocid.
	 *
	 * @return the sousblocid
	 */
	public String getSousblocid() {
		return sousblocid;
	}

	/**
	 * Gets the blocid.
	 *
	 * @return the blocid
	 */
	public String getBlocid() {
		return blocid;
	}

	/**
	 * Gets the traitement.
	 *
	 * @return the traitement
	 */
	public String getTraitement() {
		return traitement;
	}

	/**
	 * Gets the facteur1.
	 *
	 * @return the facteur1
	 */
	public String getFacteur1() {
		return facteur1;
	}

	/**
	 * Gets the facteur2.
	 *
	 * @return the facteur2
	 */
	public String getFacteur2() {
		return facteur2;
	}

	/**
	 * Gets the facteur3.
	 *
	 * @return the facteur3
	 */
	public String getFacteur3() {
		return facteur3;
	}
}
