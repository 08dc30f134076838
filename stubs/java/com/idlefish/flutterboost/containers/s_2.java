// Stand-in for the flutter_boost container fragment that X5FlutterBoostFragment extends, under the
// obfuscated name the code uses: its Flutter view is a plain text view naming the page (the "url"
// argument), it uses the engine cached under "cached_engine_id", and it is registered as an open
// container while it lives. F4, K4, n2, G2 and W (engine detach) are the container hooks subclasses
// override; W1 is the pending-switch flag they set.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.flutter.BoostContainerManager;
import cache.EngineCache;
import io.flutter.embedding.engine.FlutterEngine;

public class s_2 extends Fragment implements t_2 {
    public boolean W1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoostContainerManager.getInstance().add(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView flutterView = new TextView(inflater.getContext());
        flutterView.setText(getPageName());
        return flutterView;
    }

    @Override
    public void onDestroy() {
        BoostContainerManager.getInstance().remove(this);
        super.onDestroy();
    }

    public FlutterEngine getFlutterEngine() {
        String id = getArguments() != null ? getArguments().getString("cached_engine_id") : null;
        return id != null ? EngineCache.getInstance().get(id) : null;
    }

    @Override
    public String getPageName() {
        String url = getArguments() != null ? getArguments().getString("url") : null;
        return url != null ? url : "/";
    }

    @Override
    public String getUniqueId() {
        return getArguments() != null ? getArguments().getString("unique_id") : null;
    }

    @Override
    public Activity getContextActivity() {
        return getActivity();
    }

    @Override
    public void finishContainer() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** The page (route) this container shows. */
    public String getUrl() {
        return getPageName();
    }

    /** Opaque unless built with a transparent Flutter view. */
    public boolean isOpaque() {
        String mode = getArguments() != null ? getArguments().getString("flutterview_transparency_mode") : null;
        return mode == null || "opaque".equals(mode);
    }

    /** Hook: the container lets go of its engine. */
    public void W() {
    }

    /** Hook: called by the page that builds the container, before it adds it. */
    public void K4() {
    }

    public void F4() {
    }

    public void n2(boolean flag) {
    }

    public boolean G2() {
        return false;
    }
}
