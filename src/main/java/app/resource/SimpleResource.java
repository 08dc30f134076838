package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Resource that wraps an object which needs no recycling.
 */
public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T data) {
        // The wrapped value is passed through Preconditions.checkNotNull before it is stored, and that result is
        // what get() returns.
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResourceClass() {
        // Reports the runtime class of the wrapped value, which may be a subclass of T.
        return (Class<T>) data.getClass();
    }

    @Override
    public final int getSize() {
        // Always 1, whatever the wrapped object's actual footprint.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
