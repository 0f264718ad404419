/*
 * Three sort states, cycled by AbstractComparator.changeSort and mapped to SWT indicators.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

public enum SortEnum {
  ASC, DESC, NONE
}
