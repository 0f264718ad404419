/*
 * Shows a JFace tooltip with a title bar above a three-column table that lists a previous
 * position, a current position and the relative move between them. showCoords stores a
 * DeplacementCoords, sets the visible flag and opens the tip at point (0,0) relative to the
 * control. shouldCreateToolTip refuses to create the tip while no coords are stored, which
 * createContentArea relies on because it reads them. hide and afterHideToolTip both clear the
 * coords and the flag, so each display needs a new call to showCoords.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class DeplacementTooltip extends ToolTip {

	/**
	 * Keys looked up in the JFace color and font registries to style the title bar.
	 */
	private static final String HEADER_BG_COLOR = "org.eclipse.jface.TOOLTIP_HEAD_BG_COLOR";
	private static final String HEADER_FG_COLOR = "org.eclipse.jface.TOOLTIP_HEAD_FG_COLOR";
	private static final String HEADER_FONT = "org.eclipse.jface.TOOLTIP_HEAD_FONT";

	private DeplacementCoords coords;
	
	/**
	 * Set by showCoords and by an accepted shouldCreateToolTip, and cleared on hide; read through
	 * isVisible.
	 */
	private boolean visible = false;

	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Tooltip.
	 * @param control
	 */
	public DeplacementTooltip(final Control control) {
		super(control);
		// A mouse press closes the tip, and the tip is kept inside the display bounds.
		setHideOnMouseDown(true);
		setRespectDisplayBounds(true);
	}

	public void showCoords(DeplacementCoords coords) {
		this.coords = coords;
		visible = true;
		this.show(new Point(0, 0));
	}

	@Override
	protected boolean shouldCreateToolTip(Event event) {
		// Reset first, so a refused creation always leaves the flag false.
		visible= false;
		if (coords != null) {
			 visible= super.shouldCreateToolTip(event);
		}
		return visible;
	}

	@Override
	protected void afterHideToolTip(Event event) {
		visible = false;
		coords = null;
		super.afterHideToolTip(event);
	}

	@Override
	public void hide() {
		super.hide();
		coords = null;
		visible = false;
	}

	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {
		final Composite comp = new Composite(parent, SWT.NONE);
		final GridLayout gl = new GridLayout(1, false);
		gl.marginBottom = 0;
		gl.marginTop = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		gl.verticalSpacing = 1;
		comp.setLayout(gl);
		createTitle(comp);
		// The table area fills the space under the title.
		createContentArea(comp).setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return comp;
	}

	private void createTitle(Composite comp) {
		final Composite topArea = new Composite(comp, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.widthHint = 200;
		topArea.setLayoutData(data);
		topArea.setBackground(JFaceResources.getColorRegistry().get(HEADER_BG_COLOR));
		final GridLayout gl = new GridLayout(2, false);
		gl.marginBottom = 2;
		gl.marginTop = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 5;
		gl.marginRight = 2;
		topArea.setLayout(gl);
		final Label l = new Label(topArea, SWT.NONE);
		l.setText("Information relative au d\u00e9placement : ");
		l.setBackground(JFaceResources.getColorRegistry().get(HEADER_BG_COLOR));
		l.setFont(JFaceResources.getFontRegistry().get(HEADER_FONT));
		l.setForeground(JFaceResources.getColorRegistry().get(HEADER_FG_COLOR));
		l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	private Control createContentArea(final Composite parent) {
		final Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(new FillLayout(SWT.HORIZONTAL));
		body.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		Table table = new Table(body, SWT.BORDER);
		TableColumn colonne1 = new TableColumn(table, SWT.LEFT);
		colonne1.setText("");
		colonne1.setWidth(150);
		TableColumn colonne2 = new TableColumn(table, SWT.LEFT);
		colonne2.setText("X");
		colonne2.setWidth(40);
		TableColumn colonne3 = new TableColumn(table, SWT.LEFT);
		colonne3.setText("Y");
		colonne3.setWidth(40);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableItem ligne1 = new TableItem(table, SWT.NONE);
		ligne1.setText(new String[] { "Objet pr\u00e9c\u00e9dent", coords.getxPrecedent() + "", coords.getyPrecedent() + "" });
		TableItem ligne2 = new TableItem(table, SWT.NONE);
		ligne2.setText(new String[] { "Objet en cours", coords.getxCourant() + "", coords.getyCourant() + "" });
		TableItem ligne3 = new TableItem(table, SWT.NONE);
		// Current minus previous on each axis; for example, previous (2,5) and current (4,3) give
		// 2 and -2.
		ligne3.setText(new String[] { "D\u00e9placement relatif", (coords.getxCourant() - coords.getxPrecedent()) + "", (coords.getyCourant() - coords.getyPrecedent()) + "" });

		return body;
	}

}
