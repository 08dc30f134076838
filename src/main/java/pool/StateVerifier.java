package pool;

import androidx.annotation.NonNull;

/**
 * Allows verifying the state and expected access patterns of objects.
 *
 * <p>Only verifies state if constructed using {@link #create()} and if {@link #setReleased(boolean)}
 * is called with true or false appropriately.
 *
 * <p>Calls to {@link #setReleased(boolean)} write data shared between threads. As a result, this
 * class should be thread safe.
 */
public abstract class StateVerifier {

    public static final boolean TRACK_RELEASE = false;

    @NonNull
    public static StateVerifier create() {
        // create() always returns DefaultVerifier. DebugVerifier is only used when built directly.
        return new DefaultVerifier();
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();

    public StateVerifier() {
    }

    public static class DefaultVerifier extends StateVerifier {
        /**
         * Volatile, so a release made on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean isReleased;

        public DefaultVerifier() {
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public static class DebugVerifier extends StateVerifier {
        public volatile RuntimeException releaseStack;

        public DebugVerifier() {
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            // Captures the stack at the moment of release. The later IllegalStateException then
            // carries it as its cause and shows where the release happened. This costs one
            // exception object per release.
            releaseStack = isReleased ? new RuntimeException("Released") : null;
        }

        @Override
        public void throwIfReleased() {
            if (releaseStack != null) {
                throw new IllegalStateException("Already released", releaseStack);
            }
        }
    }
}
