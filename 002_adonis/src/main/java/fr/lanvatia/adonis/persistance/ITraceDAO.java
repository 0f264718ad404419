/*
 * Contract for traces: iterate, count, remove a batch, and build an EMF Command that adds a list
 * of traces when executed.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.trace.Trace;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;

public interface ITraceDAO {
	Iterable<Trace> getTraces();
	
	int tracesCount();
	
	void removeAll(Collection<Trace> traces);
	
	Command creerAjouterTraceCommandeEMF(List<Trace> compteRendu);
}
