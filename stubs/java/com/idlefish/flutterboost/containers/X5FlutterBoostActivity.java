// Stand-in for the flutter_boost container activity that X5FlutterActivity extends: a FlutterActivity
// (stand-in) registered as an open container while it lives; its page comes from the "url",
// "url_param" and "unique_id" extras.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;

import app.flutter.BoostContainerManager;
import io.flutter.embedding.android.FlutterActivity;

public class X5FlutterBoostActivity extends FlutterActivity implements t_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoostContainerManager.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        BoostContainerManager.getInstance().remove(this);
        super.onDestroy();
    }

    /** The page (route) this container shows. */
    public String getUrl() {
        return getPageName();
    }

    /** Opaque unless opened with a transparent background mode. */
    public boolean isOpaque() {
        String mode = getIntent() != null ? getIntent().getStringExtra("background_mode") : null;
        return mode == null || "opaque".equals(mode);
    }

    @Override
    public String getUniqueId() {
        return getIntent() != null ? getIntent().getStringExtra("unique_id") : null;
    }

    @Override
    public Activity getContextActivity() {
        return this;
    }

    @Override
    public void finishContainer() {
        finish();
    }
}
