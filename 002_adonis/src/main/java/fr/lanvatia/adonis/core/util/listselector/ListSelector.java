/*
 * Two-list picker where the left list holds available items and the right list holds chosen ones.
 * Buttons and double-clicks move the selected items between the lists. Every move goes through
 * bascule, which builds new Object arrays and replaces both viewer inputs. A search field filters
 * only the left list through the supplied ListSelectorFiltre. An optional cap limits the size of
 * the right list, and registered ListSelectorListeners are called back on mouse, selection and
 * button events.
 */
package fr.lanvatia.adonis.core.util.listselector;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ListSelector extends Composite {

	/**
	 * Width hint, in pixels, given to both lists.
	 */
	private final static int DEFAULT_WIDTH = 150;

	private final Text rechercheTxt;
	private final ListViewer leftListViewer;

	private final ListViewer rightListViewer;

	private final Button addBtn;

	private final Button removeBtn;
	
	/**
	 * Applied only to the left viewer. It is removed and re-added on each key release in the
	 * search field.
	 */
	private final ListSelectorFiltre filter;

	/**
	 * Kept only to stop the same listener from being wired twice.
	 */
	private final List<ListSelectorListener> listeners = new ArrayList<ListSelectorListener>();

	private final Button addAllBtn;

	private final Button removeAllBtn;
	
	/**
	 * Largest size the right list may reach. A negative value means no cap, and the cap is checked
	 * only on moves to the right.
	 */
	private int nbMaxElementSelected =-1;

	/**
	 * Input must be an Object array or null, because the getters and bascule cast it to Object[].
	 */
	public void setViewerLeftInput(Object[] input) {
		leftListViewer.setInput(input);
	}

	public void setViewerRightInput(Object[] input) {
		rightListViewer.setInput(input);
	}

	/**
	 * After any move this returns the new array built by bascule, not the one passed to the
	 * setter.
	 */
	public Object[] getViewerLeftInput() {
		return (Object[]) leftListViewer.getInput();
	}

	public Object[] getViewerRightInput() {
		return (Object[]) rightListViewer.getInput();
	}

	/**
	 * Wires a new listener to every source: mouse-up on this composite, selection and double-click
	 * on both lists, and selection on all four buttons. A listener equal to one already added is
	 * ignored, and there is no way to remove one. The moving handlers were registered in the
	 * constructor, so they run first and the callback sees the lists after the move.
	 */
	public void addListSelectorListener(final ListSelectorListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			this.addMouseListener(new MouseListener() {
				@Override
				public void mouseDoubleClick(MouseEvent e) {
				}

				@Override
				public void mouseDown(MouseEvent e) {
				}

				@Override
				public void mouseUp(MouseEvent e) {
					listener.reaction(e);
				}
			});
			leftListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					listener.reaction(event);
				}
			});
			leftListViewer.addDoubleClickListener(new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event) {
					listener.reaction(event);
				}
			});
			rightListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					listener.reaction(event);
				}
			});
			rightListViewer.addDoubleClickListener(new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event) {
					listener.reaction(event);
				}
			});
			addBtn.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					listener.reaction(e);
				}
			});
			removeBtn.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				@Override
				public void widgetSelected(SelectionEvent e) {
					listener.reaction(e);
				}
			});
			this.addAllBtn.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					listener.reaction(e);
				}
			});
			this.removeAllBtn.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					listener.reaction(e);
				}
			});
		}
	}

	/**
	 * Moves the source viewer's selected items to the end of the destination, then replaces both
	 * inputs. For example, left [A,B,C], right [D] and selection [B] give left [A,C] and right
	 * [D,B]. removeAll uses equals, so every equal copy leaves the source.
	 */
	@SuppressWarnings("unchecked")
	private void bascule(ListViewer from, ListViewer to) {
		List<Object> objectsToBascule = ((IStructuredSelection) from.getSelection()).toList();

		List<Object> list1 = new ArrayList<Object>();
		List<Object> list2 = new ArrayList<Object>();
		if (from.getInput() != null) {
			list1.addAll(Arrays.asList((Object[]) from.getInput()));
		}
		if (to.getInput() != null) {
			list2.addAll(Arrays.asList((Object[]) to.getInput()));
		}
		// With a cap of 2, one item already on the right and two selected, 1+2 > 2, so an error
		// dialog opens and nothing moves. The count uses the full input, not the filtered view.
		if (to == rightListViewer && nbMaxElementSelected >= 0) {
			int i = to.getInput() == null ? 0 : ((Object[])to.getInput()).length;
			if (i + objectsToBascule.size() > nbMaxElementSelected) {
				MessageDialog.openError(this.getShell(), "Opération impossible", "Vous ne pouvez sélectionner que "
						+ nbMaxElementSelected + " éléments.");
				return;
			}
		}
		list1.removeAll(objectsToBascule);
		list2.addAll(objectsToBascule);
		from.setInput(list1.toArray());
		to.setInput(list2.toArray());
	}

	/**
	 * Default setup: Strings are labelled as they are, and other objects go through
	 * AdonisLabelProvider. The default filter shows only String elements that contain the pattern,
	 * ignoring case, so "ab" keeps "xABy". Any non-String element is hidden while a search is
	 * active.
	 */
	public ListSelector(Composite parent, int style) {
		this(parent, style, new LabelProvider() {
			@Override
			public String getText(Object object) {
				if (object instanceof String) {
					return (String) object;
				} else {
					return AdonisLabelProvider.getInstance().getText(object);
				}
			}
		}, new ListSelectorFiltre() {

			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				String p = this.getPattern().toLowerCase();
				// A blank pattern hides everything, but the key listener adds the filter only for
				// non-blank text.
				if (!this.getPattern().trim().equals("")) {
					if (element instanceof String) {
						String e = (String) element;
						if (e.toLowerCase().contains(p)) {
							return true;
						}
					}

				}
				return false;
			}

		});

	}

	/**
	 * Lays out a three-column grid of left list, button column and right list. The search field
	 * wraps to the first cell of the next row, under the left list. The label provider is shared
	 * by both lists, and the filter goes to the left list only.
	 */
	public ListSelector(Composite parent, int style, ILabelProvider lprovider, ListSelectorFiltre vfilter) {
		super(parent, style);

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		this.setLayout(layout);

		leftListViewer = new ListViewer(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		org.eclipse.swt.widgets.List list1 = leftListViewer.getList();
		GridData leftListViewerGD = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
		leftListViewerGD.widthHint = DEFAULT_WIDTH;
		list1.setLayoutData(leftListViewerGD);
		leftListViewer.setLabelProvider(lprovider);
		leftListViewer.setContentProvider(new ArrayContentProvider());
		// Double-clicking on the left moves the selection right.
		leftListViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				selectUtilisateur();
			}
		});

		// SWT.CENTER is the bit of SWT.EMBEDDED: on GTK such a Composite is a socket that shows none
		// of its children, so the arrow buttons would be invisible.
		Composite boutonsC = new Composite(this, SWT.NONE);
		boutonsC.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
		// The buttons stack top to bottom in creation order: add all, add, remove, remove all.
		FillLayout boutonsL = new FillLayout();
		boutonsL.type = SWT.VERTICAL;
		boutonsC.setLayout(boutonsL);
		this.addAllBtn = new Button(boutonsC, SWT.NONE);
		this.addAllBtn.setImage(IconsRegistry.IMG_RIGHTALL);
		addBtn = new Button(boutonsC, SWT.CENTER);
		addBtn.setImage(IconsRegistry.IMG_RIGHT);
		removeBtn = new Button(boutonsC, SWT.CENTER);
		removeBtn.setImage(IconsRegistry.IMG_LEFT);
		this.removeAllBtn = new Button(boutonsC, SWT.NONE);
		this.removeAllBtn.setImage(IconsRegistry.IMG_LEFTALL);

		rightListViewer = new ListViewer(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		org.eclipse.swt.widgets.List list2 = rightListViewer.getList();
		GridData rightListViewerGD = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
		rightListViewerGD.widthHint = DEFAULT_WIDTH;
		list2.setLayoutData(rightListViewerGD);
		rightListViewer.setLabelProvider(lprovider);
		rightListViewer.setContentProvider(new ArrayContentProvider());
		// Double-clicking on the right moves the selection back left.
		rightListViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				deselectUtilisateur();
			}
		});
		rechercheTxt = new Text(this, SWT.LEFT | SWT.BORDER);
		GridData rechercheTxtGD = new GridData();
		rechercheTxtGD.horizontalAlignment = SWT.FILL;
		rechercheTxt.setLayoutData(rechercheTxtGD);
		rechercheTxt.setToolTipText("Ce champ permet de filtrer le contenu de la liste ci-dessus");
		this.filter = vfilter;
		// Each key release drops the filter and re-adds it only for non-blank text, so clearing
		// the field shows the whole left list again.
		rechercheTxt.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				leftListViewer.removeFilter(filter);
				if (rechercheTxt.getText() != null && !rechercheTxt.getText().trim().equals("")) {
					vfilter.setPattern(rechercheTxt.getText());
					leftListViewer.addFilter(filter);
					leftListViewer.refresh();
				}

			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		addBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectUtilisateur();
			}
		});
		this.addAllBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectAllUtilisateur();
			}
		});
		removeBtn.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				deselectUtilisateur();
			}
		});

		this.removeAllBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				deselectAllUtilisateur();
			}
		});

	}

	private void selectUtilisateur() {
		// Does nothing when nothing is selected on the left.
		if (!leftListViewer.getSelection().isEmpty()) {
			bascule(leftListViewer, rightListViewer);
		}
	}

	private void deselectUtilisateur() {
		// Also requires the right input to be set, since an empty selection is the only case
		// bascule would handle otherwise.
		if (!rightListViewer.getSelection().isEmpty() && rightListViewer.getInput() != null) {
			bascule(rightListViewer, leftListViewer);
		}
	}
	
	private void selectAllUtilisateur() {
		// The SWT list holds only elements that pass the filter, so "add all" moves just the items
		// currently shown, and the cap may still refuse the move.
		this.leftListViewer.getList().selectAll();
		this.bascule(leftListViewer, rightListViewer);
	}
	
	private void deselectAllUtilisateur() {
		// Selects every item on the right, which is never filtered, and moves them all back.
		this.rightListViewer.getList().selectAll();
		this.bascule(rightListViewer, leftListViewer);

	}

	/**
	 * Re-applies labels and the filter without changing either input.
	 */
	public void refresh() {
		leftListViewer.refresh();
		rightListViewer.refresh();
	}

	/**
	 * @return the nbMaxElementSelected
	 */
	public int getNbMaxElementSelected() {
		return nbMaxElementSelected;
	}

	/**
	 * @param nbMaxElementSelected the nbMaxElementSelected to set
	 */
	public void setNbMaxElementSelected(int nbMaxElementSelected) {
		this.nbMaxElementSelected = nbMaxElementSelected;
		// Only values above 1 keep "add all" enabled, so 0, 1 or a negative value disable it.
		// Until this setter runs, the button stays enabled.
		this.addAllBtn.setEnabled(nbMaxElementSelected > 1);
	}

}
