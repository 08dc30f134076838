package com.h3d.x51app.framework.utils;

/**
 * The same main-thread poster as HandlerUtil, under the name some callers use.
 */
public class MainThreadPoster extends HandlerUtil {

    private static final MainThreadPoster instance = new MainThreadPoster();

    public static MainThreadPoster getInstance() {
        return instance;
    }
}
