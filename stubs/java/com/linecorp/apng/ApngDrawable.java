// Stand-in for the APNG library (com.linecorp.apng), which no registry here serves: tells APNG
// files by their acTL chunk and shows an APNG's first frame (the plain PNG image it holds),
// scaled to the requested size; animation is not played.
package com.linecorp.apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import com.linecorp.apng.decoder.ApngException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApngDrawable extends BitmapDrawable implements Animatable {
    public static final Companion Companion = new Companion();
    private boolean running;

    ApngDrawable(Bitmap bitmap) {
        super(null, bitmap);
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * Reports true after start() although the drawable never changes frame, unlike the library's
     * ApngDrawable, where running means its frames are advancing.
     */
    @Override
    public boolean isRunning() {
        return running;
    }

    public static final class Companion {
        private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

        public boolean isApng(File file) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                byte[] signature = new byte[8];
                if (in.read(signature) != 8) return false;
                for (int i = 0; i < 8; i++) {
                    if (signature[i] != PNG_SIGNATURE[i]) return false;
                }
                byte[] header = new byte[8];
                while (in.read(header) == 8) {
                    int length = ((header[0] & 0xff) << 24) | ((header[1] & 0xff) << 16) | ((header[2] & 0xff) << 8) | (header[3] & 0xff);
                    String type = new String(header, 4, 4, "ISO-8859-1");
                    if ("acTL".equals(type)) return true;
                    if ("IDAT".equals(type) || "IEND".equals(type)) return false;
                    if (in.skip(length + 4L) < length + 4L) return false;
                }
                return false;
            }
        }

        public ApngDrawable decode(File file, Integer width, Integer height) throws ApngException, IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                throw new ApngException(-1, "not a readable image: " + file);
            }
            if (width != null && height != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return new ApngDrawable(bitmap);
        }
    }
}
