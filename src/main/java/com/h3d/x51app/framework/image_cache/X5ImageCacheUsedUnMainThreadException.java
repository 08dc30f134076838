/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.h3d.x51app.framework.image_cache;

public class X5ImageCacheUsedUnMainThreadException extends RuntimeException {
    public X5ImageCacheUsedUnMainThreadException() {
        super();
    }
    public X5ImageCacheUsedUnMainThreadException(String msg) {
        super(msg);
    }
}
