/*
 * Builds an Eclipse extension registry without OSGi, fills it from the bundle's plugin.xml found
 * next to the compiled classes, and installs it as the default registry. AlgorithmePluginManager,
 * a singleton, then reads the algorithms from it. The test checks the label list, the default
 * plugin and the null answer for a name that is not installed.
 */
package fr.lanvatia.adonis.gestionalgorithme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage.AlgorithmeSansTirage;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;

/**
 * B-ALG-1 : les algorithmes de tirage que listent l'assistant de protocole (GestionProtocolePage5) et celui de
 * dispositif (DispoWizardPage1), lus du point d'extension déclaré dans le plugin.xml du bundle (registre fait sans
 * OSGi, dossier des plug-ins d'algorithmes vide), leur libellé, et la recherche par nom.
 */
class AlgorithmesDuPointDExtensionTest {

	@Test
	void sansTirageListeEtTrouveParSonNom(@TempDir final File espace) throws Exception {
		// Must be set before getInstance, since the manager takes its workspace from this
		// property; the temporary folder starts empty.
		System.setProperty("adonis.test.workspace", espace.getPath());
		// The same object is passed as the master token at creation and as the token of
		// addContribution. The registry accepts the contribution only because the tokens match.
		final Object cle = new Object();
		final IExtensionRegistry registre = RegistryFactory.createRegistry(new RegistryStrategy(null, null), cle, null);
		// Folder of the compiled main classes, where plugin.xml sits beside them.
		final File classes = new File(AlgorithmePluginManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (InputStream xml = new FileInputStream(new File(classes, "plugin.xml"))) {
			registre.addContribution(xml, new RegistryContributor("1", "fr.lanvatia.adonis", null, null), false, "plugin.xml", null, cle);
		}
		// The default registry provider can be set only once per JVM; a second call throws.
		RegistryFactory.setDefaultRegistryProvider(() -> registre);

		final AlgorithmePluginManager gestionnaire = AlgorithmePluginManager.getInstance();
		final AlgorithmePluginLabelProvider libelles = new AlgorithmePluginLabelProvider();
		assertEquals(List.of("Sans Tirage"),
				gestionnaire.getAlgorithmes().stream().map(libelles::getText).collect(Collectors.toList()));
		// Looking up the default plugin's name returns the Sans Tirage algorithm.
		final Algorithme sansTirage = gestionnaire.getPlugin(gestionnaire.getDefaultPluginName());
		assertTrue(sansTirage instanceof AlgorithmeSansTirage);
		assertTrue(sansTirage.getDescription().startsWith("La construction des dispositif"));
		assertNull(gestionnaire.getPlugin("Blocs complets"), "aucun plug-in installé de ce nom");
	}
}
