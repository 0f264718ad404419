/*
 * Provides the blank form for creating a new metadonnee: the shared page form with its own title
 * and description, built with no preset values.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages;

import org.eclipse.swt.widgets.Composite;

public class MetadonneeAddPage extends AbstractMetadonneePage {

  private static final String PAGE_TITLE = "Saisie des attributs de la nouvelle Métadonnée à saisir";
  private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous";
  
  public MetadonneeAddPage() {
    super(PAGE_TITLE, PAGE_DESC);
  }

  @Override
  public void createControl(Composite parent) {
    createComponents(parent);
  }


}
