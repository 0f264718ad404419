package fr.lanvatia.adonis.gestionvariables.echellenotation.wizard;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.ImageUtil;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.core.util.notation.NotationTableUtil;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.gestionvariables.echellenotation.dialog.NotationDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * WizardPage utilisee dans l'assistant de gestion d'EchelleNotation.
 * Permet de completer les valeurs possibles de l'EchelleNotation ainsi que leur intitule
 * L'intitule de la valeur peut etre une image ou du texte.
 * 
 */
public class EchelleNotationPage2 extends WizardPage{

	// titre et descriptif de la page
	private static final String TITLE = "Gestion des notations";
	private static final String DESC = "Veuillez compl\u00e9ter les notations de votre \u00e9chelle.";
	
	private TableViewer tableViewer;
	private final List<Notation> notations = new ArrayList<Notation>();
	private final EchelleNotation echelleToModify;	
	private final String pathImageFolder;
	/**
	 * Index of the image filter last chosen in NotationDialog, passed back to the next dialog so
	 * it reopens on the same filter.
	 */
	private int indexFilterImg = 0;// memorisation du dernier filtre pour reouvrir par defaut
	
	/**
	 * Constructeur pour page WIZARD.
	 * @param echelleNotation l'echelle a modifier, ou null en creation
	 * @param imgFolderPath le dossier du site contenant les images utilises 
	 */
	public EchelleNotationPage2(EchelleNotation echelleNotation, final String imgFolderPath) {
		super("wizardPage2");
		setTitle(TITLE);
		setDescription(DESC);		
		echelleToModify = echelleNotation;	
		pathImageFolder = imgFolderPath;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(3, false));

