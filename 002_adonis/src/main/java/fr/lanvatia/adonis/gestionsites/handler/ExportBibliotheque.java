/*
 * Exports library content to XML files in a directory the user picks. execute dispatches on the
 * first selected element: a category node exports its whole list from the DAO's library under a
 * fixed file name, and a single item exports itself under a file named after it. Any other
 * selection exports a deep copy of the entire library. genererCategorieXML does the copy-and-save
 * for lists, while the two copierEchelleImage overloads copy scale files into the same directory
 * and collect failures in a buffer that is shown as one warning at the end.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.vues.explorateur.core.model.CodeEtats;
import fr.lanvatia.adonis.vues.explorateur.core.model.Facteurs;
import fr.lanvatia.adonis.vues.explorateur.core.model.Materiels;
import fr.lanvatia.adonis.vues.explorateur.core.model.NaturesZHE;
import fr.lanvatia.adonis.vues.explorateur.core.model.Variables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ExportBibliotheque extends AbstractHandler {

    /**
     * Directory chosen in the current run; it is set before any helper that reads it is called.
     */
    private String path;

    /**
     * First element of the current selection; it is only reassigned when a structured selection
     * exists, so otherwise it keeps the value from the previous run.
     */
    private Object selection;

    /**
     * Writes deep copies of the given objects as the top-level contents of one XML file; the
     * originals stay in the library.
     */
    private void genererCategorieXML(final List<? extends EObject> cat, final String filename) {

        final URI fileURI = URI.createFileURI(filename);
        final ResourceSet resourceSet = new ResourceSetImpl();
        final Resource resource = resourceSet.createResource(fileURI);
        final Map<Object, Object> options = new HashMap<Object, Object>();
        options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
        // The set drops duplicates, such as a variable shared by two materials, so each object is
        // copied once; top-level order in the file then follows set iteration, not the list order.
        Set<EObject> listToCopy = new HashSet<EObject>();
        listToCopy.addAll(cat);
        // Copying the objects together makes references between them point to their copies in the
        // file, while references to objects outside the set keep pointing at the originals.
        final Collection<EObject> collection = EcoreUtil.copyAll(listToCopy);
        for (EObject content : collection) {
            if (content != null) {
                resource.getContents().add(content);
            }
        }
        try {
            resource.save(options);
            // Ouvrir une boîte de dialogue
            MessageDialog
                    .openInformation(Display.getCurrent().getActiveShell(), "Export", "Export effectué dans : " + filename);
        } catch (IOException e) {
            // A failed save is only logged; no dialog tells the user.
            GestionSiteActivator.getLogger().logError(e);
        }
    }

    public Object execute(final ExecutionEvent event) throws ExecutionException {
        final Shell shell = HandlerUtil.getActiveShell(event);
        final DirectoryDialog dirDialog = new DirectoryDialog(shell);
        dirDialog.setText("Répertoire de destination");
        dirDialog.setMessage("Choisissez un répertoire où créer le fichier : ");
        // open returns null when the dialog is cancelled, and the command then ends without
        // exporting anything.
        path = dirDialog.open();
        if (path == null) {
            return null;
        }
        // The whole library is fetched even for single-item exports, since the category branches
        // and the full export read from it.
        final Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
        final IStructuredSelection iSelec = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
        if (iSelec != null) {
            selection = iSelec.getFirstElement();
        }
        StringBuffer sbErreur = new StringBuffer();
        // Category nodes are tested first and then single model objects; the final else covers
        // every other selection, including no selection.
        if (selection instanceof CodeEtats) {

            genererCategorieXML(biblio.getCodeEtats(), path + File.separatorChar + "codes_etats.xml");

        } else if (selection instanceof Facteurs) {

            genererCategorieXML(biblio.getFacteurs(), path + File.separatorChar + "facteurs.xml");

        } else if (selection instanceof NaturesZHE) {

            genererCategorieXML(biblio.getNatureZhe(), path + File.separatorChar + "natures_zhe.xml");

        } else if (selection instanceof Materiels) {

            // list de EObject pour permettre d'y rajouter les variables
            List<EObject> list = new ArrayList<EObject>();

            // Each material is followed by its own variables, so the file carries both and the
            // material's references to them resolve within the copy.
            for (EObject eObject : biblio.getMateriels()) {
                list.add(eObject);
                list.addAll(((Materiel)eObject).getVariables());
            }

            genererCategorieXML(list, path + File.separatorChar + "materiels.xml");

        } else if (selection instanceof Variables) {

            List<EObject> list = new ArrayList<EObject>();
            for (Variable variable : biblio.getVariables()) {
                // on ne va pas copier les variables semi automatiques
                if (variable instanceof VariableSemiAuto) {
                    continue;
                }
                list.add(variable);
            }

            // Passing false skips scale files of semi-automatic variables, matching their
            // exclusion from the XML list above.
            copierEchelleImage(biblio.getVariables(), sbErreur, false);
            genererCategorieXML(list, path + File.separatorChar + "variables.xml");

        } else if (selection instanceof CodeEtat) {

            List<CodeEtat> list = new ArrayList<CodeEtat>();
            list.add((CodeEtat)selection);

            // Single items are named after themselves: for example, a state code whose label is
            // Gel, exported to /tmp/out, gives /tmp/out/Gel.xml on a system using a slash
            // separator.
            genererCategorieXML(list, path + File.separatorChar + ((CodeEtat)selection).getIntitule() + ".xml");

        } else if (selection instanceof EchelleNotation) {

            EchelleNotation echelle = (EchelleNotation)selection;

            List<EchelleNotation> list = new ArrayList<EchelleNotation>();
            list.add(echelle);

            // Only this one scale's files are copied, through the overload that accepts a null
            // scale.
            copierEchelleImage(echelle, sbErreur);
            genererCategorieXML(list, path + File.separatorChar + ((EchelleNotation)selection).getNom() + ".xml");

        } else if (selection instanceof Facteur) {

            List<Facteur> list = new ArrayList<Facteur>();
            list.add((Facteur)selection);

            genererCategorieXML(list, path + File.separatorChar + ((Facteur)selection).getNom() + ".xml");

        } else if (selection instanceof NatureZhe) {

            List<NatureZhe> list = new ArrayList<NatureZhe>();
            list.add((NatureZhe)selection);
            genererCategorieXML(list, path + File.separatorChar + ((NatureZhe)selection).getNom() + ".xml");

        } else if (selection instanceof Materiel) {

            List<EObject> list = new ArrayList<EObject>();
            list.add((Materiel)selection);
            // As for the material category, the material's variables are exported with it.
            list.addAll(((Materiel)selection).getVariables());
            genererCategorieXML(list, path + File.separatorChar + ((Materiel)selection).getNom() + ".xml");

        } else if (selection instanceof Variable) {

            List<Variable> list = new ArrayList<Variable>();
            list.add((Variable)selection);
            // If the selected variable is semi-automatic, its scale files are not copied, yet the
            // variable itself is still written to the XML.
            copierEchelleImage(list, sbErreur, false);
            genererCategorieXML(list, path + File.separatorChar + ((Variable)selection).getNom() + ".xml");

        } else if (selection instanceof ListeValeur) {

            List<ListeValeur> list = new ArrayList<ListeValeur>();
            list.add((ListeValeur)selection);
            genererCategorieXML(list, path + File.separatorChar + ((ListeValeur)selection).getNom() + ".xml");

        } else {
            // Export complet
            // Mise dans un fichier XML
            final URI fileURI = URI.createFileURI(path + File.separatorChar + "bibliotheque.xml");
            final ResourceSet resourceSet = new ResourceSetImpl();
            final Resource resource = resourceSet.createResource(fileURI);
            final Map<Object, Object> options = new HashMap<Object, Object>();
            options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
            // Copie
            final EcoreUtil.Copier copier = new EcoreUtil.Copier(true);
            final EObject biblioCopy = copier.copy(biblio);
            // Here true also copies scale files of semi-automatic variables, since the whole
            // library, including them, is exported.
            copierEchelleImage(biblio.getVariables(), sbErreur, true);

            // copyReferences must follow copy: copy only duplicates the containment tree, and this
            // call sets the copy's cross-references to the copied objects.
            copier.copyReferences();
            resource.getContents().add(biblioCopy);
            try {
                resource.save(options);

                MessageDialog.openInformation(Display.getCurrent().getActiveShell(), "Export", "Export effectué dans : "
                        + path + File.separatorChar + "bibliotheque.xml");
            } catch (IOException e) {
                GestionSiteActivator.getLogger().logError(e);
            }
        }

        // Scale-file failures from any branch are reported together after the export, even when
        // the XML itself was saved.
        if (sbErreur.length() > 0) {
            MessageDialog
                    .openWarning(Display.getCurrent().getActiveShell(), "Export", sbErreur.toString());
        }

        return null;
    }

    /**
     * Copie les fichiers d'échelle associés aux variables dans le répertoire d'export.
     *
     * @param variables variables à traiter
     * @param sbErreur tampon recevant les messages d'erreur
     * @param traiteSemiauto traiter aussi les variables semi automatiques
     */
    private void copierEchelleImage(List<Variable> variables, StringBuffer sbErreur, boolean traiteSemiauto) {
        // Each variable is tried on its own; a failure adds a message and the loop continues with
        // the next one.
        for (Variable variable : variables) {
            // on ne va pas copier les variables semi automtiques
            if (!traiteSemiauto && (variable instanceof VariableSemiAuto)) {
                continue;
            }
			try {
				VariableUtil.copyEchelle(variable, this.path, false);
			} catch (final IOException e) {
                sbErreur.append("Impossible d'exporter les fichiers associés à la variable : " + variable.getNom() + "\n\t" + e.getLocalizedMessage());
                sbErreur.append("\n");
            }
        }

    }

    /**
     * Copie les fichiers associés à une échelle dans le répertoire d'export.
     *
     * @param echelle échelle à traiter
     * @param sbErreur tampon recevant les messages d'erreur
     */
    private void copierEchelleImage(final EchelleNotation echelle, final StringBuffer sbErreur) {
        // A null scale yields no copy and no message.
        if (echelle != null) {
            try {
				VariableUtil.copyEchelle(echelle, this.path, false);
			} catch (final IOException e) {
                sbErreur.append("Impossible d'exporter les fichiers associés à l'echelle: " + echelle.getNom() + "\n\t"
                        + e.getLocalizedMessage());
                sbErreur.append("\n");
            }
        }

    }
}
