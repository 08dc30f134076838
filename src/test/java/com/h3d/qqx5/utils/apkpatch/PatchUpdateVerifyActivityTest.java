/*
 * Places a patch named new.patch in the app's versionUpdate external folder, then starts
 * PatchUpdateVerifyActivity and checks the text announcing the patch. A click on the patch button
 * starts the merge. The test polls until new.apk is 4 bytes long, hashes it and waits for that MD5
 * to appear in the new-MD5 text view. It then expects the button enabled and an old.apk beside the
 * patch as long as the running apk.
 */
package com.h3d.qqx5.utils.apkpatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.h3d.x51app.framework.utils.FileUtils2;
import resources.R;

/** The local check of an incremental update: versionUpdate/new.patch merged with the running apk. */
@RunWith(RobolectricTestRunner.class)
public class PatchUpdateVerifyActivityTest {
    @Test
    public void mergesThePlacedPatchAndShowsTheNewMd5() throws Exception {
        String dir = FileUtils2.getOrCreateExternalDir(RuntimeEnvironment.getApplication(), "versionUpdate");
        // the new apk is 4 bytes taken whole from the patch's extra block
        Files.write(new File(dir, "new.patch").toPath(), PatchUpdateUtilsTest.bsdiff(new long[] {0, 4, 0},
                new byte[0], "new!".getBytes(StandardCharsets.US_ASCII), 4));

        // The patch is written before the activity starts because the status text is read right
        // after setup.
        PatchUpdateVerifyActivity activity = Robolectric.buildActivity(PatchUpdateVerifyActivity.class).setup().get();
        assertEquals("检测到new.patch，可以合并增量包", text(activity, R.id.tv_cur_patch));

        activity.findViewById(R.id.btn_patch).performClick();
        String newMd5 = null;
        // Up to 500 rounds of 10 ms. newMd5 is computed only once new.apk reaches 4 bytes, and the
        // loop ends when the screen shows that same value.
        for (int i = 0; i < 500 && (newMd5 == null || !newMd5.equals(text(activity, R.id.tv_new_md5))); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (new File(dir, "new.apk").length() == 4) {
                newMd5 = PatchUpdateUtils.getFileMd5ByPath(dir + "/new.apk");
            }
        }
        assertEquals(newMd5, text(activity, R.id.tv_new_md5));
        assertTrue(activity.findViewById(R.id.btn_patch).isEnabled());
        // the running apk was copied beside the patch as the old one
        assertEquals(new File(PatchUpdateUtils.getApkPath(activity)).length(), new File(dir, "old.apk").length());
    }

    private static String text(PatchUpdateVerifyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
