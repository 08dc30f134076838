/*
 * Typed flag keyed by a string, with factory methods that choose the Float, Integer, Long, String
 * or Boolean subclass. get() returns the value set by override when there is one. Otherwise it
 * calls the subclass's readValue with disk reads allowed under StrictMode, and on a
 * SecurityException it retries once with the Binder calling identity cleared. Both the thread
 * policy and the identity are restored afterwards. clearOverride drops the override, so the next
 * get reads again.
 */
package gservices.flag;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
public abstract class GservicesFlag<T> {
    /**
     * Static, so a single monitor is shared by all flags of every type.
     */
    public static final Object lock = new Object();
    @NonNull
    public final String key;

    @NonNull
    public final T defaultValue;
    @Nullable
    public T value = null;

    public GservicesFlag(@NonNull final String key, @NonNull final T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Always false; the lock is held only around the return.
     */
    @KeepForSdk
    public static boolean isTestOverride() {
        synchronized (lock) {
            return false;
        }
    }

    @KeepForSdk
    @NonNull
    public static GservicesFlag<Float> floatFlag(@NonNull final String key, @NonNull final Float defaultValue) {
        return new FloatFlag(key, defaultValue);
    }

    @KeepForSdk
    @NonNull
    public static GservicesFlag<Integer> intFlag(@NonNull final String key, @NonNull final Integer defaultValue) {
        return new IntegerFlag(key, defaultValue);
    }

    @KeepForSdk
    @NonNull
    public static GservicesFlag<Long> longFlag(@NonNull final String key, @NonNull final Long defaultValue) {
        return new LongFlag(key, defaultValue);
    }

    @KeepForSdk
    @NonNull
    public static GservicesFlag<String> stringFlag(@NonNull final String key, @NonNull final String defaultValue) {
        return new StringFlag(key, defaultValue);
    }

    @KeepForSdk
    @NonNull
    public static GservicesFlag<Boolean> booleanFlag(@NonNull final String key, final boolean defaultValue) {
        // The primitive default is boxed into a Boolean.
        return new BooleanFlag(key, defaultValue);
    }

    @KeepForSdk
    @NonNull
    public final T get() {
        // The field is read once into a local, so a clearOverride on another thread between the
        // check and the return cannot make this method return null.
        final T value = this.value;
        if (null != value) {
            return value;
        }

        // allowThreadDiskReads returns the previous policy, which the outer finally restores
        // whether readValue returns or throws.
        final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

        // The empty blocks only pass through the shared lock.
        synchronized (lock) {

        }
        synchronized (lock) {

        }

        try {
            return this.readValue(this.key);
        } catch (final SecurityException e) {
            // The retry runs under this process's own identity, and the inner finally puts the
            // caller's identity back even if the retry throws.
            final long identity = Binder.clearCallingIdentity();
            try {
                return this.readValue(this.key);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    @KeepForSdk
    @Deprecated
    @NonNull
    public final T getLegacy() {
        // Same as get().
        return this.get();
    }

    @NonNull
    public abstract T readValue(@NonNull final String key);

    @KeepForSdk
    @ShowFirstParty
    public void override(@NonNull final T value) {
        Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
        // The override wins in every later get() until clearOverride runs.
        this.value = value;
        // Java monitors are reentrant, so taking lock twice on one thread does not block.
        synchronized (lock) {
            synchronized (lock) {
            }
        }
    }

    @KeepForSdk
    @ShowFirstParty
    public void clearOverride() {
        // With the value back at null, the next get() calls readValue again.
        this.value = null;
    }
}
