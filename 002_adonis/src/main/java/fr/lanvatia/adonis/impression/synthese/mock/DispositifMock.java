/*
 * Gathers the dispositif report's data in static state. setDispositif resets every counter and
 * list, then walks the dispositif once to count blocks, sub-blocks, PUs, individuals and dead
 * ones, and to collect sheets and ZHEs. It then keeps the saisies whose project contains this
 * dispositif. Instance getters only read that shared state, so setDispositif must run first, and a
 * later call changes what every instance sees.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.impression.util.Feuille;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

public class DispositifMock extends InfoSystemeMock
{
	private static Dispositif dispositif;
	private static int nbBlocs = 0;
	private static int nbSousBlocs = 0;
	private static int nbPus = 0;
	private static int nbInds = 0;
	private static int nbIndsMorts = 0;
	/**
	 * These lists are handed out by reference and cleared in place by setDispositif, so a list
	 * obtained earlier changes with the next call.
	 */
	private static List<Feuille> listeFeuilles = new ArrayList<Feuille>();
	private static List<ZheAvecEpaisseur> listeZHE = new ArrayList<ZheAvecEpaisseur>();
	private static List<Saisie> listeSaisies = new ArrayList<Saisie>();
	private static byte[] img;


	public static void setDispositif(Dispositif dispo)
	{
		dispositif = dispo;
		nbBlocs = 0;
		nbSousBlocs = 0;
		nbPus = 0;
		nbInds = 0;
		nbIndsMorts = 0;
		listeFeuilles.clear();
		listeSaisies.clear();
		listeZHE.clear();
		// A null dispositif leaves every count at 0 and every list empty.
		if (dispositif == null)
		{
			return;
		}
		Parcours parcours = new Parcours()
		{

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe)
			{
				listeZHE.add(zhe);
			}


			public void parcoursIndividu(Individu ind)
			{
				nbInds++;
				if (DispositifUtil.estMort(ind))
				{
					nbIndsMorts++;
				}
				listeFeuilles.add(new Feuille(ind));
			}


			public void parcoursPuIndividuel(PuIndividuel pu)
			{
				nbPus++;
			}


			public void parcoursPuSurfacique(PuSurfacique pu)
			{
				// A surface PU counts as a PU and, when dead, as a dead individual, and it also
				// gets a sheet. An individual PU only adds to the PU count.
				nbPus++;
				if (DispositifUtil.estMort(pu))
				{
					nbIndsMorts++;
				}
				listeFeuilles.add(new Feuille(pu));
			}


			public void parcoursSousBloc(SousBloc sb)
			{
				nbSousBlocs++;
			}


			public void parcoursBloc(Bloc b)
			{
				nbBlocs++;
			}
		};

		parcours.setAscendant(false);
		parcours.parcours(dispositif);
		// Every saisie of the site is scanned, and a saisie is kept when its project's dispositif
		// list contains this dispositif.
		for (Saisie saisie : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies())
		{
			if (saisie.getProjetDeSaisie().getDispositifs().contains(dispositif))
			{
				listeSaisies.add(saisie);
			}
		}
	}


	public Dispositif getDispositif()
	{
		return dispositif;
	}


	public List<Saisie> getSaisies()
	{
		return listeSaisies;
	}


	public List<Feuille> getFeuilles()
	{
		return listeFeuilles;
	}


	public List<ZheAvecEpaisseur> getZHEs()
	{
		return listeZHE;
	}


	public int getNbBlocs()
	{
		return nbBlocs;
	}


	public int getNbSousBlocs()
	{
		return nbSousBlocs;
	}


	public int getNbPus()
	{
		return nbPus;
	}


	public int getNbInds()
	{
		return nbInds;
	}


	public int getNbIndsMorts()
	{
		return nbIndsMorts;
	}


	public String getNomSite()
	{
		return getSiteAdonis();
	}


	public String getRepetitions()
	{
		// r takes the first treatment's repetition count, and any later count that differs sets it
		// to -1. E.g. counts 3,3,3 give '3', while 3,4 give 'non constant'. With no treatment, the
		// result is '0'.
		int r = 0;
		for (Traitement t : dispositif.getProtocoles().getTraitements())
		{
			if (r == 0)
			{
				r = t.getNbRepetitions();
			}
			if (r != t.getNbRepetitions())
			{
				r = -1;//pas constant
			}
		}
		if (r == -1)
		{
			return "non constant";
		}
		else
		{
			return r + "";
		}
	}


	public static byte[] getImage()
	{
		// The image is static and set apart from setDispositif, which leaves it unchanged.
		return img;
	}


	public static void setImage(byte[] bs)
	{
		img = bs;
	}
}
