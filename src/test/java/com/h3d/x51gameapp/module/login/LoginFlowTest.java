/*
 * End-to-end sign-in tests run on Robolectric against a loopback game server, plus the consent
 * check of a first start. start() resets the process-wide singletons, starts the server and opens
 * the main activity. signIn() then taps a login button and answers the sign-in dialog or
 * activities. accountPageWithRole() continues through the server page's role choice back to the
 * account page, and signInWithRole() taps the role row there. Two server scripts act only when the
 * static fields they read are set, and @After clears those fields and ends the process. Tests wait
 * with waitFor and by advancing the main looper.
 */
package com.h3d.x51gameapp.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.h3d.x51gameapp.ConsentedStart.openStartedPages;
import static com.h3d.x51gameapp.ConsentedStart.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.callcenter.event.OneKeyLoginRequest;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolContentData;
import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolData;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.LoginType;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.account.AccountItemHolder;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.mm.opensdk.openapi.WXAuthActivity;
import com.tencent.qqxwandroid.wxapi.WXEntryActivity;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import account.AccountManager;
import account.select.AccountSelectFragment;
import account.select.ServerSelectFragment;
import app.backstack.SingletonUISwitcher;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.login.LoginFragment;
import app.login.ui.RoleSelectAdapter;
import app.login.ui.RoleSelectFrame;
import app.login.ui.RoleSelectView;
import gameserver.LoopbackGameServer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import player.kick.KickNotice;
import player.kick.PlayerModule;
import protocol.ZoneAndRoleInfoRes;

