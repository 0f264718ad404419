/*
 * Shows a table of objects reported dead or replanted, one row each with the kind of change, X and
 * Y, block number, treatment name and an accept checkbox. The answers are recorded in reponses.
 * Every object is entered as accepted (true) before its row is built, and toggling a checkbox
 * overwrites that entry, so getReponses maps each listed object to the user's last choice. When
 * rows belong to an Individu or PuSurfacique, their platform is kept and drawn as an image below a
 * shorter table.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.impression.util.CreateImageGEF;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class RecapIndMortsDialog extends TitleAreaDialog {

	/**
	 * Base for the table height hint: divided by 12 it gives 100 pixels normally, and divided by
	 * 17 it gives 70 pixels (integer division) when a platform image follows.
	 */
	private static final int HAUTEUR_REFERENCE = 1200;
	private static final String MERCI_DE_DONNER_UNE_REPONSE_POUR_CHAQUE_LIGNE = "Merci de donner une réponse pour chaque ligne";
	private static final String TABLEAU_INTERACTIF_DES_CHANGEMENTS = "Tableau interactif des changements";
	private static final String REPLANTE = "Replanté";
	private static final String MORT = "Mort";
	private static final String ACCEPTER = "Accepter";
	private static final String TRAITEMENT = "Traitement";
	private static final String BLOC = "Bloc";
	private static final String Y = "Y";
	private static final String X = "X";
	private static final String NATURE_MODIFICATION = "Nature modification";

	private enum Nature {
		MORT, REPLANTE
	}

	private final List<ObjetMetier> declaresMorts;
	private final List<ObjetMetier> replantes;

	private Table table;
	/**
	 * Keyed by object. An object present in both lists shares one entry, so both of its checkboxes
	 * write to the same answer.
	 */
	Map<ObjetMetier, Boolean> reponses = new HashMap<>();
	/**
	 * Set by fillWithList from each Individu or PuSurfacique row. It stays null when no row is one
	 * of those, and then no image is drawn.
	 */
	private Plateforme plateforme;

	public RecapIndMortsDialog(Shell parentShell, List<ObjetMetier> declaresMort, List<ObjetMetier> replantes) {
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.RESIZE | SWT.MAX);
		this.declaresMorts = declaresMort;
		this.replantes = replantes;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle(TABLEAU_INTERACTIF_DES_CHANGEMENTS);
		setMessage(MERCI_DE_DONNER_UNE_REPONSE_POUR_CHAQUE_LIGNE, 2);
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		table = new Table(composite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = HAUTEUR_REFERENCE / 12;
		table.setLayoutData(data);

		String[] titles = { NATURE_MODIFICATION, X, Y, BLOC, TRAITEMENT, ACCEPTER };
		for (String title : titles) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(title);
		}

		// The entry is put before the row is built so the new checkbox starts checked.
		for (ObjetMetier objet : declaresMorts) {
			reponses.put(objet, true);
			fillWithList(objet, Nature.MORT);
		}

		for (ObjetMetier objet : replantes) {
			reponses.put(objet, true);
			fillWithList(objet, Nature.REPLANTE);
		}

		// Packed after all rows exist so each width fits both the header and the cell texts.
		for (int i = 0; i < titles.length; i++) {
			table.getColumn(i).pack();
		}

		// Shrinks the table and stops it taking extra vertical space, so the platform image added
		// to the same composite gets the remaining room.
		if (plateforme != null) {
			data.heightHint=HAUTEUR_REFERENCE / 17;
			data.grabExcessVerticalSpace = false;
			table.setLayoutData(data);
			CreateImageGEF.getImageOnComposite(composite, plateforme);
		}

		return composite;
	}

	private void fillWithList(final ObjetMetier objet, final Nature nature) {
		Traitement traitement = null;
		AbstractBloc bloc = null;
		// Only these two kinds supply a block, treatment and platform; any other object gets empty
		// Bloc and Traitement cells.
		if (objet instanceof Individu) {
			PuIndividuel parcelleUnitaire = ((Individu) objet).getParcelleUnitaire();
			bloc = parcelleUnitaire.getAbstractBloc();
			traitement = parcelleUnitaire.getTraitement();
			// Overwritten on every such call, so when rows come from several platforms, the last
			// one read is the one drawn.
			plateforme = parcelleUnitaire.getDispositifParent().getPlateforme();
		} else if (objet instanceof PuSurfacique) {
			PuSurfacique puSurfacique = (PuSurfacique) objet;
			bloc = puSurfacique.getAbstractBloc();
			traitement = puSurfacique.getTraitement();
			plateforme = puSurfacique.getDispositifParent().getPlateforme();
		}

		TableItem item = new TableItem(table, SWT.NONE);
		item.setText(0, nature == Nature.MORT ? MORT : REPLANTE);
		item.setText(1, objet.getX() + "");
		item.setText(2, objet.getY() + "");
		// A null block gives an empty cell; otherwise its number is shown as text.
		item.setText(3, bloc == null ? "" : bloc.getNumero() + "");
		item.setText(4, traitement != null ? traitement.getNom() : "");
		// The checkbox is a child of the table, placed over column 5 of this row by a TableEditor,
		// left-aligned at its packed width.
		TableEditor editor = new TableEditor(table);
		Button button = new Button(table, SWT.CHECK);
		button.pack();
		if (reponses.containsKey(objet)) {
			button.setSelection(reponses.get(objet));
		}
		editor.minimumWidth = button.getSize().x;
		editor.horizontalAlignment = SWT.LEFT;
		editor.setEditor(button, item, 5);
		button.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stores the new checked state, so unchecking sets this object's answer to false.
				reponses.put(objet, button.getSelection());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// NONE
			}
		});
	}

	public Map<ObjetMetier, Boolean> getReponses() {
		return reponses;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Delegates unchanged. OK and Cancel keep their default handling, and reponses is not
		// reset when the dialog is cancelled.
		super.buttonPressed(buttonId);
	}

}
