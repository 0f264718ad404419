package fr.lanvatia.adonis.tabletpc.saisie.filariane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ArianeElementComposite extends Composite {
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());

	private final Label nomObjetMetier;
	private final Label valeurObjetMetier;

	private final Font font;

	public ArianeElementComposite(Composite parent, int style) {
		super(parent, style);
		this.formToolkit.adapt(this);

		GridLayout gl = new GridLayout(1, true);
		setLayout(gl);

		nomObjetMetier = formToolkit.createLabel(this, "", SWT.NONE);
		nomObjetMetier.setBackground(formToolkit.getColors().getColor(IFormColors.TB_BORDER));
		setBackground(formToolkit.getColors().getColor(IFormColors.TB_BORDER));
		// Only the first FontData entry is used to derive the bold variant.
		FontData[] fD = nomObjetMetier.getFont().getFontData();
		fD[0].setStyle(SWT.BOLD);
		// The bold font is created here and owned by this composite; its disposal releases it, so
		// it must not be shared with other widgets.
		font = new Font(Display.getCurrent(), fD[0]);
		nomObjetMetier.setFont(font);
		nomObjetMetier.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		valeurObjetMetier = formToolkit.createLabel(this, "", SWT.NONE);

		// Both labels keep at least 55 pixels; only the value label grabs extra horizontal space.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd.minimumWidth = 55;
		nomObjetMetier.setLayoutData(gd);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.minimumWidth = 55;
		valeurObjetMetier.setLayoutData(gd);

		// Also runs when the parent disposes this composite, which does not call dispose() here.
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				font.dispose();
				formToolkit.dispose();
			}
		});
	}

	public void setNomObjetMetier(String nom) {
		nomObjetMetier.setText(nom);
	}

	public void setValeurObjetMetier(String valeur) {
		valeurObjetMetier.setText(valeur);
	}

	@Override
	public void dispose() {
		// The font is disposed before the widget; the dispose listener then finds it freed already.
		font.dispose();
		super.dispose();
	}
}
