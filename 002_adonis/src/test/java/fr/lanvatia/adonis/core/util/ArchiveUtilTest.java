package fr.lanvatia.adonis.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** L'archive du transfert bureau vers terrain : le répertoire zippé puis décompressé à l'identique. */
class ArchiveUtilTest {

	@Test
	void repertoireDeTransfertZippeEtDecompresse(@TempDir final File dossier) throws IOException {
		final File transfert = new File(dossier, "transfert");
		new File(transfert, "sons").mkdirs();
		new File(transfert, "images").mkdirs();
		// An empty directory has no entries of its own and must still survive the round trip.
		new File(transfert, "vide").mkdirs();
		final byte[] xml = "<xmi:XMI>é</xmi:XMI>".getBytes(StandardCharsets.UTF_8);
		// 70000 bytes, more than 64 KiB, with a varying pattern, so a truncated or reordered copy
		// does not compare equal.
		final byte[] son = new byte[70000];
		for (int i = 0; i < son.length; i++) {
			son[i] = (byte) (i * 31);
		}
		Files.write(new File(transfert, "transfert.xml").toPath(), xml);
		Files.write(new File(transfert, "sons/m1.wav").toPath(), son);

		final File zip = new File(dossier, "transfert.zip");
		ArchiveUtil.zip(transfert, zip);
		final File extraction = new File(dossier, "extraction");
		ArchiveUtil.uncompressZip(zip, extraction);

		// le terrain cherche transfert.xml au premier niveau du répertoire d'extraction
		assertArrayEquals(xml, Files.readAllBytes(new File(extraction, "transfert.xml").toPath()));
		assertArrayEquals(son, Files.readAllBytes(new File(extraction, "sons/m1.wav").toPath()));
		assertTrue(new File(extraction, "images").isDirectory());
		assertTrue(new File(extraction, "vide").isDirectory());
		// The content lands at the top level of the extraction, not under a transfert folder.
		assertFalse(new File(extraction, "transfert").exists());
	}
}
