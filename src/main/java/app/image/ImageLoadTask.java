/*
 * Decodes the image file at a path into a bitmap in the background and passes the bitmap, the path
 * and the caller's tag to a load callback, after which its references are cleared.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.h3d.x51app.framework.utils.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.log.Logger2;
import app.task.ImageTask;

public class ImageLoadTask extends ImageTask {

    public String path;
    public Bitmap bitmap = null;
    public ImageManagerImpl.FileLoadCallback callback;
    public Object tag;

    @Override
    public String getName() {
        return "X5ImageLoader";
    }

    public ImageLoadTask(String fullPath, Object req, ImageManagerImpl.FileLoadCallback handler){
        path = fullPath;
        callback = handler;
        tag = req;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute()  {
        // A cancelled task neither calls back nor clears its fields.
        if (cancelled) {
            Logger2.logDebug("X5Filedownloader","(postExecution) : canceled!");
            return;
        }

        callback.onBitmapFileLoaded(bitmap, path, tag);
        recycle();
    }

    @Override
    public void doInBackground() {

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Decoding prefers RGB_565, which uses two bytes per pixel and has no alpha channel.
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        // A null or empty path, or a missing file, leaves bitmap null, and the callback is still
        // called with null.
        if(path != null && path.length() > 0)
        {
            try {
                File file = new File(path);
                FileInputStream fis = new FileInputStream(file);
                bitmap = BitmapUtil.decodeStreamSafe(fis, option);
            } catch (FileNotFoundException e) {
                bitmap = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void recycle() {
        path = null;
        callback = null;
        tag = null;
    }
}
