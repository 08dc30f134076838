/*
 * Holds string constants that name extras for a Flutter page container: the page address and its
 * parameters, engine caching and lifetime, state restoration, background mode and a returned
 * result. The class has no behaviour, and its only members are public static final strings.
 */
package com.idlefish.flutterboost.containers;

/**
 * Most values are snake_case, but the activity-result key is the capitalised "ActivityResult", so
 * readers and writers should share these constants rather than retype the strings.
 */
public class X5FlutterExtraKeys {
    /**
     * URL KEY
     */
    public static final String url = "url";
    /**
     * URL Param KEY
     */
    public static final String urlParam = "url_param";
    /**
     * uniqueId KEY
     */
    public static final String uniqueId = "unique_id";
    /**
     * EngineId KEY
     */
    public static final String cachedEngineId = "cached_engine_id";
    /**
     * destroy_engine_with_activity KEY
     */
    public static final String destroyEngineWithActivity = "destroy_engine_with_activity";
    /**
     * enable_state_restoration
     */
    public static final String enableStateRestoration = "enable_state_restoration";
    /**
     * backgroundMode KEY
     */
    public static final String backgroundMode = "background_mode";
    /**
     * ActivityResult KEY
     */
    public static final String activityResult = "ActivityResult";

}
