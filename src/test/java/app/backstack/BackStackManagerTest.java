/*
 * Checks the back path kept by BackStackManager, X5ActivityManager's pop by tag, and
 * SingletonUISwitcher when a page is requested between transparent ones. Activities come from
 * Robolectric, and fragments are reflection proxies that answer with their tag, so each case tests
 * only the stack rules.
 */
package app.backstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5Fragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The back path that the page switcher keeps for its pages. */
@RunWith(RobolectricTestRunner.class)
public class BackStackManagerTest {

    @Test
    public void backAfterRemovingTheCurrentPageGoesToThePageBelowTheNewCurrent() {
        BackStackManager manager = new BackStackManager();
        manager.addFragmentToPath("pages.Home");
        manager.addFragmentToPath("pages.Accounts");
        manager.addFragmentToPath("pages.Servers");

        // Removing the current tag makes Accounts current, so the next pop returns the page below
        // it, Home.
        manager.removeTag("pages.Servers");

        assertEquals("pages.Accounts", manager.getCurrentTag());
        assertEquals("pages.Home", manager.popFragmentFromStack());
    }

    @Test
    public void poppingATagClosesTheNewestPageWithThatTag() {
        // The activity stack is a shared singleton, so it is emptied before and after the case to
        // keep other tests' pages out.
        X5ActivityManager.INSTANCE.getStack().clear();
        try {
            X5BaseActivity home = page("pages.Home");
            X5BaseActivity firstChat = page("pages.Chat");
            X5BaseActivity profile = page("pages.Profile");
            X5BaseActivity secondChat = page("pages.Chat");

            // Two pages carry the Chat tag; only the newer one is finished and removed, and
            // Profile, above the older one, stays.
            X5ActivityManager.INSTANCE.pop("pages.Chat");

            assertTrue(secondChat.isFinishing());
            assertFalse(profile.isFinishing());
            assertEquals(List.<IX5BaseActivity>of(home, firstChat, profile),
                    new ArrayList<>(X5ActivityManager.INSTANCE.getStack()));
        } finally {
            X5ActivityManager.INSTANCE.getStack().clear();
        }
    }

    @Test
    public void anOpaquePageAskedForBetweenTwoTransparentOnesStillOpens() {
        SingletonUISwitcher switcher = new SingletonUISwitcher();
        switcher.backStackManager = new BackStackManager();
        switcher.containerId = android.R.id.content;
        switcher.fragmentManager = page("pages.Host").getSupportFragmentManager();
        X5Fragment opaque = fragment("pages.Opaque");

        switcher.switchToTransparent(fragment("pages.FirstLayer"));
        // The first transparent page is requested at 0 ms, the opaque one at 50 ms during that
        // page's wait, and the second transparent one at 140 ms. Two more seconds let every
        // delayed switch run, after which the opaque page must be current.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        switcher.switchTo(opaque); // waits for the transparent page's 300 ms
        ShadowLooper.idleMainLooper(90, TimeUnit.MILLISECONDS);
        switcher.switchToTransparent(fragment("pages.SecondLayer"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertSame(opaque, switcher.getCurrentFragment());
    }

    /** A page that only answers with its tag: not a root page, no animation. */
    private static X5Fragment fragment(String tag) {
        // String methods return the tag and boolean methods false; int methods return the proxy's
        // identity hash, so hashCode stays fixed. Every other call returns null.
        return (X5Fragment) Proxy.newProxyInstance(X5Fragment.class.getClassLoader(), new Class<?>[]{X5Fragment.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? tag
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? System.identityHashCode(proxy) : null);
    }

    private static X5BaseActivity page(String tag) {
        // setup runs the activity lifecycle, which puts the activity on X5ActivityManager's stack,
        // as the pop case's stack assertion relies on.
        X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        activity.setBackTagName(tag);
        return activity;
    }
}
