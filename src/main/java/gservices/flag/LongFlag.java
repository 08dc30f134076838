/*
 * Long flag made by GservicesFlag.longFlag. Its readValue throws at
 * Preconditions.checkNotNull(null), so get() returns a value only while override has set one.
 */
package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class LongFlag extends GservicesFlag<Long> {
    public LongFlag(final String key, final Long defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final Long readValue(@NonNull final String key) {
        Preconditions.checkNotNull(null);
        // No value source is available, so reading always throws.
        throw null;
    }
}
