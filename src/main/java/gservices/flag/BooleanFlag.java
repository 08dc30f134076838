/*
 * Boolean flag made by GservicesFlag.booleanFlag. Its readValue throws at
 * Preconditions.checkNotNull(null), so get() returns a value only while override has set one.
 */
package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanFlag extends GservicesFlag<Boolean> {
    public BooleanFlag(final String key, final Boolean defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final Boolean readValue(@NonNull final String key) {
        Preconditions.checkNotNull(null);
        // No value source is available, so reading always throws.
        throw null;
    }
}