		// VIEWER
		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		// The table edits the notations list in place, so setInput must get this same list
		// instance that the other methods fill and clear.
		NotationTableUtil.initEditable(tableViewer, pathImageFolder);
		tableViewer.setInput(notations);		
		Table table = tableViewer.getTable();
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gdTable.minimumHeight = 350;
		table.setLayoutData(gdTable);		
		
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// recuperation de la notation et de ses proprietes
				Notation n = getSelection();
				NotationDialog dialog = new NotationDialog(getShell(), pathImageFolder, n, indexFilterImg);				
				if (dialog.open() == Window.OK){	
					indexFilterImg = dialog.getIndexFilterImg();
					n.setTexte(dialog.getNotationText());					
					// The stored image name is relative to pathImageFolder, so the two strings are
					// joined with no separator added; the folder path must end with one.
					File pathOrigine = new File(pathImageFolder + n.getImage());
					// The old image is kept when the dialog returned the same file name; in every
					// other case any existing image file is deleted and the dialog's path is
					// copied in again.
					if(FileUtil.isNameFilesIdentical(n.getImage(), dialog.getNotationImagePath())){
						// image inchangee, rien a faire
					}
					else{
						// je sauvegarde cette nouvelle images
						try {
							// The old file is deleted before the copy, so if setImage then fails
							// the notation still names a file that no longer exists.
							if(pathOrigine.isFile())
								FileUtil.deleteFile(pathOrigine.getAbsolutePath());
							setImage(n, dialog.getNotationImagePath());
						} catch (IOException e) {
							MessageDialog.openError(dialog.getParent(), "Erreur fichier notation", "Attention impossible d'associer le fichier '"+n.getImage()+"'\n"
									+ "Verifiez que le fichier existe et que vous avez acc\u00e8s au r\u00e9pertoire:'"+pathImageFolder+"'"
									+ "\nD\u00e9tails:" + e.getMessage());
						}						
					}
					// The notation was changed directly, not through the viewer, so the table must
					// be refreshed to show the new text and image.
					tableViewer.refresh();
				}
			}
        });	
	}
	
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// This runs on every display of the page, including coming back from page 1, so the list
		// is rebuilt or resized against the bounds currently entered there.
		if(visible)
		{
			EchelleNotationWizard wizard = (EchelleNotationWizard) getWizard();
			int min = wizard.getPage1().getMin();
			int max = wizard.getPage1().getMax();
			//Si l'ancienne liste de notations n'est pas vide, mise a jour selon les bornes
			if(notations != null && notations.size() > 0)
			{
				// A list that is already filled keeps what was typed and only changes size and
				// values, so going back and forth does not lose the user's entries.
				updateNotations(min, max);
			}
			else if(echelleToModify != null) { 
				// modification d'echelle existante, 
				// je recupere les notations de l'echelle de notations
				notations.clear(); // par securite
				// Only the list is copied; the Notation objects stay shared with the scale, so
				// edits made on this page change them before attachToModel runs.
				notations.addAll(echelleToModify.getNotations());
				// si toujours vide, creation des notations
				if(notations.size() == 0)
					createNotations(min, max);
				
				// je verifie que le nombre de notations correspond aux valeurs min et max
				updateNotations(min, max);				
			}
			else // creation du tableau de notations
			{			
				createNotations(min, max);
			}	
			tableViewer.refresh();
		}
	}

	/**
	 * Creation des notations
	 * (Cette methode n'est appelee qu'en 2 cas du wizard 
	 * , la premiere fois ou lors de la creation d'une nouvelle EchelleNotation :
	 * Notations est vide et echelleToModify est vide
	 * , lors de la modification d'une EchelleNotation : Notations est vide et echelleToModify != vide )
	 * @param min valeur minimum de l'echelle
	 * @param max valeur maximum de l'echelle
	 */
	private void createNotations(int min, int max) {
		// Creates one notation per integer from min to max inclusive, e.g. min 1 and max 5 give
		// values 1..5; if min is greater than max, nothing is created.
		for (int valeur = min; valeur <= max; valeur++) {
			try {
				notations.add(createNotation("", "", valeur));
			} catch (IOException e) {
				ActivatorVariable.getLogger().logError("Erreur lors de la mise \u00e0 jour des notations"  , e);
			}
		}
	}

	/**
	 * Suite au changement d'echelle
	 * je mets a jour les valeurs des notations et le nombre (ajout-suppression)
	 * @param min nouvelle valeur minimum de l'echelle
	 * @param max nouvelle valeur maximum de l'echelle
	 */
	private void updateNotations(int min, int max) {
		if(notations != null && notations.size() > 0)
		{
			// Number of values the scale allows, e.g. min 0 and max 9 give 10.
			int nbValeurs = max - min + 1;
			int nbValeursCourante = notations.size();

			// Stops any resize when the count is not positive, i.e. when max is below min, so the
			// list is left as it is.
			if(StringUtil.isIntegerPositive(nbValeurs+""))
			{
				// suppression des notations en trop(ecart positif entre l'ancien et le nouvel echelle de notation)
				if(nbValeurs < nbValeursCourante)
				{
					// Always removes the last element, once for each surplus notation; its image
					// file is deleted at the same moment and is not recreated by undo.
					for (int i = nbValeurs; i < nbValeursCourante; i++) {
						Notation n = notations.get(notations.size()-1);
						FileUtil.deleteFile(pathImageFolder+n.getImage());
						notations.remove(n);
					}		
					MessageDialog.openInformation(getShell(), "Mis \u00e0 jour des notations",
							"Les notations suppl\u00e9mentaires ont \u00e9t\u00e9 supprim\u00e9 pour respecter les bornes de l'echelle de notation !"+
							"\nAttention en cas de undo/redo les images ne seront pas recr\u00e9e");
				}
				// rajout des nouvelles notation dans le cas ou c'est une extension de l'echelle de notations
				else if(nbValeurs > nbValeursCourante)
				{
					for (int i = nbValeursCourante; i < nbValeurs; i++) {
						try {
							// The value 0 is a placeholder; the loop below renumbers every
							// notation.
							notations.add(createNotation("", "", 0));
						} catch (IOException e) {
							ActivatorVariable.getLogger().logError("Erreur lors de la mise \u00e0 jour des notations"  , e);
						}
					}
				}				

				// mise a jour des valeurs
				for (Notation notation : notations) {
					// Renumbers in list order from min upward, so after a resize the values run
					// from min to max with no gaps.
					notation.setValeur(min++);
				}
			}
		}				
	}


	/**
	 * @return notation selectionnee dans la table ou null si pas de selection
	 */
	private Notation getSelection() {
		IStructuredSelection s = (IStructuredSelection) tableViewer.getSelection();
		if (s != null && s.getFirstElement() != null)
			return (Notation) s.getFirstElement();
		return null;
	}
	
	/**
	 * Creer une nouvelle notation avec ses parametres
	 * @param texte
	 * @param imagePathSource
	 * @param valeur
	 * @return 
	 * @throws IOException 
	 */
	private Notation createNotation(String texte, String imagePathSource, int valeur) throws IOException	
	{
		Notation notation = VariablesFactory.eINSTANCE.createNotation();
		notation.setTexte(texte);
		setImage(notation,imagePathSource);
		notation.setValeur(valeur);
		return notation;
	}
		
	/**
	 * Associe l'image a la notation en la stockant dans le dossier de notation
	 * @param notation
	 * @param srcImgPath
	 * @throws IOException
	 */
	private void setImage(Notation notation, String srcImgPath) throws IOException{
		if(srcImgPath != null && ! srcImgPath.isEmpty())
		{
			// Je sauvegarde l'image dans le dossier 'notation'
			File file = new File(srcImgPath);			
			String imageNom = file.getName();
			// je creer le dossier si besoins
			FileUtil.createDirIfNotExist(pathImageFolder);
			// stockage de l'image dans le dossier dedie, sous un nom unique
			File destImage = File.createTempFile("Not", "_"+imageNom, new File(pathImageFolder));
			// image finale
			imageNom = destImage.getName();
			// The copy is scaled to 64 by 64 rather than copied as is; only the generated file
			// name is stored on the notation.
			ImageUtil.scale(srcImgPath, destImage.getAbsolutePath(), 64, 64);			
			// image de la notation image
			notation.setImage(imageNom);
		}
		else // position par defaut
			notation.setImage("");
	}
	
	/**
	 * @return the notations
	 */
	public List<Notation> getNotations() {
		// Si non initialisee a cause du wizard
		if(notations.size() == 0){
			// Covers the case where the wizard is finished before this page has been shown, so
			// setVisible never filled the list.
			EchelleNotationWizard wizard = (EchelleNotationWizard) getWizard();
			int min = wizard.getPage1().getMin();
			int max = wizard.getPage1().getMax();
			createNotations(min, max);
		}
		return notations;
	}	

}
