/*
 * Builds the anomaly tables for the synthesis reports, over one dispositif or over all dispositifs
 * of a data-entry project. getAnomalies collects anomalies of one type, reading each dispositif's
 * control dispositif when it has one. For missing individuals, it also adds a built anomaly for
 * each dead object that no collected anomaly already covers. formatListeAnomalies turns each
 * anomaly into a row of strings: coordinates, PU, sub-block and block numbers, current treatment,
 * validation, the observed treatment for wrong-treatment anomalies, and the description.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

final class AnomalieHelper
{
	/**
	 * Dispositifs scanned by every query, fixed at construction.
	 */
	Collection<Dispositif> dispositifs;

	public AnomalieHelper(ProjetDeSaisie projet)
	{
		dispositifs = projet.getDispositifs();
	}


	public AnomalieHelper(Dispositif dispo)
	{
		dispositifs = new ArrayList<Dispositif>();
		dispositifs.add(dispo);
	}


	/**
	 * Retourne la liste des anomalies d'un certain type d'anomalie
	 * @param typeAno
	 * @return
	 */
	public List<Anomalie> getAnomalies(TypeAnomalie typeAno)
	{
		// Rows follow dispositif order, then each anomaly list's order. Built anomalies for dead
		// objects come after every stored one.
		List<Anomalie> ret = new ArrayList<Anomalie>();
		for (Dispositif dispo : dispositifs)
		{
			EList<Anomalie> listAnomalies;
			//les anomalies du dispositif de controle sont prioritaires
			if (dispo.getDispositifControle() != null)
			{
				listAnomalies = dispo.getDispositifControle().getAnomalies();
			}
			else
			{
				listAnomalies = dispo.getAnomalies();
			}
			for (Anomalie anomalie : listAnomalies)
			{
				// Only anomalies of exactly the requested type are kept.
				if (anomalie.getTypeAnomalie() == typeAno)
				{
					ret.add(anomalie);
				}
			}
		}
		// Dead objects found by DispositifUtil.getMorts that have no anomaly yet get one built on
		// the fly, so a death with no recorded anomaly still shows in the table.
		if (typeAno == TypeAnomalie.INDIVIDU_MANQUANT)
		{
			for (Dispositif dispo : dispositifs)
			{
				for (ObjetMetier mort : DispositifUtil.getMorts(dispo))
				{
					boolean anoExist = false;
					for (Anomalie ano : ret)
					{
						// Matching is by object identity against everything collected so far, from
						// any dispositif and including already built anomalies, so one dead object
						// yields at most one added row.
						if (ano.getObjetMetier() == mort)
						{
							anoExist = true;
							break;
						}
					}
					if (!anoExist)
					{
						// The built anomaly is only placed in the returned list, and its
						// description is the dead object's comment.
						Anomalie ano = PlateformeFactory.eINSTANCE.createAnomalie();
						ano.setTypeAnomalie(TypeAnomalie.INDIVIDU_MANQUANT);
						ano.setObjetMetier(mort);
						ano.setDescription(mort.getCommentaire());
						ret.add(ano);
					}
				}
			}
			return ret;
		}
		return ret;
	}


	/**
	 * Retourne le tableau des anomalies d'un type donné. Le tableau
	 * retourné contient les colonnes suivantes : x, y, PU, SS Bloc, Bloc, Traitement actuel,
	 * validée, Traitement constaté (mauvais traitement seulement), description
	 * 
	 * @param typeAno
	 * @return
	 */
	public List<List<String>> formatListeAnomalies(TypeAnomalie typeAno)
	{
		List<List<String>> ret;
		ret = new ArrayList<List<String>>();
		List<Anomalie> anomalies = getAnomalies(typeAno);
		for (Anomalie ano : anomalies)
		{
			ret.add(creerLigneInfosAnomalie(ano));
		}
		return ret;
	}


	public List<String> creerLigneInfosZheMauvaisTraitement(ZheAvecEpaisseur zheMauvaisTraitement)
	{
		// Uses the same leading columns as an anomaly row, then '-' in the validation slot, the
		// ZHE nature name in the observed-treatment slot, and the comment as the description.
		List<String> cols = creerLigne(zheMauvaisTraitement);
		cols.add("-");
		cols.add(zheMauvaisTraitement.getNatureZhe().getNom());
		cols.add(zheMauvaisTraitement.getCommentaire());
		return cols;
	}


	/**
	 * Crée les éléments d'une ligne de tableau contenant les informations d'une
	 * anomalie
	 * 
	 * @param anomalie
	 *            l'anomalie
	 * @return les données de la ligne: x, y, PU, SS Bloc, Bloc, Traitement
	 *         actuel, validée, Traitement constaté (mauvais traitement
	 *         seulement), description
	 */
	List<String> creerLigneInfosAnomalie(Anomalie anomalie)
	{
		ObjetMetier objetMetier = anomalie.getObjetMetier();
		TypeAnomalie typeAnomalie = anomalie.getTypeAnomalie();
		// E.g. a validated wrong-treatment anomaly gives 9 columns: x, y, PU, sub-block, block,
		// current treatment, 'Oui', observed treatment, description. Every other type gives 8,
		// since the observed treatment is skipped.
		List<String> cols = creerLigne(objetMetier);
		cols.add(anomalie.isValidee() ? "Oui" : "Non");
		if (typeAnomalie == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT)
		{
			cols.add(AdonisLabelProvider.getInstance().getText(anomalie.getTraitementConstate()));
		}
		cols.add(anomalie.getDescription());
		return cols;
	}


	private List<String> creerLigne(ObjetMetier objetMetier)
	{
		List<String> cols = new ArrayList<String>();
		int x = objetMetier.getX();
		int y = objetMetier.getY();
		// A coordinate of 0 or less is shown as an empty cell rather than a number.
		if (x > 0)
		{
			cols.add(String.valueOf(x));
		}
		else
		{
			cols.add("");
		}
		if (y > 0)
		{
			cols.add(String.valueOf(y));
		}
		else
		{
			cols.add("");
		}

		// One-element arrays let the anonymous Parcours store the numbers it finds; -1 marks a
		// level the walk never reached.
		final int[] numPU =
		{ -1 };
		final int[] numSSBloc =
		{ -1 };
		final int[] numBloc =
		{ -1 };

		Parcours p = new Parcours()
		{
			@Override
			public void parcoursSousBloc(SousBloc sb)
			{
				numSSBloc[0] = sb.getNumero();
			}


			@Override
			public void parcoursBloc(Bloc b)
			{
				numBloc[0] = b.getNumero();
			}


			@Override
			public void parcoursParcelleUnitaire(ParcelleUnitaire pu)
			{
				numPU[0] = pu.getNumero();
			}
		};
		p.setAscendant(true);
		// Each callback records the number of the parcelle, sub-block or block the walk reaches
		// from the object. A level left at -1 gives an empty cell below.
		p.parcours(objetMetier);

		//cas non normal que ca arrive mais bon autant rester safe
		if (numPU[0] != -1)
		{
			cols.add(String.valueOf(numPU[0]));
		}
		else
		{
			cols.add("");
		}
		if (numSSBloc[0] != -1)
		{
			cols.add(String.valueOf(numSSBloc[0]));
		}
		else
		{
			cols.add("");
		}
		if (numBloc[0] != -1)
		{
			cols.add(String.valueOf(numBloc[0]));
		}
		else
		{
			cols.add("");
		}

		// The current treatment comes from the nearest enclosing ParcelleUnitaire. Without one,
		// the cell reads 'Traitement inconnu'.
		ParcelleUnitaire pu = DispositifUtil.getParent(objetMetier, ParcelleUnitaire.class);
		if (pu != null){
			Traitement currentTraitement = pu.getTraitement();			
			cols.add(AdonisLabelProvider.getInstance().getText(currentTraitement));			
		}else{
		    cols.add("Traitement inconnu");
		}
		return cols;
	}
}
