/*
 * Marks text as clickable but does nothing on click, and draws it without the underline a
 * clickable span would otherwise get.
 */
package com.h3d.x51gameapp.module.version_update;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoUnderlineSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View view) {
        // 不执行跳转
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
