/*
 * Provides the form for changing an existing metadonnee. After createComponents builds the shared
 * form, fillPage copies the given metadonnee's nature, type, categories, keywords, instructions,
 * picked objects and when-to-enter flag into it.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;

import org.eclipse.swt.widgets.Composite;

public class MetadonneeEditPage extends AbstractMetadonneePage {

  private static final String PAGE_TITLE = "Modification des attributs de la Métadonnée à saisir";
  private static final String PAGE_DESC = "Veuillez modifier les attributs ci-dessous";
  
  public MetadonneeEditPage(MetadonneeASaisir meta) {
    super(PAGE_TITLE, PAGE_DESC);
    this.metadonneeASaisir = meta;
  }

  @Override
  public void createControl(Composite parent) {
    createComponents(parent); 
    fillPage();
  }

  private void fillPage() {
    setNatureComboViewer(metadonneeASaisir.getNature());
    setTypeComboViewer(metadonneeASaisir.getTypeUniteParcours());
    setCategorieText(metadonneeASaisir.getCategories());
    setMotsClesText(metadonneeASaisir.getMotscles());
    setCommentaireText(metadonneeASaisir.getCommentaire());
    // Must follow setTypeComboViewer, whose type change clears the picked objects.
    setSelectedObjetMetier(metadonneeASaisir.getObjetMetier());
    setAvantSaisie(metadonneeASaisir.isAvantSaisie());
  }
}
