/*
 * Collects info, warning and error traces from an import, in insertion order. Info and warning
 * traces can be merged: with checkUnique, a message matching an existing trace of the same state,
 * ignoring case, increments that trace's count instead of adding a row. Errors are always
 * appended, and getErrors returns a new list containing only them.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.transfert.ihm.retour.TraceTransfertRetour.Etat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TraceManager  {

	private final List<TraceTransfertRetour> traces = new ArrayList<>();

	/**
	 * Returns the live list, so later additions or a clear show through to anyone holding it.
	 */
	public Collection<TraceTransfertRetour> getTraces() {
		return traces;
	}

	public TraceTransfertRetour ajouteTraceWarning(String message, boolean checkUnique) {
		return ajouteTraceInfoWarn(message, Etat.warn, checkUnique);
	}

	public void ajouteTraceInfo(String message, boolean checkUnique) {
		ajouteTraceInfoWarn(message, Etat.info, checkUnique);
	}

	public Collection<TraceTransfertRetour> getErrors() {
		List<TraceTransfertRetour> erreurs = new ArrayList<>();
		for (TraceTransfertRetour trace : traces) {
			if(!trace.isOk())
				erreurs.add(trace);
		}
		return erreurs;
	}

	/**
	 * Errors skip the uniqueness check, so the same message added twice gives two traces.
	 */
	public TraceTransfertRetour ajouteTraceErreur(String message) {
		TraceTransfertRetour trace = new TraceTransfertRetour(message, Etat.error);
		traces.add(trace);
		return trace;
	}

	public void clear() {
		traces.clear();
	}

	public boolean isEmpty() {
		return traces.isEmpty();
	}

	/**
	 * Example: adding "Variable absente" as a warning, then "variable absente" as a warning with
	 * checkUnique, leaves one trace with nb 2. The same text added as info creates a separate
	 * trace.
	 */
	private TraceTransfertRetour ajouteTraceInfoWarn(String message, Etat etatTrace, boolean checkUnique) {
		TraceTransfertRetour traceFound = null;
		if (checkUnique) {
			for (TraceTransfertRetour trace : traces) {
				if(trace.getEtat() == etatTrace) {
					if(message.equalsIgnoreCase(trace.getDescription())) {
						traceFound = trace;
						break;
					}
				}
			}
		}
		if (traceFound == null) {
			traceFound = new TraceTransfertRetour(message, etatTrace);
			traces.add(traceFound);
		} else {
			// On incrémente le nombre de ce rapport
			traceFound.incrementNb();
		}
		return traceFound;
	}
}
