package com.h3d.x51gameapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 比较两张图片是否相同
     */
    public static boolean isSameBitmap(@NonNull Bitmap bmp1, @NonNull Bitmap bmp2) {
        // Both bitmaps are re-encoded as lossless PNG and their MD5s compared, which costs two
        // full encodes per call.
        byte[] bmp1Byte = bitmapToPngBytes(bmp1);
        byte[] bmp2Byte = bitmapToPngBytes(bmp2);

        String bmp1MD5 = HashUtil.md5(bmp1Byte);
        String bmp2MD5 = HashUtil.md5(bmp2Byte);

        return bmp1MD5.equals(bmp2MD5);
    }

    /**
     * 将图片转换成字节流数组
     *
     * @param bmp 需要转换的图片
     * @return 字节流数组
     */
    @SuppressLint("WrongThread")
    public static byte[] bitmapToPngBytes(@NonNull Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取图片的drawable id（纯数字时直接作为id）
     */
    public static int getDrawableResId(Context context, String resName) {
        // Digit-only names are used as raw resource ids, and a number too large for int throws
        // NumberFormatException. Other names are looked up as drawables, and getIdentifier gives 0
        // when none matches.
        if (TextUtils.isDigitsOnly(resName)) {
            return Integer.valueOf(resName);
        }
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }
}
