/*
 * Eclipse view that stacks the trace-search panel above the trace table and connects them. The
 * table is registered as an observer of the panel's RechercheTraces model, so each search or purge
 * refreshes it.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class LogApplicatifUI extends ViewPart {

	/**
	 * View identifier that the workbench uses to find and open this view.
	 */
	public static final String ID = "fr.lanvatia.adonis.logapplicatif.ui.LogApplicatifUI";

	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(final Composite parent) {
		// A vertical FillLayout gives the two children equal shares of the view's height.
		FillLayout fl = new FillLayout(SWT.VERTICAL);
		fl.spacing = 0;
		parent.setLayout(fl);
		
		final CompositeRechercheTrace mc = new CompositeRechercheTrace(parent, SWT.NONE, AbstractDAOFactory.getInstance().getSiteDAO());
		
		final CompositeTableauTraces ctt = new CompositeTableauTraces(parent, SWT.BORDER);

		// Connects the table to the search model; from then on, each notification from the model
		// reloads the table.
		mc.getObservableRecherche().addObserver(ctt);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
	}

}
