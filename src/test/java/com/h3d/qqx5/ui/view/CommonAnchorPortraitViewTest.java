/*
 * Inflates the personal centre binding and drives its anchor portrait through three calls of
 * setVipOrLevel. For a level of 12 without VIP, only the level text shows. With VIP, only the VIP
 * mark shows. After disableLevel, the same level call shows none of the three views.
 */
package com.h3d.qqx5.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51gameapp.databinding.X5PersonCenterBinding;
import com.tencent.tmgp.MGCForAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal centre's anchor portrait, an older view that a newer binding names. */
@RunWith(RobolectricTestRunner.class)
public class CommonAnchorPortraitViewTest {
    @Test
    public void personCenterShowsVipBeforeLevelAndHidesADisabledLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X5PersonCenterBinding binding = X5PersonCenterBinding.inflate(LayoutInflater.from(activity));
        // The binding's root must be the framework's relative layout for the rest of the view tree
        // to be as expected.
        assertTrue(binding.getRoot() instanceof X5HRelativeLayout);
        CommonAnchorPortraitView head = binding.commonHeadView;
        StrokeTextView levelText = head.findViewById(R.id.tv_anchor_level_icon);
        View vip = head.findViewById(R.id.iv_vip);
        View levelIcon = head.findViewById(R.id.tv_roominfo_anchor_level_img);

        // Level 12 without VIP. The third argument stays true in every call, so only the VIP flag
        // and disableLevel vary.
        head.setVipOrLevel(12, false, true);
        assertEquals(View.VISIBLE, levelText.getVisibility());
        // StrokeTextView keeps a space after its text
        assertEquals("12 ", levelText.getText().toString());
        assertEquals(View.GONE, vip.getVisibility());
        assertEquals(View.GONE, levelIcon.getVisibility());

        // The same level with VIP turns the choice around: the VIP mark shows and the level text
        // hides.
        head.setVipOrLevel(12, true, true);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals(View.GONE, levelText.getVisibility());

        // Once the level is disabled, the call that showed the level text before now leaves it
        // hidden.
        head.disableLevel();
        head.setVipOrLevel(12, false, true);
        assertEquals(View.GONE, levelText.getVisibility());
        assertEquals(View.GONE, levelIcon.getVisibility());
        assertEquals(View.GONE, vip.getVisibility());
    }
}
