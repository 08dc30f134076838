// Stand-in for the picture-selector library (absent): media type checks.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}
