/*
 * Creates a new single-thread scheduled executor on each create() call, wrapped so callers cannot
 * cast it back and change its pool settings.
 */
package executor;


import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultExecutorFactory implements ExecutorProvider.ScheduledExecutorFactory {

    @Override
    public final ScheduledExecutorService create() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
