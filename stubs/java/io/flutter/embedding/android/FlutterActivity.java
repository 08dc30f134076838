// Stand-in for the Flutter embedding's FlutterActivity: a host activity whose Flutter view is a
// plain text view naming the page (its "url" extra); it uses the engine cached under its
// "cached_engine_id" extra. Nothing is rendered by an engine.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cache.EngineCache;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView flutterView = new TextView(this);
        flutterView.setText(getPageName());
        setContentView(flutterView);
    }

    public String getPageName() {
        String url = getIntent() != null ? getIntent().getStringExtra("url") : null;
        return url != null ? url : "/";
    }

    public FlutterEngine getFlutterEngine() {
        String id = getIntent() != null ? getIntent().getStringExtra("cached_engine_id") : null;
        return id != null ? EngineCache.getInstance().get(id) : null;
    }
}
