/*
 * Editor input describing a report to show in SyntheseEditor: either an existing file, or an
 * object printed through a BIRT report design. The design is chosen at construction from the
 * control flag, the spatialisation dispositif or the object itself. getFileToPrint then generates
 * the file in the chosen format, which is pdf unless useHtmlFormat was called. getName supplies
 * both the tab title and the name handed to generation.
 */
package fr.lanvatia.adonis.impression.synthese;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.io.File;
import java.util.Collection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class SyntheseEditorInput implements IEditorInput, IBirtSynthese
{
	private Object objectToPrint;
	private boolean controleDispo = false;
	private Dispositif spatialisationDispo = null;
	private String rptFileName;
	/** le format d'enregistrement du rapport dans un fichier */
	private String format;
	
	private File fileToPrint;

	/**
	 * Wraps a ready file. Format and design stay null, and getFileToPrint returns the absolute
	 * path without generating anything.
	 */
	public SyntheseEditorInput(File fileToPrint){
		this.fileToPrint = fileToPrint;
	}
	
	
	public SyntheseEditorInput(Object o){
		this(o, false, null);
	}

	public SyntheseEditorInput(Object o, boolean controle)
	{
		this(o, controle, null);
	}

	public SyntheseEditorInput(Object o, Dispositif spatialisationDispo)
	{
		this(o, false, spatialisationDispo);
	}

	public SyntheseEditorInput(Object o, boolean controle, Dispositif spatialisationDispo)
	{
		this.objectToPrint = o;
		format = "pdf";
		// The control design wins when a dispositif is also given. getName still checks
		// spatialisation first, so the title then names the spatialisation.
		if (controle)
		{
			rptFileName = BirtGenerationUtil.getNomRapportBirtControle();
		}
		else if (spatialisationDispo != null)
		{
			rptFileName = BirtGenerationUtil.getNomRapportBirtSpatialisation();
		}
		else
		{
			rptFileName = BirtGenerationUtil.getNomRapportBirt(objectToPrint);
		}
		this.controleDispo = controle;
		this.spatialisationDispo = spatialisationDispo;
	}
	
	public void useHtmlFormat(){
		format = "html";
	}

	@Override
	public String getFileToPrint()
	{
		if(fileToPrint != null){
			return fileToPrint.getAbsolutePath();
		}else{
			BirtGenerationUtil birtUtil;
			// A new generator is built on every call, so each call produces the report again. The
			// String returned by save becomes the editor's path, and the editor shows nothing when
			// it is null.
			birtUtil = new BirtGenerationUtil(rptFileName, getName(), true);
			return birtUtil.save(format);
		}
	}

	public String getName()
	{
		String nom = "Synthèse";
		Object obj = objectToPrint;
		if (spatialisationDispo != null)
		{
			nom += " spatialisation";
			obj = spatialisationDispo;
		}
		else if (controleDispo)
		{
			nom += " contrôle";
		}
		// Collections get no suffix. For any other object, its runtime simple class name is
		// followed directly by its label, with no space between them.
		if (obj != null && !(obj instanceof Collection))//pas de libelle pour une collection
		{
			nom += " " + obj.getClass().getSimpleName() + AdonisLabelProvider.getInstance().getText(obj);
		}
		return nom;
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter)
	{
		// Only IBirtSynthese is adapted, by returning this; SyntheseEditor.init depends on this
		// answer.
		if (adapter == IBirtSynthese.class)
		{
			return this;
		}
		return null;
	}

	public boolean exists()
	{
		return false;
	}


	public ImageDescriptor getImageDescriptor()
	{
		return ImageDescriptor.createFromImage(IconsRegistry.IMG_SEARCH);
	}


	public IPersistableElement getPersistable()
	{
		return null;
	}


	public String getToolTipText()
	{
		return "";
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Equality also holds against the printed object itself, while hashCode stays
		// identity-based.
		if(this == obj || objectToPrint == obj){
			return true;
		}
		return false;
	}
}
