/*
 * Opens CommonWebViewFragment2 with a loopback URL in a plain host activity and checks the WebView
 * inside it. openPage hands the URL over through the switcher's extras, adds the fragment, calls
 * its enter-animation hook and idles the main looper. findWebView locates the WebView in the
 * resulting view tree. One test checks that the more menu leaves the loaded URL in place. The
 * other registers a Flutter handler on the shared channel, calls the bridge method directly and
 * expects its answer evaluated as script in the page.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backstack.SingletonUISwitcher;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import x5.jsbridge.X5CommonJSBridge;

/** A web page from a loopback URL asks the JS bridge for a cached value; Flutter's answer comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragment2Test {

    /**
     * Searches depth first in child order. It returns the view itself if it is a WebView,
     * otherwise the first WebView among its descendants, or null when there is none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static CommonWebViewFragment2 openPage(String url) {
        // The URL goes into the switcher's extras before the fragment is created and added.
        SingletonUISwitcher.getInstance().putExtra(CommonWebViewFragment2.GAME_URL_KEY, url);
        X5BaseActivity host = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        CommonWebViewFragment2 fragment = new CommonWebViewFragment2();
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Called by hand because no switcher animation runs here.
        fragment.onCurrentFragmentEnterAnimEnd(); // as the switcher does when the page has slid in
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void sharingKeepsTheLoadedPageUrl() {
        String url = "http://127.0.0.1:8080/page.html";
        CommonWebViewFragment2 fragment = openPage(url);
        fragment.onTitleMenuClick(X5TitleBar.TitleMenu.MENU_MORE); // the more menu of a shareable page
        shadowOf(Looper.getMainLooper()).idle();
        // After the menu, the page's last loaded URL must still be the one it opened with.
        assertEquals(url, shadowOf(findWebView(fragment.getView())).getLastLoadedUrl());
    }

    @Test
    public void loopbackPageCallsTheBridgeAndGetsFlutterAnswer() {
        // Robolectric's WebView fetches nothing and runs no script: the page's bridge call is made below.
        String url = "http://127.0.0.1:8080/page.html";
        // Sets up the plugins and engine before a handler is registered on the engine's messenger.
        FlutterChannelHandler.getInstance().initPlugins(RuntimeEnvironment.getApplication(), null);
        // The handler answers each call with its method name plus "=v". The expected script
        // therefore shows the method the bridge sent, x5_h5_inapp_common_msg.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> result.success(call.method + "=v"));
        CommonWebViewFragment2 fragment = openPage(url);

        android.webkit.WebView web = findWebView(fragment.getView());
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // What the page's script calls on the bridge it was given.
        X5CommonJSBridge bridge = (X5CommonJSBridge) shadowOf(web).getJavascriptInterface("X5GameHelper");
        // Callback id 1 with a type-0 request for key "k". The id must come back as the first
        // argument of the result function.
        bridge.X5InAppCommonMsg(1, "{\"type\":0,\"key\":\"k\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.X5InAppCommonMsgResult('1','x5_h5_inapp_common_msg=v')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
