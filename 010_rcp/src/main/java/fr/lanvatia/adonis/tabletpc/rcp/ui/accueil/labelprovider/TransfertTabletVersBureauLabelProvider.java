/*
 * Renders a tree of entry projects and their finished entries. getText builds a one-line
 * description for each, and update turns that text into a styled cell: bold for projects and plain
 * for entries. The same getText also serves the plain ILabelProvider interface, while the listener
 * and image methods do nothing. The bold font comes from the caller, and this class only holds a
 * reference to it.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * 
 * Surcharge de ILableProvider. Ajoute le fond gras sur le nom du projet de
 * saisie ajoute un formatage pour l'affichage des information sur une saisie
 * terminee.
 * 
 * 
 */
public class TransfertTabletVersBureauLabelProvider extends StyledCellLabelProvider implements ILabelProvider {
	/**
	 * Sets the caller's bold font on a text range and is used only for project rows.
	 */
	private final Styler fBoldStyler;
	/** forma date */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * constructeur
	 */
	public TransfertTabletVersBureauLabelProvider(final Font boldFont) {

		fBoldStyler = new Styler() {
			public void applyStyles(TextStyle textStyle) {
				textStyle.font = boldFont;
			}
		};
	}

	/**
	 * permet de renvoyer le texte correspondant au saisie (un projet de
	 * saisie peut avoir plusieurs saisies terminees donc on va renvoyer les
	 * dates et les experimentateurs)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof AdonisFileResource) {
			AdonisFileResource adonisFileRessource = (AdonisFileResource) element;
			return "Projet de saisie : " + adonisFileRessource.getProjetDeSaisie().getNom();
		}
		if (element instanceof Saisie) {
			StringBuffer strBuffer = new StringBuffer();
			Saisie saisieTerminee = (Saisie) element;
			strBuffer.append("Saisie du ");
			strBuffer.append(DATE_FORMAT.format(saisieTerminee.getDateDebut()));
			strBuffer.append(" au ");
			strBuffer.append(DATE_FORMAT.format(saisieTerminee.getDateFin()));
			strBuffer.append(" : [ ");
			// Remembers names already written so each experimenter appears once across several
			// sessions; for example, sessions by A, A, then one with no experimenter give "[ A non
			// authentifié ]".
			Set<String> usersAlreadyIdentified = new HashSet<String>();
			for (Session s : saisieTerminee.getSessions()) {
				Utilisateur user = s.getExperimentateur();
				if (user != null) {
					if (!usersAlreadyIdentified.contains(user.getNom())) {
						usersAlreadyIdentified.add(user.getNom());
						strBuffer.append(user.getNom());
						strBuffer.append(" ");
					}
				} else {
					// Sessions with no experimenter share one placeholder, added at most once and
					// keyed by the same string it prints.
					if (!usersAlreadyIdentified.contains("non authentifié ")) {
						usersAlreadyIdentified.add("non authentifié ");
						strBuffer.append("non authentifié ");
					}
				}
			}
			strBuffer.append("]");
			return strBuffer.toString();
		}
		// Any other element yields null text.
		return null;
	}

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		// Other element types skip the styling and go straight to the default update.
		if (element instanceof AdonisFileResource || element instanceof Saisie) {
			// met en gras le projet de saisie
			Styler style = element instanceof AdonisFileResource ? fBoldStyler : null;
			// With a null styler the string has no style ranges, so entry rows render plain.
			StyledString styledString = new StyledString(getText(element), style);
			cell.setText(styledString.toString());
			cell.setStyleRanges(styledString.getStyleRanges());
		}
		super.update(cell);

	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Returning false tells viewers that no property change requires relabelling.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

}
