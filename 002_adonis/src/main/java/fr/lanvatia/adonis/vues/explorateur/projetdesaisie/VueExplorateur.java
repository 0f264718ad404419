/*
 * Eclipse view that shows the data-entry project explorer. Its input is the shared root singleton,
 * and its tree is ordered by a VariablesSorter.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie;

import fr.lanvatia.adonis.vues.explorateur.core.VueExplorateurBase;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.RacineExplorerProjetDeSaisie;

import org.eclipse.swt.widgets.Composite;

public class VueExplorateur extends VueExplorateurBase {
	
	public static final String ID = "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie";
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite aParent) {
		super.createPartControl(aParent);
		// The sorter is set after the parent call, because getCommonViewer depends on the viewer
		// that call creates.
		getCommonViewer().setSorter(new VariablesSorter());
	}
	
	@Override
	protected Object getInitialInput() {
		RacineExplorerProjetDeSaisie explorer = (RacineExplorerProjetDeSaisie) RacineExplorerProjetDeSaisie.getInstance();
		// The shared root gets the current library root each time initial input is requested,
		// before it is returned.
		explorer.setBibliothequeRacine(getBibliothequeRacine());
		return explorer;
	}
	
}
