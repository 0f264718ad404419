/*
 * Static builders for the widgets that the spatialisation views share, plus comparators and a
 * label provider for treatments and plots, and a coordinate check. Each builder adds controls to
 * the parent when it is called, so callers invoke them in the order the cells must appear in their
 * GridLayout. validateCoords reads a CoordComposite, reports through a Label and may ask the user
 * for confirmation in a dialog.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.comparator.AlphaNumComparator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;
import fr.lanvatia.adonis.tabletpc.editeur.editors.service.ContiguiteService;

import java.util.Comparator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Classe utilitaire pour diminuer la redondance.
 * 
 */
public final class ViewCreationHelper {

	/**
	 * Compare les traitements affectes aux parcelles unitaires.
	 * 
	 */
	public static final class ParcelleTraitementComparator implements Comparator<ParcelleUnitaire> {
		@Override
		public int compare(final ParcelleUnitaire p1, final ParcelleUnitaire p2) {
			// Plots are ordered by treatment name when both have a treatment. A plot with a
			// treatment sorts before one without: compare(withT, withoutT) gives -1. When neither
			// has a treatment they are ordered by numero in ascending order.
			if (p1.getTraitement() != null && p2.getTraitement() != null) {
				return p1.getTraitement().getNom().compareTo(p2.getTraitement().getNom());
			} else if (p1.getTraitement() != null || p2.getTraitement() != null) {
				return p1.getTraitement() == null ? 1 : -1;
			} else {
				return Integer.valueOf(p1.getNumero()).compareTo(Integer.valueOf(p2.getNumero()));
			}
		}
	}

	/**
	 * Comparateur de traitement utilisant l'ordre alphanumerique. <br>
	 * Les différents objets contenus sont triés par ordre alphanumérique y
	 * compris pour les Integers
	 * 
	 */
	public static final class TraitementComparator implements Comparator<Traitement> {
		private final AlphaNumComparator comparator = new AlphaNumComparator();

		@Override
		public int compare(final Traitement paramT1, final Traitement paramT2) {
			return comparator.compare(paramT1.getNom(), paramT2.getNom());
		}
	}

