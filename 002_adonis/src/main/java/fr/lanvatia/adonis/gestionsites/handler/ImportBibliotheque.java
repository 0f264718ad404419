/*
 * Imports library content from an XML file chosen by the user into the site's library, either
 * replacing one category or merging into it. preExecution picks the file and loads it into the
 * resource field. executeCommande then reads the loaded root objects and decides, from how many
 * there are and what type they have, which category is concerned; it then dispatches to
 * per-category import methods. Those methods match incoming entries against existing ones by name
 * (or by code), add the new ones, and handle duplicates either by merging silently or by asking
 * through ImportDoublonDialog whether to replace or edit. Errors raised while restoring the files
 * linked to variables collect in sbErreur and are shown in a single warning at the end.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestioncodeetats.wizard.addcodeetat.CodeEtatWizard;
import fr.lanvatia.adonis.gestionprotocole.facteurs.GestionFacteurWizard;
import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;
import fr.lanvatia.adonis.gestionvariables.command.EditVariableHandler;
import fr.lanvatia.adonis.gestionvariables.ui.MaterielDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class ImportBibliotheque extends AbstractAdonisHandler {

	/**
	 * Sentinel for the choixForce parameter of importVariablesManuelles: with this value the user
	 * is asked about each duplicate; any other value is applied to every duplicate as if it had
	 * been chosen in ImportDoublonDialog (0 replaces, 1 opens the edit handler, anything else
	 * keeps the existing variable).
	 */
	public static final int CHOIX_ACTION_DEMANDER = -1;

	/**
	 * Set by preExecution and read by executeCommande, so a successful preExecution must come
	 * first; each import replaces it with a resource from a fresh ResourceSet.
	 */
	private Resource resource;
	/**
	 * Directory of the chosen file; restoreEchelleImage passes it to VariableUtil.copyEchelle for
	 * each variable, so selectFile must have set it before any variable is imported.
	 */
	private String repertoireSource;

	// Buffer enregistrant tous les messages d'erreurs et d'avertissements
	// lors de la tentative d'importation d'un fichier
	private StringBuffer sbErreur = new StringBuffer();

	/**
	 * Verrouille la bibliothèque avant l'import.
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	/**
	 * Returns null when the dialog is cancelled, and preExecution turns that into a refused
	 * execution.
	 */
	private File selectFile(Shell shell) {
		FileDialog fd = new FileDialog(shell, SWT.OPEN);
		fd.setText("Séléctionnez le fichier");
		String[] filterExt = { "*.xml" };
		fd.setFilterExtensions(filterExt);
		String path = fd.open();
		if (path != null) {
			File file = new File(path);
			// Sauvegarde du répertoire du fichier choisi
			repertoireSource = file.getParent();
			return file;
		}
		return null;
	}

	/**
	 * Merges state codes one at a time: a code that matches no library entry is added as is, and a
	 * duplicate opens ImportDoublonDialog, whose result decides between replacing, editing or
	 * skipping.
	 */
	private void importCodesEtats(List<CodeEtat> extCodeEtats, Bibliotheque biblio, ExecutionEvent event) {
		EList<CodeEtat> actualCodeEtats = biblio.getCodeEtats();
		boolean found = false;
		CodeEtat cde = null;
		// Iterating over a snapshot keeps the indices fixed even if adding an element to the
		// library takes it out of the list it came from.
		extCodeEtats = new ArrayList<CodeEtat>(extCodeEtats);
		for (int i=0; i<extCodeEtats.size(); i++) {
			CodeEtat cdeExt = extCodeEtats.get(i);
			found = false;
			for (int j=0; j<actualCodeEtats.size(); j++) {
				cde = actualCodeEtats.get(j);
				// A duplicate is any entry with the same code or the same title, e.g. imported
				// code 3 collides with an existing code 3 whatever its title, and also with code 7
				// if both are titled alike; after the break, cde holds the matching entry that the
				// replace branch removes.
				if (cdeExt.getCode() == cde.getCode() || cdeExt.getIntitule().equals(cde.getIntitule())) {
					found = true;
					break;
				}
			}


			if (!found) {
				biblio.getCodeEtats().add(cdeExt);
			} else {
				// Affiche une boite de dialogue proposant à l'utilisateur de remplacer, ignorer ... le code
				// état (0 : remplacer, 1 : modifier)
				ImportDoublonDialog importDoublonDialog = new ImportDoublonDialog(shell, cdeExt);
				int actionToDo = importDoublonDialog.open();
				if (actionToDo == 0) {
					// Suppression du code état existant et ajout du code état importé
					if (cde !=null)
						biblio.getCodeEtats().remove(cde);
					// The replace branch adds a copy, whereas the unmatched branch above adds the
					// imported object itself.
					biblio.getCodeEtats().add(EcoreUtil.copy(cdeExt));
				} else if (actionToDo == 1) {
					// Afficher le wizard de codeEtat qui permet de modifier et de valider le code état importé
					CodeEtatWizard codeEtatWizard = new CodeEtatWizard(cdeExt);
					WizardDialog dialog = new WizardDialog(shell, codeEtatWizard);
					if (dialog.open() == Window.OK) {
						// Ajouter le code état importé, éventuellement modifié
						CodeEtat editedCodeEtat = codeEtatWizard.getCodeEtat();
						biblio.getCodeEtats().add(editedCodeEtat);
					}
				}
			}
		}		
	}

	/**
	 * Follows the same flow as importCodesEtats, but duplicates are detected by name only and
	 * unmatched factors are added as copies.
	 */
	private void importFacteurs(List<Facteur> extFacteurs, Bibliotheque biblio, ExecutionEvent event) {
		EList<Facteur> actualFacteurs = biblio.getFacteurs();
		boolean found = false;
		Facteur fact = null;
		extFacteurs = new ArrayList<Facteur>(extFacteurs);
		for (int i=0; i<extFacteurs.size(); i++) {
			Facteur factExt = extFacteurs.get(i);
			found = false;
			for (int j=0; j<actualFacteurs.size(); j++) {
				fact = actualFacteurs.get(j);
				if (factExt.getNom().equals(fact.getNom())) {
					found = true;
					break;
				}
			}
			if (!found) {
				biblio.getFacteurs().add(EcoreUtil.copy(factExt));
			} else {
				ImportDoublonDialog importDoublonDialog = new ImportDoublonDialog(shell, factExt);
				int actionToDo = importDoublonDialog.open();
				if (actionToDo == 0) {
					// Suppression du facteur existant et ajout du facteur importé
					if (fact !=null)
						biblio.getFacteurs().remove(fact);
					biblio.getFacteurs().add(EcoreUtil.copy(factExt));
				} else if (actionToDo == 1) {
					// Afficher le wizard de facteur qui permet de modifier et de valider le facteur importé
					GestionFacteurWizard gestionFacteurWizard = new GestionFacteurWizard(factExt);
					gestionFacteurWizard.setBiblioOnly(true);
					WizardDialog dialog = new WizardDialog(shell, gestionFacteurWizard);
					if (dialog.open() == Window.OK) {
						// Ajouter le facteur importé, éventuellement modifié
						Facteur f = gestionFacteurWizard.createFacteur();
						factExt.setNom(f.getNom());
						factExt.getModalites().clear();
						factExt.getModalites().addAll(f.getModalites());
						biblio.getFacteurs().add(factExt);
					}
				}
			}
		}
	}

	/**
	 * Merges value lists by name without asking: on a match the library's own object is kept and
	 * its values are replaced by the imported ones; otherwise a copy is appended.
	 */
	private void importListesValeurs(List<ListeValeur> extListVal, Bibliotheque biblio, ExecutionEvent event) {
		EList<ListeValeur> actualListseValeurs = biblio.getListesvaleurs();
		ListeValeur listValBibliotheque = null;
		boolean found = false;
		for (int i=0; i<extListVal.size(); i++) {
			ListeValeur listValExt = extListVal.get(i);
			found = false;
			for (int j=0; j<actualListseValeurs.size(); j++) {
				listValBibliotheque = actualListseValeurs.get(j);
				if (listValExt.getNom().equals(listValBibliotheque.getNom())) {
					found = true;
					break;
				}
			}
			if (found) {
				listValBibliotheque.setNom(listValExt.getNom());
				listValBibliotheque.getValeurs().clear();
				listValBibliotheque.getValeurs().addAll(listValExt.getValeurs());
			} else {
				// on ajoute la liste de valeur à la biblio
				biblio.getListesvaleurs().add(EcoreUtil.copy(listValExt));
			}
		}
	}

	/**
	 * Merges ZHE natures by name without any dialog; a match only takes the imported colour and
	 * texture, keeping the library object and its other attributes, and a new name is added as a
	 * copy.
	 */
	private void importNaturesZHE(List<NatureZhe> extNatureZHE, Bibliotheque biblio, ExecutionEvent event) {
		EList<NatureZhe> actualNatureZHE = biblio.getNatureZhe();
		NatureZhe natzheBibliotheque = null;
		boolean found = false;
		for (int i=0; i<extNatureZHE.size(); i++) {
			NatureZhe natzheExt = extNatureZHE.get(i);
			found = false;
			for (int j=0; j<actualNatureZHE.size(); j++) {
				natzheBibliotheque = actualNatureZHE.get(j);
				if (natzheExt.getNom().equals(natzheBibliotheque.getNom())) {
					found = true;
					break;
				}
			}
			if (found) {
				natzheBibliotheque.setCouleur(natzheExt.getCouleur());
				natzheBibliotheque.setTexture(natzheExt.getTexture());
			} else {
				// on ajoute la nature de ZHE à la biblio
				biblio.getNatureZhe().add(EcoreUtil.copy(natzheExt));
			}
		}
	}

	/**
	 * Works on a snapshot of the list and hands each Materiel to importVariableSemiAuto one by
	 * one.
	 */
	private void importVariablesSemiAuto(List<Materiel> extMateriels, Bibliotheque biblio, ExecutionEvent event) {
		EList<Materiel> actualMateriels = biblio.getMateriels();
		extMateriels = new ArrayList<Materiel>(extMateriels);
		for (int i=0; i<extMateriels.size(); i++) {
			importVariableSemiAuto(biblio, event, actualMateriels, extMateriels.get(i));
		}
	}
	/**
	 * Imports one Materiel, matched by name. Equipment with a new name is added together with its
	 * variables; a duplicate asks the user whether to replace or edit it.
	 */
	public void importVariableSemiAuto(Bibliotheque biblio, ExecutionEvent event, EList<Materiel> actualMateriels,
			Materiel matExt) {
		boolean found = false;
		Materiel mat = null;
		for (int j=0; j<actualMateriels.size(); j++) {
			mat = actualMateriels.get(j);
			if (matExt.getNom().equals(mat.getNom())) {
				// trouve le materiel
				found = true;
				break;
			}
		}
		if (!found) {
			// On ajoute la variable et le materiel non soumis à conflit dans le modèle de la bibliothèque
			biblio.getVariables().addAll(matExt.getVariables());
			biblio.getMateriels().add(matExt);
		} else {
			// Affiche une boite de dialogue proposant à l'utilisateur de remplacer, ignorer ... le materiel
			ImportDoublonDialog importDoublonDialog = new ImportDoublonDialog(shell, matExt);
			int actionToDo = importDoublonDialog.open();
			if (actionToDo == 0) {
				// The old Materiel's variables are removed too, because the library's variable
				// list holds them alongside the Materiel.
				if (mat != null) {
					biblio.getMateriels().remove(mat);
					biblio.getVariables().removeAll(mat.getVariables());
				}
				biblio.getMateriels().add(matExt);
				List<Variable> extList = new ArrayList<Variable>(matExt.getVariables());
				// actionToDo is 0 here, so every same-name, same-class variable is replaced
				// without further dialogs; the returned list then holds only this Materiel's own
				// variables and becomes its variable list, which is why the cast to
				// VariableSemiAuto holds.
				List<Variable> nouvelleListe = importVariablesManuelles(extList, biblio, event, actionToDo);
				matExt.getVariables().clear();
				for (Variable var : nouvelleListe) {
					matExt.getVariables().add((VariableSemiAuto)var);
				}
			} else if (actionToDo == 1){
				// Affiche le dialogue d'édition du materiel puis relance l'import
				MaterielDialog dialog = new MaterielDialog(shell, matExt);
				if (dialog.open() == Window.OK) {
					// Recursive: after editing (for instance renaming), the Materiel is matched
					// again, so a name that is still a duplicate reopens the dialog until the user
					// replaces, skips, or picks a free name; cancelling MaterielDialog drops it.
					importVariableSemiAuto(biblio, event, actualMateriels, matExt);
				}
			}
		}
	}
	/**
	 * Returns the variables that stand for the imported ones: the imported object when it is
	 * added, replaced or edited, and the existing library variable when the duplicate is kept;
	 * nothing is returned for a cancelled or failed edit.
	 */
	private List<Variable> importVariablesManuelles(List<Variable> extVariables, Bibliotheque biblio, ExecutionEvent event, int choixForce) {
		List<Variable> variablesImportee = new ArrayList<Variable>();
		EList<Variable> actualVariables = biblio.getVariables();
		boolean found = false;
		Variable vari = null;
		extVariables = new ArrayList<Variable>(extVariables);
		for (int i=0; i<extVariables.size(); i++) {
			Variable variExt = extVariables.get(i);
			found = false;
			for (int j=0; j<actualVariables.size(); j++) {
				vari = actualVariables.get(j);
				// A duplicate needs both the same name and the same runtime class, so two
				// variables of different classes that share a name both stay in the library.
				if (variExt.getNom().equals(vari.getNom()) && variExt.getClass() == vari.getClass() ) {
					found = true;
					break;
				}
			}
			if (!found) {
				biblio.getVariables().add(variExt);
				variablesImportee.add(variExt);
			} else {
				int actionToDo = choixForce;
				if (choixForce == CHOIX_ACTION_DEMANDER) {
					// Affiche une boite de dialogue proposant à l'utilisateur de remplacer, ignorer ... la variable
					ImportDoublonDialog importDoublonDialog = new ImportDoublonDialog(shell, variExt);
					actionToDo = importDoublonDialog.open();
				}
				if (actionToDo == 0) {
					if (vari != null)
						biblio.getVariables().remove(vari);
					biblio.getVariables().add(variExt);
					variablesImportee.add(variExt);
				} else if (actionToDo == 1){
					try {
						// Ajout de la variable importée
						biblio.getVariables().add(variExt);
						// Création de l'évaluation context pour exécuter le handler
						EvaluationContext ctx = new EvaluationContext(null, IEvaluationContext.UNDEFINED_VARIABLE); 
						ctx.addVariable("selection",new StructuredSelection(variExt));
						// Création de l'event
						ExecutionEvent event2=new ExecutionEvent(event.getCommand(), new HashMap<Object, Object>(), null, ctx);
						EditVariableHandler handler = new EditVariableHandler();
						// Affichage du wizard de gestion de variable pour modification
						handler.execute(event2);
						if (handler.isCommandCancel()) {
							// On retire la variable importée si l'utilisateur a annulé le dialog
							biblio.getVariables().remove(variExt);
						} else {
							variablesImportee.add(variExt);
						}
					} catch (ExecutionException e) {
						// An ExecutionException is only logged; the variable added above stays in
						// the library but is left out of the returned list.
						GestionSiteActivator.getLogger().logError(e);
					}
				} else {
					// on ne touche pas à la variable existante
					variablesImportee.add(vari);
				}
			}
		}
		// The linked files of every returned variable, kept existing ones included, are copied
		// from repertoireSource; failures are written to sbErreur and do not stop the import.
		restoreEchelleImage(variablesImportee);
		return variablesImportee;
	}

	/**
	 * Returns false when no file is chosen or loading fails; otherwise the resource field holds
	 * the loaded content for executeCommande.
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		// Sélection du fichier à importer
		File f = selectFile(shell);
		if (f == null) {
			return false;
		}
		// Acces au fichier
		String path = f.getPath();
		ResourceSet resourceSet = new ResourceSetImpl();
		// Création d'une resource
		URI fileURI = URI.createFileURI(path);
		resource = resourceSet.createResource(fileURI);
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		// pour ne pas mettre en erreur les objects brises vers d'autres objects
		options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		// pas de résolution d'entités externes
		Map<String, Boolean> parserFeatures = new HashMap<String, Boolean>();
		// With external general and parameter entities and external DTD loading turned off, the
		// parser reads no other file or URL that the XML refers to.
		parserFeatures.put("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
		parserFeatures.put("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
		parserFeatures.put("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE);
		options.put(XMLResource.OPTION_PARSER_FEATURES, parserFeatures);
		try {
			// Chargement de la resource temporaire
			resource.load(options);
			return true;
		} catch (IOException e) {
			// A file that cannot be read is logged and the method returns false rather than
			// raising an error.
			GestionSiteActivator.getLogger().logError(e);
			return false;
		}
	}

	/**
	 * Picks the import mode from the loaded roots: several roots of one category lead to a
	 * replace-or-complete question; several roots of mixed types import only the Materiel roots; a
	 * single root is imported by its own type, and a Bibliotheque root covers every category.
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {

		// Acces à la biblio et aux dao
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		Bibliotheque biblio = site.getBibliotheque();

		// Reset on each run so that only this import's messages are shown.
		sbErreur = new StringBuffer();
		List<EObject> objects = resource.getContents();
		if (objects.size() >1) {
			boolean memeCategorie = true;
			Object elemPrecedent = null;
			for (EObject eObject : objects) {
				if (elemPrecedent !=null) {
					// Each root is compared only with the one before it, and either may be a
					// subclass of the other; e.g. roots Facteur, Facteur, CodeEtat stop at the
					// third with memeCategorie false.
					if (!elemPrecedent.getClass().isAssignableFrom(eObject.getClass()) && 
							!eObject.getClass().isAssignableFrom(elemPrecedent.getClass()))  {
						memeCategorie = false;
						break;
					}
				}
				elemPrecedent = eObject;
			}
			if(memeCategorie) {

				boolean remplaceCategorie = MessageDialog.openQuestion(null, "Import de catégorie", "Souhaitez-vous remplacer la catégorie existante ?\n Dans le cas contraire la catégorie sera complétée.");
				// The category is taken from the first root alone.
				Object elem = objects.get(0);
				if (remplaceCategorie) {
					if (elem instanceof CodeEtat) {
						biblio.getCodeEtats().clear();
						for (EObject eObject : objects) {
							// The replace branches add copies of the imported roots and leave the
							// loaded resource's objects untouched.
							biblio.getCodeEtats().add((CodeEtat) EcoreUtil.copy(eObject));
						}
					} else if (elem instanceof Facteur) {
						biblio.getFacteurs().clear();
						for (EObject eObject : objects) {
							biblio.getFacteurs().add((Facteur) EcoreUtil.copy(eObject));
						}
					} else if (elem instanceof ListeValeur) {
						biblio.getListesvaleurs().clear();
						for (EObject eObject : objects) {
							biblio.getListesvaleurs().add((ListeValeur) EcoreUtil.copy(eObject));
						}
					}  else if (elem instanceof NatureZhe) {
						biblio.getNatureZhe().clear();
						for (EObject eObject : objects) {
							biblio.getNatureZhe().add((NatureZhe) EcoreUtil.copy(eObject));
						}
					} else if (elem instanceof Materiel) {
						// The variables of the existing Materiels are removed first, because the
						// library's variable list also holds them; then each copy's variables are
						// added alongside the copy.
						for (Materiel m : biblio.getMateriels()) {
							biblio.getVariables().removeAll(m.getVariables());
						}
						biblio.getMateriels().clear();
						for (EObject eObject : objects) {
							Materiel copie = (Materiel) EcoreUtil.copy(eObject);
							biblio.getVariables().addAll(copie.getVariables());
							biblio.getMateriels().add(copie);
						}
					} else if (elem instanceof Variable) {
						// Replacing manual variables removes every non-VariableSemiAuto variable,
						// iterating over a copy so that the removals do not disturb the loop;
						// semi-automatic variables stay with their Materiels.
						ArrayList<Variable> tmpList = new ArrayList<Variable>(biblio.getVariables());
						for (Variable v : tmpList) {
							if (!(v instanceof VariableSemiAuto))
								biblio.getVariables().remove(v);
						}
						for (EObject eObject : objects) {
							biblio.getVariables().add((Variable) EcoreUtil.copy(eObject));
						}
					} 
					// la categorie a ete remplacee
					site.changeBibliotheque(biblio);
				} else { // On complete une liste existante
					// Completing casts each root into a typed list and uses the same merge methods
					// as a single-root import, so each duplicate can open its own dialog.
					if (elem instanceof CodeEtat) {
						List<CodeEtat> extList = new ArrayList<CodeEtat>();
						for (EObject eObject : objects) {
							extList.add((CodeEtat) eObject);
						}
						importCodesEtats(extList, biblio, event);
					} else if (elem instanceof Facteur) {
						List<Facteur> extList = new ArrayList<Facteur>();
						for (EObject eObject : objects) {
							extList.add((Facteur) eObject);
						}
						importFacteurs(extList, biblio, event);
					} else if (elem instanceof ListeValeur) {
						List<ListeValeur> extList = new ArrayList<ListeValeur>();
						for (EObject eObject : objects) {
							extList.add((ListeValeur) eObject);
						}
						importListesValeurs(extList, biblio, event);
					} else if (elem instanceof NatureZhe) {
						List<NatureZhe> extList = new ArrayList<NatureZhe>();
						for (EObject eObject : objects) {
							extList.add((NatureZhe) eObject);
						}
						importNaturesZHE(extList, biblio, event);
					} else if (elem instanceof Materiel) {
	        			List<Materiel> extList = new ArrayList<Materiel>();
	        			for (EObject eObject : objects) {
	        				extList.add((Materiel) eObject);
	        			}
	        			importVariablesSemiAuto(extList, biblio, event);
	        		} else if (elem instanceof Variable) {
	        			List<Variable> extList = new ArrayList<Variable>();
	        			for (EObject eObject : objects) {
	        				extList.add((Variable) eObject);
	        			}
	        			importVariablesManuelles(extList, biblio, event, CHOIX_ACTION_DEMANDER); // => demander confirmation
	        		} 
	        	}
	        } else {
	        	// selectionner les Materiel a importer.
	        	List<EObject> objectsConcurrent = new ArrayList<EObject>(objects);

	        	// With mixed root types, only Materiel roots are imported, each on its own through
	        	// importVariablesSemiAuto; other roots are ignored, and the loop runs over a copy
	        	// of the contents list.
	        	for (EObject eObject : objectsConcurrent) {
        			if (eObject instanceof Materiel) {
        				Materiel matExt = (Materiel) eObject;
        				List<Materiel> extList = new ArrayList<Materiel>();
        				extList.add(matExt);
        				importVariablesSemiAuto(extList, biblio, event);
        			}
        		}
	        }
        } else {
        	// A single root decides the import on its own.
        	EObject eObject = objects.get(0);
        	if (eObject instanceof Bibliotheque) {
        		boolean remplaceBiblio = MessageDialog.openQuestion(null, "Import de bibliothèque", "Souhaitez-vous remplacer la bibliothèque existante ? Dans le cas contraire la bibliothèque sera complétée.");
        		Bibliotheque biblioExt = (Bibliotheque) eObject;
        		if (remplaceBiblio) {
        			// Replacing a whole library swaps state codes, factors, Materiels and
        			// variables wholesale, but ZHE natures and value lists are merged through
        			// their import methods, so entries of those two kinds that are missing from
        			// the file survive.
        			biblio.getCodeEtats().clear();
        			biblio.getCodeEtats().addAll(biblioExt.getCodeEtats());
        			biblio.getFacteurs().clear();
        			biblio.getFacteurs().addAll(biblioExt.getFacteurs());
        			biblio.getMateriels().clear();
        			biblio.getMateriels().addAll(biblioExt.getMateriels());
        			importNaturesZHE(biblioExt.getNatureZhe(), biblio, event);
        			importListesValeurs(biblioExt.getListesvaleurs(), biblio, event);
        			biblio.getVariables().clear();
        			biblio.getVariables().addAll(biblioExt.getVariables());
        			
        			// 1/ la restauration des images n'a pas lieu lors de l'appel de la methode importVariablesManuelles 
	        		// 2/ après la restauration des images, on reaffecte la biblio au site pour que les modifications soient 
	        		// prise en compte
        			restoreEchelleImage(biblio.getVariables());
        			Bibliotheque bib = site.getBibliotheque();
        			site.changeBibliotheque(bib);        			
        		} else {
        			// Completing runs each category's merge in turn; Materiels come before manual
        			// variables, so semi-automatic variables are already in the library when the
        			// manual ones are matched against it.
        			importCodesEtats(biblioExt.getCodeEtats(), biblio, event);
        			importFacteurs(biblioExt.getFacteurs(), biblio, event);
        			importNaturesZHE(biblioExt.getNatureZhe(), biblio, event);
        			importListesValeurs(biblioExt.getListesvaleurs(), biblio, event);
        			importVariablesSemiAuto(biblioExt.getMateriels(), biblio, event);
        			importVariablesManuelles(biblioExt.getVariables(), biblio, event, CHOIX_ACTION_DEMANDER);
        		}
        	} else if (eObject instanceof CodeEtat) {
        		CodeEtat cdeExt = (CodeEtat) eObject;
        		List<CodeEtat> extList = new ArrayList<CodeEtat>();
        		extList.add(cdeExt);
        		importCodesEtats(extList, biblio, event);
        	} else if (eObject instanceof Facteur) {
        		Facteur factExt = (Facteur) eObject;
        		List<Facteur> extList = new ArrayList<Facteur>();
        		extList.add(factExt);
        		importFacteurs(extList, biblio, event);
        	} else if (eObject instanceof ListeValeur) {
        		ListeValeur listvalExt = (ListeValeur) eObject;
        		List<ListeValeur> extList = new ArrayList<ListeValeur>();
        		extList.add(listvalExt);
        		importListesValeurs(extList, biblio, event);
        	} else if (eObject instanceof NatureZhe) {
        		NatureZhe natzheExt = (NatureZhe) eObject;
        		List<NatureZhe> extList = new ArrayList<NatureZhe>();
        		extList.add(natzheExt);
        		importNaturesZHE(extList, biblio, event);
        	} else if (eObject instanceof Materiel) {
        		Materiel matExt = (Materiel) eObject;
        		List<Materiel> extList = new ArrayList<Materiel>();
        		extList.add(matExt);
        		importVariablesSemiAuto(extList, biblio, event);
        	} else if (eObject instanceof Variable) {
        		Variable variExt = (Variable) eObject;
        		List<Variable> extList = new ArrayList<Variable>();
        		extList.add(variExt);
        		importVariablesManuelles(extList, biblio, event, CHOIX_ACTION_DEMANDER);
        	}
        }
        // Messages gathered by restoreEchelleImage during the whole run are shown together in one
        // warning.
        if (sbErreur.length() > 0) {
        	MessageDialog.openWarning(shell, "Import", sbErreur.toString());
        }
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// The whole site library is returned as the object to validate.
		return createListFromObject(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque());
	}

	/**
	 * Calls VariableUtil.copyEchelle for each variable with repertoireSource; an IOException
	 * appends the variable's name and the error message to sbErreur, and the loop moves on to the
	 * next variable.
	 */
	private void restoreEchelleImage(List<Variable> variables) {
		for (Variable variable : variables) {
			try {
				VariableUtil.copyEchelle(variable, repertoireSource, true);
			} catch (IOException e) {
				sbErreur.append("Impossible d'importer les fichiers associés à la variable : " + variable.getNom() + "\n\t" + e.getLocalizedMessage());
				sbErreur.append("\n");
			}
		}
	}
}
