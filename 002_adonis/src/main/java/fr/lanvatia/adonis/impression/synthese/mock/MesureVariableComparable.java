/*
 * Wraps a MesureVariable so that measures sort by timestamp. compareTo delegates to the ordering
 * of the two horodatage values, so both must be non-null.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

public class MesureVariableComparable implements Comparable<MesureVariableComparable>
{
	private MesureVariable mesure;
	
	public MesureVariableComparable(MesureVariable mesure){
		this.mesure = mesure;
	}

	@Override
	public int compareTo(MesureVariableComparable m)
	{
		return mesure.getHorodatage().compareTo(m.getMesure().getHorodatage());
	}
	
	public MesureVariable getMesure(){
		return mesure;
	}
}
