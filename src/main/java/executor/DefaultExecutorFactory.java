package executor;

import com.google.android.gms.internal.common.o_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultExecutorFactory implements ExecutorProvider.ScheduledExecutorFactory {

    @Override
    public final ScheduledExecutorService create() {
        o_2.a();
        // A single-thread scheduler, wrapped so callers cannot cast it back and reconfigure the
        // pool.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
