/*
 * Builds MSDKPolicyActivity under Robolectric and checks what it reads from and writes to
 * MSDK_POLICY_PREFERENCES. On a first showing it displays the text, and confirming stores consent
 * and finishes. Rejecting finishes without storing consent. Stored consent with version 1 finishes
 * at once, while stored consent with version 0 is cleared and the policy is shown again.
 */
package com.tencent.gcloud.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.tencent.gcloud.msdk.core.policy.MSDKPolicyActivity;
import com.tencent.qqxwandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The sign-in SDK's consent screen: its text from assets, consent stored, refusal and version bump. */
@RunWith(RobolectricTestRunner.class)
public class MSDKPolicyActivityTest {
    /**
     * This is the preferences file the activity reads and writes, opened through the application
     * context.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Test
    public void showsPolicyTextAndRecordsConsent() {
        MSDKPolicyActivity activity = Robolectric.buildActivity(MSDKPolicyActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.policy_content_tv);
        // The text is checked by substring only.
        assertTrue(content.getText().toString().contains("User agreement and privacy policy"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msdk_policy_layout).getVisibility());

        activity.findViewById(R.id.msdk_policy_confirm_btn).performClick();
        // The default of false makes a missing key fail the check.
        assertTrue(prefs().getBoolean("MSDK_POLICY_ALLOWED", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalStoresNothingAndAGivenConsentSkipsTheText() {
        MSDKPolicyActivity refused = Robolectric.buildActivity(MSDKPolicyActivity.class).setup().get();
        refused.findViewById(R.id.msdk_policy_reject_btn).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(prefs().getBoolean("MSDK_POLICY_ALLOWED", false));

        // commit writes synchronously, so the next activity reads consent with version 1, which is
        // treated as current and makes it finish at once.
        prefs().edit().putBoolean("MSDK_POLICY_ALLOWED", true).putInt("MSDK_POLICY_VERSION", 1).commit();
        ActivityController<MSDKPolicyActivity> again = Robolectric.buildActivity(MSDKPolicyActivity.class).setup();
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void aNewerPolicyVersionAsksAgain() {
        // Version 0 is older than the current policy.
        prefs().edit().putBoolean("MSDK_POLICY_ALLOWED", true).putInt("MSDK_POLICY_VERSION", 0).commit();
        MSDKPolicyActivity activity = Robolectric.buildActivity(MSDKPolicyActivity.class).setup().get();
        // The default of true means only a stored false passes, so the consent must have been
        // cleared.
        assertFalse(prefs().getBoolean("MSDK_POLICY_ALLOWED", true));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msdk_policy_layout).getVisibility());
    }
}
