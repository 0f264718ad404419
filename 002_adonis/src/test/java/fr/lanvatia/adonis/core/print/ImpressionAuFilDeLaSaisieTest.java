package fr.lanvatia.adonis.core.print;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.core.print.model.PuIndividuelContexteSaisie;
import fr.lanvatia.adonis.core.print.model.Saisie;
import fr.lanvatia.adonis.core.print.model.Variable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

import org.junit.jupiter.api.Test;

/**
 * L'impression au fil de la saisie du terrain sur l'imprimante par défaut (ImprimanteManagerImpl, comme
 * SaisieManager.initialiseImprimante la crée) : rien tant que l'impression n'est pas activée, puis un travail
 * d'impression par ligne, terminée par un retour chariot et un saut de ligne : message de début, contexte d'une PU individuelle
 * (dispositif, bloc, PU, traitement), mesure, message de fin.
 * <p>
 * L'imprimante par défaut est un service d'impression du test qui relève les lignes reçues.
 */
class ImpressionAuFilDeLaSaisieTest {

	@Test
	void lignesImprimeesUneParTravailUneFoisActivee() {
		final List<String> imprime = new ArrayList<String>();
		final ClassLoader cl = getClass().getClassLoader();
		// Each print call records the bytes of its Doc as one entry, so every printed line must be
		// a separate job; the bytes are decoded with the platform charset.
		final DocPrintJob travail = (DocPrintJob) Proxy.newProxyInstance(cl, new Class<?>[] { DocPrintJob.class }, (x, m, a) -> {
			if ("print".equals(m.getName())) {
				imprime.add(new String((byte[]) ((Doc) a[0]).getPrintData()));
			}
			return null;
		});
		final PrintService imprimante = (PrintService) Proxy.newProxyInstance(cl, new Class<?>[] { PrintService.class },
				(x, m, a) -> "createPrintJob".equals(m.getName()) ? travail : "getName".equals(m.getName()) ? "terrain" : null);
		// The registration is JVM-wide and stays after the test ends.
		PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
			@Override public PrintService getDefaultPrintService() {
				return imprimante;
			}
			@Override public PrintService[] getPrintServices(final DocFlavor flavor, final AttributeSet attributes) {
				return new PrintService[] { imprimante };
			}
			@Override public PrintService[] getPrintServices() {
				return new PrintService[] { imprimante };
			}
			@Override public MultiDocPrintService[] getMultiDocPrintServices(final DocFlavor[] flavors, final AttributeSet attributes) {
				return new MultiDocPrintService[0];
			}
		});

		final ImprimanteManager manager = ImprimanteManagerFactory.create();
		final Saisie saisie = new Saisie();
		saisie.setNom("Notation 2024");
		manager.imprimerMessageDemarerUneNouvelleSaisie(saisie);
		// A freshly created manager prints nothing until setEnabled(true).
		assertEquals(List.of(), imprime); // impression pas encore activée

		manager.setEnabled(true);
		manager.imprimerMessageDemarerUneNouvelleSaisie(saisie);
		final PuIndividuelContexteSaisie contexte = new PuIndividuelContexteSaisie();
		contexte.setNomDispositif("D1");
		contexte.setNumeroBloc("2");
		contexte.setNumeroPUIndividuel("7");
		contexte.setNomCourtTraitement("T3");
		manager.imprimerMessageContexteSaisie(contexte);
		final Variable hauteur = new Variable();
		hauteur.setNomCourt("haut");
		hauteur.setValeur("12.5");
		hauteur.setHorodatage("02/05/2024 09:05");
		manager.imprimerSaisieVariable(hauteur);
		manager.imprimerMessageCloturerSaisie(saisie);
		// The two date lines depend on the clock, so they are replaced before comparing: index 3
		// is the start date, size minus 2 is the end date.
		imprime.set(3, "<date>\r\n");
		imprime.set(imprime.size() - 2, "<date>\r\n");
		assertEquals(List.of("******************************\r\n", "Demarrage de la saisie:\r\n", "Notation 2024\r\n", "<date>\r\n",
				"******************************\r\n", "Dispositif= D1\r\n", "Bloc= 2\r\n", "PU= 7\r\n", "Traitement= T3\r\n", "**\r\n",
				"Mesure prise le 02/05/2024 09:05\r\n", "haut = 12.5\r\n", "**\r\n", "******************************\r\n",
				"Fin de la saisie:\r\n", "Notation 2024\r\n", "<date>\r\n", "******************************\r\n"), imprime);
	}
}
