/*
 * Builds a small tree on the first platform of a filled H2 site: two blocks in its first
 * dispositif, a third block in a new dispositif D2, a sub-block, PUs and individuals. It then runs
 * five drop assistants in turn and checks the final shape and numbering. Each drop goes through
 * deposer, which gives the assistant a content service and a drop event carrying the dragged
 * object as a tree selection. Both validateDrop and handleDrop must return OK. The drops build on
 * one another, so their order fixes the expected lists.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.navigator.NavigatorContentService;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * La restructuration par glisser-déposer dans l'explorateur (B-PF-28) : les assistants de dépôt DndIndividuPU,
 * DndPUBloc, DndPUSousBloc, DndSousBlocBloc et DndBlocDispositif, chacun appelé comme le CommonDropAdapter l'appelle
 * (la sélection glissée dans l'événement de dépôt), sur le petit site H2 de BureauSansEquinox ; tout est
 * renuméroté dans le dispositif.
 */
class GlisserDeposerTest {

	@Test
	void objetsDeplacesEtRenumerotes() throws Exception {
		BureauSansEquinox.demarrer();
		final Object jeton = new Object(); // un registre d'extensions vide, pour le service de contenu de l'explorateur
		// Every later request for the default registry gets an empty registry created with the
		// token; the provider is installed for the whole JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, jeton, jeton));
		// Set before the site is opened.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("dnd" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme p1 = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Dispositif d1 = p1.getDispositifs().get(0);
		final Dispositif d2 = PlateformeFactory.eINSTANCE.createDispositif();
		d2.setNom("D2");
		// a and b are appended to d1 in that order, and c goes into D2.
		final Bloc a = bloc(d1);
		final Bloc b = bloc(d1);
		final Bloc c = bloc(d2);
		final SousBloc s = PlateformeFactory.eINSTANCE.createSousBloc();
		final PuIndividuel a1 = pu(a);
		final PuIndividuel a2 = pu(a);
		final PuIndividuel b1 = pu(s);
		final PuIndividuel c1 = pu(c);
		final Individu i1 = individu(a1);
		final Individu i2 = individu(a1);
		final Individu i3 = individu(a2);
		final Individu i4 = individu(b1);
		// Attaching s to b and D2 to p1 is done inside a write transaction started on the shared
		// domain and committed before any drop.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		b.getSousBlocs().add(s);
		p1.getDispositifs().add(d2);
		transaction.commit();

		// i1 leaves a1 for a2, which then holds i3 followed by i1. Next a2 moves with both
		// individuals under b, a1, now holding only i2, joins b1 in s, s leaves b for a, and c
		// leaves D2 for d1.
		deposer(new DndIndividuPU(), i1, a2);
		deposer(new DndPUBloc(), a2, b);
		deposer(new DndPUSousBloc(), a1, s);
		deposer(new DndSousBlocBloc(), s, a);
		deposer(new DndBlocDispositif(), c, d1);

		assertEquals(List.of(a, b, c), d1.getBlocs());
		assertEquals(List.of(), d2.getBlocs());
		assertEquals(List.of(s), a.getSousBlocs());
		assertEquals(List.of(b1, a1), s.getParcellesUnitaire());
		assertEquals(List.of(a2), b.getParcellesUnitaire());
		assertSame(a2, i1.getParcelleUnitaire());
		// Numbers follow list order: the blocks of d1 are 1 to 3, and s is 1 as the only sub-block
		// of a.
		assertEquals(List.of(1, 2, 3, 1), List.of(a.getNumero(), b.getNumero(), c.getNumero(), s.getNumero()));
		// PUs are numbered through the whole dispositif in tree order: b1 and a1 in s under a,
		// then a2 in b, then c1 in c.
		assertEquals(List.of(1, 2, 3, 4), List.of(b1.getNumero(), a1.getNumero(), a2.getNumero(), c1.getNumero()));
		// Individuals follow the same walk: i4 in b1, i2 in a1, then i3 and i1 in a2, with i1 last
		// because it was dropped after i3.
		assertEquals(List.of(1, 2, 3, 4), List.of(i4.getNumero(), i2.getNumero(), i3.getNumero(), i1.getNumero()));
	}

	/** L'objet glissé déposé sur la cible, l'assistant n'ayant pas de vue (pas de Shell pour ses messages). */
	private static void deposer(final CommonDropAdapterAssistant assistant, final Object glisse, final Object cible)
			throws Exception {
		// The assistant's private contentService field receives a NavigatorContentService
		// allocated through sun.misc.Unsafe. No constructor code runs for it, so its fields keep
		// their default values.
		final Field service = CommonDropAdapterAssistant.class.getDeclaredField("contentService");
		service.setAccessible(true);
		final Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		final Object u = unsafe.get(null);
		service.set(assistant, u.getClass().getMethod("allocateInstance", Class.class).invoke(u, NavigatorContentService.class));
		// DNDEvent is not public in SWT, so its no-argument constructor is opened by reflection,
		// because DropTargetEvent's public constructor takes a DNDEvent.
		final Constructor<?> dnd = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		dnd.setAccessible(true);
		final Event e = (Event) dnd.newInstance();
		// TypedEvent's constructor copies the widget from the source event, so one is set before
		// the conversion.
		e.widget = new Shell();
		final Constructor<DropTargetEvent> evenement = DropTargetEvent.class.getConstructor(dnd.getDeclaringClass());
		final DropTargetEvent depot = evenement.newInstance(e);
		// The dragged object travels in the event data as a one-element TreeSelection.
		depot.data = new TreeSelection(new TreePath(new Object[] {glisse}));
		// validateDrop gets only the target, with operation 0 and no transfer type. Both calls
		// must return exactly Status.OK_STATUS.
		assertEquals(Status.OK_STATUS, assistant.validateDrop(cible, 0, null));
		assertEquals(Status.OK_STATUS, assistant.handleDrop(null, depot, cible));
	}

	/**
	 * Appends to the end of the dispositif's list, so creation order is list order.
	 */
	private static Bloc bloc(final Dispositif dispositif) {
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		dispositif.getBlocs().add(bloc);
		return bloc;
	}

	/**
	 * Typed as AbstractBloc so it can add PUs to both a Bloc and a SousBloc.
	 */
	private static PuIndividuel pu(final fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc bloc) {
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		bloc.getParcellesUnitaire().add(pu);
		return pu;
	}

	private static Individu individu(final PuIndividuel pu) {
		final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
		pu.getIndividus().add(individu);
		return individu;
	}
}
