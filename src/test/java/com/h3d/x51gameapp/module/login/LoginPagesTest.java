/*
 * Checks that each sign-in page, once handed to the singleton switcher, is started in a host
 * activity of its own and ends up created and resumed with the expected current view. The start in
 * the setup drains the intents it queued, so the next started intent is the host of the page a
 * test switches to. shown() idles the main looper, builds that host from its intent and checks the
 * page. open() switches by class and then calls shown(). Every test therefore switches first and
 * calls shown() afterwards, because the host's intent exists only once the switch has run.
 */
package com.h3d.x51gameapp.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.presenter.login.X5WeChatScanLoginFragment;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.account.AccountSwitchView;
import com.h3d.x51gameapp.ui.view.login.X5WeChatScanLoginView;
import com.tencent.qqxwandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.select.AccountSelectFragment;
import app.backstack.SingletonUISwitcher;
import app.fragments.ContentFragment;
import app.loading.LoadingFragment;
import app.loading2.LoadingPageView;
import app.privacy.PrivacySettingFragment;
import app.web.WebFragment;
import cancelaccount.CancelAccountView;

/**
 * The sign-in part's pages, each opened through the switcher of the started program: MainActivity's
 * switch callback hosts a page that is not a root page in an X5NativeActivity of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startWithConsent() {
        ConsentedStart.main();
        // getNextStartedActivity removes each intent it returns, so this empty loop clears the
        // queue; without it, shown() would read a page the start opened instead of the switched
        // one.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages the start itself opened
        }
    }

    /** The page as its host activity shows it, with its view created. */
    private X5BaseFragment shown(X5Fragment switched) {
        // Runs the work the switcher posted, so the host's start intent is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(X5NativeActivity.class.getName(), host.getComponent().getClassName());
        // setup() takes the host through create, start and resume, and getFragment() returns the
        // page it hosts.
        X5BaseFragment page = (X5BaseFragment) Robolectric.buildActivity(X5NativeActivity.class, host).setup().get().getFragment();
        // Lets work posted with up to a second's delay run before the view and the resumed state
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null argument means the caller switched by class and has no instance to compare, so
        // open() checks the type instead.
        assertTrue(page == switched || switched == null);
        assertNotNull(((Fragment) page).getView());
        assertTrue(((Fragment) page).isResumed());
        return page;
    }

    private X5BaseFragment open(Class<? extends X5Fragment> page) {
        // Passing a class makes the switcher create the instance, so the page is known only
        // through what the host shows.
        SingletonUISwitcher.getInstance().switchTo(page);
        X5BaseFragment shown = shown(null);
        assertTrue(page.isInstance(shown));
        return shown;
    }

    @Test
    public void accountSwitchPageShowsTheAccountListAndItsButtonsAct() {
        Fragment page = (Fragment) open(AccountSelectFragment.class);
        assertTrue(((X5BaseFragment) page).getCurrentView() instanceof AccountSwitchView);
        // "add account" asks first
        page.requireView().findViewById(R.id.account_ctrl).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "manage" turns the buttons into the delete mode's
        TextView manage = page.requireView().findViewById(R.id.account_manager);
        manage.performClick();
        // In the delete mode the manage button reads "cancel management" ("取消管理").
        assertEquals("取消管理", manage.getText().toString());
        // The same button that asked to add an account now reads "delete" ("删除").
        assertEquals("删除", ((TextView) page.requireView().findViewById(R.id.account_ctrl)).getText().toString());
    }

    @Test
    public void firstRunGuideShowsItsPages() {
        assertTrue(open(LoadingFragment.class).getCurrentView() instanceof LoadingPageView);
    }

    @Test
    public void privacySettingsShowTheirSwitches() {
        assertTrue(open(ContentFragment.class).getCurrentView() instanceof PrivacySettingFragment);
    }

    @Test
    public void cancelAccountPageShowsItsAddress() {
        // The extra is set on the switcher before the switch, so the page the switch creates can
        // read it; "about:blank" gives it a blank page rather than a remote address.
        SingletonUISwitcher.getInstance().putExtra("url", "about:blank");
        assertTrue(open(WebFragment.class).getCurrentView() instanceof CancelAccountView);
    }

    @Test
    public void weChatQrPageShows() {
        // as X5WeChatScanLoginModule opens it once the QR code has come
        X5WeChatScanLoginFragment page = new X5WeChatScanLoginFragment();
        // Here an instance is switched rather than a class, so shown(page) can check that the host
        // shows that very object.
        SingletonUISwitcher.getInstance().switchTo(page);
        assertTrue(shown(page).getCurrentView() instanceof X5WeChatScanLoginView);
    }
}
