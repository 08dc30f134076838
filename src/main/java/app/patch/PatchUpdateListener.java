/*
 * Receives update progress: a finish signal, int status changes, and messages with a title.
 */
package app.patch;

/**
 * 增量更新回调接口
 */
public interface PatchUpdateListener
{
    public abstract void onFinished();

    public abstract void onStatusChanged( int status );

    public abstract void onMessage( String message, String title );
}
