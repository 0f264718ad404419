package fr.lanvatia.adonis.bureau.edition.modification;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreParLeBouton;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISources;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.rcp.AdonisPropertyDescriptor;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySourceProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-ED-5 et B-ED-6 : les modes d'édition de la vue Propriétés, basculés par EditModeHandler et ForcedEditModeHandler,
 * vus par ce qui compte, l'éditeur de cellule que le descripteur Adonis du nom d'une plateforme donne (aucun en
 * lecture seule). Le mode forcé demande confirmation pour s'activer, pas pour se désactiver.
 */
class ModesEditionTest {

	@Test
	void modeGeneralPuisModeForce() throws Exception {
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("siteModesEdition", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final AdonisPropertyDescriptor nom = descripteur(plateforme, "nom");
		final Shell shell = new Shell(Display.getDefault());
		// The context carries only the active shell, which the handlers' confirmation dialog uses
		// as its parent.
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_SHELL_NAME, shell);
		// No command and no trigger; the handlers read only the application context.
		final ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, contexte);
		final PropertyDescriptorManager modes = PropertyDescriptorManager.getInstance();

		// A null cell editor means the property is read-only.
		assertNull(nom.createPropertyEditor(shell), "lecture seule au départ");
		new EditModeHandler().execute(event);
		assertTrue(modes.isGeneralEditMode());
		assertNotNull(nom.createPropertyEditor(shell));
		// EditModeHandler toggles, so this second call turns general mode off.
		new EditModeHandler().execute(event);
		assertNull(nom.createPropertyEditor(shell));

		// mode forcé : refusé à la confirmation, il reste éteint ; accepté, le nom s'édite malgré le mode général
		repondreParLeBouton(IDialogConstants.CANCEL_LABEL);
		new ForcedEditModeHandler().execute(event);
		assertFalse(modes.isForcedEditMode());
		assertNull(nom.createPropertyEditor(shell));
		repondreParLeBouton(IDialogConstants.OK_LABEL);
		new ForcedEditModeHandler().execute(event);
		assertTrue(modes.isForcedEditMode());
		assertNotNull(nom.createPropertyEditor(shell));
		new ForcedEditModeHandler().execute(event); // sans boîte : aucune réponse armée
		assertFalse(modes.isForcedEditMode());
		assertNull(nom.createPropertyEditor(shell));
		// Disposed at the end since the shell is created on the default display, which is shared.
		shell.dispose();
	}

	/** Le descripteur que la vue Propriétés reçoit pour cette propriété de l'objet. */
	private static AdonisPropertyDescriptor descripteur(final Object objet, final String propriete) {
		for (final IPropertyDescriptor d : AdonisPropertySourceProvider.getInstance().getPropertySource(objet)
				.getPropertyDescriptors()) {
			final AdonisPropertyDescriptor descripteur = (AdonisPropertyDescriptor) d;
			// Matches on the EMF feature name, for example "nom".
			if (propriete.equals(((EStructuralFeature) descripteur.getItemPropertyDescriptor().getFeature(objet)).getName())) {
				return descripteur;
			}
		}
		// An unknown property throws instead of returning null.
		throw new IllegalArgumentException(propriete);
	}
}