/**
 * Sign-in through the login module as X5GameApplication registers it, over the sign-in SDK
 * stand-in and the stand-in game server; and the consent the splash asks for on first start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Set by start() and replaced when a test opens the main activity again; assertMainPageShows
     * reads it.
     */
    private MainActivity main;

    /**
     * Volatile so a value the test sets is seen by the script whichever thread runs it.
     */
    private static volatile boolean kickAtLogin;

    /** The game proxy tells a role that logs in that its account was cancelled. */
    private static final LoopbackGameServer.Script KICK = (request, reply, session) -> {
        // Only a one-key login request triggers the push, and only while the flag is set; the
        // reply itself is returned unchanged.
        if (kickAtLogin && request instanceof OneKeyLoginRequest) {
            KickNotice kick = new KickNotice();
            kick.kind = KickNotice.KIND_CANCEL_ACCOUNT;
            kick.param = KickNotice.PARAM_CANCEL_ACCOUNT;
            session.push(kick);
        }
        return reply;
    };

    /**
     * When null, the script writes null into every zone-and-role reply, so the reply carries no
     * policy update.
     */
    private static volatile X51AppUpdateProtocolData offeredPolicy;

    /** The center server offers a policy update with its reply. */
    private static final LoopbackGameServer.Script POLICY_UPDATE = (request, reply, session) -> {
        if (reply instanceof ZoneAndRoleInfoRes) {
            ((ZoneAndRoleInfoRes) reply).m_update_protocol_data = offeredPolicy;
        }
        return reply;
    };

    @After
    public void signedOutAsANewProcessStarts() throws ReflectiveOperationException {
        // The script flags are cleared before the process ends, so a later test's server replies
        // normally.
        kickAtLogin = false;
        offeredPolicy = null;
        ConsentedStart.endProcess();
    }

    private static BinaryMessenger bridge() {
        return AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /** The earliest activity started and not yet taken. */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs in with the login page's QQ or WeChat button, picks the account's role in zone 1 on
     * the server page (the account page on the Flutter side binds it) and comes back to the
     * account page, which lists the account and the role.
     */
    private AccountSelectFragment accountPageWithRole(LoginType type) throws Exception {
        signIn(type, DialogInterface.BUTTON_POSITIVE);
        // Signing in ends on the server page, opened on top of the account page.
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment instanceof ServerSelectFragment);
        AccountSelectFragment accounts = null;
        ServerSelectFragment servers = null;
        ActivityController<X5NativeActivity> accountsHost = null;
        // Walks the started pages; the account page is paused and stopped and its controller kept
        // so it can be brought back later.
        for (ActivityController<X5NativeActivity> host : openStartedPages()) {
            X5Fragment page = host.get().getFragment();
            if (page instanceof AccountSelectFragment) {
                accounts = (AccountSelectFragment) page;
                accountsHost = host.pause().stop(); // the server page covers it
            }
            if (page instanceof ServerSelectFragment) servers = (ServerSelectFragment) page;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The Dart side answers only the bind call, echoing its arguments as success; any other
        // method gets notImplemented.
        bridge().setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
            if ("pocketAccountBindGameRole".equals(call.method)) {
                result.success(call.arguments);
            } else {
                result.notImplemented();
            }
        });
        // tick the zone 1 role on the server page, then its add button
        RoleSelectView roleView = (RoleSelectView) servers.getCurrentView();
        // Binds a fresh holder for each position of both frames so each row's role can be read.
        // Any zone 1 row is clicked, in each frame where one appears.
        for (RoleSelectFrame frame : new RoleSelectFrame[]{roleView.telecomPage, roleView.unicomPage}) {
            for (int i = 0; i < frame.adapter.getItemCount(); i++) {
                RoleSelectAdapter.RoleViewHolder row = frame.adapter.createViewHolder(frame.roleList, 0);
                frame.adapter.bindViewHolder(row, i);
                if (row.role.getZoneId() == 1) row.itemView.performClick();
            }
        }
        // (the page's click, past its repeat-click guard: that guard's clock is per process)
        roleView.onViewClick(servers.requireView().findViewById(R.id.role_add));
        final AccountSelectFragment accountPage = accounts;
        final Activity serverPage = servers.requireActivity();
        // The server page closes itself once the roles are added.
        waitFor(serverPage::isFinishing);
        // the roles are added and the server page closed: the account page's window comes back, and
        // the end of its slide-in (as the system reports it) reloads its accounts and roles
        accountsHost.restart().resume().get().onEnterAnimationComplete();
        // Waits until the first account has at least one role; the && tests the map is non-empty
        // before the iterator is taken.
        waitFor(() -> !accountPage.accountRoles.isEmpty() && !accountPage.accountRoles.values().iterator().next().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return accountPage;
    }

    /** Signs in as accountPageWithRole does, then taps the role's row on the account page. */
    private X5LoginModule signInWithRole(LoginType type) throws Exception {
        AccountSelectFragment accountPage = accountPageWithRole(type);
        RecyclerView rows = accountPage.requireView().findViewById(R.id.account_list);
        waitFor(() -> !LockUiManager.getInstance().isAnyShowing()); // a row takes no tap while the loading shows
        // Clicks every visible role row on the account page.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof AccountItemHolder.RoleItemHolder) {
                rows.getChildAt(i).performClick();
            }
        }
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        // The tap leads to the game login; loggedIn turns true only when it completes.
        waitFor(() -> login.loggedIn);
        return login;
    }

    /** The main page shows with its bottom bar, and no page of the sign-in is left over it. */
    private void assertMainPageShows() throws InterruptedException {
        // The null check comes first, so isShown is not called before the bar exists.
        waitFor(() -> main.findViewById(R.id.ll_video_bottom) != null && main.findViewById(R.id.ll_video_bottom).isShown());
        assertTrue(main.findViewById(R.id.ll_video_bottom).isShown());
        // The main activity must be the current one, so no sign-in page stays on top.
        assertSame(main, X5ActivityManager.INSTANCE.getCurrentActivity());
    }

    /**
     * Nulls the sign-in callback, activity stack, login cache and account manager first. It then
     * builds the login cache again for the application and clears the login module's cache. Only
     * then does it start the server and the program.
     */
    private LoopbackGameServer start() throws Exception {
        // Singletons live per process; each test starts the program as a new process would.
        MsdkLoginCallback.instance = null;
        X5ActivityManager.INSTANCE.getStack().clear();
        X5LoginCache.instance = null;
        AccountManager.manager = null;
        X5LoginCache.getInstance(RuntimeEnvironment.getApplication());
        ModuleManager.getInstance().getModule(X5LoginModule.class).clearCache();
        LoopbackGameServer server = LoopbackGameServer.start();
        main = ConsentedStart.main();
        return server;
    }

    /**
     * The button matters only for QQ, where it answers the dialog; the WeChat path ignores it. The
     * module returned may still be mid-login, so callers wait.
     */
    private X5LoginModule signIn(LoginType type, int button) throws Exception {
        start();
        for (ActivityController<X5NativeActivity> host : openStartedPages()) {
            if (host.get().getFragment() instanceof LoginFragment) {
                // Only the login page's QQ or WeChat button is clicked.
                host.get().findViewById(type == LoginType.QQ ? R.id.iv_bt_login_qq : R.id.iv_bt_login_weixin).performClick();
            }
        }
        // Lets the click's work run, so the dialog or the started activity exists.
        shadowOf(Looper.getMainLooper()).idle();
        if (type == LoginType.QQ) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        } else {
            // WeChat's screen, whose answer goes to the app's WeChat entry activity
            Activity weChat = Robolectric.buildActivity(WXAuthActivity.class, nextStarted()).setup().get();
            ((ViewGroup) ((ViewGroup) weChat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            // That click started the app's entry activity; building it from the next intent
            // delivers the answer.
            Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
        }
        return ModuleManager.getInstance().getModule(X5LoginModule.class);
    }

    @Test
    public void signInReachesTheRoleListFromTheStandInServer() throws Exception {
        X5LoginModule login = signIn(LoginType.QQ, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment instanceof ServerSelectFragment);

        // The account open id must be the one the sign-in SDK returned.
        assertEquals(MSDKLogin.getLoginRet().openID, login.getAccountInfo().getOpenId());
        ServerSelectFragment page = (ServerSelectFragment) SingletonUISwitcher.getInstance().currentFragment;
        ArrayList<X5ServerInfo> servers = new ArrayList<>();
        // The server page's roles arrive in three argument lists; all are merged before searching.
        for (String line : new String[]{"tuijina", "dianxing", "liantong"}) {
            servers.addAll((ArrayList<X5ServerInfo>) page.getArguments().getSerializable(line));
        }
        boolean firstRole = false;
        for (X5ServerInfo server : servers) {
            // |= keeps the result true once any server in zone 1 has a role.
            firstRole |= server.getZoneId() == 1 && server.isHasRole();
        }
        assertTrue("the new account's first role, in zone 1", firstRole);
    }

    @Test
    public void pickedRoleOpensTheMainPageWithTheAccountStored() throws Exception {
        X5LoginModule login = signInWithRole(LoginType.QQ);

        String openId = MSDKLogin.getLoginRet().openID;
        assertTrue(login.loggedIn);
        assertMainPageShows();
        // a new process reads the account and its role back from the store
        AccountManager.manager = null;
        AccountManager.init(main);
        assertEquals(openId, X5LoginCache.requireInstance().getAccountInfo().getOpenId());
        assertEquals(1, X5LoginCache.requireInstance().getRoleInfo().getZoneId());
    }

    @Test
    public void storedRoleLogsInAgainOnTheNextStart() throws Exception {
        X5LoginModule login = signInWithRole(LoginType.QQ);
        // the next start, as a new process: no game connection, the account and role only in the store
        login.onLogout();
        login.clearLoginState();
        MsdkLoginCallback.instance = null;
        AccountManager.manager = null;
        AccountManager.init(main);
        login.initialize();
        // The splash starts the main activity; its intent is taken after 1 s of looper time and
        // used to build it.
        Robolectric.buildActivity(X5SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> login.loggedIn);

        // Success status and a zone 1 role show the stored role was logged in again without a tap.
        assertEquals(X5LoginStatusCode.login_status_success, login.getLoginStatus());
        assertEquals(1, login.getCurrentRole().getZoneId());
        assertMainPageShows();
    }

    @Test
    public void weChatSignInAndPickedRoleOpenTheMainPage() throws Exception {
        X5LoginModule login = signInWithRole(LoginType.WEIXIN);

        // The account records WeChat as its platform.
        assertEquals("WeChat", login.getAccountInfo().platform);
        assertTrue(login.loggedIn);
        assertMainPageShows();
    }

    @Test
    public void forumPageAsksASignedInRoleToSignIn() throws Exception {
        signInWithRole(LoginType.QQ);
        // as SocialRecentView's forum rows ask when no forum token is stored
        assertTrue(ModuleManager.getInstance().getModule(LoginPresenter.class).checkNeedLogin(LoginUserType.LOGIN_BBS));
        // Runs queued work so the dialog the check asked for is shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's confirm button shows this exact text.
        assertEquals("去登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_ok)).getText().toString());
    }

    @Test
    public void flutterGameConnectSignsTheRoleIn() throws Exception {
        LoopbackGameServer server = start();
        // the game account Flutter's pages signed in with, its role in zone 1
        HashMap<String, Object> account = new HashMap<>();
        account.put("open_id", "flutter-open-id");
        account.put("open_key", "token");
        account.put("nickname", "Flutter");
        account.put("sex", "1");
        account.put("con_icon", "http://res.example/a.png");
        account.put("cid", "1");
        account.put("zone_id", "1");
        account.put("version_servers", Arrays.asList(server.getHost() + ":" + server.getPort()));
        List<Object> answers = new ArrayList<>();
        bridge().deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("x51GameConnect", account), new MethodChannel.Result() {
            public void success(Object result) { answers.add(result); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { answers.add("notImplemented"); }
        });
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        waitFor(() -> login.loggedIn);

        // Exactly one answer, the boolean true.
        assertEquals(Arrays.asList(true), answers);
        assertTrue(login.loggedIn);
        assertEquals(1, login.getCurrentRole().getZoneId());
        assertEquals("flutter-open-id", X5LoginCache.requireInstance().getAccountInfo().getOpenId());
    }

    @Test
    public void addAccountAddsAnotherQqUserOnce() throws Exception {
        AccountSelectFragment accountPage = accountPageWithRole(LoginType.QQ);
        // Neutral signs in a QQ user other than this run's, so a second account is listed.
        addAccountWithQq(accountPage, DialogInterface.BUTTON_NEUTRAL);
        waitFor(() -> accountPage.accountRoles.size() == 2);
        assertEquals(2, accountPage.accountRoles.size());

        // Positive signs in the same user again: the page shows the duplicate toast and the count
        // stays at 2.
        addAccountWithQq(accountPage, DialogInterface.BUTTON_POSITIVE);
        String duplicate = "此账号已添加，不可重复添加";
        waitFor(() -> ShadowToast.getLatestToast() != null && duplicate.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertEquals(duplicate, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(2, accountPage.accountRoles.size());
    }

    @Test
    public void agreedStatementSwitchesToTheOtherAccount() throws Exception {
        AccountSelectFragment accountPage = accountPageWithRole(LoginType.QQ);
        addAccountWithQq(accountPage, DialogInterface.BUTTON_NEUTRAL);
        waitFor(() -> accountPage.accountRoles.size() == 2);
        waitFor(() -> !LockUiManager.getInstance().isAnyShowing()); // a row takes no tap while the loading shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the row of the account that is not the signed-in one: a tap shows the statement, which is agreed to
        RecyclerView rows = accountPage.requireView().findViewById(R.id.account_list);
        AccountItemHolder.AccountViewHolder other = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof AccountItemHolder.AccountViewHolder
                    && !accountPage.isAccountBound(((AccountItemHolder.AccountViewHolder) row).item.info.getOpenId())) {
                other = (AccountItemHolder.AccountViewHolder) row;
            }
        }
        String otherOpenId = other.item.info.getOpenId();
        // The tap shows the statement dialog, and its confirm button agrees to it.
        other.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.msdk_policy_confirm_btn).performClick();
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        // Waits until the module's account is the other one.
        waitFor(() -> login.getAccountInfo() != null && otherOpenId.equals(login.getAccountInfo().getOpenId()));

        assertEquals(otherOpenId, login.getAccountInfo().getOpenId());
    }

    /** 添加账号 on the account page, agreed to, and a QQ user signed in (neutral: another QQ user than this run's). */
    private void addAccountWithQq(AccountSelectFragment accountPage, int button) {
        // Advances the looper 1 s before the tap, then agrees to the statement and answers the QQ
        // dialog with the given button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        accountPage.requireView().findViewById(R.id.account_ctrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.msdk_policy_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void signOutFromTheFlutterPagesLeavesTheGame() throws Exception {
        X5LoginModule login = signInWithRole(LoginType.QQ);
        List<Object> answers = new ArrayList<>();
        // Sign-out as the Flutter pages ask for it; it answers once, with the string "0".
        bridge().deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("logoutToLogin", null), new MethodChannel.Result() {
            public void success(Object result) { answers.add(result); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { answers.add("notImplemented"); }
        });

        assertEquals(Arrays.asList("0"), answers);
        assertFalse(login.loggedIn);
        assertEquals(X5LoginStatusCode.login_status_unlogin, login.getLoginStatus());
        // no role stored for the next start to log in again, and the login page shown
        assertTrue(X5LoginCache.requireInstance().getRoleInfo().isParamsEmpty());
        assertTrue(SingletonUISwitcher.getInstance().currentFragment instanceof LoginFragment);
    }

    @Test
    public void cancelledAccountIsKickedOutOfTheGame() throws Exception {
        // The script is added and the flag set before signing in, so the kick is pushed at the
        // role's game login.
        LoopbackGameServer.addScript(KICK);
        kickAtLogin = true;
        X5LoginModule login = signInWithRole(LoginType.QQ);
        PlayerModule player = ModuleManager.getInstance().getModule(PlayerModule.class);
        waitFor(player::isKicked);

        assertTrue(player.isKicked());
        assertFalse(login.loggedIn);
        // After the kick no automatic login is left requested.
        assertFalse(MsdkLoginCallback.getInstance().autoLoginRequested);
    }

    @Test
    public void centerServersPolicyUpdateIsPreparedForTheUpdateDialog() throws Exception {
        X51AppUpdateProtocolContentData text = new X51AppUpdateProtocolContentData();
        // Version 2, open, with one plain-text content: the preferences store the text for the
        // update dialog.
        text.m_title = 1; // plain text
        text.m_text = "new terms";
        offeredPolicy = new X51AppUpdateProtocolData();
        offeredPolicy.m_update_protocol_version = 2;
        offeredPolicy.m_is_update_protocol_open = true;
        offeredPolicy.m_update_protocol_contents = new ArrayList<>(Arrays.asList(text));
        LoopbackGameServer.addScript(POLICY_UPDATE);
        // The policy rides on the zone-and-role reply, so reaching the server page is enough.
        signIn(LoginType.QQ, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment instanceof ServerSelectFragment);

        // what the policy manager shows as the update dialog at the next policy prompt
        assertEquals("new terms", X5SharedPreferencesUtils.getAppUpdateProtocol(RuntimeEnvironment.getApplication()).getUpdateHtmlString());
    }

    @Test
    public void cancelledSignInShowsItsError() throws Exception {
        X5LoginModule login = signIn(LoginType.QQ, DialogInterface.BUTTON_NEGATIVE);
        // Waits until the status leaves logging, whatever it turns into.
        waitFor(() -> login.getLoginStatus() != X5LoginStatusCode.login_status_loging);

        // A cancelled QQ sign-in ends with the other-error status, no toast and no account.
        assertEquals(X5LoginStatusCode.login_status_other_error, login.getLoginStatus());
        assertNull("a QQ cancel (third code -1, no \"Cancelled\" text) shows no toast", ShadowToast.getTextOfLatestToast());
        assertNull(login.getAccountInfo());
    }

    @Test
    public void refusedConsentGoesNoFurtherThanThePolicyDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A first start of the splash shows the policy dialog after 1 s of looper time.
        X5SplashActivity splash = Robolectric.buildActivity(X5SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.msdk_policy_reject_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Refusing finishes the splash, starts no activity and leaves the policy flag false; the
        // flag also reads false when it was never written.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("MSDK_POLICY_PREFERENCES", 0).getBoolean("MSDK_POLICY_ALLOWED", false));
    }
}
