/*
 * Base for exports built from a tabular view and a collection of saisies. The constructor collects
 * into listVars the variables of those saisies that have a visible column in the view. It also
 * follows generated variables, so subclasses can limit their output to what the table shows.
 * exportMetadonneeFile copies the file of a sound or photo metadata entry into a "metadonnees"
 * folder beside the export file.
 */
package fr.lanvatia.adonis.saisies.export;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.saisies.SaisiesActivator;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.TableColumn;

public abstract class ExportSaisieService {

    protected final VisualisationTabulaireComponent visu;
    protected final Collection<Saisie> listSaisies;
    protected final Set<Variable> listVars;

    public ExportSaisieService(VisualisationTabulaireComponent visu, Collection<Saisie> listSaisies) {
	this.visu = visu;
	this.listSaisies = listSaisies;
	// A set, so a variable shared by several saisies is kept once; it is filled only here and does
	// not follow later column changes.
	this.listVars = new HashSet<Variable>();
	for (Saisie saisie : listSaisies) {
	    for (Variable v : saisie.getVariables()) {
		addVariables(listVars, v);
	    }
	}
    }

    /**
     * Copie le fichier d'une métadonnée son ou photo dans un dossier
     * "metadonnees" situé à côté du chemin path
     * 
     * @param metadonne
     * @param path
     */
    protected void exportMetadonneeFile(Metadonnee metadonne, File path) {
        // Metadata of any other nature is skipped.
        if (metadonne.getNature() == NatureMetadonnee.SON || metadonne.getNature() == NatureMetadonnee.PHOTO) {
            // For an export path such as /x/out.csv, the folder is /x/metadonnees. mkdir creates
            // only that last level.
            File metadonnees = new File(path.getParent() + File.separator + "metadonnees");
            if (!metadonnees.exists())
                metadonnees.mkdir();
            try {
                File srcFile = new File(MetadonneesUtil.getRessourcePath(metadonne));
                // The copy is named after the metadata's donnee value.
                File newFile = new File(metadonnees + File.separator + metadonne.getDonnee());
                FileUtil.copy(srcFile, newFile);
            } catch (IOException e) {
                SaisiesActivator.getLogger().logError(e);
            }
        }
    }

    /**
     * Adds v when some column of positive width is bound to that very object, and only then visits
     * its generated variables; it stops at the first matching column.
     */
    private void addVariables(Set<Variable> listVars, Variable v) {
	for (TableColumn col : visu.getTableViewer().getTable().getColumns()) {
	    // Columns of zero width count as hidden, so their variables are not exported.
	    if (col.getWidth() <= 0) {
		continue;
	    }
	    // On cherche le même objet et non l'égalité
	    if (col.getData("Variable") == v) { //$NON-NLS-1$
		listVars.add(v);
		if (v instanceof VariableGeneratrice) {
		    for (Variable vgen : ((VariableGeneratrice) v).getVariablesGenerees()) {
			addVariables(listVars, vgen);
		    }
		}
		return;
	    }
	}
    }
}
