/*
 * Declares the single call by which an editor input hands over the path of the report file to
 * display.
 */
package fr.lanvatia.adonis.impression.synthese;

public interface IBirtSynthese
{
	String getFileToPrint();
}
