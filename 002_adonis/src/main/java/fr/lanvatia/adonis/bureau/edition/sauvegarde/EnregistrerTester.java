/*
 * Answers the needToSave property from the site DAO's hasChanged flag. It returns false when the
 * DAO factory or its site DAO is null, for any other property name, and when hasChanged throws.
 */
package fr.lanvatia.adonis.bureau.edition.sauvegarde;

import fr.lanvatia.adonis.bureau.edition.EditionActivator;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.core.expressions.PropertyTester;

/**
 * PropertyTester d'enregistrement.
 */
public class EnregistrerTester extends PropertyTester {

	@Override
	public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

		boolean needToSave = false;
		AbstractDAOFactory dao = AbstractDAOFactory.getInstance();
		if(dao != null && dao.getSiteDAO() != null) {
			try {
				if ("needToSave".equals(property)) {
					needToSave = dao.getSiteDAO().hasChanged();
				}
			} catch (Exception e) {
				EditionActivator.getLogger().logError(e);
			}
			return needToSave;
		} else {
			return false;
		}

	}

}
