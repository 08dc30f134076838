package com.h3d.x51gameapp.module.sing_matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventEKaraokeOperation;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.LoginAccountManager;
import app.backstack.SingletonUISwitcher;
import app.fenrelix.SingMatchFragment;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.home.X5HomeFlutterFragment;
import app.karaoke.loading.LoadingFragment;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.message.GameCommonEvent;
import app.karaoke.message.IntValueMessage;
import app.karaoke.message.Message30006;
import app.matching.MatchRankFragment;
import app.matching.MatchResultFragment;
import gameserver.KaraokeMatchScript;
import gameserver.LoopbackGameServer;
import io.flutter.plugin.common.MethodCall;
import match.SongBookFragment;

/**
 * A sing match from the home entrance against the stand-in server (KaraokeMatchScript): the role signs
 * in, Flutter opens the dance game's entrance 33, the song book comes back, the song-book box opens the
 * list and the second book is picked, the prepare page's start button matches with it, the loading page
 * hands over to the match page (round 1/1), where a header opens the player card and the gift button the
 * gift panel; the round is sung, judged, shows the rank page and ends on the result page, whose back
 * button returns to the prepare page. Back on the prepare page (the title bar's or the back key) returns to
 * the main page, while back in the loading stage leaves the loading page in place. It runs in the suite's
 * shared sandbox, with no GraphicsMode of its own: a second sandbox loads the Application's native
 * libraries again and the Application exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KaraokeMatchFlowTest.DeviceMicrophone.class)
public class KaraokeMatchFlowTest {

    /** The microphone as a device reports it: a minimum buffer of whole frames (the host's counts 16-bit stereo as mono, which AudioRecord refuses). */
    @Implements(AudioRecord.class)
    public static class DeviceMicrophone {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return sampleRate / 2 * channels;
        }

        /** A quiet room: every read gets the samples asked for, silent. */
        @Implementation
        protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
            return size;
        }
    }

    private static volatile boolean giftSent;
    private static volatile int askedBook;
    private static volatile boolean holdLoading;

    private static final KaraokeMatchScript MATCH = new KaraokeMatchScript();
    /** Notes the gift and the song book asked for; while holdLoading, the ready gets no match data, so the loading stage lasts. */
    private static final LoopbackGameServer.Script SEEN = (request, reply, session) -> {
        giftSent |= request instanceof GameCommonEvent && ((GameCommonEvent) request).dataType == X5CEventEKaraokeOperation.EKO_SendGift.ordinal();
        askedBook = request instanceof IntValueMessage ? ((IntValueMessage) request).value : askedBook;
        return holdLoading && request instanceof Message30006 ? null : reply;
    };

    @After
    public void signOut() {
        giftSent = false;
        askedBook = 0;
        holdLoading = false;
        ModuleManager.getInstance().getModule(X5LoginModule.class).clearCache();
        ConsentedStart.quiesce();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits for the switcher to open a page of the class, then starts its host as the system does (the latest start comes first). */
    private static Fragment openPage(Class<?> page) throws Exception {
        waitFor(() -> page.isInstance(SingletonUISwitcher.getInstance().currentFragment));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // pages opened before it
        Robolectric.buildActivity(X5NativeActivity.class, next).setup().get()
                .onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (Fragment) SingletonUISwitcher.getInstance().currentFragment;
    }

    /** A tap, past the repeat-tap guard. */
    private static void tap(Fragment page, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.requireView().getRootView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the program and signs in the role picked on the account page, through the stand-in's version server and game proxy. */
    private static MainActivity signIn() throws Exception {
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(MATCH);
        LoopbackGameServer.addScript(SEEN);
        MainActivity main = ConsentedStart.main();
        X5AccountInfo account = new X5AccountInfo("QQ", "karaoke-open-id", "token", "Kara", "1", "http://res.example/a.png");
        account.setOpenId("karaoke-open-id");
        account.setOpenKey("token");
        X5RoleInfo role = new X5RoleInfo();
        role.setOpenId("karaoke-open-id");
        role.setZoneId(1);
        role.setHasRole(true);
        role.setServerIpAddresses(new ArrayList<>(List.of(new X5IPAddress(server.getHost(), server.getPort()))));
        ModuleManager.getInstance().getModule(LoginAccountManager.class).saveSelection(account, role, true);
        X5LoginModule login = ModuleManager.getInstance().getModule(X5LoginModule.class);
        waitFor(() -> login.loggedIn);
        return main;
    }

    /** Flutter's home opens the dance game's sing-match entrance for the signed-in role: the prepare page. */
    private static Fragment openPrepare() throws Exception {
        HashMap<String, Object> entrance = new HashMap<>();
        entrance.put("game_id", 32);
        entrance.put("jump_type", 3);
        entrance.put("jump_param", "33");
        entrance.put("qq", "" + ModuleManager.getInstance().getModule(X5LoginModule.class).getRoleId());
        entrance.put("zone_id", 1);
        entrance.put("cid", 1);
        entrance.put("open_id", "karaoke-open-id");
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall("open_community_game_view", entrance), null);
        return openPage(MatchPrepareFragment.class);
    }

    @Test
    public void singMatchRunsFromTheHomeEntrance() throws Exception {
        signIn();
        Fragment prepare = openPrepare();
        tap(prepare, R.id.tv_guide_page_complete); // the rules shown on the first visit are closed

        // The song-book box opens the list; the second book tapped is the one the match asks for.
        tap(prepare, R.id.fl_select_songbook);
        Fragment books = openPage(SongBookFragment.class);
        ListView list = books.requireView().findViewById(R.id.lv_song_book_list);
        assertEquals(2, list.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the repeat-tap guard
        list.getChildAt(1).findViewById(R.id.fl_songbook_main).performClick();
        waitFor(() -> SingletonUISwitcher.getInstance().currentFragment == prepare);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(prepare, R.id.tv_start_preparation);
        waitFor(() -> askedBook != 0);
        assertEquals(2, askedBook);
        openPage(LoadingFragment.class);
        Fragment match = openPage(SingMatchFragment.class);
        TextView round = match.requireView().findViewById(R.id.tv_baomu_lunci);
        waitFor(() -> round.length() > 0); // the first question's round
        assertEquals("1/1", round.getText().toString());

        // The opponent's header opens the player card.
        RecyclerView headers = match.requireView().findViewById(R.id.fl_headers_parent_view);
        headers.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View top = WindowManagerGlobal.getInstance().getWindowViews().get(WindowManagerGlobal.getInstance().getWindowViews().size() - 1);
        assertTrue(top.getClass().getName().endsWith("PopupDecorView"));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the card is closed
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // The gift button opens the gift panel; the picked gift goes to the server.
        tap(match, R.id.fl_send_gift_btn);
        ViewGroup gifts = match.requireView().findViewById(R.id.vp_gift_select);
        ((ViewGroup) gifts.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_bg_select).performClick();
        waitFor(() -> giftSent);
        assertTrue(giftSent);

        // The round: the singer stops, the song goes up, the server judges it and the match ends.
        tap(match, R.id.v_stop_btn);
        assertTrue(openPage(MatchRankFragment.class) instanceof MatchRankFragment);
        Fragment result = openPage(MatchResultFragment.class);
        tap(result, R.id.bt_back); // before the page goes back on its own, 10 s after it showed
        assertTrue(SingletonUISwitcher.getInstance().currentFragment instanceof MatchPrepareFragment);
    }

    /** A back key as the system sends it to the page's window. */
    private static void backKey(Fragment page) {
        page.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertMainPageShows(MainActivity main) {
        assertTrue(SingletonUISwitcher.getInstance().currentFragment instanceof X5HomeFlutterFragment);
        assertTrue(main.findViewById(R.id.ll_video_bottom).isShown());
        assertSame(main, X5ActivityManager.INSTANCE.getCurrentActivity());
    }

    @Test
    public void backLeavesThePreparePageButNotTheLoadingStage() throws Exception {
        MainActivity main = signIn();
        Fragment prepare = openPrepare();
        tap(prepare, R.id.tv_guide_page_complete); // the rules shown on the first visit are closed
        tap(prepare, R.id.lv_back); // the title bar's back
        assertMainPageShows(main);

        backKey(openPrepare());
        assertMainPageShows(main);

        holdLoading = true; // the room's players are still loading the song
        prepare = openPrepare();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(prepare, R.id.tv_start_preparation);
        Fragment loading = openPage(LoadingFragment.class);
        backKey(loading);
        assertSame(loading, SingletonUISwitcher.getInstance().currentFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125)); // the loading times out: the page itself returns
        assertTrue(SingletonUISwitcher.getInstance().currentFragment instanceof MatchPrepareFragment);
    }
}
