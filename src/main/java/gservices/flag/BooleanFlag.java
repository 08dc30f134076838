package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.u_2;

/**
 * Boolean flag. get succeeds only after override, because readValue never returns.
 */
public final class BooleanFlag extends GservicesFlag<Boolean> {
    public BooleanFlag(final String key, final Boolean defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final Boolean readValue(@NonNull final String key) {
        u_2.k(null);
        final Boolean fallback = this.defaultValue;
        // No value source is available, so reading always throws.
        throw null;
    }
}
