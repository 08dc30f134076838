/*
 * Keeps one shared holder of service references (page host, configuration, context provider,
 * logger, theme controller, launcher and list callback), which callers set and then read through
 * getters. Any getter returns null until its reference has been set.
 */
package app.contract;

import app.launch.callback.Launcher;
import app.launch.callback.ListCallback;

public class AppServices {

    /**
     * Public, so code may also read or assign it without going through getInstance.
     */
    public static AppServices instance;

    public ThemeController themeController;
    public AppContextProvider appContext;
    public AppConfig appConfig;
    public Launcher configProvider;
    public ListCallback settingsProvider;
    public Logger2 logger;

    /**
     * Returns null until getInstance has run; it never creates the holder.
     */
    public static AppServices peekInstance() {
        return instance;
    }

    /**
     * The outer null test skips the lock once the holder exists; the inner one stops two threads
     * that both saw null from each creating a holder.
     */
    public static AppServices getInstance() {
        if (instance == null) {
            synchronized (AppServices.class) {
                if (instance == null) {
                    instance = new AppServices();
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the page host and configuration; the other references stay set.
     */
    public void clearAll() {
        setPageHost(null);
        setAppConfig(null);
    }

    public ThemeController getThemeController() {
        return themeController;
    }

    public AppContextProvider getAppContext() {
        return appContext;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public Launcher getConfigProvider() {
        return configProvider;
    }

    public ListCallback getSettingsProvider() {
        return settingsProvider;
    }

    public Logger2 getLogger() {
        return logger;
    }

    public void setAppContext(AppContextProvider appContext) {
        this.appContext = appContext;
    }

    public void setThemeController(ThemeController themeController) {
        this.themeController = themeController;
    }

    public void setConfigProvider(Launcher configProvider) {
        this.configProvider = configProvider;
    }

    public void setLogger(Logger2 logger) {
        this.logger = logger;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setSettingsProvider(ListCallback settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public PageHost pageHost = null;

    public PageHost getPageHost() {
        return pageHost;
    }

    /**
     * Sets six references in one call; settingsProvider is not among them and needs
     * setSettingsProvider.
     */
    public void init(PageHost pageHost, AppConfig appConfig, AppContextProvider appContext,
            Logger2 logger, ThemeController themeController, Launcher configProvider) {
        setPageHost(pageHost);
        setAppConfig(appConfig);
        setAppContext(appContext);
        setLogger(logger);
        setThemeController(themeController);
        setConfigProvider(configProvider);
    }

    public void setPageHost(PageHost pageHost) {
        this.pageHost = pageHost;
    }
}
