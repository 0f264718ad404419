/*
 * Keeps one list of traces in a static field shared by all callers; setTraces replaces it and
 * getTraces returns that list.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.trace.Trace;

import java.util.List;

/**
 * Traces fournies pour l'impression de la synthèse
 *
 */
public final class TracesMock extends InfoSystemeMock {
	private static List<Trace> traces;

	public static List<Trace> getTraces() {
		return traces;
	}

	public static void setTraces(List<Trace> traces) {
		TracesMock.traces = traces;
	}

}
