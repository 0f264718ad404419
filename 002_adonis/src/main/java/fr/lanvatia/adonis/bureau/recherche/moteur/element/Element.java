package fr.lanvatia.adonis.bureau.recherche.moteur.element;

/**
 * Classe abstraite exposant un element d'une expression de recherche
 */
public abstract class Element {

}
