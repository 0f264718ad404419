/*
 * Shows or hides the north arrow of the platform that owns the editor's root object, following the
 * action's checked state. run acts only when the root is a UniteDeParcours and its lock is
 * granted. Inside one RecordingCommand it creates the arrow with default values if the platform
 * has none. It then sets the arrow's display flag to isChecked().
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.PlateformeUtil;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

public class FlecheNordAction extends Action {

	/**
	 * Identifiant unique de {@link FlecheNordAction}
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.FlecheNordAction";

	/**
	 * editeur du domaine
	 */
	private final AdonisGraphicalEditor adonisGraphicalEditor;

	/**
	 * Dao pour accèder au site
	 */
	private final SiteDAO siteDao;

	/**
	 * {@link ObjetMetier} courrant de l'eéditeur
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * constructeur
	 * 
	 * @param editor
	 *            {@link AdonisGraphicalEditor}
	 */
	public FlecheNordAction(AdonisGraphicalEditor editor) {
		this.adonisGraphicalEditor = editor;
		this.rootObjectMetier = adonisGraphicalEditor.getRootObjetMetier();
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setText("Flèche nord");
		setId(ID);
		// Enabled from the start; the type and lock checks happen only when run is called.
		setEnabled(true);
	}

	@Override
	public void run() {

		final Shell shell = adonisGraphicalEditor.getGraphicalViewer().getControl().getShell();
		// Any other root type makes the action do nothing.
		if (rootObjectMetier instanceof UniteDeParcours) {
			if (siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {

				final Plateforme pft = PlateformeUtil.getPlateforme((UniteDeParcours) rootObjectMetier);

				if (pft != null) {
					TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
					EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
						@Override
						protected void doExecute() {
							// A new arrow gets angle 0 at (1, 1). The display flag set here is
							// overwritten just below, so an unchecked action creates an arrow with
							// display false.
							if (pft.getFlecheNord() == null) {
								FlecheNord fleche = GraphiqueFactory.eINSTANCE.createFlecheNord();
								fleche.setAfficher(true);
								fleche.setAngleNord(0);
								fleche.setX(1);
								fleche.setY(1);
								pft.setFlecheNord(fleche);
							}
							pft.getFlecheNord().setAfficher(isChecked());
						}
					});
				}
				// This refresh runs whenever the lock was granted, even when no platform was
				// found.
				adonisGraphicalEditor.getGraphicalViewer().getContents().refresh();
			}
		}
	}
}
