package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Provides factory methods for {@link androidx.core.util.Pools.Pool} implementations. */
public final class FactoryPools {
    // 默认池总量
    public static final int DEFAULT_POOL_SIZE = 20;
    /**
     * Tag for the verbose "Created new" message in FactoryPool.acquire. That message is only
     * emitted when this tag is loggable at VERBOSE.
     */
    public static final String TAG = "FactoryPools";

    /** Create a new reusable {@link List} pool. */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        // The pool keeps at most 20 idle lists. Acquiring more than 20 at once still works,
        // because the factory creates the extra lists.
        return listPoolOfSize(DEFAULT_POOL_SIZE);
    }

    /** Create a thread safe reusable {@link List} pool of the given size. */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPoolOfSize(final int size) {
        // 通过SynchronizedPool创造出池子
        return build(new Pools.SynchronizedPool<List<T>>(size),
                // 通过Factory 往池子添加对象
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        // Runs only when the pool holds no idle list.
                        return new ArrayList<T>();
                    }
                },
                // 通过Resetter 在对象归还池子时清空对象
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> jList) {
                        // Empties the list before it goes back into the pool. Without this, the
                        // next acquirer would see the previous user's elements.
                        jList.clear();
                    }
                });
    }

    /** Create a simple pool of the given size that creates new instances using the given factory. */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int size, @NonNull Factory<T> factory) {
        // 利用SimplePool，创造出池子，通过wrap包装
        return wrap(new Pools.SimplePool<T>(size), factory);
    }

    /** See {@link #simplePool(int, Factory)}. */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(
            int size, @NonNull Factory<T> factory) {
        // Same as simplePool, except that SynchronizedPool locks acquire and release, so threads
        // can share the pool.
        return wrap(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Wrap the given pool in a new pool that will use the given factory to create new instances when
     * the pool is empty and will use the {@link Poolable#getStateVerifier()} to verify that instances
     * are in the correct state.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrap(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Poolable instances need no resetter. FactoryPool itself marks their StateVerifier on
        // acquire and release.
        return build(pool, factory, FactoryPools.<T>emptyResetter());
    }

    /**
     * Wrap the given pool in a new pool that will use the given factory to create new instances when
     * the pool is empty and the resetter to reset instances before they're returned to the pool.
     */
    @NonNull
    public static <T> Pools.Pool<T> build(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> emptyResetter() {
        // The unchecked cast holds for any T, because EMPTY_RESETTER never touches its argument.
        // Every caller shares this one instance.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    // 匿名内部类写法
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object o) {
                    // Do nothing.
                }
            };

    /** Allow classes to determine whether or not their instances are currently in the pool. */
    public interface Poolable {
        /**
         * Return the {@link StateVerifier} for this instance. In general implementations should return
         * the same instance every time this method is called and should store the {@link
         * StateVerifier} as an instance variable in the instance they are verifying:
         *
         * <pre>{@code
         * public class Foo implements Poolable {
         *  private final StateVerifier stateVerifier = StateVerifier.create();
         *
         *  ...
         *
         * @NonNull
         * @Override
         *  public StateVerifier getStateVerifier() {
         *    return stateVerifier;
         *  }
         * }}</pre>
         */
        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * Reset instances to be returned to an {@link androidx.core.util.Pools.Pool}.
     *
     * @param <T> The type of the object being returned to the pool.
     */
    public interface Resetter<T> {
        /**
         * Called on every release, before the wrapped pool is asked to take the instance. It runs
         * even if the pool is full and then drops the instance.
         */
        void reset(@NonNull T object);
    }

    /**
     * Allow {@link androidx.core.util.Pools.Pool}s to create new instances when the pool is empty.
     *
     * @param <T> The type of pooled instances this factory creates.
     */
    public interface Factory<T> {
        /**
         * Called only when the wrapped pool returns null. It must not return null: with verbose
         * logging on, acquire calls getClass() on the result.
         */
        T create();
    }

    /**
     * Pool that never hands out null while the factory doesn't. It marks Poolable instances as in
     * use on acquire and as released on release.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public final Pools.Pool<T> pool;

        public FactoryPool(
                @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();

            // A null result means the wrapped pool had no idle instance.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }

            // Only Poolable types are tracked. Plain types such as List skip the verifier.
            if (result instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) result).getStateVerifier().setReleased(false /*isReleased*/);
            }

            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The instance is marked released before it is reset and offered to the pool. So it
            // stays marked even if the pool rejects it.
            if (instance instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) instance).getStateVerifier().setReleased(true /*isReleased*/);
            }
            resetter.reset(instance);
            // Returns false when the pool is full, and the instance is then just dropped. The
            // androidx pools throw if the instance is already in the pool.
            return pool.release(instance);
        }
    }
}
