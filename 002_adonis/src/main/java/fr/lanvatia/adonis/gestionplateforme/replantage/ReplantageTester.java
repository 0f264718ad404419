/*
 * Property tester that answers true only for an ObjetMetier that DispositifUtil.estMort reports as
 * dead, ignoring the property name, arguments and expected value.
 */
package fr.lanvatia.adonis.gestionplateforme.replantage;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import org.eclipse.core.expressions.PropertyTester;

public class ReplantageTester extends PropertyTester{

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		return isReplantable(receiver);
	}

	private boolean isReplantable(Object object) {
		boolean isReplantable = false;
		// A null or non-ObjetMetier receiver fails this check and yields false.
		if(object instanceof ObjetMetier){
			return DispositifUtil.estMort((ObjetMetier) object);
		}
		return isReplantable;
	}
}
