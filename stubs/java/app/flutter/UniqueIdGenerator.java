// Stand-in for the flutter_boost helper that makes a container's unique id from its url.
package app.flutter;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    private static final AtomicLong COUNTER = new AtomicLong();

    private UniqueIdGenerator() {
    }

    public static String generate(String url) {
        return COUNTER.incrementAndGet() + "_" + url;
    }
}
