// Stand-in for the Flutter engine's plugin interface: a plugin is attached to an engine's messenger.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {

    /**
     * Unlike the Flutter embedding's binding, which also gives the engine, texture and
     * platform-view registries and assets, this holds only a context and a messenger.
     */
    class FlutterPluginBinding {
        private final Context context;
        private final BinaryMessenger messenger;

        public FlutterPluginBinding(Context context, BinaryMessenger messenger) {
            this.context = context;
            this.messenger = messenger;
        }

        public Context getApplicationContext() {
            return context;
        }

        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }
    }

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
