/*
 * Creates typed field measurements for a variable, writes raw input into them, turns their values
 * back into display text, and finds the session a measurement belongs to. createMesureVariable
 * picks the concrete measurement class from the variable's type, then links it to the business
 * object and variable with a creation timestamp. setMesureValue branches on the measurement's
 * runtime class and converts strings through ConverterService. For numeric, date, time and boolean
 * kinds an empty string becomes a default value. getValeurMesureStr is the display side, and both
 * methods read a "quantieme" date format as a day of the year.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MesureUtil {

	/**
	 * Builds an unsaved measurement of the class matching the variable's type. Real measurements
	 * start at NaN, boolean ones at the variable's default, and the others keep the factory's
	 * defaults.
	 */
	public static MesureVariable createMesureVariable(	ObjetMetier objetMetier, Variable variable) {
		MesureVariable mesure = null;
		// There is no default branch, so a type not listed here leaves the measurement null and
		// the method returns null.
		switch (variable.getTypeVariable()) {
			case ALPHANUMERIQUE:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableAlphanumerique();
				break;
			case REEL:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
				( (MesureVariableReel) mesure ).setValeur(Double.NaN);
				break;
			case BOOLEEN:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableBooleen();
				boolean valBool = variable.isValeurDefaut();
				( (MesureVariableBooleen) mesure).setValeur(valBool); 
				break;
			case ENTIERE:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
				break;
			case DATE:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
				break;
			case HEURE:
				mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableHeure();
				break;
		}
		// Timestamp and links are set only when a type matched. The timestamp is the creation
		// time, not the time a value is entered.
		if (mesure != null) {
			mesure.setHorodatage(Calendar.getInstance().getTime());
			mesure.setObjetMetier(objetMetier);
			mesure.setVariable(variable);
		}
		return mesure;

	}

	
	/**
	 * 
	 * @param mesure la mesure à modifier
	 * @param val la valeur à affecter à la mesure
	 * @return mesureModified si mesure a été modifié correctement
	 * @throws ConverterService.ConversionException si val n'est pas convertible dans le bon format de la mesure
	 */
	public static boolean setMesureValue(MesureVariable mesure, Object val) throws ConverterService.ConversionException {
		// Stays false when val does not fit the measurement's kind, for example an Integer given
		// for an alphanumeric measurement; the measurement is then left unchanged.
		boolean mesureModified = false;
		
		String valStr = null;
		// Only strings are converted. Any other object must already have the exact boxed type that
		// the branch below accepts.
		if (val instanceof String) {
			valStr = (String) val;
		}
		
		if (mesure instanceof MesureVariableAlphanumerique) {
			
			if (valStr != null) {
				( (MesureVariableAlphanumerique) mesure ).setValeur(valStr);
				mesureModified = true;
			}
			
		} else if (mesure instanceof MesureVariableReel) {
			
			// conversion may throw ConversionException
			if (valStr != null) {
				// An empty string stores zero; other text is parsed, and a parse failure
				// propagates as ConversionException.
				if (valStr.isEmpty()) {
					val = Float.valueOf(0);
				} else {
					val = ( ConverterService.convertToFloat(valStr) );
				}
			}
			
			// Both Float and Double objects are accepted; any other Number type leaves the
			// measurement unchanged.
			if (val instanceof Float) {
				( (MesureVariableReel) mesure ).setValeur(((Float) val).floatValue());
				mesureModified = true;
			} else if (val instanceof Double) {
				( (MesureVariableReel) mesure ).setValeur(((Double) val).doubleValue());
				mesureModified = true;
			}
			
		} else if (mesure instanceof MesureVariableEntiere) {
			
			// conversion may throw ConversionException
			if (valStr != null) {
				if (valStr.isEmpty()) {
					// An empty string stores 0.
					val = Integer.valueOf(0);
				} else {
					val = ConverterService.convertToInt(valStr);
				}
			}
			
			// Only Integer is accepted, so a Long passed directly is ignored.
			if ( val instanceof Integer ) {
				( (MesureVariableEntiere) mesure ).setValeur((Integer) val);
				mesureModified = true;
			}
			
		} else if (mesure instanceof MesureVariableHeure) {
			
			// conversion may throw ConversionException
			if (valStr != null) {
				if (valStr.isEmpty()) {
					// An empty string stores the current date and time.
					val = new Date();
				} else {
					val = ConverterService.convertToDate((String) val);
				}
			}

			if ( val instanceof Date ) {
				( (MesureVariableHeure) mesure).setValeur((Date) val);
				mesureModified = true;
			}
		} else if (mesure instanceof MesureVariableDate) {
			
			// The variable's format decides below how a non-empty string is read, so the
			// measurement must have a variable.
			String format = mesure.getVariable().getFormat();
			
			// conversion may throw ConversionException
			if (valStr != null) {
				if (val.toString().isEmpty()) {
					// An empty string stores the current date and time.
					val = new Date();
				} else if (format != null && !format.isEmpty() && format.equals("quantieme")) {
					
					// quantieme correspond au numero de jour dans l'annee si le format est quantieme
					GregorianCalendar cal = new GregorianCalendar();
					// Sets the day within the current year, keeping the current time of day. For
					// example, "42" gives 11 February. Non-numeric text throws ConversionException.
					cal.set(Calendar.DAY_OF_YEAR, ConverterService.convertToInt(valStr));
					
					val = cal.getTime();
				} else {
					// Any format other than "quantieme", including null, uses the general date
					// conversion.
					val = ConverterService.convertToDate((String) val);
				}
			}
			
			if ( val instanceof Date ) {
				( (MesureVariableDate) mesure).setValeur((Date) val);
				mesureModified = true;
			}
		} else if (mesure instanceof MesureVariableBooleen) {
			
			// conversion may throw ConversionException
			if (valStr != null) {
				if (valStr.isEmpty()) {
					// An empty string falls back to the variable's default, the same value
					// createMesureVariable starts with.
					val = mesure.getVariable().isValeurDefaut();
				} else {
					val = ConverterService.convertToBoolean(valStr);
				}
			}
			
			if (val instanceof Boolean) {
				( (MesureVariableBooleen) mesure).setValeur((Boolean) val);
				mesureModified = true;
			}
		}
		return mesureModified;
	}

	/**
	 * Returns "" for null or unhandled measurements, and also when an alphanumeric value is empty.
	 */
	public static String getValeurMesureStr(MesureVariable mesure) {
		String valeurMesureStr = "";

		if (mesure instanceof MesureVariableAlphanumerique) {
			valeurMesureStr = ( (MesureVariableAlphanumerique) mesure ).getValeur();
		} else if (mesure instanceof MesureVariableReel) {
			// Prints the variable's format to standard output; the returned text does not use it.
			System.out.println(mesure.getVariable().getFormat());
				
			// Uses Java's default number text, so 2.5 gives "2.5" and a real never set since
			// creation gives "NaN".
			valeurMesureStr = "" + ( (MesureVariableReel) mesure).getValeur();
		} else if (mesure instanceof MesureVariableEntiere) {
			valeurMesureStr += ( (MesureVariableEntiere) mesure).getValeur();
		} else if (mesure instanceof MesureVariableHeure) {
			Date date = ( (MesureVariableHeure) mesure).getValeur();
			// Short time style of the default locale, for example "14:05".
			valeurMesureStr = DateFormat.getTimeInstance(DateFormat.SHORT).format( date );
		} else if (mesure instanceof MesureVariableDate && mesure.getVariable().getFormat() != null && ! mesure.getVariable().getFormat().isEmpty() && mesure.getVariable().getFormat().equals("quantieme") ) {
			// quantieme correspond au numero de jour dans l'annee si le format est quantieme
			Date date = ( (MesureVariableDate) mesure).getValeur();
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(date);
			// Shows the day of the year, the inverse of the "quantieme" input: 11 February gives
			// "42".
			valeurMesureStr = String.valueOf(cal.get(Calendar.DAY_OF_YEAR));
			
		} else if (mesure instanceof MesureVariableDate) {
			Date date = ( (MesureVariableDate) mesure).getValeur();
			// Other date formats are not used for display; this is the default locale's short date
			// style.
			valeurMesureStr = DateFormat.getDateInstance(DateFormat.SHORT).format( date );
		} else if (mesure instanceof MesureVariableBooleen) {
			// Appends "true" or "false".
			valeurMesureStr += ( (MesureVariableBooleen) mesure).isValeur();
		}
		return valeurMesureStr;
	}

	/**
	 * Returns the measurement's own session, or else the first session found by walking up the
	 * chain of generating measurements; returns null if none in the chain has one.
	 */
	public static Session getSesssion(MesureVariable mesure) {
		Session session = mesure.getSession();
		while (session == null && mesure.getMesureGeneratrice() != null) {
			mesure = mesure.getMesureGeneratrice();
			session = mesure.getSession();
		}
		return session;
	}

}
