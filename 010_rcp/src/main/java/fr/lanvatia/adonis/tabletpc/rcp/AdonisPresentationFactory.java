/*
 * Supplies the editor stack presentation for the workbench. createEditorPresentation builds a tab
 * folder from the inner subclass, wraps it in a PresentablePartFolder, then in a
 * TabbedStackPresentation with the standard editor system menu; other presentations are inherited
 * from WorkbenchPresentationFactory.
 */
package fr.lanvatia.adonis.tabletpc.rcp;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultTabFolder;
import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultTabItem;
import org.eclipse.ui.internal.presentations.util.AbstractTabItem;
import org.eclipse.ui.internal.presentations.util.PresentablePartFolder;
import org.eclipse.ui.internal.presentations.util.StandardEditorSystemMenu;
import org.eclipse.ui.internal.presentations.util.TabbedStackPresentation;
import org.eclipse.ui.presentations.IStackPresentationSite;
import org.eclipse.ui.presentations.StackPresentation;
import org.eclipse.ui.presentations.WorkbenchPresentationFactory;

public class AdonisPresentationFactory extends WorkbenchPresentationFactory
{
	private class MyDefaultTabFolder extends DefaultTabFolder
	{
		public MyDefaultTabFolder(Composite parent, int flags, boolean closeButtons, boolean minMaxButtons)
		{
			super(parent, flags, closeButtons, minMaxButtons);
		}

		@Override
		public AbstractTabItem add(int index, int flags)
		{
			// XOR flips the SWT.CLOSE bit of the requested flags before delegating, so flags with
			// CLOSE set come out without it and flags without it come out with it.
			DefaultTabItem tab = (DefaultTabItem) super.add(index, flags ^ SWT.CLOSE);
			return tab;
		}

		protected int computeTabHeight() {
			return 0;
		}
	}

	@Override
	public StackPresentation createEditorPresentation(Composite parent, IStackPresentationSite site)
	{
		// An unset key yields 0 from the preference store, leaving only SWT.BORDER in the style;
		// both button flags are false, so the folder gets no close or minimize/maximize buttons.
		int tabPos = PlatformUI.getPreferenceStore().getInt("EDITOR_TAB_POSITION");
		MyDefaultTabFolder folder = new MyDefaultTabFolder(parent, SWT.BORDER | tabPos, false, false);
		PresentablePartFolder partFolder = new PresentablePartFolder(folder);
		TabbedStackPresentation result = new TabbedStackPresentation(site, partFolder, new StandardEditorSystemMenu(site));
		return result;
	}

}
