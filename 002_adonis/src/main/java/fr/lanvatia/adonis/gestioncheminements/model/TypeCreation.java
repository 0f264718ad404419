/*
 * Enumerates three creation kinds: SensDeplacement, ImportSectionChem, ImportDepuisSaisie.
 */
package fr.lanvatia.adonis.gestioncheminements.model;

public enum  TypeCreation
{
	SensDeplacement,
	ImportSectionChem,
	ImportDepuisSaisie

}
