/*
 * Integer flag made by GservicesFlag.intFlag. Its readValue throws at
 * Preconditions.checkNotNull(null), so get() returns a value only while override has set one.
 */
package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class IntegerFlag extends GservicesFlag<Integer> {
    public IntegerFlag(final String key, final Integer defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final Integer readValue(@NonNull final String key) {
        Preconditions.checkNotNull(null);
        // No value source is available, so reading always throws.
        throw null;
    }
}
