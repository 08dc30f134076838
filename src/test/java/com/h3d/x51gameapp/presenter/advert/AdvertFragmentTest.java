package com.h3d.x51gameapp.presenter.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;

import account.AccountManager;
import app.backstack.SingletonUISwitcher;
import app.home.bottom.MaskViewFragment;

/**
 * The page opened once the role's login is done (MainActivity.openEntranceFragment): the entrance
 * advert when the splash asked for it and its page has loaded, else the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertFragmentTest {

    @Before
    public void freshProcess() {
        // The advert's state is static; a new process starts with the advert usable and not loaded.
        AdvertFragment.used = true;
        AdvertFragment.finished = false;
        AdvertFragment.progress = 0;
        // and with no account that an earlier test's store holds (the start then opens the login page)
        X5LoginCache.instance = null;
        AccountManager.manager = null;
    }

    @After
    public void leaveAsAProcessWouldFindIt() {
        freshProcess();
    }

    /** Consent given; MainActivity as the splash opens it, with the splash's answer on the advert. */
    private void startWithAdvert(boolean showAd) {
        ConsentedStart.main(ConsentedStart.splash().putExtra("isShowAd", showAd));
    }

    private static void loginDone() {
        ModuleManager.getInstance().getModule(X5LoginModule.class).finishLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The advert as it opens once its page has loaded and the role's login is done. */
    private X5NativeActivity openAdvert() {
        startWithAdvert(true);
        // The advert page MainActivity.executeGuide started loading finishes.
        WebView web = AdvertFragment.getAdView().findViewById(R.id.adv_web);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, AdvertFragment.ADVERT_URL);

        loginDone();
        // The advert, a page over the main one, opens in the page activity MainActivity starts.
        Intent page = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (AdvertFragment.class.getName().equals(started.getStringExtra(X5NativeActivity.EXTRA_BACK_TAG))) {
                page = started;
            }
        }
        assertEquals(X5NativeActivity.class.getName(), page.getComponent().getClassName());
        X5NativeActivity host = Robolectric.buildActivity(X5NativeActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AdvertFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).isResumed());
        return host;
    }

    /** The advert's page is closed and the main page is the switcher's page. */
    private static void assertMainPageFollows(X5NativeActivity advert) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(advert.isFinishing());
        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof MaskViewFragment);
    }

    @Test
    public void theAdvertCountsDownFromItsOpeningThenTheMainPageFollows() {
        X5NativeActivity advert = openAdvert();
        // Its countdown started: the advert ends in five seconds.
        TextView counter = AdvertFragment.getAdView().findViewById(R.id.adv_counter);
        assertEquals("5", counter.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("0", counter.getText().toString());
        assertMainPageFollows(advert);
    }

    @Test
    public void skipEndsTheAdvertAndTheMainPageFollows() {
        X5NativeActivity advert = openAdvert();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AdvertFragment.getAdView().findViewById(R.id.adv_skip).performClick();
        assertMainPageFollows(advert);
    }

    @Test
    public void theMainPageOpensWhileTheAdvertPageHasNotLoaded() {
        startWithAdvert(true);

        loginDone();

        List<Fragment> pages = SingletonUISwitcher.getInstance().getFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof MaskViewFragment);
        assertFalse(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof AdvertFragment);
    }
}
