/*
 * One wizard page per anomaly, showing where it sits on the device, its type, the business object
 * it concerns and its description, all read-only. A check box lets the user confirm the
 * correction. Its state is read back through isValidated when the wizard finishes. The box starts
 * from the anomaly's current validated flag.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.correction;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page de CorrectionWizard : presentation et correction de l'anomalie.
 *
 */
public class CorrectionPage1 extends WizardPage {

	/**
	 * Titre de la page.
	 */
	private static String titlePage = "Corriger";

	/**
	 * Message d'aide.
	 */
	private static String msgPage = "Anomalie constatée sur le terrain restant à corriger;\n" + "Veuillez la corriger sur le dispositif puis valider sa prise en compte.";

	/**
	 * Anomalie a afficher et verifier.
	 */
	private final Anomalie anomalie;

	/**
	 * Case de validation de la correction de l'anomalie.
	 */
	Button validerBtn = null;

	/**
	 * The index only makes the page name unique among the wizard's pages; the displayed title is
	 * overwritten by the wizard.
	 */
	protected CorrectionPage1(int indexAnomalie, Anomalie anomalieAffichee) {
		super("CorrectionPage1_" + indexAnomalie);
		this.anomalie = anomalieAffichee;
		this.setTitle(titlePage);
		this.setMessage(msgPage);
		// The page counts as complete only once createControl has built its controls.
		this.setPageComplete(false);
	}

	public Anomalie getAnomalie() {
		return anomalie;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);

		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		GridData gdLayout = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		container.setLayoutData(gdLayout);

		ObjetMetier objAnnomalie = anomalie.getObjetMetier();

		{
			Label label = new Label(container, SWT.NONE);
			label.setText("Emplacement : ");

			Text text = new Text(container, SWT.READ_ONLY);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

			// The location text is built right to left by prepending. For example, an Individu in
			// PU 3 of sub-block 2 of block 1 on device D gives " > ParcelleUnitaire3", then " >
			// SousBloc2 > ParcelleUnitaire3", then "> Bloc 1 > SousBloc2 > ParcelleUnitaire3", and
			// finally "Dispositif D> Bloc 1 > SousBloc2 > ParcelleUnitaire3".
			String emplacement = "";
			ParcelleUnitaire pu = null;
			SousBloc sb = null;
			Bloc b = null;

			if (anomalie.getObjetMetier() instanceof Individu) {
				pu = ((Individu) anomalie.getObjetMetier()).getParcelleUnitaire();
				emplacement = " > ParcelleUnitaire" + pu.getNumero();
			} else if (anomalie.getObjetMetier() instanceof ParcelleUnitaire) {
				// When the anomaly is on a PU itself, that PU's own number is not appended; only
				// its containers are.
				pu = (ParcelleUnitaire) anomalie.getObjetMetier();
			}
			if (pu != null) {
				if (pu.getAbstractBloc() instanceof SousBloc) {
					sb = (SousBloc) pu.getAbstractBloc();
					emplacement = " > SousBloc" + sb.getNumero() + emplacement;
				} else if (pu.getAbstractBloc() instanceof Bloc) {
					b = (Bloc) pu.getAbstractBloc();
					emplacement = "> Bloc " + b.getNumero() + emplacement;
				}
			}

			// A sub-block supplies its parent block. An anomaly on a Bloc itself shows only the
			// device name, because no "> Bloc" segment is added.
			if (sb != null) {
				b = sb.getBloc();
				emplacement = "> Bloc " + b.getNumero() + emplacement;
			} else if (anomalie.getObjetMetier() instanceof Bloc) {
				b = (Bloc) anomalie.getObjetMetier();
			}

			// For any other object type b stays null and the location field is left empty.
			if (b != null) {
				emplacement = "Dispositif " + b.getDispositif().getNom() + emplacement;
			}

			text.setText(emplacement);
		}

		{
			Label label = new Label(container, SWT.NONE);
			label.setText("Anomalie : ");

			Text text = new Text(container, SWT.READ_ONLY);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			text.setText(anomalie.getTypeAnomalie().toString());
		}

		{
			Label label = new Label(container, SWT.NONE);
			label.setText("Objet Metier : ");

			Text text = new Text(container, SWT.READ_ONLY);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			String name = "";
			// The label joins the literal of the unit type returned by DispositifUtil with the
			// object's number.
			name = DispositifUtil.getTypeUniteParcours(objAnnomalie).getLiteral() + " " + objAnnomalie.getNumero();
			// Coordinates are appended only for individuals and surface PUs, e.g. "... 4 (X=2,
			// Y=5)".
			if (objAnnomalie instanceof Individu || objAnnomalie instanceof PuSurfacique) {
				name += " (X=" + objAnnomalie.getX() + ", Y=" + objAnnomalie.getY() + ")";
			}
			text.setText(name);
		}

		{
			Label label = new Label(container, SWT.NONE);
			label.setText("Description : ");

			Text text = new Text(container, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY);
			text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			text.setText(anomalie.getDescription());
		}

		Composite glue1 = new Composite(container, SWT.NONE);
		GridData gdGlue1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdGlue1.heightHint = 20;
		glue1.setLayoutData(gdGlue1);

		validerBtn = new Button(container, SWT.CHECK);
		validerBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		validerBtn.setText("   Anomalie corrigée");
		validerBtn.setSelection(anomalie.isValidee());
		// Building the controls marks the page complete, since the check box always has a usable
		// state.
		setPageComplete(true);

		setControl(container);
	}

	/**
	 * Returns false before createControl has run, because validerBtn is still null then.
	 */
	public boolean isValidated() {
		if (validerBtn != null && validerBtn.getSelection()) {
			return true;
		} else {
			return false;
		}
	}

}
