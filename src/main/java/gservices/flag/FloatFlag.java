/*
 * Float flag made by GservicesFlag.floatFlag. Its readValue throws at
 * Preconditions.checkNotNull(null), so get() returns a value only while override has set one.
 */
package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class FloatFlag extends GservicesFlag<Float> {
    public FloatFlag(final String key, final Float defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final Float readValue(@NonNull final String key) {
        Preconditions.checkNotNull(null);
        // No value source is available, so reading always throws.
        throw null;
    }
}
