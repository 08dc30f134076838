/*
 * String flag made by GservicesFlag.stringFlag. Its readValue throws at
 * Preconditions.checkNotNull(null), so get() returns a value only while override has set one.
 */
package gservices.flag;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public final class StringFlag extends GservicesFlag<String> {
    public StringFlag(final String key, final String defaultValue) {
        super(key, defaultValue);
    }

    @NonNull
    @Override
    public final String readValue(@NonNull final String key) {
        Preconditions.checkNotNull(null);
        // No value source is available, so reading always throws.
        throw null;
    }
}
