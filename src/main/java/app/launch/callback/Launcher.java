/*
 * Contract for showing a resource with a theme and a window animation in a Context, then tearing
 * it down.
 */
package app.launch.callback;

import android.content.Context;

public interface Launcher {
    void show(Context context, int resource, int themeResId, int windowAnim);

    void onDestroy();
}