	/**
	 * label provider pour les traitements et les parcelles unitaires
	 * 
	 */
	public static final class SpatialisationTraitementLabelProvider extends LabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(final Object element) {
			if ((element instanceof Traitement)) {
				Traitement trait = (Traitement) element;
				return trait.getNom();
			} else if ((element instanceof ParcelleUnitaire)) {
				ParcelleUnitaire pu = (ParcelleUnitaire) element;
				// Expects a plot with an assigned treatment; treatment "T1" and numero 4 give "T1
				// (Pu:4)".
				return pu.getTraitement().getNom() + " (Pu:" + pu.getNumero() + ")";
			} else {
				// Any other element falls back to LabelProvider, which yields toString(), or an
				// empty string for null.
				return super.getText(element);
			}
		}
	}

	/**
	 * Creation d'une zone de zhe
	 * 
	 * @param parent
	 * @return le bouton (zone dans laquelle on peut cliquer)
	 */
	public static Button createZheZone(Composite parent) {
		// creation du groupe ZHE
		Group zheGroup = new Group(parent, SWT.NONE);
		// The GridData assumes that the parent uses a GridLayout; the group takes one cell.
		zheGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		zheGroup.setText("Zone Hors Experimentation");

		FillLayout fill = new FillLayout(SWT.VERTICAL);
		fill.marginWidth = 20;
		zheGroup.setLayout(fill);

		Button zheAddItem = new Button(zheGroup, SWT.FLAT);
		zheAddItem.setToolTipText("Ajouter une Zone Hors Experimentation");
		zheAddItem.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
		// The ampersand makes Alt+Z the mnemonic. The returned button has no listener, so the
		// caller attaches the action.
		zheAddItem.setText("Ajouter &Zhe");
		return zheAddItem;
	}

	/**
	 * @param parent
	 * @param colSpan
	 *            le nombre de colonne a prendre
	 */
	public static ListViewer createListView(final Composite parent, final int colSpan) {
		ListViewer itemsViewer = new ListViewer(parent);
		final List itemsList = itemsViewer.getList();

		// ArrayContentProvider accepts arrays or Collections, so views can pass plain
		// java.util.List inputs. No label provider is set here, so elements show their default
		// text unless the caller sets one.
		itemsViewer.setContentProvider(new ArrayContentProvider());

		GridData gDataList = new GridData(SWT.FILL, SWT.TOP, true, false, colSpan, 1);
		// The list has a fixed 70-pixel height hint and spans colSpan columns, so one call with
		// colSpan equal to the parent's column count fills a whole row.
		gDataList.heightHint = 70;
		itemsList.setLayoutData(gDataList);
		return itemsViewer;
	}

	/**
	 * @param parent
	 * @return un texte pour choisir
	 */
	public static Text createChoice(final Composite parent) {
		// This fills two cells, a right-aligned label and then a text field that grabs the extra
		// width; only the text field is returned.
		final Label itemLabel = new Label(parent, SWT.NONE);
		itemLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		itemLabel.setText("Saisir un objet");

		final Text itemText = new Text(parent, SWT.BORDER);
		GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1); // NOPMD
		itemText.setLayoutData(gdText);
		return itemText;
	}

	public static Composite createPanelButton(final Composite parent) {
		// A panel in a single grid cell, set 20 pixels below the previous row, stacking its
		// children vertically 5 pixels apart.
		Composite panelButton = new Composite(parent, SWT.NONE);
		final GridData gdPanelButton = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gdPanelButton.verticalIndent = 20;
		panelButton.setLayoutData(gdPanelButton);

		FillLayout panelButtonLayout = new FillLayout(SWT.VERTICAL);
		panelButtonLayout.spacing = 5;
		panelButton.setLayout(panelButtonLayout);

		return panelButton;
	}

	/**
	 * valide les coordonnees sur un objet metier parent
	 * 
	 * @param objParent
	 * @param coordComposite
	 * @param resultTxt
	 * 
	 * @return si c'est ok
	 */
	public static boolean validateCoords(final ObjetMetier objParent, CoordComposite coordComposite, Label resultTxt) {

		int x = coordComposite.getX();
		int y = coordComposite.getY();
		coordComposite.getIncrX();
		coordComposite.getIncrY();

		boolean ok = true;
		String message = null;
		// Verification valeurs
		if (x <= 0 || y <= 0) {
			message = "Merci de choisir des coordonnées positives";
			ok = false;
		} else {

			// on verifie qu'il n'existe pas
			ObjetMetier obj = SpatialisationUtils.getObjectAtCoord(x, y);
			if (obj != null) {
				message = "Ces coordonnées sont déjà occupées.";
				ok = false;
			} else if (objParent != null && !ContiguiteService.isNewPositionCorrect(objParent, x, y)) {
				// The dialog names the parent by its simple class name after "le", except that a
				// ParcelleUnitaire is called "la parcelle".
				String name = "le " + objParent.getClass().getSimpleName();
				if (objParent instanceof ParcelleUnitaire) {
					name = "la parcelle";
				}
				// On a contiguity problem the user's answer becomes the result, and message stays
				// null, so the label below turns blue without new text.
				ok = MessageDialog.openQuestion(coordComposite.getShell(), "Erreur de contiguité",
						"Attention, " + name + " ne sera plus continue. Ajouter tout de même l'élément?");
			}
		}
		// Text is written only on failure; on success only the colour changes, so the caller must
		// write any confirmation. Display.getCurrent is null outside the UI thread, so this must
		// run on it.
		if (message != null) {
			resultTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
			resultTxt.setText(message);
		} else {
			resultTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		}

		return ok;

	}
	
	/**
	 * private constructor
	 */
	private ViewCreationHelper() {
		// blank
	}

}
