/*
 * Sets up a JFace TableViewer that shows a List of Notation objects in three columns (text, image,
 * value), with an editor on the text column only in the editable variant. Both public entry points
 * call init, which installs the content provider, the label provider, the columns and the column
 * property names; initEditable then adds a text cell editor and a cell modifier. The viewer input
 * must be a List<Notation>, because the content provider and the duplicate-text check both cast
 * it. The label provider caches images scaled to NotationConfig's size by path and releases them
 * all in its dispose.
 */
package fr.lanvatia.adonis.core.util.notation;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.ImageUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Classe utilitaire pour l'édition et l'affichage de l'échelle de notation dans
 * une {@link TableViewer} éditable.
 * 
 */
public final class NotationTableUtil {

	private NotationTableUtil() {
	}

	// Les colonnes
	private static final String COLUMN1 = "Texte";
	/**
	 * The column titles are also used as the column property names, so the cell modifier matches
	 * the property strings it receives against these constants.
	 */
	private static final String COLUMN2 = "Image";
	private static final String COLUMN3 = "Valeur";

	// Les titres des colonnes
	private static String[] titles = { COLUMN1, COLUMN2, COLUMN3 };

	// Les tailles des colonnes
	private static int[] bounds = { 320, 150, 80 };

	/**
	 * Methode qui initialise un viewer {@link TableViewer} éditable
	 * 
	 * @param tableViewer
	 *            Le viewer à initialiser
	 * @param pathImagesFolder
	 *            Le chemin vers le répertoire des images
	 */
	public static void initEditable(final TableViewer tableViewer, final String pathImagesFolder) {
		init(tableViewer, pathImagesFolder);

		// les CellEditors
		CellEditor[] editors = new CellEditor[titles.length];
		// Col1: Texte
		editors[0] = new TextCellEditor(tableViewer.getTable());

		// Only index 0 gets an editor; the null entries leave the image and value columns
		// uneditable even though canModify answers true for every property.
		tableViewer.setCellModifier(new EchelleNotationCellModifier(tableViewer));
		tableViewer.setCellEditors(editors);
	}
	
	/**
	 * Same setup as initEditable but without cell editors or a cell modifier, so no cell can be
	 * edited.
	 */
	public static void initDisplayable(final TableViewer tableViewer, final String pathImagesFolder) {
		init(tableViewer, pathImagesFolder);

	}

	/**
	 * Each call appends three new TableColumns, so a table should go through only one of the two
	 * init methods.
	 */
	private static void init(final TableViewer tableViewer, final String pathImagesFolder) {
		Table table = tableViewer.getTable();

		// Assigner le Content and String Label Provider
		tableViewer.setContentProvider(new EchelleNotationContentProvider());
		tableViewer.setLabelProvider(new EchelleNotationLabelProvider(table.getShell()));

		// 2. Construire les colonnes
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			column.setMoveable(true);
			// This call leaves the columns left-aligned, replacing the SWT.CENTER style passed to
			// the constructor.
			column.setAlignment(SWT.LEFT);

		}

