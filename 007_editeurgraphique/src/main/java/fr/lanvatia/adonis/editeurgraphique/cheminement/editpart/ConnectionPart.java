package fr.lanvatia.adonis.editeurgraphique.cheminement.editpart;

import fr.lanvatia.adonis.editeurgraphique.model.Connection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Notification;

/**
 * Part d'une connexion du cheminement : une ligne fléchée de l'objet source vers l'objet cible.
 */
public class ConnectionPart extends AppAbstractConnectionEditPart {

	@Override
	protected IFigure createFigure() {
		PolylineConnection figure = new PolylineConnection();
		// The decoration sits on the target end, so the arrow points from the source object to the
		// target object.
		figure.setTargetDecoration(new PolygonDecoration());
		return figure;
	}

	@Override
	protected void refreshVisuals() {
		// le style de ligne n'est applique que s'il a ete renseigne sur la connexion
		int lineStyle = ((Connection) getModel()).getLineStyle();
		// Zero means no style was set. The figure then keeps its current style, the draw2d default
		// when first created.
		if (lineStyle != 0) {
			((PolylineConnection) getFigure()).setLineStyle(lineStyle);
		}
	}

	@Override
	public void propertyChanged(Notification notification) {
		// Every model notification triggers a refresh. The line style is the only visual property
		// updated.
		refreshVisuals();
	}
}
