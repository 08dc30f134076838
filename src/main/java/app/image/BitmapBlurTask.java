/*
 * Blurs one source bitmap in the background and hands the result, with its url, to a callback
 * through a Runnable posted via HandlerUtil. doInBackground must run before onPostExecute, since
 * the posted Runnable reads blurredBitmap.
 */
package app.image;

import android.graphics.Bitmap;

import com.h3d.x51app.framework.utils.BlurUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;

import app.log.Logger2;
import app.task.ImageTask;

public class BitmapBlurTask extends ImageTask {

    public static final String TAG = "X5BitmapBlurer";
    public String url;
    public ImageManagerImpl.BlurCallback callback;
    public Bitmap blurredBitmap = null;
    public Bitmap sourceBitmap;

    @Override
    public String getName() {
        return TAG;
    }

    public BitmapBlurTask(String url, ImageManagerImpl.BlurCallback callback, Bitmap sourceBm){
        this.url = url;
        this.callback  = callback;
        this.sourceBitmap = sourceBm;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute()  {
        Logger2.logDebug(TAG, "(postExecution) : url:" + url);
        // A cancelled task posts nothing, so its callback never fires and its fields are not
        // cleared.
        if (cancelled) {
            Logger2.logInfo(TAG, "(postExecution) : canceled:" + url);
            return;
        }

        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(TAG, "(postExecution) : run:" + url);
                if (callback != null) {
                    callback.onBlurred(blurredBitmap, url);
                    // Clearing the callback after delivery lets it fire at most once per task.
                    callback = null;
                }

                recycle();
            }
        });
    }

    @Override
    public void doInBackground() {
        // With no source bitmap, blurredBitmap stays null and the callback receives null.
        if(null != sourceBitmap)
        {
            blurredBitmap = BlurUtil.doBlur(sourceBitmap, 12, false);
        }
    }

    @Override
    public void recycle() {
        url = null;
        callback = null;
        sourceBitmap = null;
    }
}
