/*
 * Builds small archives in a temporary folder and unpacks them with ZipHandler into files plus a
 * ZipFileRecord. It packs the folder back from that record and checks that the comment, the
 * entries and the CRC survive. An entry name that climbs out of the target folder must make unzip
 * throw.
 */
package com.alipay.mpaas.bundle.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipFileRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Unpacking a bundle archive and packing it again from its record. */
@RunWith(RobolectricTestRunner.class)
public class ZipHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes names and texts in alternating pairs, so an odd count fails on the missing text. Each
     * archive carries the comment "bundle 1.0" and is always named in.zip, and TemporaryFolder
     * refuses an existing name, so each test can call this only once.
     */
    private File archive(String... namesAndTexts) throws IOException {
        File zip = tmp.newFile("in.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.setComment("bundle 1.0");
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void unzipThenZipRebuildsTheSameEntries() throws Exception {
        File dir = new File(tmp.getRoot(), "out");
        ZipHandler handler = new ZipHandler();
        // The record keeps the archive comment and one entry per stored file, in archive order, so
        // entry 0 is a.txt.
        ZipFileRecord record = handler.unzip(archive("a.txt", "alpha", "b.so", "beta"), dir);

        assertEquals("bundle 1.0", record.comment);
        assertEquals(2, record.entries.size());
        assertEquals(EntryType.FILE, record.entries.get(0).type);
        assertArrayEquals("beta".getBytes("UTF-8"), Files.readAllBytes(new File(dir, "b.so").toPath()));

        File rebuilt = new File(tmp.getRoot(), "rebuilt.zip");
        handler.zip(dir, record, rebuilt);
        try (ZipFile zip = new ZipFile(rebuilt)) {
            assertEquals("bundle 1.0", zip.getComment());
            ZipEntry a = zip.getEntry("a.txt");
            // The CRC the record kept for a.txt must equal the CRC of that entry in the rebuilt
            // archive.
            assertEquals((long) record.entries.get(0).crc, a.getCrc());
            assertTrue(handler.isZipFile(rebuilt));
        }
    }

    @Test
    public void entryNamesWithPathsAreRefused() throws Exception {
        try {
            new ZipHandler().unzip(archive("../evil.txt", "x"), new File(tmp.getRoot(), "out"));
            fail("unsafe entry name accepted");
        } catch (IOException e) {
            // The refusal surfaces as an IOException whose message names pathSecurityCheck.
            assertTrue(e.getMessage().contains("pathSecurityCheck"));
        }
    }
}
