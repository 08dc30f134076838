/*
 * Builds BSDIFF40 patch files in memory, writes them with an old apk into a temporary folder and
 * runs PatchUpdateUtils.startPatch, recording each listener callback in order. The merge runs off
 * the main thread, so merge polls the main looper until a merged or failed callback arrives.
 * bsdiff writes the header and three separately bzip2-compressed blocks, using offt for each
 * 64-bit value. The tests cover a correct merge and its MD5, a file that is not a patch, a control
 * triple that overruns the new size, and a direct bspatch call on a missing old file that returns
 * 1.
 */
package com.h3d.qqx5.utils.apkpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.patch.PatchUpdateListener;

/** Merging an apk from the old one and a bsdiff patch (the version update's incremental path). */
@RunWith(RobolectricTestRunner.class)
public class PatchUpdateUtilsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** What the listener heard, in order. */
    static class Heard implements PatchUpdateListener {
        final StringBuilder calls = new StringBuilder();
        String path, md5;
        /**
         * Stays null until onStatusChanged reports a failure code.
         */
        Integer status;

        /**
         * Recorded as "started" because the expected sequence is "started;merged;" or
         * "started;failed;".
         */
        public void onFinished() { calls.append("started;"); }

        public void onStatusChanged(int s) { status = s; calls.append("failed;"); }

        /**
         * The new apk's path arrives as message and its MD5 as title, which is what the success
         * test compares against the file.
         */
        public void onMessage(String message, String title) {
            path = message;
            md5 = title;
            calls.append("merged;");
        }
    }

    @Test
    public void patchMergesNewApkAndReportsItsMd5() throws Exception {
        byte[] old = bytes("abcdefghij");
        // "accde" is old[0..5) plus diff bytes (one of them 1), "ZZ" is extra, then a negative
        // seek back to old[0] and "abcde" again, then "Q" from extra.
        byte[] patch = bsdiff(new long[] {5, 2, -5, 5, 1, 0},
                new byte[] {0, 1, 0, 0, 0, 0, 0, 0, 0, 0}, bytes("ZZQ"), 13);
        // The old-file cursor goes from 0 to 5 after the first add and back to 0 after the -5
        // seek. The output length is 5+2+5+1 = 13, the header's new size.
        Heard heard = merge(old, patch);

        File newApk = new File(dir.getRoot(), "new.apk");
        assertEquals("started;merged;", heard.calls.toString());
        assertArrayEquals(bytes("accdeZZabcdeQ"), Files.readAllBytes(newApk.toPath()));
        assertEquals(newApk.getPath(), heard.path);
        assertEquals(PatchUpdateUtils.getFileMd5(newApk), heard.md5);
        // An MD5 written in hex is 32 characters long.
        assertEquals(32, heard.md5.length());
    }

    @Test
    public void brokenPatchesReportAStatusAndNoApk() throws Exception {
        // not a bsdiff file
        Heard heard = merge(bytes("abc"), bytes("not a patch"));
        assertEquals("started;failed;", heard.calls.toString());
        // Status 2 is the code reported when the patch file is not a bsdiff file.
        assertEquals(Integer.valueOf(2), heard.status);
        // control asks for more bytes than the header's new size
        heard = merge(bytes("abc"), bsdiff(new long[] {3, 5, 0}, new byte[3], bytes("12345"), 4));
        // The triple (3, 5, 0) asks for 3 diff bytes plus 5 extra bytes, 8 in all, but the header
        // allows only 4. The merge therefore reports status 2 and never delivers an MD5.
        assertEquals(Integer.valueOf(2), heard.status);
        assertNull(heard.md5);
        // missing old apk
        assertEquals(1, PatchUpdateUtils.bspatch(new File(dir.getRoot(), "none").getPath(),
                new File(dir.getRoot(), "out").getPath(), new File(dir.getRoot(), "none2").getPath()));
    }

    private Heard merge(byte[] old, byte[] patch) throws Exception {
        File oldApk = dir.newFile();
        File patchFile = dir.newFile();
        Files.write(oldApk.toPath(), old);
        Files.write(patchFile.toPath(), patch);
        Heard heard = new Heard();
        PatchUpdateUtils.startPatch(context, false, oldApk.getPath(),
                new File(dir.getRoot(), "new.apk").getPath(), patchFile.getPath(), heard);
        // the merge runs on its own thread and posts its results to the main thread
        for (int i = 0; i < 500 && !heard.calls.toString().matches(".*(merged|failed);"); i++) {
            // Polls up to 500 times at 10 ms, about 5 s. Each round idles the main looper so
            // callbacks posted from the merge thread run; the regex stops the loop at the final
            // callback.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A BSDIFF40 file: header, then bzip2 control triples, diff bytes and extra bytes. */
    static byte[] bsdiff(long[] ctrl, byte[] diff, byte[] extra, long newSize) throws IOException {
        ByteArrayOutputStream c = new ByteArrayOutputStream();
        // Each control value becomes 8 bytes, so a triple takes 24 bytes before compression.
        for (long v : ctrl) c.write(offt(v));
        byte[] cz = bz(c.toByteArray()), dz = bz(diff), ez = bz(extra);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes("BSDIFF40"));
        // The header is 32 bytes: the 8-byte magic, the compressed control length, the compressed
        // diff length and the new file size. The extra block's length is not stored; it runs to
        // the end of the file.
        out.write(offt(cz.length));
        out.write(offt(dz.length));
        out.write(offt(newSize));
        out.write(cz);
        out.write(dz);
        out.write(ez);
        return out.toByteArray();
    }

    /**
     * Encodes sign and magnitude rather than two's complement, little-endian. For example, -5
     * becomes 05 00 00 00 00 00 00 80.
     */
    private static byte[] offt(long v) {
        byte[] b = new byte[8];
        long m = Math.abs(v);
        for (int i = 0; i < 8; i++) b[i] = (byte) (m >>> (8 * i));
        // The sign goes in the top bit of the last byte.
        if (v < 0) b[7] |= (byte) 0x80;
        return b;
    }

    private static byte[] bz(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the compressor finishes the bzip2 stream. Reading out before the close would
        // give an incomplete block.
        try (BZip2CompressorOutputStream z = new BZip2CompressorOutputStream(out)) {
            z.write(data);
        }
        return out.toByteArray();
    }
}
