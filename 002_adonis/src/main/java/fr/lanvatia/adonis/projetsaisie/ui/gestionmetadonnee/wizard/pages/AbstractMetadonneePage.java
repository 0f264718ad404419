/*
 * Builds a wizard page form for defining a MetadonneeASaisir. The form has a project combo and an
 * object-type combo with a Choisir button for picking concrete objects. It also has a nature
 * combo, free-text categories, keywords, a when-to-enter choice and operator instructions.
 * Subclasses call createComponents from createControl. The widget setters only work after that
 * call, while setProjetDeSaisieSelected must come before it to lock the project combo to one
 * entry. Listeners on the combos run validatePage, which marks the page complete once project,
 * type, nature and category all hold text. getMetadonneeASaisir then reads the widgets, the
 * keyword list, the picked objects and the atEntry flag into a new instance.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages;

import fr.lanvatia.adonis.core.labelprovider.AbstractBlocLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.IndividuLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ParcelleUnitaireLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.gestionmotcle.add.AddMotCleDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractMetadonneePage extends WizardPage {

  private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";
  /**
   * The project, type, nature and category combos are collected here in createComponents so that
   * each gets the required-field marker. validatePage checks the same four by their text.
   */
  private final List<Control> controlsObligatoire = new ArrayList<Control>();
  protected MetadonneeASaisir metadonneeASaisir;
  private ProjetDeSaisie projetDeSaisieSelected = null;
  /**
   * These are suggestions only: the category combo is editable, so any comma-separated text is
   * accepted.
   */
  private final String[] categories = new String[] { "événements", "observation", "mesure", "difficulté" };
  /**
   * Keywords copied into the metadonnee. setMotsClesText appends to this list, and the keyword
   * dialog replaces it with its own list on OK.
   */
  private List<String> motscles = new ArrayList<String>();
  /**
   * Index 0 maps to atEntry true and index 1 to false, both in QuandRenseignerSelectionListener
   * and in setAvantSaisie.
   */
  private final String[] choices = new String[] { "A l'entrée de l'objet", "A la sortie de l'objet" };

  public AbstractMetadonneePage(String title, String desc) {
    super("wizard");
    setTitle(title);
    setDescription(desc);
  }

  /**
   * Implementations must call createComponents, which also sets the page's control.
   */
  public abstract void createControl(Composite parent);

  /**
   * Lays out label/control pairs in a two-column grid, wires each listener and registers the four
   * required combos. It then decorates them and runs validatePage once. The type combo starts with
   * nothing selected, so the page begins incomplete with the error message shown.
   */
  public void createComponents(Composite parent) {
    Composite container = new Composite(parent, SWT.NULL);
    setControl(container);
    container.setLayout(new GridLayout(2, false));

    Label lblVeuillezSelectionnerLe = new Label(container, SWT.NONE);

    GridData gdLblVeuillezSelectionnerLe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    lblVeuillezSelectionnerLe.setLayoutData(gdLblVeuillezSelectionnerLe);
    lblVeuillezSelectionnerLe.setText("Projet de saisie :");

    projetSaisieComboViewer = new ComboViewer(container, SWT.READ_ONLY);
    projetSaisieComboViewer.setContentProvider(new ArrayContentProvider());
    projetSaisieComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
    // With no preset project the combo lists every project from the DAO. With a preset one it
    // shows only that project, selects it and disables the combo. Combo.select fires no selection
    // event, so VariableChangedValuesEvent does not run here and the preset value stays as given.
    if (projetDeSaisieSelected == null) {
      projetSaisieComboViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
        .getProjetsDeSaisie());
    } else {
      List<ProjetDeSaisie> projet = new ArrayList<ProjetDeSaisie>();
      projet.add(projetDeSaisieSelected);
      projetSaisieComboViewer.setInput(projet.toArray());
      projetSaisieComboViewer.getCombo().select(0);
      projetSaisieComboViewer.getCombo().setEnabled(false);
    }

    GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    gridData.verticalIndent = 5;
    gridData.horizontalIndent = 5;
    projetSaisieComboViewer.getCombo().setLayoutData(gridData);
    projetSaisieComboViewer.addSelectionChangedListener(new VariableChangedValuesEvent());
    controlsObligatoire.add(projetSaisieComboViewer.getCombo());

    Label lblType = new Label(container, SWT.NONE);
    GridData gdLblType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    lblType.setLayoutData(gdLblType);
    lblType.setText("Type d'objet metier :");

    typeComboViewer = new ComboViewer(container, SWT.READ_ONLY);
    typeComboViewer.setContentProvider(new ArrayContentProvider());
    typeComboViewer.setLabelProvider(new LabelProvider());

    // The list is copied so that dropping PLATEFORME from the choices leaves
    // TypeUniteParcours.VALUES untouched.
    List<TypeUniteParcours> types = new ArrayList<TypeUniteParcours>(TypeUniteParcours.VALUES);
    types.remove(TypeUniteParcours.PLATEFORME);
    typeComboViewer.setInput(types);
    // Kept in a field because BtnChoisirMouseListener calls its selectionneObjets.
    typeSelectionListener = new TypeSelectionListener();
    typeComboViewer.addSelectionChangedListener(typeSelectionListener);
    GridData typeGridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    typeGridData.verticalIndent = 5;
    typeGridData.horizontalIndent = 5;
    typeComboViewer.getCombo().setLayoutData(typeGridData);
    controlsObligatoire.add(typeComboViewer.getCombo());
    
    // It fills the first grid column so that Choisir lines up under the type combo.
    new Label(container, SWT.NONE); // Fait office d'espaceur
    btnChoisir = new Button(container, SWT.NONE);
    btnChoisir.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
    btnChoisir.setText("Choisir");
    btnChoisir.setEnabled(false);
    btnChoisir.addMouseListener(new BtnChoisirMouseListener());

    Label lblNature = new Label(container, SWT.NONE);
    GridData gdLblNature = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    lblNature.setLayoutData(gdLblNature);
    lblNature.setText("Nature :");

    GridData natureGridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    natureGridData.verticalIndent = 5;
    natureGridData.horizontalIndent = 5;
    natureComboViewer = new ComboViewer(container, SWT.READ_ONLY);
    natureComboViewer.setContentProvider(new ArrayContentProvider());
    natureComboViewer.setLabelProvider(new LabelProvider());
    natureComboViewer.setInput(NatureMetadonnee.VALUES);
    natureComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        validatePage();
      }
    });
    natureComboViewer.getCombo().setLayoutData(natureGridData);
    controlsObligatoire.add(natureComboViewer.getCombo());

    Label lblCatgorie = new Label(container, SWT.NONE);
    lblCatgorie.setText("Catégorie :");

    // SWT.NONE leaves this combo editable, unlike the three read-only ones above, so several
    // categories can be typed separated by commas.
    categorieCombo = new ComboViewer(container, SWT.NONE);
    categorieCombo.setContentProvider(new ArrayContentProvider());
    categorieCombo.setLabelProvider(new LabelProvider());
    GridData categorieGridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    categorieGridData.verticalIndent = 5;
    categorieGridData.horizontalIndent = 5;
    categorieCombo.getCombo().setLayoutData(categorieGridData);
    // Listens on the raw Combo, so selecting an item or typing in the text revalidates.
    categorieCombo.getCombo().addSelectionListener(new MandatoryControlsSelectionListener());
    categorieCombo.getCombo().addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        validatePage();
      }
    });
    categorieCombo.setInput(categories);
    controlsObligatoire.add(categorieCombo.getCombo());

    Label lblMotsCls = new Label(container, SWT.NONE);
    lblMotsCls.setText("Mots clés :");

    Button editMotsCles = new Button(container, SWT.NONE);
    editMotsCles.setText("Mots clés");
    editMotsCles.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    editMotsCles.addMouseListener(new EditMotsClesMouseListener(container));
    // This extra listener revalidates after a click; the keyword dialog itself is opened on mouse
    // down by EditMotsClesMouseListener.
    editMotsCles.addSelectionListener(new MandatoryControlsSelectionListener());

    Label lblQuandReseigner = new Label(container, SWT.NONE);
    lblQuandReseigner.setText("Quand renseigner \n la métadonnée :");

    // Editable like the category combo, but atEntry only changes through
    // QuandRenseignerSelectionListener or setAvantSaisie.
    quandRenseignerCombo = new ComboViewer(container, SWT.NONE);
    quandRenseignerCombo.setContentProvider(new ArrayContentProvider());
    quandRenseignerCombo.setLabelProvider(new LabelProvider());
    GridData quandGridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    quandGridData.verticalIndent = 5;
    quandGridData.horizontalIndent = 5;
    quandRenseignerCombo.getCombo().setLayoutData(quandGridData);
    quandRenseignerCombo.setInput(choices);
    quandRenseignerCombo.getCombo().addSelectionListener(new QuandRenseignerSelectionListener());

    Label lblCommentaire = new Label(container, SWT.NONE);
    lblCommentaire.setText("Consignes pour l'opérateur :");

    commentaireText = new Text(container, SWT.BORDER);
    GridData gdCommentaireText = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
    gdCommentaireText.verticalIndent = 5;
    gdCommentaireText.horizontalIndent = 5;
    commentaireText.setLayoutData(gdCommentaireText);

    for (Control c : controlsObligatoire) {
      addDecorator(c);
    }
    validatePage();
  }

  /**
   * Reads the displayed text of the four required combos rather than the viewer selections, so
   * typed category text counts. Category text is trimmed, so whitespace alone fails. Example: with
   * project, type and nature chosen but category blank, the page gets setPageComplete(false) and
   * MSG_ERROR. Filling in the category sets the message back to null.
   */
  private void validatePage() {
    boolean isValid = false;
    String msgErr = null;
    String projetSaisie = projetSaisieComboViewer.getCombo().getText();
    String typeObjetMetier = typeComboViewer.getCombo().getText();
    String nature = natureComboViewer.getCombo().getText();
    String cat = categorieCombo.getCombo().getText().trim();
    if (!projetSaisie.isEmpty() && !typeObjetMetier.isEmpty() && !nature.isEmpty() && !cat.isEmpty()) {
      isValid = true;
      msgErr = null;
    } else {
      isValid = false;
      msgErr = MSG_ERROR;
    }
    
    if(typeComboViewer.getSelection() != null && typeComboViewer.getSelection() instanceof IStructuredSelection) {
      btnChoisir.setEnabled(true);
    } else {
      btnChoisir.setEnabled(false);
    }
    
    
    setPageComplete(isValid);
    setErrorMessage(msgErr);
  }

  /**
   * Builds a new MetadonneeASaisir on each call and stores it in metadonneeASaisir, replacing any
   * instance set before, including the one MetadonneeEditPage was given. Nature and type are set
   * only when a combo item is selected; otherwise the factory defaults stay.
   */
  public MetadonneeASaisir getMetadonneeASaisir() {
    // Falls back to the combo's current choice when no project was preset or picked, so
    // getProjetDeSaisieSelected returns it afterwards. With nothing chosen, getFirstElement gives
    // null.
    if (projetDeSaisieSelected == null) {
      projetDeSaisieSelected = (ProjetDeSaisie) ((IStructuredSelection) projetSaisieComboViewer.getSelection())
        .getFirstElement();
    }
    metadonneeASaisir = ProjetDeSaisieFactory.eINSTANCE.createMetadonneeASaisir();
    NatureMetadonnee nature = (NatureMetadonnee) ((IStructuredSelection) natureComboViewer.getSelection())
      .getFirstElement();
    if (nature != null) {
      metadonneeASaisir.setNature(nature);
    }
    TypeUniteParcours typeObjetMetier = (TypeUniteParcours) ((IStructuredSelection) typeComboViewer.getSelection())
      .getFirstElement();
    if (typeObjetMetier != null) {
      metadonneeASaisir.setTypeUniteParcours(typeObjetMetier);
    }
    metadonneeASaisir.getObjetMetier().clear();
    if (objetsSelectionnes != null) {
      metadonneeASaisir.getObjetMetier().addAll(objetsSelectionnes);
    }
    // Example: the text "mesure, difficulté" splits into "mesure" and " difficulté", and each is
    // trimmed before adding. An empty text splits into one empty string, which is added as is.
    String categoriesASpliter = categorieCombo.getCombo().getText().trim();
    String[] catArray = categoriesASpliter.split(",");
    for (int i = 0; i < catArray.length; i++) {
      metadonneeASaisir.getCategories().add(catArray[i].trim());
    }
    metadonneeASaisir.getMotscles().addAll(motscles);
    metadonneeASaisir.setCommentaire(commentaireText.getText().trim());
    metadonneeASaisir.setActive(true);
    // atEntry starts as true, so an untouched when-to-enter combo yields avantSaisie true.
    metadonneeASaisir.setAvantSaisie(atEntry);
    return metadonneeASaisir;
  }

  /**
   * Attaches the platform's standard required-field image to the control, aligned to its top with
   * a 4-pixel margin.
   */
  private void addDecorator(Control control) {
    ControlDecoration controlDeco = new ControlDecoration(control, SWT.TOP);
    FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(
      FieldDecorationRegistry.DEC_REQUIRED);
    controlDeco.setImage(fieldDecoration.getImage());
    controlDeco.setMarginWidth(4);
  }

  private final class QuandRenseignerSelectionListener extends SelectionAdapter {
    @Override
    public void widgetSelected(SelectionEvent e) {
      atEntry = quandRenseignerCombo.getCombo().getSelectionIndex() == 0;
    }
  }

  /**
   * Acts on mouse down rather than on button selection. It does nothing unless a type is selected
   * and a project is known, since fillObjetMetier walks projetDeSaisieSelected.
   */
  private final class BtnChoisirMouseListener extends MouseAdapter {

    @Override
    public void mouseDown(MouseEvent e) {
      TypeUniteParcours typeObjetMetier = (TypeUniteParcours) ((IStructuredSelection) typeComboViewer.getSelection())
      .getFirstElement();
      if(typeObjetMetier != null && projetDeSaisieSelected != null) {
        typeSelectionListener.selectionneObjets();
      }
    }
  }

  /**
   * Holds the object lists that fillObjetMetier builds from the current project; they are rebuilt
   * on every selectionneObjets call.
   */
  private final class TypeSelectionListener implements ISelectionChangedListener {
    private List<Dispositif> dispositifs;
    private List<Individu> individus;
    private List<Bloc> blocs;
    private List<SousBloc> sousblocs;
    private List<ParcelleUnitaire> parcelles;

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
      // A new type makes earlier picks meaningless, so the picked objects are dropped. This also
      // runs when setTypeComboViewer sets the type in code.
      validatePage();
      objetsSelectionnes = null;
    }
    
    /**
     * Rebuilds the project's object lists and chooses the list and label provider that match the
     * selected type. It then opens the filter dialog, preselected with the current picks. OK
     * replaces objetsSelectionnes; cancel keeps it.
     */
    public void selectionneObjets() {
      if (typeComboViewer.getSelection() != null && typeComboViewer.getSelection() instanceof IStructuredSelection) {
        TypeUniteParcours selected = (TypeUniteParcours) ((IStructuredSelection) typeComboViewer.getSelection())
          .getFirstElement();
        
        fillObjetMetier();
        List<? extends ObjetMetier> objets = null;
        // DISPOSITIF keeps this shared provider. Types without a case leave objets null, so no
        // dialog opens for them.
        Object instance = AdonisLabelProvider.getInstance();
        switch (selected) {
          case PARCELLE:
            instance = new ParcelleUnitaireLabelProvider();
            objets = parcelles;
            break;
          case BLOC:
            objets = blocs;
            instance = new AbstractBlocLabelProvider();
            break;
          case SOUS_BLOC:
            instance = new AbstractBlocLabelProvider();
            objets = sousblocs;
            break;
          case DISPOSITIF:
            objets = dispositifs;
            break;
          case INDIVIDU:
            instance = new IndividuLabelProvider();
            objets = individus;
            break;
          default:
            break;
        }
        // An empty list, such as INDIVIDU in a project with no PuIndividuel parcels, also opens no
        // dialog.
        if (objets != null && objets.size() > 0) {
          ObjetMetierFiltreMetatdonnee dialog = new ObjetMetierFiltreMetatdonnee(getShell(), (ILabelProvider) instance, objets, objetsSelectionnes);
          if (dialog.open() == Window.OK) {
            objetsSelectionnes = dialog.getSelection();
          }
        }
        
      }
    }

    /**
     * Walks from the project to its dispositifs, then blocs, then sous-blocs. It collects parcels
     * from both blocs and sous-blocs, and individuals only from PuIndividuel parcels. Example: one
     * dispositif with two blocs, each holding one parcel directly and one sous-bloc of three
     * parcels, gives 2 blocs, 2 sous-blocs and 2 + 6 = 8 parcels.
     */
    private void fillObjetMetier() {
      dispositifs = projetDeSaisieSelected.getDispositifs();
      blocs = new ArrayList<Bloc>();
      for (Dispositif dispositif : dispositifs) {
        blocs.addAll(dispositif.getBlocs());
      }
      sousblocs = new ArrayList<SousBloc>();
      for (Bloc bloc : blocs) {
        sousblocs.addAll(bloc.getSousBlocs());
      }
      parcelles = new ArrayList<ParcelleUnitaire>();
      for (Bloc bloc : blocs) {
        parcelles.addAll(bloc.getParcellesUnitaire());
      }
      for (SousBloc sousbloc : sousblocs) {
        parcelles.addAll(sousbloc.getParcellesUnitaire());
      }
      individus = new ArrayList<Individu>();
      for (ParcelleUnitaire parcelle : parcelles) {
        if (parcelle instanceof PuIndividuel) {
          individus.addAll(((PuIndividuel) parcelle).getIndividus());
        }
      }
    }

  }

  /**
   * Shared by the category combo and the keyword button to revalidate on selection.
   */
  private final class MandatoryControlsSelectionListener extends SelectionAdapter {
    @Override
    public void widgetSelected(SelectionEvent e) {
      validatePage();
    }
  }

  /**
   * Records the picked project so that the Choisir button and getMetadonneeASaisir use it, then
   * revalidates.
   */
  private final class VariableChangedValuesEvent implements ISelectionChangedListener {
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
      projetDeSaisieSelected = (ProjetDeSaisie) ((IStructuredSelection) projetSaisieComboViewer.getSelection())
        .getFirstElement();
      validatePage();
    }
  }

  public ProjetDeSaisie getProjetDeSaisieSelected() {
    return projetDeSaisieSelected;
  }

  /**
   * Must be called before createComponents to lock the project combo. A later call only changes
   * the project used by Choisir and getMetadonneeASaisir.
   */
  public void setProjetDeSaisieSelected(ProjetDeSaisie projetDeSaisie) {
    this.projetDeSaisieSelected = projetDeSaisie;
  }

  /**
   * This and the widget setters below need createComponents to have run first, since the widget
   * fields are null until then.
   */
  public void setCommentaireText(String commentaire) {
    this.commentaireText.setText(commentaire);
  }

  public void setNatureComboViewer(NatureMetadonnee nature) {
    // Selects through the raw Combo, which fires no listener, so validatePage is not called here.
    // indexOf gives -1 for a value not in VALUES, and Combo.select ignores that index.
    this.natureComboViewer.getCombo().select(NatureMetadonnee.VALUES.indexOf(nature));
  }

  public void setTypeComboViewer(TypeUniteParcours type) {
    // The viewer's setSelection notifies TypeSelectionListener, which clears objetsSelectionnes,
    // so picked objects must be set after this call.
    this.typeComboViewer.setSelection(new StructuredSelection(type));
    validatePage();
  }

  /**
   * Joins with ", " and leaves a trailing separator: ["a","b"] becomes "a, b, ", which
   * getMetadonneeASaisir splits and trims back into "a" and "b".
   */
  public void setCategorieText(List<String> cat) {
    String res = "";
    for (String categorie : cat) {
      res += categorie + ", ";
    }
    this.categorieCombo.getCombo().setText(res);
    validatePage();
  }

  /**
   * Appends rather than replaces, so calling it twice with the same list doubles the keywords.
   */
  public void setMotsClesText(List<String> motsCles) {
    motscles.addAll(motsCles);
  }

  /**
   * Sets atEntry directly because Combo.select fires no event that would reach
   * QuandRenseignerSelectionListener.
   */
  public void setAvantSaisie(boolean avantSaisie) {
    this.quandRenseignerCombo.getCombo().select(avantSaisie ? 0 : 1);
    this.atEntry = avantSaisie;
  }

  public void setSelectedObjetMetier(List<ObjetMetier> objetMetier) {
    objetsSelectionnes = objetMetier;
  }

  private ComboViewer projetSaisieComboViewer;
  private ComboViewer typeComboViewer;
  private ComboViewer natureComboViewer;
  private ComboViewer categorieCombo;
  private Text commentaireText;
  private Button btnChoisir;
  /**
   * Null means no objects are picked. It is set by the filter dialog or setSelectedObjetMetier and
   * cleared when the type changes.
   */
  private List<ObjetMetier> objetsSelectionnes;
  private ComboViewer quandRenseignerCombo;
  private boolean atEntry = true;
  private TypeSelectionListener typeSelectionListener;

  /**
   * Hands the current keyword list to the dialog. On OK the dialog's list replaces motscles; on
   * cancel motscles is left as it was.
   */
  private final class EditMotsClesMouseListener extends MouseAdapter {
    private final Composite container;

    private EditMotsClesMouseListener(Composite container) {
      this.container = container;
    }

    @Override
    public void mouseDown(MouseEvent e) {
      AddMotCleDialog dialog = new AddMotCleDialog(container.getShell(), motscles, TypeMotCle.METADONNEE);
      dialog.open();
      if (dialog.getReturnCode() == Window.OK) {
        motscles = dialog.getArrayListMotsCles();
        validatePage();
      }
    }
  }
}
