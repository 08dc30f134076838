/*
 * Shows a Flutter photo album page inside a host activity's container and removes it later, acting
 * as a Launcher. show first checks that the context is a live AppCompatActivity and removes any
 * earlier fragment under the shared tag. It then builds a Flutter Boost fragment routed to the
 * album view, with the resource type and selection limit as parameters, and commits it into the
 * container. Only a weak reference to that fragment is kept. onDestroy uses it to remove the
 * fragment if it is still attached, then clears it.
 */
package app.imageselector;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterBoostFragment;

import app.flutter.FlutterRouteManager;
import app.launch.callback.Launcher;

import io.flutter.embedding.android.TransparencyMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ImageSelectorImpl implements Launcher {

    public static final String TAG = "X5ImageSelectorImpl";
    public static final String FRAGMENT_TAG = "AAR_FRAGMENT_TAG";
    /**
     * Weak, so this launcher does not keep the fragment alive; it stays null until a commit call
     * returns normally.
     */
    public WeakReference<X5FlutterBoostFragment> fragmentRef;

    @Override
    public void show(Context context, int containerId, int cloudResourceType, int maxSelectCount) {
        if (context == null) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) context;

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The cast assumes anything under FRAGMENT_TAG is an X5FlutterBoostFragment. commitNow
        // removes it synchronously, before the replace below adds a new fragment under the same
        // tag.
        X5FlutterBoostFragment oldFragment = (X5FlutterBoostFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (oldFragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(oldFragment)
                    .commitNow();
        }

        // These entries reach the Flutter page as its route parameters; source is always 1 here.
        Map<String, Object> map = new HashMap<>();
        map.put("source", 1);
        map.put("cloudResourceType", cloudResourceType);
        map.put("maxSelectCount", maxSelectCount);

        X5FlutterBoostFragment fragment = new X5FlutterBoostFragment.X5FlutterFragmentBuilder()
                .setTransparencyMode(TransparencyMode.opaque)
                .setShouldAttachEngine(false)
                .setUrl(FlutterRouteManager.photoLibraryAlbumView)
                .setUrlParams(map) // 传递参数
                .setUniqueId(FlutterRouteManager.photoLibraryAlbumView)
                .createFragment();

        fragment.K4();
        try {
            // commitAllowingStateLoss does not throw just because the activity has saved its
            // state. fragmentRef is updated only when the call returns normally; otherwise the
            // catch logs the message and the old reference stays.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            fragmentRef = new WeakReference<>(fragment);
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "Fragment事务执行失败" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        if (fragmentRef != null) {
            X5FlutterBoostFragment fragment = fragmentRef.get();
            // Skips a fragment that has already been collected or is no longer attached.
            if (fragment != null && fragment.isAdded()) {
                // 移除Fragment
                Context context = fragment.getContext();
                // While the fragment is attached, its context is the host activity;
                // commitNowAllowingStateLoss removes it before onDestroy returns, even after state
                // was saved.
                if (context instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                    appCompatActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .remove(fragment)
                            .commitNowAllowingStateLoss();
                }
            }
            // Cleared whether or not a removal happened, so a second onDestroy call does nothing.
            fragmentRef.clear();
        }
    }
}
