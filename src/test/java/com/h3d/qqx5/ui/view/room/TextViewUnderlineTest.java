/*
 * Builds the underlined text view from an attribute set holding only android:text and no text
 * size. It checks that the inner text view with id tv_text still has a positive text size.
 */
package com.h3d.qqx5.ui.view.room;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The underlined text as the room program layouts declare it, with no text size. */
@RunWith(RobolectricTestRunner.class)
public class TextViewUnderlineTest {
    @Test
    public void textWithoutSizeAttributeKeepsItsSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "title")
                .build();
        TextViewUnderline view = new TextViewUnderline(activity, attrs);

        TextView text = view.findViewById(R.id.tv_text);
        // A size of 0 would give the text no height, so any positive value passes.
        assertTrue(text.getTextSize() > 0);
    }
}
