/*
 * Checks AlphaNumComparator: digit runs inside names compare by numeric value, an equal value
 * written with leading zeros still differs and sorts the same way in both directions, and a
 * 20-digit run, beyond the range of long, is still ordered.
 */
package fr.lanvatia.adonis.core.comparator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Ordre alphanumérique des noms (traitements, parcelles) : les nombres contenus comptent par leur valeur. */
class AlphaNumComparatorTest {

	@Test
	void nombresDansLesNomsTriesParValeur() {
		final List<String> noms = new ArrayList<String>(List.of("T10", "Bloc 2 PU 10", "T2", "", "A1", "T1b",
				"Bloc 10 PU 2", "T1", "A", "Bloc 2 PU 9", "B", "T002"));
		noms.sort(new AlphaNumComparator());
		// Traced: Bloc 2 PU 9 precedes Bloc 2 PU 10 since 9 < 10, and T1b precedes T002 since 1 <
		// 2.
		assertEquals(List.of("", "A", "A1", "B", "Bloc 2 PU 9", "Bloc 2 PU 10", "Bloc 10 PU 2", "T1", "T1b", "T002",
				"T2", "T10"), noms);
		final AlphaNumComparator c = new AlphaNumComparator();
		assertEquals(0, c.compare("T7", "T7"));
		// même valeur, écriture différente : ordre stable, jamais égal
		assertNotEquals(0, c.compare("T007", "T7"));
		assertEquals(Integer.signum(c.compare("T007", "T7")), -Integer.signum(c.compare("T7", "T007")));
		assertEquals(-1, Integer.signum(c.compare("9", "12345678901234567890")));
	}
}
