package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

import markers.Keep2;

@Keep2
@Deprecated
public class ExecutorProvider {

    public interface ScheduledExecutorFactory {
        @Keep2
        @NonNull
        @Deprecated
        ScheduledExecutorService create();
    }

    public static ScheduledExecutorFactory factory;

    /**
     * Creates the default factory on first call. A factory already assigned to the public field is
     * kept.
     */
    @Keep2
    @NonNull
    @Deprecated
    public static synchronized ScheduledExecutorFactory getFactory() {
        if (factory == null) {
            factory = new DefaultExecutorFactory();
        }
        return factory;
    }
}
