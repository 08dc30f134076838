/*
 * Html.TagHandler that sizes parsed text at the constructor's dp size, converted to pixels by
 * DensityUtil.
 */
package com.h3d.x51gameapp.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.h3d.x51app.framework.utils.DensityUtil;

import org.xml.sax.XMLReader;

public class AbsoluteSizeTagHandler implements Html.TagHandler {
    public float textSize;

    public AbsoluteSizeTagHandler(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!opening) {
            // Spans 0 to the current length on each closing tag it is handed, so all text parsed
            // so far is sized, not only that tag's content.
            output.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(textSize)), 0, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
