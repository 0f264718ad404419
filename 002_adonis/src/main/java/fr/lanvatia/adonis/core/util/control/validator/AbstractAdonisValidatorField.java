package fr.lanvatia.adonis.core.util.control.validator;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Base for a text field checked as the user types. It pairs a Text with an error decoration at its
 * top right. Subclasses attach the checking listeners in addListeners().
 */
public abstract class AbstractAdonisValidatorField {

	private Text text;
	private ControlDecoration deco;
	
	/**
	 * 
	 * @param parent cannot be null
	 * @param style
	 */
	public AbstractAdonisValidatorField(Composite parent, int style) {
		this.text = new Text(parent, style);
		this.deco = new ControlDecoration(text, SWT.RIGHT | SWT.TOP, parent);
		
		//Configuration des décorations
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
		deco.setImage(fieldDecoration.getImage());
		deco.setMarginWidth(5);
		// The error icon stays hidden until a listener finds invalid input.
		deco.hide();
		// This runs inside the superclass constructor, before subclass field initializers run.
		// Subclass fields assigned here must therefore have no initializer, or that initializer
		// would reset them.
		addListeners();
		
	}
	
	public abstract void addListeners();

	/**
	 * @return the deco
	 */
	public ControlDecoration getDeco() {
		return deco;
	}

	/**
	 * @param deco the deco to set
	 */
	public void setDeco(ControlDecoration deco) {
		this.deco = deco;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(Text text) {
		this.text = text;
	}

	/**
	 * @return the text
	 */
	public Text getText() {
		return text;
	}
	

}
