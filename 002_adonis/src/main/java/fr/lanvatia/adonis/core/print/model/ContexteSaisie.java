/*
 * Marker type with no methods that groups the entry-context classes under one type.
 */
package fr.lanvatia.adonis.core.print.model;

public interface ContexteSaisie {

}
