// Stand-in for the flutter_boost library's runtime singleton, under the name the code uses: setup
// creates the shared engine (cached as "flutter_boost_default_engine"), keeps the route listener
// that opens pages, and hands the engine to the caller's callback once it is ready.
package app.flutter;

import android.app.Application;
import android.content.Context;

import cache.EngineCache;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class AppRuntime {
    public static final String ENGINE_ID = "flutter_boost_default_engine";

    public interface FlutterEngineCallback {
        void configure(FlutterEngine engine);
    }

    private static final AppRuntime INSTANCE = new AppRuntime();
    private Application application;
    private NativeState plugin;

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void setup(Application application, RouteListener listener, FlutterEngineCallback callback, FlutterBoostConfig config) {
        this.application = application;
        FlutterEngine engine = EngineCache.getInstance().get(ENGINE_ID);
        if (engine == null) {
            engine = new FlutterEngine(application);
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            EngineCache.getInstance().put(ENGINE_ID, engine);
        }
        plugin = new NativeState(listener);
        if (callback != null) {
            callback.configure(engine);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return EngineCache.getInstance().get(ENGINE_ID);
    }

    public Context getContext() {
        return application;
    }

    public NativeState getCurrentState() {
        return plugin;
    }

    public com.idlefish.flutterboost.containers.t_2 getTopContainer() {
        return BoostContainerManager.getInstance().getTopContainer();
    }

    public void destroy() {
        FlutterEngine engine = getFlutterEngine();
        if (engine != null) {
            engine.destroy();
        }
        EngineCache.getInstance().remove(ENGINE_ID);
        plugin = null;
    }
}
