/*
 * Saves two queries, reads them back, then rewrites the stored list keeping only one, and checks
 * that the XML file sits in the plug-in's state folder. Before that, private runtime fields are
 * set by reflection. This makes the instance location resolve to the temporary folder without a
 * running platform, so the state location lies under that folder.
 */
package fr.lanvatia.adonis.bureau.recherche.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Les requêtes enregistrées de la recherche : écrites comme SaveRequetePage (save), relues comme LoadRequetePage
 * (getRequetes), la liste réécrite sans celle que l'utilisateur supprime (saveRequetes).
 * <p>
 * Hors du bureau lancé : l'emplacement de l'instance, d'où Plugin.getStateLocation tire celui du plug-in, est un dossier.
 */
class RequetePreferencesTest {

	@Test
	void requetesEnregistreesReluesPuisUneSupprimee(@TempDir final File dossier) throws Exception {
		// Starts the activator first so Activator.getDefault() works when the state location is
		// checked at the end.
		BureauSansEquinox.demarrerActivateurs(new Activator());
		// Flags the platform as initialized so state-location lookups proceed without a launch.
		champ(InternalPlatform.class, "initialized").set(InternalPlatform.getDefault(), true);
		final DataArea instance = MetaDataKeeper.getMetaArea();
		// Points the instance area at the temporary folder and marks it initialized, so that
		// location is used instead of a computed one.
		champ(DataArea.class, "location").set(instance, IPath.fromOSString(dossier.getPath()));
		champ(DataArea.class, "initialized").set(instance, true);

		RequetePreferences.save(RequetePreferences.TYPEREQ_PLATEFORME, "Colmar", "NOMLIEU = colmar");
		RequetePreferences.save(RequetePreferences.TYPEREQ_DISPOSITIF, "Azote", "MOTCLE = azote");
		final List<Requete> requetes = RequetePreferences.getRequetes();
		// The list comes back in save order, with each entry rendered as name/type/content.
		assertEquals(List.of("Colmar/Plateforme/NOMLIEU = colmar", "Azote/Dispositif/MOTCLE = azote"), textes(requetes));
		// Existence is checked by query content, not by name.
		assertTrue(RequetePreferences.isRequeteExist("NOMLIEU = colmar"));

		// subList(1, 2) keeps only the Azote query; saveRequetes replaces the whole stored list
		// with it.
		RequetePreferences.saveRequetes(requetes.subList(1, 2));
		assertEquals(List.of("Azote/Dispositif/MOTCLE = azote"), textes(RequetePreferences.getRequetes()));
		assertFalse(RequetePreferences.isRequeteExist("NOMLIEU = colmar"));
		// The file must still exist after the rewrite, under the plug-in state folder inside the
		// temporary directory.
		assertTrue(Activator.getDefault().getStateLocation().append(RequetePreferences.XML_FILE).toFile().isFile());
	}

	private static List<String> textes(final List<Requete> requetes) {
		// Renders each query as name/type/content, so two lists compare as plain strings.
		return requetes.stream().map(r -> r.getName() + "/" + r.getTypeRequete() + "/" + r.getContent())
				.collect(Collectors.toList());
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
