package app.task;

/**
 * One unit of image work run by a TaskQueue on its worker thread: onPreExecute, doInBackground
 * and onPostExecute in turn, unless the task is cancelled first. The key (usually the image url)
 * lets a queue cancel every task of one image.
 */
public abstract class ImageTask {

    public volatile boolean cancelled = false;
    public String key;

    public abstract String getName();

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public abstract void recycle();

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void cancel() {
        cancelled = true;
    }
}
