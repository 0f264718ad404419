package org.eclipse.emf.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The stand-in's transactions: undo/redo, rollback, listeners (dynamic model: Parcelle and Bloc, each with a nom). */
class RecordingCommandTest {

	private static final EClass PARCELLE = EcoreFactory.eINSTANCE.createEClass();
	private static final EClass BLOC = EcoreFactory.eINSTANCE.createEClass();
	private static final EAttribute NOM_PARCELLE = nom(PARCELLE, "Parcelle");
	private static final EAttribute NOM_BLOC = nom(BLOC, "Bloc");
	static {
		EPackage p = EcoreFactory.eINSTANCE.createEPackage();
		p.setName("essai");
		p.setNsURI("http://essai");
		p.getEClassifiers().add(PARCELLE);
		p.getEClassifiers().add(BLOC);
	}

	private static EAttribute nom(EClass c, String name) {
		c.setName(name);
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName("nom");
		a.setEType(EcorePackage.Literals.ESTRING);
		c.getEStructuralFeatures().add(a);
		return a;
	}

	private TransactionalEditingDomain domain;
	private CommandStack stack;
	private Resource resource;
	private EObject parcelle;
	private EObject bloc;

	@BeforeEach
	void setUp() {
		domain = new TransactionalEditingDomainImpl.FactoryImpl().createEditingDomain();
		TransactionalEditingDomain.Registry.INSTANCE.add("essai.domain", domain);
		stack = domain.getCommandStack();
		resource = new ResourceImpl(URI.createURI("memoire:/essai"));
		domain.getResourceSet().getResources().add(resource);
		parcelle = EcoreUtil.create(PARCELLE);
		bloc = EcoreUtil.create(BLOC);
		run(() -> {
			parcelle.eSet(NOM_PARCELLE, "A");
			resource.getContents().add(parcelle);
		});
		stack.flush();
	}

	private void run(Runnable change) {
		stack.execute(new RecordingCommand(domain) {
			protected void doExecute() {
				change.run();
			}
		});
	}

	@Test
	void executeUndoRedo() {
		assertSame(domain, TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain("essai.domain"));
		run(() -> {
			parcelle.eSet(NOM_PARCELLE, "B");
			resource.getContents().add(bloc);
		});
		assertEquals("B", parcelle.eGet(NOM_PARCELLE));
		assertEquals(2, resource.getContents().size());
		stack.undo();
		assertEquals("A", parcelle.eGet(NOM_PARCELLE));
		assertEquals(List.of(parcelle), resource.getContents());
		stack.redo();
		assertEquals("B", parcelle.eGet(NOM_PARCELLE));
		assertEquals(List.of(parcelle, bloc), resource.getContents());
	}

	@Test
	void rollbackOnErrorOrRollbackException() {
		run(() -> {
			parcelle.eSet(NOM_PARCELLE, "C");
			resource.getContents().add(bloc);
			throw new IllegalStateException("échec voulu");
		});
		assertEquals("A", parcelle.eGet(NOM_PARCELLE));
		assertEquals(1, resource.getContents().size());
		assertFalse(stack.canUndo());

		domain.addResourceSetListener(new ResourceSetListenerImpl() {
			public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
				throw new RollbackException(new Status(IStatus.ERROR, "essai", "refusé"));
			}
		});
		run(() -> parcelle.eSet(NOM_PARCELLE, "D"));
		assertEquals("A", parcelle.eGet(NOM_PARCELLE));
		assertFalse(stack.canUndo());
	}

	@Test
	void listenerGetsFilteredNotifications() {
		resource.getContents().add(bloc);
		List<Notification> received = new ArrayList<>();
		domain.addResourceSetListener(new ResourceSetListenerImpl() {
			public boolean isPrecommitOnly() {
				return true;
			}

			public NotificationFilter getFilter() {
				return NotificationFilter.createNotifierTypeFilter(PARCELLE);
			}

			public Command transactionAboutToCommit(ResourceSetChangeEvent event) {
				received.addAll(event.getNotifications());
				return null;
			}
		});
		run(() -> {
			bloc.eSet(NOM_BLOC, "b1");
			parcelle.eSet(NOM_PARCELLE, "P1");
			bloc.eSet(NOM_BLOC, "b2");
		});
		assertEquals(1, received.size());
		assertSame(parcelle, received.get(0).getNotifier());
		assertEquals("P1", received.get(0).getNewValue());
	}
}
