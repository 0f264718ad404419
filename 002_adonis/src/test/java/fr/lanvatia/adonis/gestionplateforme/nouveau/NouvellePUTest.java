/*
 * Tests adding a parcel unit to a block through NouveauPUHandler, with the treatment picked in a
 * selection dialog. site() opens a fresh H2 site once, starts the GestionPlateforme activator,
 * keeps D1, and registers the front-shell responder on the shared boites queue. The test gives D1
 * the treatments T1 and T2 and block 1 holding PU 1 in T1. It then queues an action that picks T2
 * and runs the handler on the block. The checks show a second individual PU, numbered 2, in T2 and
 * marked as created by hand.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreAuPremierPlan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.dialogs.FilteredList;
import org.eclipse.ui.progress.UIJob;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * L'ajout d'une parcelle unitaire à un bloc (B-PF-10) : NouveauPUHandler, le traitement choisi parmi ceux du
 * protocole du dispositif, sur le dispositif D1 du petit site H2 de BureauSansEquinox. Le handler est joué comme
 * AbstractAdonisHandler.execute le joue ; la liste des traitements est remplie par un minuteur du Display.
 */
class NouvellePUTest {

	/** Ce que fait chaque boîte qui passe au premier plan, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Set by site() and shared with the test.
	 */
	private static Dispositif d1;

	/**
	 * The timestamp in the site name below gives each run a fresh database.
	 */
	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new GestionPlateformeActivator());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("nouvellepu" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		d1 = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0);
		// The responder reads boites, which stays empty until the test queues its action.
		repondreAuPremierPlan(Display.getDefault(), boites);
	}

	@Test
	void puAjouteeAuBlocAvecLeTraitementChoisi() throws Exception {
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		// The treatments, the block and PU 1 are added in one write transaction, so the handler
		// sees T1 at index 0 and T2 at index 1.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		for (String nom : List.of("T1", "T2")) {
			final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
			traitement.setNom(nom);
			traitement.setNomCourt(nom);
			d1.getProtocoles().getTraitements().add(traitement);
		}
		bloc.setNumero(1);
		d1.getBlocs().add(bloc);
		final PuIndividuel pu1 = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu1.setNumero(1);
		// PU 1 takes T1, the protocol's first treatment.
		pu1.setTraitement(d1.getProtocoles().getTraitements().get(0));
		bloc.getParcellesUnitaire().add(pu1);
		transaction.commit();

		// Queued before lancer, because the selection dialog blocks inside the handler.
		boites.add(s -> choisir(s, "T2"));
		lancer(new NouveauPUHandler(), bloc);
		// An empty queue shows that the dialog came to the front and the action ran.
		assertEquals(List.of(), List.copyOf(boites), "la liste des traitements s'est ouverte");
		assertEquals(2, bloc.getParcellesUnitaire().size());
		final ParcelleUnitaire pu2 = bloc.getParcellesUnitaire().get(1);
		assertTrue(pu2 instanceof PuIndividuel);
		assertEquals(d1.getProtocoles().getTraitements().get(1), pu2.getTraitement());
		// PU 1 already uses number 1, and the new unit gets number 2.
		assertEquals(2, pu2.getNumero());
		assertTrue(pu2.isCreationManuelle());
	}

	/** Le traitement de ce nom, la liste remplie, puis OK. */
	private static void choisir(final Shell s, final String nom) {
		// The list is empty until remplie runs its update job, so selecting before that would find
		// no rows.
		final Table liste = remplie(s);
		for (int i = 0; i < liste.getItemCount(); i++) {
			// Matches by substring and keeps the last match; no match leaves the list unselected.
			if (liste.getItem(i).getText().contains(nom)) {
				liste.select(i);
			}
		}
		// The Selection event sends the choice to the dialog before the default button confirms
		// it.
		liste.notifyListeners(SWT.Selection, null);
		s.getDefaultButton().notifyListeners(SWT.Selection, null);
	}

	/**
	 * La liste de l'ElementListSelectionDialog, remplie par le WorkbenchJob de sa FilteredList : seul un workbench
	 * lancé le planifie, il est joué ici comme il le serait.
	 */
	private static Table remplie(final Shell s) {
		// Reads FilteredList's private fUpdateJob by reflection and runs it at once on the UI
		// thread with a null progress monitor, which fills the table synchronously.
		final FilteredList liste = chercher(s, FilteredList.class);
		try {
			final Field job = FilteredList.class.getDeclaredField("fUpdateJob");
			job.setAccessible(true);
			((UIJob) job.get(liste)).runInUIThread(new NullProgressMonitor());
		} catch (ReflectiveOperationException e) {
			// A missing field or refused access fails the test with the reflection error as cause.
			throw new IllegalStateException(e);
		}
		// The table sits inside the FilteredList, so the search starts there.
		return chercher(liste, Table.class);
	}

	/**
	 * Returns the first match in depth-first order; throws IndexOutOfBoundsException when nothing
	 * matches.
	 */
	private static <T> T chercher(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<>();
		tous(c, type, trouves);
		return trouves.get(0);
	}

	/**
	 * Pre-order walk that appends every instance of type, parent before children.
	 */
	private static <T> void tous(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				tous(enfant, type, trouves);
			}
		}
	}
}
