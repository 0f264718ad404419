/*
 * Puts the selected text zones, or else the selected model object parts, on the GEF clipboard; the
 * copy cannot be undone.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.swt.widgets.Shell;

public class CopyCommand extends AbstractCommand {





	public CopyCommand(Object rootObject, Shell shell) {
		super(rootObject, shell);
	}
	
	private final Set<ZoneDeTextePart> listZoneText = new HashSet<ZoneDeTextePart>();
	
	private final Set<ObjetMetierPart> listObjetMetier = new HashSet<ObjetMetierPart>();
	
	/**
	 * Returns false for a part already held and true when it is newly added; the same holds for
	 * text zones below.
	 */
	public boolean addElement(ObjetMetierPart node){
		if(!listObjetMetier.contains(node)){
			return listObjetMetier.add(node);
		}
		return false;
	}
	
	public boolean addElement(ZoneDeTextePart node){
		if(!listZoneText.contains(node)){
			return listZoneText.add(node);
		}
		return false;
	}
	
	/**
	 * When object parts are selected, all must be copyable, meaning not the platform, even if text
	 * zones are selected too; without object parts, at least one text zone is needed.
	 */
	public boolean canExecute(){
		if (listObjetMetier != null && !listObjetMetier.isEmpty()){
			for (ObjetMetierPart obj : listObjetMetier) {
				if(!isCopyableNode(obj)){
					return false;
				}
			}
		} else {
			if (listZoneText != null && listZoneText.size() > 0) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	public boolean canUndo(){
		return false;
	}


	
	public boolean isCopyableNode(ObjetMetierPart node){
		return ! (node.getModel() instanceof Plateforme);
	}
 
	
	public void executeCommand(){
		if (canExecute()){
			// Text zones win: when both kinds are selected, only the text zone parts are copied.
			if (listZoneText != null && listZoneText.size()>0){
				Clipboard.getDefault().setContents(listZoneText);
			} else {
				Clipboard.getDefault().setContents(listObjetMetier);
			}
		}
	}
}
