// Stand-in for the sign-in SDK core (absent): its file helpers.
package com.tencent.gcloud.msdk.tools;

import android.content.Context;
import android.net.Uri;

import com.tencent.gcloud.msdk.api.MSDKPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class FileUtils {
    /** The SDK's folder in the app's files (external when asked and present). */
    public String filePathForMSDK(boolean external) {
        Context context = MSDKPlatform.getActivity();
        File base = external && context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(base, "MSDK");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static byte[] readParcelFile(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            MSDKLog.e("readParcelFile " + e.getMessage());
            return null;
        }
    }
}
