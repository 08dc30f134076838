/*
 * Walks from the first start to every main-page tab under Robolectric, using touches only. Each
 * touch goes through tap, which first checks the control with assertOnScreen and then sends DOWN
 * and UP to the window that shows it. newProcess clears static singletons and the click timestamp
 * before the walk. The @After method hands the leftover state to ConsentedStart.endProcess and
 * quiesce. Screens open on posted work, so between steps the test idles the main looper or polls a
 * condition with waitFor. The server page's channel calls are answered by a handler set on the
 * shared Flutter channel, and shownBar finds the visible bottom bar on the main page.
 */
package com.h3d.x51gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.h3d.x51gameapp.ConsentedStart.openStartedPages;
import static com.h3d.x51gameapp.ConsentedStart.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.account.AccountItemHolder;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupBottomView;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.AccountManager;
import account.select.AccountSelectFragment;
import account.select.ServerSelectFragment;
import app.backstack.SingletonUISwitcher;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import gameserver.LoopbackGameServer;

/**
 * A user's walk on a 360 x 740 dp phone, by touches only (a finger's DOWN and UP at a control's centre, dispatched to
 * its activity or dialog window): the first start's policy dialog, the sign-in page, QQ's sign-in, the account page
 * and its add-account dialog, the server page and its role, the main page and each tab of its bottom bar. Each control
 * touched or checked must be shown, not 0 px, wholly on its window on the screen, and lead to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * The application Robolectric created; shadowOf(app) reports the activities it was asked to
     * start, one intent per call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after the walk even if the walk fails midway, so a partial walk's static state is still
     * handed to ConsentedStart.
     */
    @After
    public void signedOutAsANewProcessStarts() throws ReflectiveOperationException {
        ConsentedStart.endProcess();
        ConsentedStart.quiesce();
    }

    @Test
    public void touchesReachEachScreenFromTheStart() throws Exception {
        // Has to run before the splash is built, since the singletons it clears would otherwise
        // still hold an earlier test's sign-in.
        newProcess();
        // first start: the splash shows the policy dialog; Agree starts the main activity
        Robolectric.buildActivity(X5SplashActivity.class).setup();
        // Two seconds of main-looper time let the splash's delayed posts run before the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getLatestDialog returns the most recently created dialog, so nothing else may open one
        // between the splash setup and this line.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertOnScreen("policy Reject", policy.findViewById(R.id.msdk_policy_reject_btn));
        // A real touch rather than performClick, so a button that is covered, clipped or
        // zero-sized fails here.
        tap(policy, policy.findViewById(R.id.msdk_policy_confirm_btn), "policy Agree");
        // getNextStartedActivity removes the intent from the queue; a second call would return the
        // next one or null.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The returned activity is kept for the bottom-bar checks at the end of the walk.
        MainActivity main = ConsentedStart.main(next);

        // the sign-in page, then QQ's stand-in dialog
        X5NativeActivity login = openStartedPages().get(0).get();
        assertOnScreen("WeChat sign-in", login.findViewById(R.id.iv_bt_login_weixin));
        assertOnScreen("guest sign-in", login.findViewById(R.id.iv_bt_login_guest));
        // The QQ button opens an AlertDialog, whose positive button carries on the sign-in.
        tap(login, login.findViewById(R.id.iv_bt_login_qq), "QQ sign-in");
        AlertDialog qq = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(qq, qq.getButton(DialogInterface.BUTTON_POSITIVE), "QQ's Sign in");
        // Sign-in finishes on posted work, so the test polls the switcher until its current
        // fragment is the server page.
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment instanceof ServerSelectFragment);

        // the account page opens with the server page over it
        ActivityController<X5NativeActivity> accountsHost = null;
        Activity servers = null;
        // Both pages are X5NativeActivity hosts, told apart only by their fragment; if no account
        // page is found, accountsHost stays null and the get below throws.
        for (ActivityController<X5NativeActivity> host : openStartedPages()) {
            X5Fragment page = host.get().getFragment();
            if (page instanceof AccountSelectFragment) accountsHost = host;
            if (page instanceof ServerSelectFragment) servers = host.get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        X5NativeActivity accounts = accountsHost.get();
        assertTitleBar("account page", accounts.findViewById(R.id.account_title));
        assertOnScreen("account page's 管理", accounts.findViewById(R.id.account_manager));
        // Puts the account page into the stopped state it has under the server page, so the
        // restart below replays a real return to it.
        accountsHost.pause().stop(); // the server page covers it

        // the server page: tick the zone 1 role, add it; the page closes
        assertTitleBar("server page", servers.findViewById(R.id.role_title));
        assertOnScreen("server page's tabs", servers.findViewById(R.id.role_tabs));
        // Answers the shared channel in place of Dart. A bind call gets its own arguments back,
        // getLoginedGameData gets one role in zone "1", and any other method gets notImplemented.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
                    if ("pocketAccountBindGameRole".equals(call.method)) result.success(call.arguments);
                    else if ("getLoginedGameData".equals(call.method)) result.success(new ArrayList<>(List.of(Map.of(
                            "game_id", "32", "nick_name", "Ann", "qq", "9001", "zone_id", "1", "pstid", "7", "cid", "c7"))));
                    else result.notImplemented();
                });
        RecyclerView roles = servers.findViewById(R.id.role_select_list);
        // getChildAt(0) is the first laid-out row, which this walk takes as the zone 1 role.
        tap(servers, roles.getChildAt(0), "the server page's zone 1 role");
        tap(servers, servers.findViewById(R.id.role_add), "添加角色");
        // waitFor polls until the activity reports finishing; the assert after it then states the
        // outcome with its own message.
        waitFor(servers::isFinishing);
        assertTrue("添加角色 closes the server page", servers.isFinishing());

        // back on the account page: its rows, 添加账号 and its dialog, then the role's row
        AccountSelectFragment accountPage = (AccountSelectFragment) accounts.getFragment();
        // Restart and resume bring the account page back as after the server page closes.
        // onEnterAnimationComplete is called directly so the page runs what follows its enter
        // animation.
        accountsHost.restart().resume().get().onEnterAnimationComplete();
        // Waits until accountRoles has an entry and its first value is non-empty, that is, the
        // added role has reached the account page's data.
        waitFor(() -> !accountPage.accountRoles.isEmpty() && !accountPage.accountRoles.values().iterator().next().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No tap is sent while LockUiManager still reports a lock UI showing.
        waitFor(() -> !LockUiManager.getInstance().isAnyShowing());
        tap(accounts, accounts.findViewById(R.id.account_ctrl), "添加账号");
        // privacy is checked for null in the assert, because getLatestDialog may return null.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("添加账号 asks for consent", privacy != null && privacy.isShowing());
        assertOnScreen("the consent's Agree", privacy.findViewById(R.id.msdk_policy_confirm_btn));
        View card = privacy.findViewById(R.id.bg), text = privacy.findViewById(R.id.policy_content_tv);
        // A card at least as wide and tall as the text it holds; for example, a 300x200 card over
        // 280x150 text passes.
        assertTrue("the consent's text lies on the alert's background",
                card.getWidth() >= text.getWidth() && card.getHeight() >= text.getHeight());
        tap(privacy, privacy.findViewById(R.id.msdk_policy_reject_btn), "the consent's Reject");
        assertFalse("Reject closes the consent", privacy.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = accounts.findViewById(R.id.account_list);
        View accountRow = null, roleRow = null;
        // Scans only laid-out rows. Every RoleItemHolder overwrites roleRow, so the last role row
        // wins, while accountRow keeps the first row of any other holder type. If either stays
        // null, assertOnScreen fails on it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof AccountItemHolder.RoleItemHolder) roleRow = row.itemView;
            else if (accountRow == null) accountRow = row.itemView;
        }
        assertOnScreen("the account's row", accountRow);
        tap(accounts, roleRow, "the role's row");
        X5LoginModule signedIn = ModuleManager.getInstance().getModule(X5LoginModule.class);
        // Both conditions are needed: the login module's flag and a shown bottom bar in the main
        // window's views.
        waitFor(() -> signedIn.loggedIn && shownBar(main.getWindow().getDecorView()) != null);

        // the main page: each tab of the bottom bar, the messages tab's own bar included
        String[] pages = {"X5HomeFlutterFragment", "SeldaLorFragment", null, "SocialChatFragment2", "PersonInfoFlutterFragment"};
        // Tab 0 is visited last, so the home tab is touched after the other tabs have replaced it.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            X5TableGroupBottomView bar = shownBar(main.getWindow().getDecorView());
            assertNotNull("the main page's bottom bar before tab " + tab, bar);
            // All five tabs must be on screen before each touch, not only the one touched.
            for (int i = 0; i < 5; i++) assertOnScreen("tab " + i, bar.getTabView(i));
            tap(main, bar.getTabView(tab), "tab " + tab);
            // Read right after the tap and before settle, so it records the touch itself.
            if (pages[tab] == null) assertEquals("the publish tab takes the touch", 2, bar.selectedIndex); // Flutter's chooser
            ConsentedStart.settle();
            // Compared by simple class name, so a page of the same name in another package would
            // pass too.
            if (pages[tab] != null) assertEquals("tab " + tab, pages[tab], SingletonUISwitcher.getInstance().getCurrentFragment().getClass().getSimpleName());
            if (tab == 3) assertOnScreen("the messages tab's settings", main.findViewById(R.id.ivSetting));
        }
    }

    /** Singletons live per process; the walk starts as a new process with empty app data. */
    private void newProcess() throws Exception {
        // lastClickTime is static, so reflection reads and writes it with a null target.
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // Each nulled instance is rebuilt on its next use, as for a new process.
        MsdkLoginCallback.instance = null;
        X5ActivityManager.INSTANCE.getStack().clear();
        X5LoginCache.instance = null;
        AccountManager.manager = null;
        // Rebuilt with the application context right after being nulled on the line above; the
        // order matters.
        X5LoginCache.getInstance(app);
        ModuleManager.getInstance().getModule(X5LoginModule.class).clearCache();
        LoopbackGameServer.start();
    }

    /** The bottom bar shown on the main page's current tab (each tab's page has its own). */
    private static X5TableGroupBottomView shownBar(View view) {
        // A view that is not shown cuts off its whole subtree.
        if (!view.isShown()) return null;
        if (view instanceof X5TableGroupBottomView) return (X5TableGroupBottomView) view;
        if (!(view instanceof ViewGroup)) return null;
        // Children are scanned last to first, so when several shown bars exist, the one drawn on
        // top is returned.
        for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
            X5TableGroupBottomView bar = shownBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) return bar;
        }
        return null;
    }

    private static void assertTitleBar(String page, View titleBar) {
        // Every title bar checked this way must carry both a tv_title and an lv_back.
        assertOnScreen(page + "'s title", titleBar.findViewById(R.id.tv_title));
        assertOnScreen(page + "'s back", titleBar.findViewById(R.id.lv_back));
    }

    /** Shown, not 0 px, not cut by its parents, and its window within the 360 x 740 dp screen. */
    private static void assertOnScreen(String what, View view) {
        // A null view fails here with its label, before any method call on it.
        assertNotNull(what, view);
        assertTrue(what + " is shown", view.isShown());
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when no part is visible. The equal sizes mean no parent
        // clips the view: a 100x40 view whose parent shows 100x30 gives a 100x30 rect and fails.
        assertTrue(what + " is " + view.getWidth() + "x" + view.getHeight() + " px, " + seen + " of it on its window",
                view.getGlobalVisibleRect(seen) && view.getWidth() > 0 && view.getHeight() > 0
                        && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        // getRootView gives the window's top view, whose size is compared with the display in
        // pixels.
        View window = view.getRootView();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(what + "'s window fits the screen", window.getWidth() <= screen.widthPixels && window.getHeight() <= screen.heightPixels);
    }

    /** A finger's tap at the view's centre, dispatched to the window (activity or dialog) that shows it. */
    private static void tap(Window.Callback window, View view, String what) {
        assertOnScreen(what, view);
        int[] at = new int[2];
        // Coordinates within the window, which is what the window's dispatchTouchEvent expects.
        view.getLocationInWindow(at);
        // For example, a view at (20, 100) that is 80x40 is touched at (60, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one down time, with UP 50 ms later; metaState is 0.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click that View posts on UP runs only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
