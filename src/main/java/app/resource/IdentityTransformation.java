package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A simple identity transformation that does nothing but return the passed in input.
 *
 * @param <T> The type of resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One shared instance serves every type, because the class holds no state.
     */
    public static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    /**
     * Get an {@link IdentityTransformation} of the given type.
     *
     * @param <T> The type of the Resource.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> obtain() {
        // The unchecked cast holds for any T since the instance only hands back its input.
        return (IdentityTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        // Returns the same resource object that was passed in.
        return resource;
    }

    /**
     * Adds nothing to the digest.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing
    }

}