		// 3. Activer les lignes et entêtes
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Assigner les proprietes des colonnes
		tableViewer.setColumnProperties(titles);
	}

	private static class EchelleNotationContentProvider implements IStructuredContentProvider {
		/** {@inheritDoc} */
		@SuppressWarnings("unchecked")
		@Override
		public Object[] getElements(Object inputElement) {
			// On suppose que le input element est une liste de Notations.
			return ((List<Notation>) inputElement).toArray();
		}

		/** {@inheritDoc} */
		@Override
		public void dispose() {
		}

		/** {@inheritDoc} */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private static class EchelleNotationLabelProvider implements ITableLabelProvider {

		private final Shell shell;

		/**
		 * Cache keyed by image path; a HashMap accepts a null key, so notations without an image
		 * path share one default image stored under null.
		 */
		private final Map<String, Image> images = new HashMap<String, Image>();

		EchelleNotationLabelProvider(final Shell shell) {
			this.shell = shell;
		}

		/** {@inheritDoc} */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image image = null;
			Notation model = (Notation) element;
			switch (columnIndex) {
			case 1: {
				String imgPath = VariableUtil.getImage(model);
				try {
					// The cache is checked before the path is validated, so a path seen once, even
					// a missing file, returns the same Image instance on every repaint.
					if (images.containsKey(imgPath)) {
						image = images.get(imgPath);
					} else if (imgPath != null && !imgPath.isEmpty() && FileUtil.isFileExist(imgPath)) {
						// The source is stretched into a fixed canvas without keeping its ratio: a
						// 200x100 file is drawn over the full 64x64 area. Only the scaled copy is
						// kept, and the source is disposed right after drawing.
						image = new Image(shell.getDisplay(), NotationConfig.MAX_WIDTH, NotationConfig.MAX_HIGHT);
						GC gc = new GC(image);
						Image srcImage = new Image(shell.getDisplay(), imgPath);
						Rectangle imageBounds = srcImage.getBounds();
						gc.drawImage(srcImage, 0, 0, imageBounds.width, imageBounds.height, 0, 0,
								NotationConfig.MAX_WIDTH, NotationConfig.MAX_HIGHT);
						gc.dispose();
						srcImage.dispose();
						images.put(imgPath, image);
					} else {
						// Used for a null, empty or nonexistent path, and cached under that path
						// like a loaded image.
						image = ImageUtil.createDefaultImage(shell.getDisplay(), NotationConfig.MAX_WIDTH,
								NotationConfig.MAX_HIGHT, 22);
						images.put(imgPath, image);
					}
				} catch (SWTException swtEx) {
					// On a load error a warning is shown and null is returned without caching
					// anything, so the next repaint of that cell attempts the load again.
					MessageDialog.openWarning(shell, "Erreur notation", "Erreur lors du chargement du fichier: '"
							+ imgPath + "'\n" + swtEx.getLocalizedMessage());
					image = null;
				}
			}
				break;
			default:
				image = null;
				break;
			}
			
			return image;
		}

		/** {@inheritDoc} */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String text = null;
			Notation model = (Notation) element;

			switch (columnIndex) {
			case 0:
				text = model.getTexte();
				break;

			case 1: {
				// The text of the image column is the raw name from getImage, while the picture
				// comes from the path given by VariableUtil; an empty name leaves the text null.
				String imgName = model.getImage();
				if (imgName != null && !imgName.isEmpty()) {
					return imgName;
				}
			}
				break;
			case 2:
				// The value is turned into text by concatenation, so 3 is shown as "3".
				text = model.getValeur() + "";
				break;

			default:
				break;
			}
			return text;
		}

		/** {@inheritDoc} */
		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		/** {@inheritDoc} */
		@Override
		public void dispose() {
			for (Image img : images.values()) {
				if (img != null && !img.isDisposed()) {
					img.dispose();
				}
			}
			images.clear();
		}

		/** {@inheritDoc} */
		@Override
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means property changes never relabel a single element; modify
			// refreshes the whole viewer instead.
			return false;
		}

		/** {@inheritDoc} */
		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
	}

	private static class EchelleNotationCellModifier implements ICellModifier {

		/**
		 * Le viewer {@link Viewer}
		 */
		private final Viewer viewer;

		/**
		 * Creates a new cell modifier for the given viewer.
		 * 
		 * @param viewer
		 *            the viewer
		 */
		public EchelleNotationCellModifier(Viewer viewer) {
			this.viewer = viewer;
		}

		/** {@inheritDoc} */
		@Override
		public boolean canModify(Object element, String property) {
			return true;
		}

		/** {@inheritDoc} */
		@Override
		public Object getValue(Object element, String property) {
			Object result = null;

			Notation model = (Notation) element;

			// Only the text column supplies a value to an editor; any other property yields null.
			if (COLUMN1.equals(property)) {
				result = model.getTexte();
			}

			return result;
		}

		/** {@inheritDoc} */
		@Override
		public void modify(Object element, String property, Object value) {
			// JFace passes the table Item rather than the model, so its data is taken to reach the
			// Notation.
			if (element instanceof Item) {
				element = ((Item) element).getData();
			}
			Notation notation = (Notation) element;
			if (COLUMN1.equals(property)) {
				String newValue = (String) value;
				// A new text is dropped without notice when any notation in the input already has
				// it, including the edited row itself, so entering the current text leaves the
				// notation unchanged.
				if (!isNotationTexteExiste(newValue)) {
					notation.setTexte(newValue);
				}
			}
			// The refresh runs even when the change was refused, so the cell shows the text
			// actually kept.
			viewer.refresh();
		}

		/**
		 * Retourne <code>true</code> si le texte notation <tt>texte</tt> existe
		 * dans la liste Notation.
		 * 
		 * @param texte
		 *            {@link String} le texte notation à vérifier
		 * @return <code>true</code> si le texte notation <tt>texte</tt> existe
		 *         dans la liste Notation, <code>false</code> sinon
		 */
		@SuppressWarnings("unchecked")
		private boolean isNotationTexteExiste(final String texte) {
			// A null texte skips every element and yields false, and notations with a null or
			// empty text never count as a match.
			List<Notation> notations = (List<Notation>) viewer.getInput();
			for (Notation notation : notations) {
				if (texte == null) {
					continue;
				}
				String txt = notation.getTexte();
				if (txt != null && !txt.isEmpty() && texte.equals(txt)) {
					return true;
				}
			}
			return false;
		}

	}
}
