package com.syrotro.gcloud.msdk.popup.richtext;

import android.text.style.AbsoluteSizeSpan;

/** The size a popup's rich text gives with <font size>, in scaled pixels. */
public class MSDKFontsizeSpan extends AbsoluteSizeSpan {
    public MSDKFontsizeSpan(int size) {
        super(size, true);
    }
}
