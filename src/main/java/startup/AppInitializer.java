package startup;

import android.app.Application;

/**
 * Start-up holder that X5BaseApplication.onCreate hands the application to, in the main process
 * only, before the delegate's onCreateDelegate runs. It keeps the application and the debug flag
 * given before init.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    private boolean debugMode;
    private Application application;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public AppInitializer setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }
}
