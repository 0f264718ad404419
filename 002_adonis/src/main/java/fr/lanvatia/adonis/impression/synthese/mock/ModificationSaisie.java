/*
 * Fixed record of one change made during a field entry: whether an individual died or was
 * replanted, its x and y, labels for PU, block and treatment, the approval answer, and the
 * situation before and after.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

public class ModificationSaisie
{
	public enum Nature{MORT,REPLANTE}
	private Nature nature;
	private int x;
	private int y;
	private String pu;
	private String bloc;
	private String traitement;
	/**
	 * Filled from the constructor's reponse argument and read back through isReponse.
	 */
	private boolean approved;
	private String situationAvant;
	private String situationApres;
	
	public ModificationSaisie(Nature nature, int x, int y, String pu, String bloc, String traitement, boolean reponse, String avant, String apres){
		this.nature = nature;
		this.x = x;
		this.y = y;
		this.pu = pu;
		this.bloc = bloc;
		this.traitement = traitement;
		this.approved = reponse;
		this.situationAvant = avant;
		this.situationApres = apres;
	}

	public Nature getNature()
	{
		return nature;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public String getPu()
	{
		return pu;
	}

	public String getBloc()
	{
		return bloc;
	}

	public String getTraitement()
	{
		return traitement;
	}

	public boolean isReponse()
	{
		return approved;
	}

	public String getSituationAvant()
	{
		return situationAvant;
	}

	public String getSituationApres()
	{
		return situationApres;
	}
}
