/*
 * Subclass of a_2 typed to z_2 that delivers either a bitmap or a drawable to the target returned
 * by k(). The constructor forwards its arguments and fixes the last argument to super as false.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class a0_2 extends a_2<z_2> {
    public a0_2(Picasso picasso, z_2 target, t_2 data, int memoryPolicy, int networkPolicy, Drawable errorDrawable, String key, Object tag, int errorResId) {
        super(picasso, target, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, false);
    }

    /**
     * Rejects a null bitmap and hands it to the target's b. Afterwards it fails if that callback
     * recycled the bitmap. When k() returns null, nothing is delivered.
     */
    @Override public void b(Bitmap result, Picasso.LoadedFrom from) {
        if (result == null) {
            throw new AssertionError(
                    String.format("Attempted to complete action with no result!\n%s", this));
        }

        z_2 target = k();
        if (target != null) {
            target.b(result, from);
            if (result.isRecycled()) {
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
        }
    }

    @Override public void c() {
        z_2 target = k();
        if (target != null) {
            // A nonzero g is loaded as a drawable resource id and takes precedence over h.
            if (g != 0) {
                target.a(a.e.getResources().getDrawable(g));
            } else {
                target.a(h);
            }
        }
    }
}
