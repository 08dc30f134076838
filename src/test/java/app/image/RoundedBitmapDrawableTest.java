package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rounded drawable that is still attached to a view after its resources were released. */
@RunWith(RobolectricTestRunner.class)
public class RoundedBitmapDrawableTest {

    @Test
    public void boundsChangeAfterReleaseKeepsTheNewSize() {
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(
                Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888), 8, 4);
        drawable.releaseResources();

        drawable.setBounds(0, 0, 200, 160); // the next layout pass

        assertEquals(192f, drawable.drawRect.width(), 0f);
    }
}
