/*
 * Describes what a graphical editor shows: a root ObjetMetier or a CheminementCalcule, plus the
 * mode it was opened in, all handed out through getAdapter. The workbench uses equality to find an
 * editor that already shows the same content. The static closeEditor methods reuse that equality
 * to close every open editor matching a root object.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class AdonisEditorInput implements IEditorInput {

	@Override
	public Object getAdapter(Class adapter) {
		// Each of the three fields is returned for its own class key, and any other key returns
		// null.
		if(adapter == EditorModeEnum.class){
			return editorMode;
		}
                if (adapter == ObjetMetier.class) {
                    return rootObjetMetier;
                }
                if (adapter == CheminementCalcule.class) {
                    return cheminement;
                }
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	@Override
	public boolean exists() {
		// An input that holds only a cheminement and no root reports that it does not exist.
		if(rootObjetMetier!=null)
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	@Override
	public String getName() {
		return "";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	@Override
	public String getToolTipText() {
		return "";
	}

	/**
	 * A new input is in EDITION_PLATEFORME mode until setEditorMode changes it.
	 */
	private EditorModeEnum editorMode = EditorModeEnum.EDITION_PLATEFORME;
    private ObjetMetier rootObjetMetier = null;
    private CheminementCalcule cheminement;
	
    
    @Override
	public boolean equals(Object o) {
		if(!(o instanceof AdonisEditorInput))
			return false;
		AdonisEditorInput input = (AdonisEditorInput) o;
		
		ObjetMetier uniteGFromInput = (ObjetMetier)input.getAdapter(ObjetMetier.class);
                CheminementCalcule scFromInput = (CheminementCalcule)input.getAdapter(CheminementCalcule.class);
                // Which field gets compared depends on the other input. If it carries a
                // CheminementCalcule, only the cheminements are compared; otherwise the root
                // objects are. EcoreUtil.equals compares structure and values, not identity. If
                // the other input holds neither, the result is false.
                if (scFromInput != null) {
                    return EcoreUtil.equals(scFromInput, cheminement);
                } else if (uniteGFromInput != null) {
                    return EcoreUtil.equals(uniteGFromInput,rootObjetMetier);
		}
		return false;
                
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public EditorModeEnum getEditorMode() {
		return editorMode;
	}

	public void setEditorMode(EditorModeEnum editorMode) {
		this.editorMode = editorMode;
	}

	public ObjetMetier getRootObjetMetier() {
		return rootObjetMetier;
	}

	public void setRootObjetMetier(ObjetMetier rootObjGraph) {
		this.rootObjetMetier = rootObjGraph;
	}

	public void setCheminement(CheminementCalcule chem) {
		this.cheminement = chem;
	}
	
	public static void closeEditor(ObjetMetier root,boolean justeModeEdition) {
		AdonisEditorInput inputTemporaire;
		// This anonymous subclass narrows matching to editors whose input is in EDITION_PLATEFORME
		// mode. The cast is reached only after super.equals has confirmed the other object is an
		// AdonisEditorInput.
		if(justeModeEdition){
			/**
			 * Ne correspond qu'aux éditeurs ouverts en mode édition de plateforme.
			 */
			inputTemporaire = new AdonisEditorInput(){
				public int hashCode() {
					return super.hashCode();
				}
				public boolean equals(Object editeurAComparer) {
					boolean result =  super.equals(editeurAComparer);
					if(result) {
						result=((AdonisEditorInput)editeurAComparer).getEditorMode()==EditorModeEnum.EDITION_PLATEFORME;
					}
					return result;
				}
			};
			
		}else{
			inputTemporaire = new AdonisEditorInput();
		}
		inputTemporaire.setRootObjetMetier(root);
		closeEditor(inputTemporaire);
	}
	
	public static void closeEditor(AdonisEditorInput input) {
		try{
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IEditorReference[] editors = page.getEditorReferences();
			List<IEditorReference> refsToClose = new ArrayList<IEditorReference>();
			for( IEditorReference ref : editors ) {
				// The temporary input is on the left so that its own equals, including the
				// narrowed version above, decides each match.
				if(input.equals(ref.getEditorInput()))
					refsToClose.add(ref);
			}
			if(refsToClose.size()>0){
				IEditorReference[] tab = new IEditorReference[refsToClose.size()];
				// All matching editors are closed together without a save prompt. Any exception,
				// including one from reading an editor's input, is only logged.
				page.closeEditors(refsToClose.toArray(tab),false);
			}
		} catch( Exception e ) {
			EditeurGraphiqueActivator.getLogger().logError(e);
		}
	}
	
}
