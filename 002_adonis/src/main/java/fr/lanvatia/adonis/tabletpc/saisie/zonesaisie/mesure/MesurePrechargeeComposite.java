/*
 * Builds the row for a preloaded measurement: a five-column grid with an info button, the name
 * label, an error icon, a stacked value area and a date label. The value area is a StackLayout
 * holding a read-only code-état text, with the measurement widget added later by a controller. The
 * value area and the date label register their GridData in layoutDatas so a controller can resize
 * them. There are no action buttons, so a preloaded value offers no list, scale or acquisition
 * actions.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class MesurePrechargeeComposite extends AbstractMesureComposite {

	private final Label nomVarLbl;
	private final Button infoBtn;

	public MesurePrechargeeComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		Composite container = toolkit.createComposite(this, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		GridLayout cGridLayout = new GridLayout(5, false);
		cGridLayout.verticalSpacing = 0;
		cGridLayout.marginWidth = 0;
		cGridLayout.marginHeight = 0;
		container.setLayout(cGridLayout);

		infoBtn = createInfoButton(container);
		infoBtn.setVisible(true);

		nomVarLbl = createNameLabel(container);

		// The error icon fills the third grid column; no field keeps a reference to it.
		createErrIcon(container);

		mesureValueComposite = toolkit.createComposite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		mesureValueComposite.setLayoutData(gd_composite);
		layoutDatas.put(mesureValueComposite, gd_composite);

		mesureValueStackLayout = new StackLayout();
		mesureValueComposite.setLayout(mesureValueStackLayout);

		codeEtatTxt = toolkit.createText(mesureValueComposite,
				"code etat", SWT.CENTER);
		codeEtatTxt.setEditable(false);

		// The date label takes the fifth column; it is assigned to the inherited dateMesureLbl
		// field so it can be updated later.
		dateMesureLbl = toolkit.createLabel(container, "Date", SWT.NONE);
		GridData gdDateMesureLbl = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		dateMesureLbl.setLayoutData(gdDateMesureLbl);
		layoutDatas.put(dateMesureLbl, gdDateMesureLbl);

		toolkit.paintBordersFor(container);
		toolkit.adapt(this);

	}

	public Label getNomVarLbl() {
		return nomVarLbl;
	}

	public Button getInfoBtn() {
		return infoBtn;
	}

}
