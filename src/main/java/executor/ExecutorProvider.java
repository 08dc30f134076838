/*
 * Holds one process-wide ScheduledExecutorFactory and creates a DefaultExecutorFactory lazily if
 * none was set.
 */
package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
@Deprecated
public class ExecutorProvider {

    public interface ScheduledExecutorFactory {
        @KeepForSdk
        @NonNull
        @Deprecated
        ScheduledExecutorService create();
    }

    public static ScheduledExecutorFactory factory;

    @KeepForSdk
    @NonNull
    @Deprecated
    public static synchronized ScheduledExecutorFactory getFactory() {
        // The method is synchronized on the class, so concurrent first calls create the default
        // only once. A factory assigned to the public field beforehand is returned as is.
        if (factory == null) {
            factory = new DefaultExecutorFactory();
        }
        return factory;
    }
}
