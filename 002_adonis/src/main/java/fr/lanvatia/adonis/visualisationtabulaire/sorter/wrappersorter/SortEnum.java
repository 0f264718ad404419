package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

/**
 * Sort direction.
 */
public enum SortEnum {
    /** Value for ascending sort. */
    ASC,
    /** Value for descending sort. */
    DESC,
    /** No sorting indicated. */
    NONE
}
